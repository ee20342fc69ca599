/*
 * Client-side bounding box manager that forwards each call to a remote bounding box found in the
 * RMI registry. initialize must run first: it prepares the game connection and then looks the
 * remote object up by its registry name, and the remote field stays null until then. A
 * RemoteException from any remote call is logged and surfaces as an unchecked exception, so
 * callers never handle checked RMI errors.
 */
package unnamed;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

public class BoundingBoxClient implements BoundingBoxManager {

  private RemoteBoundingBox remoteBox;

  @Override
  public void initialize() {
    try {
      Services2.getGameConnection().prepare();
      remoteBox = (RemoteBoundingBox) Services2.getRegistry()
          .lookup(RemoteBoundingBox.BOUNDING_BOX_NAME);
    } catch (RemoteException | NotBoundException e) {
      // A failed lookup is logged and then rethrown as an unchecked exception.
      Services.getLogger().log(e);
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void placeBox(@NotNull BlockPos2 pos, @NotNull Dimensions size) throws IllegalStateException {
    try {
      remoteBox.placeBox(pos, size);
    } catch (RemoteException e) {
      Services.getLogger().log(e);
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void clearBox() throws IllegalStateException {
    try {
      remoteBox.clearBox();
    } catch (RemoteException e) {
      Services.getLogger().log(e);
      throw new IllegalStateException(e);
    }
  }

  @Override
  @NotNull
  public Keyed getState() {
    try {
      // The remote flag maps onto the two-valued state: true gives PLACED and false gives
      // NOT_PLACED.
      if (remoteBox.isPlaced()) {
        return BoundingBoxState.PLACED;
      }
      return BoundingBoxState.NOT_PLACED;
    } catch (RemoteException e) {
      Services.getLogger().log(e);
      throw new IllegalArgumentException();
    }
  }

}
