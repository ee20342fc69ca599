package unnamed;

/**
 * Registry-side implementation that reads Services.getWorldInfo() afresh on every call.
 * Exceptions from the world info pass through unchanged, and nothing here raises RemoteException.
 */
public class WorldInfoRemoteStub implements RemoteWorldInfoManager {

  @NotNull
  @Override
  public WorldSaveInfo getWorldSave() throws IllegalStateException {
    return Services.getWorldInfo().getWorldSave();
  }

  @NotNull
  @Override
  public BlockPos2 getPosition() throws IllegalStateException {
    return Services.getWorldInfo().getPosition();
  }

  @Deprecated
  @Override
  public int getRotation() throws IllegalStateException {
    return Services.getWorldInfo().getRotation();
  }

  @Deprecated
  @Override
  public int getNextRotation() throws IllegalStateException {
    return Services.getWorldInfo().getNextRotation();
  }

  @Override
  public boolean isPlaced() {
    return Services.getWorldInfo().isPlaced();
  }

  @Override
  public boolean isUnplaced() {
    return Services.getWorldInfo().isUnplaced();
  }
}
