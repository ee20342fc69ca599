package unnamed;

/**
 * The privacy tables; the index selects the row of AppInfo.SLOTS_BY_CATEGORY and SLOT_COUNTS.
 */
public enum StatsTable {
    TABLE_ERR(0),
    TABLE_FEAT(1),
    TABLE_GEN(2),
    TABLE_FURTHER(3);

    private final int index;

    StatsTable(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
