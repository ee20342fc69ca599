package unnamed;

import java.io.Serializable;

import org.json.simple.JSONArray;

/**
 * A block position in the world.
 */
public interface BlockPos2 extends Serializable {
    int getX();

    int getY();

    int getZ();

    @NotNull
    BlockPos2 offset(int dx, int dy, int dz);

    /**
     * The far corner of a box of the given size that starts here.
     */
    @NotNull
    default BlockPos2 offset(@NotNull Dimensions size) {
        return offset(size.getWidth(), size.getHeight(), size.getDepth());
    }

    /**
     * The stored form, [x, y, z]; {@link BlockPos2Impl#BlockPos2Impl(JSONArray)} reads it back.
     */
    @NotNull
    default JSONArray serialize() {
        JSONArray array = new JSONArray();
        array.add(getX());
        array.add(getY());
        array.add(getZ());
        return array;
    }
}
