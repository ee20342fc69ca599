/*
 * Immutable structure offset: three coordinates fixed at construction and returned unchanged,
 * serializable with a fixed version id.
 */
package unnamed;

public class StructureOffsetImpl implements StructureOffset {
    private static final long serialVersionUID = 1L;

    private final int x;
    private final int y;
    private final int z;

    public StructureOffsetImpl(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getZ() {
        return z;
    }
}
