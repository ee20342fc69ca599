package unnamed;

/**
 * Tables indexed by the sort state 0 to 9 (rank, blocks, area, downloads, views, favorites,
 * diamonds, comments, updated, posted).
 */
public final class Constants {
    /**
     * The ProjectHelper stat slot of sort states 3 to 7; lower states have none.
     */
    @NotNull
    public static final int[] STAT_KEYS = {-1, -1, -1, 0, 1, 2, 3, 4};

    @NotNull
    public static final int[] SLOT_INDICES = STAT_KEYS;

    /**
     * The name of each sort state.
     */
    @NotNull
    public static final String[] SORT_LABELS = {"i.rnk", "i.blk", "i.are", "i.dls", "i.vws", "i.fav", "i.dia", "i.com", "i.udt", "i.pst"};

    /**
     * The unit printed after a creator's number for sort states 0 to 7.
     */
    @NotNull
    public static final String[] LABEL_KEYS = {"i.blk", "i.blk", "i.sqm", "i.dls", "i.vws", "i.fav", "i.dia", "i.com"};

    private Constants() {
        // empty
    }
}
