/*
 * Single dimension key whose boxed integer id serves as its UID, like the other DimensionKey
 * enums.
 */
package unnamed;

public enum DataType implements DimensionKey {
    DATA_VIEW_VIEWS(1);

    private final int id;

    DataType(int i) {
        this.id = i;
    }

    @NotNull
    public Integer getId() {
        return id;
    }

    @Override
    @NotNull
    public Object getUID() { return getId(); }
}
