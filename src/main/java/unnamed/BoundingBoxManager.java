/*
 * Initializable bounding-box service that places a sized box at a position, clears it and reports
 * its state.
 */
package unnamed;

public interface BoundingBoxManager extends Initializable {

  void placeBox(@NotNull BlockPos2 pos, @NotNull Dimensions size) throws IllegalStateException;

  void clearBox() throws IllegalStateException;

  @NotNull
  Keyed getState();
}
