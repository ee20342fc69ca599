package unnamed;

/**
 * Bounding box control that ignores all calls.
 */
public class NullShapeHandler implements BoundingBoxControl {

   /**
    * Placement requests are dropped silently, and no exception is thrown.
    */
   @Override
   public void placeBox(@NotNull BlockPos2 startBlock, @NotNull Dimensions bounds) throws IllegalStateException {
      // do nothing
   }

   @Override
   public void clearBox() throws IllegalStateException {
      // do nothing
   }

   @Override
   @NotNull
   public BoundingBoxState getModel() {
      return null;
   }
}
