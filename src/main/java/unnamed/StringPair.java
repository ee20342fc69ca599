/*
 * Read-only pair of two strings.
 */
package unnamed;

public interface StringPair {
	String getFirst();

	String getSecond();
}
