/*
 * Key of the version field in the favorites file; its key string is also its unique id.
 */
package unnamed;

public enum FavoritesKey implements Keyed {
    VERSION("vers");

    @NotNull
    private final String key;

    FavoritesKey(@NotNull String key) {
        this.key = key;
    }

    @NotNull
    public String getKey() {
        return this.key;
    }

    @Override
    @NotNull
    public Object getUID() {
        return this.getKey();
    }
}
