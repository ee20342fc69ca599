package unnamed;

import java.rmi.RemoteException;

/**
 * A remote the mod serves under {@link #NAME}; it offers no calls yet.
 */
public interface SidebarManager extends RemoteObject {
    String NAME = "sidebarManager";

    @NotNull
    @Override
    default String getRegistryName() throws RemoteException {
        return NAME;
    }
}
