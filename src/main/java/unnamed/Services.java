/*
 * Process-wide static holder for every service the mod uses, with a getter and setter per slot and
 * no other logic. The logger and seven other slots start with a default object; the rest stay null
 * until their setter runs, so code that reads them must run after setup. ModuleRegistry reads
 * these getters once, at its own class load, so a later setter does not reach the module entries.
 * ItemDefinitions reads them again on every click.
 */
package unnamed;

import java.io.File;
import java.rmi.registry.Registry;

public final class Services {
    // dirs
    public static final File ismDirectory = new File(Services.getMinecraftDir(), "mods/ism-3");
    // modules
    private static ServerBootstrap factory;
    private static Registry registry;
    private static LoaderStub loaderStub;
    @NotNull
    private static Logger logger = new ConsoleLogger();
    private static WorldInfo worldInfo;
    private static ShapeController shapeController;
    private static BoundingBoxControl boundingBoxControl;
    private static Initializable mapBlockStates;
    private static Initializable loggedManagerMC;
    private static ModIdentity modIdentity;
    @NotNull
    private static LoginManager loggedManagerISM = new DefaultLoggedManager();
    @NotNull
    private static ViewManagerCallback viewManager = new ViewManagerClient();
    @NotNull
    private static MinecraftAnalytics minecraftAnalytics = new DefaultAnalytics();
    @NotNull
    private static SettingsClient settings = new RemoteSettingsClient();
    private static Startup initializer;
    @NotNull
    private static RemoteWorldInfoManager itemSource = new WorldInfoRemoteStub();
    @NotNull
    private static AreaShapeManager inputHandler = new ForwardingListener();
    @NotNull
    private static BoundingBoxAdapter renderer = new BoundingBoxAdapter();
    /**
     * Held under the overlay name but typed as the structure placer interface, just as the dialog
     * slot below is typed as the structure remover; callers get exactly these types back.
     */
    private static PlaceStructureRemote overlayRenderer;
    private static HotkeyHandler hotkeyHandler;
    private static RemoveStructureRemote dialogManager;
    private static TooltipManager tooltipManager;
    private static ModelRegistry modelRegistry;
    private static SidebarManager sidebarManager;

    private Services() {
        // empty
    }

    private static File getMinecraftDir() {
        if (OperatingSystem.current() == OperatingSystem.OS_WINDOWS) {
            // If the AppData variable is unset, the null parent makes File ignore it, and the path
            // becomes a relative ".minecraft/".
            return new File(System.getenv("AppData"), ".minecraft/");
        }
        if (OperatingSystem.current() == OperatingSystem.OS_MAC) {
            return new File(new File(System.getProperty("user.home")), "Library/Application Support/Minecraft/");
        }
        // Any system other than Windows and macOS uses .minecraft under the user home.
        return new File(System.getProperty("user.home"), ".minecraft/");
    }

    public static Registry getRegistry() {
        // Must be set before ModuleRegistry loads, which captures it for the wrapped modules, and
        // before initializeAll, which calls lookup on it directly.
        return registry;
    }

    public static void setRegistry(Registry registry) {
        Services.registry = registry;
    }

    public static LoaderStub getLoaderStub() {
        return loaderStub;
    }

