/*
 * Control over a bounding box whose state is a BoundingBoxState: place a sized box at a position,
 * or clear it.
 */
package unnamed;

public interface BoundingBoxControl extends Controllable<BoundingBoxState> {

  void placeBox(@NotNull BlockPos2 pos, @NotNull Dimensions size) throws IllegalStateException;

  void clearBox() throws IllegalStateException;

}
