/*
 * Structure reader for files with the ".schem" extension.
 */
package unnamed;

public interface SchemStructureFile extends StructureReader {
	String EXTENSION = ".schem";
}
