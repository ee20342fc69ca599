/*
 * Forwards each remote bounding-box call to the control from Services.getBoundingBoxControl(),
 * fetched anew on every call. isPlaced and canPlace compare its model with PLACED and NOT_PLACED,
 * so any other state makes both return false.
 */
package unnamed;

/**
 * Delegates all calls to the global bounding box control.
 */
public class BoundingBoxAdapter implements RemoteBoundingBox {

   @Override
   public void placeBox(@NotNull BlockPos2 startBlock, @NotNull Dimensions bounds) throws IllegalStateException {
      Services.getBoundingBoxControl().placeBox(startBlock, bounds);
   }

   @Override
   public void clearBox() throws IllegalStateException {
      Services.getBoundingBoxControl().clearBox();
   }

   @Override
   public boolean isPlaced() {
      return Services.getBoundingBoxControl().getModel() == BoundingBoxState.PLACED;
   }

   @Override
   public boolean canPlace() {
      return Services.getBoundingBoxControl().getModel() == BoundingBoxState.NOT_PLACED;
   }
}
