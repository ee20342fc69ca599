/*
 * An immutable block position: offset returns a new position, and equality compares coordinates
 * with any BlockPos2.
 */
package unnamed;

import java.util.Objects;

import org.json.simple.JSONArray;

public class BlockPos2Impl implements BlockPos2 {
    private static final long serialVersionUID = 1L;

    private final int x;
    private final int y;
    private final int z;

    public BlockPos2Impl(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Reads the [x, y, z] form that serialize writes; casting to Number accepts the Long values
     * that json-simple parses.
     */
    public BlockPos2Impl(@NotNull JSONArray stored) {
        this(((Number) stored.get(0)).intValue(), ((Number) stored.get(1)).intValue(), ((Number) stored.get(2)).intValue());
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

    @Override
    @NotNull
    public BlockPos2 offset(int dx, int dy, int dz) {
        return new BlockPos2Impl(x + dx, y + dy, z + dz);
    }

    @Override
    public boolean equals(Object o) {
        // Any BlockPos2 with the same three coordinates counts as equal, whatever its class.
        if (!(o instanceof BlockPos2)) {
            return false;
        }
        BlockPos2 other = (BlockPos2) o;
        return x == other.getX() && y == other.getY() && z == other.getZ();
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z);
    }

    @Override
    public String toString() {
        // Writes "x, y, z", for example "1, 64, -3".
        return x + ", " + y + ", " + z;
    }
}
