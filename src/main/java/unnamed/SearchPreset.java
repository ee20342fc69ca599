/*
 * Search tabs, each with a key used as a path segment of the search page, a short label, and an
 * index that serves as the UID.
 */
package unnamed;

public enum SearchPreset implements SettingsKey {
    /**
     * SearchTrack builds the page path as a slash plus the key, so SEARCH_STRS gives
     * "/main_structures".
     */
    SEARCH_ALL("main_all", "vAll", 0),
    SEARCH_STRS("main_structures", "vStrs", 1),
    SEARCH_COLS("main_collections", "vCol", 2),
    SEARCH_CRES("main_creators", "vCres", 3);

    @NotNull
    private final String key;
    @NotNull
    private final String label;
    private final int index;

    SearchPreset(@NotNull String key, @NotNull String label, int index) {
        this.key = key;
        this.label = label;
        this.index = index;
    }

    @NotNull
    public String getKey() {
        return key;
    }

    @NotNull
    public String getLabel() {
        return label;
    }

    @NotNull
    public Integer getIndex() {
        return index;
    }

    @Override
    @NotNull
    public Object getUID() { return getIndex(); }
}
