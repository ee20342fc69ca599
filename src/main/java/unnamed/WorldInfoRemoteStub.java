package unnamed;

/**
 * Registry-side implementation that reads Services.getBlockPlacer() afresh on every call.
 * Exceptions from the placer pass through unchanged, and nothing here raises RemoteException.
 */
public class WorldInfoRemoteStub implements RemoteWorldInfoManager {

  @NotNull
  @Override
  public WorldSaveInfo getWorldSave() throws IllegalStateException {
    return Services.getBlockPlacer().getWorldSave();
  }

  @NotNull
  @Override
  public BlockPos2 getPosition() throws IllegalStateException {
    return Services.getBlockPlacer().getPosition();
  }

  @Deprecated
  @Override
  public int getRotation() throws IllegalStateException {
    return Services.getBlockPlacer().getRotation();
  }

  @Deprecated
  @Override
  public int getNextRotation() throws IllegalStateException {
    return Services.getBlockPlacer().getNextRotation();
  }

  @Override
  public boolean isPlaced() {
    return Services.getBlockPlacer().isPlaced();
  }

  @Override
  public boolean isUnplaced() {
    return Services.getBlockPlacer().isUnplaced();
  }
}
