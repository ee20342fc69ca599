package unnamed;

import java.rmi.RemoteException;

/**
 * A remote the mod serves under {@link #NAME}; it offers no calls yet.
 */
public interface HotkeyHandler extends RemoteObject {
    String NAME = "hotkeyHandler";

    @NotNull
    @Override
    default String getRegistryName() throws RemoteException {
        return NAME;
    }
}
