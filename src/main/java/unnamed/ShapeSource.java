package unnamed;

/**
 * Source of shape data.
 */
public interface ShapeSource extends Initializable {

   /**
    * Replaces a shape.
    *
    * @param replaced The shape that is replaced.
    * @param replacing The new shape.
    */
   void replaceShape(@NotNull BlockPos2 replaced, @NotNull BlockPos2 replacing);

   /**
    * Removes all shapes.
    */
   void clear();

   /**
    * Gets the first shape.
    *
    * @return The first shape, or null.
    */
   @Nullable
   BlockPos2 getFirstShape();

   /**
    * Gets the selected shape.
    *
    * @return The selected shape, or null.
    */
   @Nullable
   BlockPos2 getSelected();

   /**
    * Gets the bounds of the current selection.
    *
    * @return The bounds of the current selection.
    */
   @NotNull
   Dimensions getBounds();
}
