/*
 * Implements ModelRegistry and declares no members of its own.
 */
package unnamed;

public class DefaultModelRegistry implements ModelRegistry {
}
