package unnamed;

/**
 * Registry-side implementation that reads ClientServices.getBlockPlacer() afresh on every call.
 * Exceptions from the placer pass through unchanged, and nothing here raises RemoteException.
 */
public class WorldInfoRemoteStub implements RemoteWorldInfoManager {

  @NotNull
  @Override
  public WorldSaveInfo getWorldSave() throws IllegalStateException {
    return ClientServices.getBlockPlacer().getWorldSave();
  }

  @NotNull
  @Override
  public BlockPos2 getPosition() throws IllegalStateException {
    return ClientServices.getBlockPlacer().getPosition();
  }

  @Deprecated
  @Override
  public int getRotation() throws IllegalStateException {
    return ClientServices.getBlockPlacer().getRotation();
  }

  @Deprecated
  @Override
  public int getNextRotation() throws IllegalStateException {
    return ClientServices.getBlockPlacer().getNextRotation();
  }

  @Override
  public boolean isPlaced() {
    return ClientServices.getBlockPlacer().isPlaced();
  }

  @Override
  public boolean isUnplaced() {
    return ClientServices.getBlockPlacer().isUnplaced();
  }
}
