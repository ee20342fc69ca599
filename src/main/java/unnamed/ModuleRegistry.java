/*
 * Wraps each service from Services in a module entry and adds all sixteen to one set that startup
 * walks. The Services getters are called once, while this class initializes, so every setter must
 * run before this class is first touched; a service still null at that moment is what its entry
 * receives.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ModuleRegistry {
    /**
     * A HashSet, so iteration gives no order; startup cannot count on modules starting in
     * declaration order.
     */
    public static final Set<ModuleEntry> allModules = new HashSet<>();
    public static final ModuleEntry loggerModule = new ModuleEntry(Services.getLogger(), "logger");
    public static final ModuleEntry loggedManagerIsmModule = new ModuleEntry(Services.getLoggedManagerISM(), "loggedManagerISM");
    public static final ModuleEntry viewManagerModule = new ModuleEntry(Services.getViewManager(), "viewManager");
    public static final ModuleEntry settingsModule = new ModuleEntry(Services.getSettings(), "settings");
    public static final ModuleEntry minecraftAnalyticsModule = new ModuleEntry(Services.getMinecraftAnalytics(), "minecraftAnalytics");
    public static final ModuleEntry mapBlockStatesModule = new ModuleEntry(Services.getMapBlockStates(), "mapBlockStates");
    /**
     * The only entry given extra arguments, the settings and ISM login entries; what those
     * arguments mean is decided by ModuleEntry.
     */
    public static final ModuleEntry loggedManagerMcModule = new ModuleEntry(Services.getLoggedManagerMC(), "loggedManagerMC", settingsModule, loggedManagerIsmModule);
    /**
     * Each wrapped module pairs the RMI registry with one service. StartupSequence has a start
     * method for each of the nine, and they are also in allModules, so initializeAll reaches them
     * too.
     */
    public static final ModuleWrapper itemSourceModule = new ModuleWrapper(Services.getRegistry(), Services.getItemSource());
    public static final ModuleWrapper tooltipModule = new ModuleWrapper(Services.getRegistry(), Services.getTooltipManager());
    public static final ModuleWrapper overlayModule = new ModuleWrapper(Services.getRegistry(), Services.getOverlayRenderer());
    public static final ModuleWrapper hotkeyModule = new ModuleWrapper(Services.getRegistry(), Services.getHotkeyHandler());
    public static final ModuleWrapper dialogModule = new ModuleWrapper(Services.getRegistry(), Services.getDialogManager());
    public static final ModuleWrapper rendererModule = new ModuleWrapper(Services.getRegistry(), Services.getRenderer());
    public static final ModuleWrapper inputModule = new ModuleWrapper(Services.getRegistry(), Services.getInputHandler());
    public static final ModuleWrapper modelModule = new ModuleWrapper(Services.getRegistry(), Services.getModelRegistry());
    public static final ModuleWrapper sidebarModule = new ModuleWrapper(Services.getRegistry(), Services.getSidebarManager());

    static {
        allModules.add(loggerModule);
        allModules.add(loggedManagerIsmModule);
        allModules.add(viewManagerModule);
        allModules.add(settingsModule);
        allModules.add(minecraftAnalyticsModule);
        allModules.add(mapBlockStatesModule);
        allModules.add(loggedManagerMcModule);
        allModules.add(itemSourceModule);
        allModules.add(tooltipModule);
        allModules.add(overlayModule);
        allModules.add(hotkeyModule);
        allModules.add(dialogModule);
        allModules.add(rendererModule);
        allModules.add(inputModule);
        allModules.add(modelModule);
        allModules.add(sidebarModule);
    }

    private ModuleRegistry() {
        // empty
    }
}
