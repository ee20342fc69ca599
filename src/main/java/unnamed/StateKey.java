/*
 * Supplies a never-null string key, which StateLookup resolves to a block state.
 */
package unnamed;

public interface StateKey {

    @NeverNull String getKey();
}
