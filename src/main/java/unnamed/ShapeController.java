package unnamed;

/**
 * Controller for the shapes shown on a board.
 */
public interface ShapeController {

   /**
    * Replaces a specific shape with another shape.
    *
    * @param oldShape The shape to replace.
    * @param newShape The shape which replaces the old shape.
    */
   void replaceShape(@NotNull BlockPos2 oldShape, @NotNull BlockPos2 newShape);

   /**
    * Adds a shape.
    *
    * @param newShape The shape to add.
    */
   void addShape(@NotNull BlockPos2 newShape);

   /**
    * Removes a shape.
    *
    * @param oldShape The shape to be removed.
    */
   void removeShape(@NotNull BlockPos2 oldShape);

   /**
    * Removes all shapes.
    */
   void clear();

   /**
    * Undoes the last shape event.
    */
   void undo();

   /**
    * Redoes the last undone shape event.
    */
   void redo();

   /**
    * De-selects all selected shapes.
    */
   void clearSelection();

   /**
    * Gets the first shape.
    *
    * @return The first shape, or null.
    */
   @Nullable
   BlockPos2 getFirstShape();

   /**
    * Sets the selected shape.
    *
    * @param newSelected The shape which now should be selected.
    */
   void setSelected(@Nullable BlockPos2 newSelected);

   /**
    * Gets the selected shape.
    *
    * @return The selected shape, or null.
    */
   @Nullable
   BlockPos2 getSelected();

   /**
    * Sets the hovered shape.
    *
    * @param newHovered The shape which now should be hovered.
    */
   void setHovered(@Nullable BlockPos2 newHovered);

   /**
    * Gets the bounds of this board's content.
    *
    * @return The bounds object.
    */
   @NotNull
   Dimensions getBounds();
}
