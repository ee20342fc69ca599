/*
 * JSON keys of one stored favorite; each constant's short key string doubles as its unique id.
 */
package unnamed;

public enum FavoriteField implements Keyed {
    PROJECT_URL("purl"),
    PID("pid");

    @NotNull
    private final String key;

    FavoriteField(@NotNull String key) {
        this.key = key;
    }

    @NotNull
    public String getKey() {
        return key;
    }

    @Override
    @NotNull
    public Object getUID() {
        return this.getKey();
    }
}
