/*
 * Enumerates custom dimension keys, each with a fixed integer id that getUID returns boxed;
 * TrackingBase.putParam casts that UID to Integer.
 */
package unnamed;

public enum CustomDimension implements DimensionKey {
    JAVA_VERSION(1),
    MINECRAFT_VERSION(2),
    FREE_TEXT(3),
    BLOCK_TYPE(4),
    META(5),
    LAST_ISM_VERSION(6),
    DATA_VIEW_TYPE(7);

    private final int id;

    CustomDimension(int id) {
        this.id = id;
    }

    @NotNull
    public Integer getId() {
        return id;
    }

    @Override
    @NotNull
    public Object getUID() { return getId(); }
}
