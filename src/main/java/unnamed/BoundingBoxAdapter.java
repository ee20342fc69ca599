package unnamed;

/**
 * Delegates all calls to the global world handler.
 */
public class BoundingBoxAdapter implements RemoteBoundingBox {

   @Override
   public void placeBox(@NotNull BlockPos2 startBlock, @NotNull Dimensions bounds) throws IllegalStateException {
      Services.getWorldHandler().placeBox(startBlock, bounds);
   }

   @Override
   public void clearBox() throws IllegalStateException {
      Services.getWorldHandler().clearBox();
   }

   /**
    * isPlaced and canPlace are both false when the model is in any other state.
    */
   @Override
   public boolean isPlaced() {
      return Services.getWorldHandler().getModel() == BoundingBoxState.PLACED;
   }

   @Override
   public boolean canPlace() {
      return Services.getWorldHandler().getModel() == BoundingBoxState.NOT_PLACED;
   }
}
