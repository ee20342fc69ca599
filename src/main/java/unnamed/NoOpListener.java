/*
 * ShapeController that ignores every command and reports nothing. Every mutating method has an
 * empty body, and getFirstShape and getSelected both return null.
 */
package unnamed;

public class NoOpListener implements ShapeController {

    @Override
    public void replaceShape(@NotNull BlockPos2 oldId, @NotNull BlockPos2 newId) {}

    @Override
    public void addShape(@NotNull BlockPos2 LId) {}

    @Override
    public void removeShape(@NotNull BlockPos2 LId) {}

    @Override
    public void clear() {

    }

    @Override
    public void undo() {

    }

    @Override
    public void redo() {

    }

    @Override
    public void clearSelection() {

    }

    /**
     * Callers that read the first shape or the selection through this class always receive null.
     */
    @Override
    @Nullable
    public BlockPos2 getFirstShape() {
        return null;
    }

    @Override
    public void setSelected(@Nullable BlockPos2 LId) {

    }

    @Override
    @Nullable
    public BlockPos2 getSelected() {
        return null;
    }

    @Override
    public void setHovered(@Nullable BlockPos2 LId) { }

    @Override
    @NotNull
    public Dimensions getBounds() {
        return null;
    }
}
