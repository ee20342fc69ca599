package unnamed;

/**
 * Adapts AreaShapeManager onto the shared block finder. Each call delegates to one finder method.
 */
public class ForwardingListener implements AreaShapeManager {

    @Override
    public void addShape(@NotNull BlockPos2 lID, @NotNull BlockPos2 lID1) {
        // A shape addition is passed on as replacing the first position with the second.
        Services.getBlockFinder().replaceShape(lID, lID1);
    }

    @Override
    public void clear() {
        Services.getBlockFinder().clear();
    }

    @Override
    @Nullable
    public BlockPos2 getRoot() {
        return Services.getBlockFinder().getFirstShape();
    }

    @Override
    @Nullable
    public BlockPos2 getSelected() {
        return Services.getBlockFinder().getSelected();
    }

    @Override
    @NotNull
    public Dimensions getBounds() {
        return Services.getBlockFinder().getBounds();
    }
}
