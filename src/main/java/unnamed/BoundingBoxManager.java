package unnamed;

/**
 * Local bounding box API, set up through initialize before placing or clearing.
 */
public interface BoundingBoxManager extends Initializable {

  void placeBox(@NotNull BlockCoord pos, @NotNull Dimensions size) throws IllegalStateException;

  void clearBox() throws IllegalStateException;

  @NotNull
  UIDLabel getState();
}
