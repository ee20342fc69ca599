/*
 * Remote mirror of the world-info queries. WorldInfoClient looks it up under REGISTRY_NAME. Each
 * method adds RemoteException to what WorldInfo declares, and the rotation methods are marked
 * deprecated on both sides.
 */
package unnamed;

import java.rmi.RemoteException;

public interface RemoteWorldInfoManager extends RemoteObject {

  String REGISTRY_NAME = "worldInfoManager";

  @NotNull
  WorldSaveInfo getWorldSave() throws RemoteException, IllegalStateException;

  @NotNull
  BlockPos2 getPosition() throws RemoteException, IllegalStateException;

  @Deprecated
  int getRotation() throws RemoteException, IllegalStateException;

  @Deprecated
  int getNextRotation() throws RemoteException, IllegalStateException;

  boolean isPlaced() throws RemoteException;

  boolean isUnplaced() throws RemoteException;

  @NotNull
  @Override
  default String getRegistryName() throws RemoteException {
    return REGISTRY_NAME;
  }
}
