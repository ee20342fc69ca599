/*
 * Client-side WorldInfoManager that forwards each query to a RemoteWorldInfoManager found in the
 * RMI registry. initialize must be called first: it prepares the game connection and then looks
 * the remote object up by REGISTRY_NAME, and the field stays null until then. Each method returns
 * the remote answer unchanged. A RemoteException is logged and replaced by an
 * IllegalStateException, the same type WorldInfo declares for missing data.
 */
package unnamed;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

public class WorldInfoClient implements WorldInfoManager {

  private RemoteWorldInfoManager remoteInfo;

  @Override
  public void initialize() {
    try {
      Services2.getGameConnection().prepare();
      remoteInfo = (RemoteWorldInfoManager) Services2.getRegistry().lookup(RemoteWorldInfoManager.REGISTRY_NAME);
    } catch (RemoteException | NotBoundException e) {
      // A failed lookup is logged and turned into an IllegalStateException, like every remote failure here.
      Services.getLogger().log(e);
      throw new IllegalStateException(e);
    }
  }

  @Override
  public @NotNull WorldSaveInfo getWorldSave() throws IllegalStateException {
    try {
      return remoteInfo.getWorldSave();
    } catch (RemoteException e) {
      Services.getLogger().log(e);
      throw new IllegalStateException();
    }
  }

  @Override
  public @NotNull BlockPos2 getPosition() throws IllegalStateException {
    try {
      return remoteInfo.getPosition();
    } catch (RemoteException e) {
      Services.getLogger().log(e);
      throw new IllegalStateException();
    }
  }

  @Deprecated
  @Override
  public int getRotation() throws IllegalStateException {
    try {
      return remoteInfo.getRotation();
    } catch (RemoteException e) {
      Services.getLogger().log(e);
      throw new IllegalStateException();
    }
  }

  @Deprecated
  @Override
  public int getNextRotation() throws IllegalStateException {
    try {
      return remoteInfo.getNextRotation();
    } catch (RemoteException e) {
      Services.getLogger().log(e);
      throw new IllegalStateException();
    }
  }

  @Override
  public boolean isPlaced() {
    try {
      return remoteInfo.isPlaced();
    } catch (RemoteException e) {
      Services.getLogger().log(e);
      throw new IllegalStateException();
    }
  }

  @Override
  public boolean isUnplaced() {
    try {
      // This is its own remote call rather than a negation of isPlaced here, so it costs a
      // separate round trip.
      return remoteInfo.isUnplaced();
    } catch (RemoteException e) {
      Services.getLogger().log(e);
      throw new IllegalStateException();
    }
  }
}