    public static void setLoaderStub(LoaderStub loaderStub) {
        Services.loaderStub = loaderStub;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static void setLogger(Logger logger) {
        Services.logger = logger;
    }

    public static WorldInfo getWorldInfo() {
        return worldInfo;
    }

    public static void setWorldInfo(WorldInfo worldInfo) {
        Services.worldInfo = worldInfo;
    }

    public static LoginManager getLoggedManagerISM() {
        return loggedManagerISM;
    }

    public static void setLoggedManagerISM(LoginManager loggedManagerISM) {
        Services.loggedManagerISM = loggedManagerISM;
    }

    public static Startup getInitializer() {
        return initializer;
    }

    public static void setInitializer(Startup initializer) {
        Services.initializer = initializer;
    }

    public static RemoteWorldInfoManager getItemSource() {
        return itemSource;
    }

    public static void setItemSource(RemoteWorldInfoManager itemSource) {
        Services.itemSource = itemSource;
    }

    public static BoundingBoxAdapter getRenderer() {
        return renderer;
    }

    public static void setRenderer(BoundingBoxAdapter renderer) {
        Services.renderer = renderer;
    }

    public static PlaceStructureRemote getOverlayRenderer() {
        return overlayRenderer;
    }

    public static void setOverlayRenderer(PlaceStructureRemote model) {
        overlayRenderer = model;
    }

    public static HotkeyHandler getHotkeyHandler() {
        return hotkeyHandler;
    }

    public static void setHotkeyHandler(HotkeyHandler hotkeyHandler) {
        Services.hotkeyHandler = hotkeyHandler;
    }

    public static RemoveStructureRemote getDialogManager() {
        return dialogManager;
    }

    public static void setDialogManager(RemoveStructureRemote dialogManager) {
        Services.dialogManager = dialogManager;
    }

    public static AreaShapeManager getInputHandler() {
        return inputHandler;
    }

    public static void setInputHandler(AreaShapeManager inputHandler) {
        Services.inputHandler = inputHandler;
    }

    public static TooltipManager getTooltipManager() {
        return tooltipManager;
    }

    public static void setTooltipManager(TooltipManager tooltipManager) {
        Services.tooltipManager = tooltipManager;
    }

    public static ModelRegistry getModelRegistry() {
        return modelRegistry;
    }

    public static void setModelRegistry(ModelRegistry modelRegistry) {
        Services.modelRegistry = modelRegistry;
    }

    public static SidebarManager getSidebarManager() {
        return sidebarManager;
    }

    public static void setSidebarManager(SidebarManager sidebarManager) {
        Services.sidebarManager = sidebarManager;
    }

    public static ViewManagerCallback getViewManager() {
        return viewManager;
    }

    public static void setViewManager(ViewManagerCallback viewManager) {
        Services.viewManager = viewManager;
    }

    public static MinecraftAnalytics getMinecraftAnalytics() {
        return minecraftAnalytics;
    }

    public static void setMinecraftAnalytics(MinecraftAnalytics minecraftAnalytics) {
        Services.minecraftAnalytics = minecraftAnalytics;
    }

    public static ShapeController getShapeController() {
        return shapeController;
    }

    public static void setShapeController(ShapeController shapeController) {
        Services.shapeController = shapeController;
    }

    public static BoundingBoxControl getBoundingBoxControl() {
        return boundingBoxControl;
    }

    public static void setBoundingBoxControl(BoundingBoxControl boundingBoxControl) {
        Services.boundingBoxControl = boundingBoxControl;
    }

    public static SettingsClient getSettings() {
        return settings;
    }

    public static void setSettings(SettingsClient settings) {
        Services.settings = settings;
    }

    public static ServerBootstrap getFactory() {
        return factory;
    }

    public static void setFactory(ServerBootstrap factory) {
        Services.factory = factory;
    }

    /**
     * Typed only as Initializable; ModuleRegistry wraps whatever is here when it loads.
     */
    public static Initializable getMapBlockStates() {
        return mapBlockStates;
    }

    public static void setMapBlockStates(Initializable blocks) {
        Services.mapBlockStates = blocks;
    }

    public static Initializable getLoggedManagerMC() {
        return loggedManagerMC;
    }

    public static void setLoggedManagerMC(Initializable loggedManagerMC) {
        Services.loggedManagerMC = loggedManagerMC;
    }

    public static ModIdentity getModIdentity() {
        return modIdentity;
    }

    public static void setModIdentity(ModIdentity modIdentity) {
        Services.modIdentity = modIdentity;
    }
}
