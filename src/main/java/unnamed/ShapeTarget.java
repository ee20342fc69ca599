package unnamed;

/**
 * A view that takes the position and direction the game's shape item was used with.
 */
public interface ShapeTarget {
    void setShape(@NotNull BlockPos2 shape, int direction);
}
