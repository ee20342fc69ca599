package unnamed;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * An object one program half serves to the other over RMI, bound in the registry under its name.
 */
public interface RemoteObject extends Remote {
    @NotNull
    String getRegistryName() throws RemoteException;
}
