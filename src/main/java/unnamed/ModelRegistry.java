package unnamed;

import java.rmi.RemoteException;

/**
 * A remote the mod serves under {@link #NAME}; it offers no calls yet.
 */
public interface ModelRegistry extends RemoteObject {
    String NAME = "modelRegistry";

    @NotNull
    @Override
    default String getRegistryName() throws RemoteException {
        return NAME;
    }
}
