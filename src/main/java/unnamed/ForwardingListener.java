/*
 * Gives code that holds only an AreaShapeManager access to the ShapeController that Services
 * returns, fetched again on every call rather than cached.
 */
package unnamed;

/**
 * Adapts AreaShapeManager onto the shared shape controller. Each call delegates to one controller method.
 */
public class ForwardingListener implements AreaShapeManager {

    @Override
    public void addShape(@NotNull BlockPos2 startBlock, @NotNull BlockPos2 endBlock) {
        // An area given by two corner blocks goes through replaceShape, with the start block as
        // the old id and the end block as the new id.
        Services.getShapeController().replaceShape(startBlock, endBlock);
    }

    @Override
    public void clear() {
        Services.getShapeController().clear();
    }

    @Override
    @Nullable
    public BlockPos2 getRoot() {
        // The root is the controller's first shape.
        return Services.getShapeController().getFirstShape();
    }

    @Override
    @Nullable
    public BlockPos2 getSelected() {
        return Services.getShapeController().getSelected();
    }

    @Override
    @NotNull
    public Dimensions getBounds() {
        return Services.getShapeController().getBounds();
    }
}
