/*
 * Structure reader for files with the ".schematic" extension.
 */
package unnamed;

public interface SchematicStructureFile extends StructureReader {
	String EXTENSION = ".schematic";
}
