/*
 * An entry that pairs a never-null name with an integer id.
 */
package unnamed;

public interface NamedEntry {
	@NeverNull
	String getName();

	int getId();
}
