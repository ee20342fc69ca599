/*
 * Remote login interface registered under REGISTRY_NAME, through which login and logout are
 * signalled across RMI.
 */
package unnamed;

import java.rmi.RemoteException;

public interface RemoteLoginManager extends RemoteObject {

  String REGISTRY_NAME = "loggedManagerISM";

  void logIn() throws RemoteException;

  void logOut() throws RemoteException;

  @NotNull
  @Override
  default String getRegistryName() throws RemoteException {
    return REGISTRY_NAME;
  }
}
