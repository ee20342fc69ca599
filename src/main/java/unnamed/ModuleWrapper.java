package unnamed;

import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * A module that serves a remote object: initializing it exports the object and binds it in the registry under its
 * name.
 */
public class ModuleWrapper extends ModuleEntry {
    private final Registry registry;
    @NotNull
    private final RemoteObject remote;

    public ModuleWrapper(Registry registry, @NotNull RemoteObject remote) {
        super(null, remote.getClass().getSimpleName());
        this.registry = registry;
        this.remote = remote;
    }

    @Override
    protected void start() {
        try {
            registry.rebind(remote.getRegistryName(), UnicastRemoteObject.exportObject(remote, 0));
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
    }
}
