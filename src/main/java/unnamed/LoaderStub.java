package unnamed;

import java.rmi.RemoteException;

/**
 * Served by the desktop program; the game calls {@link #connect()} to say that it is there.
 */
public interface LoaderStub extends RemoteObject {
    String NAME = "IISMLoaderStub";

    void connect() throws RemoteException;

    @NotNull
    @Override
    default String getRegistryName() throws RemoteException {
        return NAME;
    }
}
