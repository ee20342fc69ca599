/*
 * Startup routine: initializeAll looks up the loader stub in the RMI registry and then hands every
 * module of ModuleRegistry to one background loader. Each other method starts a single wrapped
 * module on its own.
 */
package unnamed;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

public class StartupSequence implements Startup {
    @Override
    public void initializeAll() {
        // lookup loaderStub
        try {
            // A failed lookup is only logged, so startup goes on with whatever loader stub was set
            // before, or null.
            Services.setLoaderStub((LoaderStub) Services.getRegistry().lookup("IISMLoaderStub"));
        } catch (RemoteException | NotBoundException e) {
            Services.getLogger().log(e);
        }
        // At most 12 threads and never more than the module count: 16 modules give 12 threads, 5
        // modules give 5.
        int threadCount = Math.min(12, ModuleRegistry.allModules.size());
        BackgroundLoader loader = new BackgroundLoader("initialize ISM-Minecraft-Side", threadCount, 5, 0);
        for (ModuleEntry module: ModuleRegistry.allModules) {
            loader.submit(module::initialize);
        }
        loader.run();
    }

    @Override
    public void startItemSource() {
        ModuleRegistry.itemSourceModule.initialize();
    }

    @Override
    public void startRenderer() {
        ModuleRegistry.rendererModule.initialize();
    }

    @Override
    public void startOverlay() {
        ModuleRegistry.overlayModule.initialize();
    }

    @Override
    public void startHotkeys() {
        ModuleRegistry.hotkeyModule.initialize();
    }

    @Override
    public void startDialog() {
        ModuleRegistry.dialogModule.initialize();
    }

    @Override
    public void startInput() {
        ModuleRegistry.inputModule.initialize();
    }

    @Override
    public void startTooltips() {
        ModuleRegistry.tooltipModule.initialize();
    }

    @Override
    public void startModels() {
        ModuleRegistry.modelModule.initialize();
    }

    @Override
    public void startSidebar() {
        ModuleRegistry.sidebarModule.initialize();
    }
}
