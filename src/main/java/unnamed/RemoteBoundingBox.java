/*
 * RMI interface for the bounding box, registered under BOUNDING_BOX_NAME, which is also the name
 * BoundingBoxClient looks up. Every operation, including the isPlaced and canPlace checks, can
 * throw RemoteException.
 */
package unnamed;

import java.rmi.RemoteException;

public interface RemoteBoundingBox extends RemoteObject {

  String BOUNDING_BOX_NAME = "boundingBox";

  void placeBox(@NotNull BlockPos2 pos, @NotNull Dimensions size) throws IllegalStateException, RemoteException;

  void clearBox() throws IllegalStateException, RemoteException;

  boolean isPlaced() throws RemoteException;

  boolean canPlace() throws RemoteException;

  @NotNull
  @Override
  default String getRegistryName() throws RemoteException {
    return BOUNDING_BOX_NAME;
  }
}
