/*
 * Holds the desktop side's services in static fields behind plain getters and setters. Most have a
 * default object built when the class loads; the registry, view controller, session service and
 * game connection stay null until their setter runs. Local structures, area corners, placement,
 * feed, the loaders, block list, shape placer, creator presets and schematic writer have getters
 * only, so their load-time objects can't be replaced from outside. No access is synchronized or
 * volatile.
 */
package unnamed;

import java.rmi.registry.Registry;

/**
 * Static holder for the desktop program's services. The start sets them; the getters do no checks.
 */
public final class Services2 {
    /**
     * Null until setRegistry runs; ShapePlacer.findBlocks then throws RemoteException instead of
     * using it.
     */
    private static Registry registry;
    /**
     * The program's own version; never null.
     */
    @NotNull
    private static ModIdentity notifier = new ModIdentityImpl(EnvironmentLookups.GAME_VERSION.getValue(),
            EnvironmentLookups.MOD_VERSION.getValue());
    /**
     * Fields with a default are usable before any setter has run; the start initializes them.
     */
    @NotNull
    private static FavoriteRegistry favoriteRegistry = new FavoriteManager();
    @NotNull
    private static LocalStructureRegistry localStructures = new LocalStructureStore();
    @NotNull
    private static ShapeSource areaCorners = new AreaCorners();
    @NotNull
    private static ToggleState searchService = new RegistrationManager();
    /**
     * These three have no default and read as null until set.
     */
    private static ViewManagerCallback viewController;
    private static SessionHandler sessionService;
    private static GameConnection gameConnection;
    @NotNull
    private static RemoteStructurePlacer placerService = new StructurePlacerClient();
    @NotNull
    private static PlacementRegistry placementService = new PlacementManager();
    @NotNull
    private static FeedProvider feedService = new ProjectListLoader();
    @NotNull
    private static StructureLoader structureLoader = new StructureLoader();
    @NotNull
    private static LoginStatus loginStatus = new LoginStatus();
    @NotNull
    private static BlockList blockList = new BlockList();
    @NotNull
    private static ShapePlacer shapePlacer = new ShapePlacer();
    @NotNull
    private static CreatorPresets creatorPresets = new CreatorPresets();
    @NotNull
    private static SchematicWriter schematicWriter = new SchematicWriter();

    private Services2() {
        // empty
    }

    /**
     * The same log as the mod side's.
     */
    @NotNull
    public static Logger getLogger() {
        return Services.getLogger();
    }

    public static Registry getRegistry() {
        return registry;
    }

    public static void setRegistry(Registry registry) {
        Services2.registry = registry;
    }

    public static ModIdentity getNotifier() {
        return notifier;
    }

    /**
     * Replaces the identity built from the environment lookups at class load.
     */
    public static void setNotifier(ModIdentity notifier) {
        Services2.notifier = notifier;
    }

    public static FavoriteRegistry getFavoriteRegistry() {
        return favoriteRegistry;
    }

    /**
     * Replaces the default FavoriteManager; callers already holding the old object keep it.
     */
    public static void setFavoriteRegistry(FavoriteRegistry favoriteRegistry) {
        Services2.favoriteRegistry = favoriteRegistry;
    }

    public static LocalStructureRegistry getLocalStructures() {
        return localStructures;
    }

    /**
     * The AreaCorners made at load is the one SchematicWriter reads the scan corners from.
     */
    public static ShapeSource getAreaCorners() {
        return areaCorners;
    }

    public static ToggleState getSearchService() {
        return searchService;
    }

    /**
     * Replaces the default RegistrationManager.
     */
    public static void setSearchService(ToggleState searchService) {
        Services2.searchService = searchService;
    }

    public static ViewManagerCallback getViewController() {
        return viewController;
    }

    public static void setViewController(ViewManagerCallback viewController) {
        Services2.viewController = viewController;
    }

    /**
     * Returns null, not an exception, before setSessionService runs.
     */
    public static SessionHandler getSessionService() {
        return sessionService;
    }

    public static void setSessionService(SessionHandler sessionService) {
        Services2.sessionService = sessionService;
    }

    public static GameConnection getGameConnection() {
        return gameConnection;
    }

    public static void setGameConnection(GameConnection gameConnection) {
        Services2.gameConnection = gameConnection;
    }

    public static RemoteStructurePlacer getPlacerService() {
        return placerService;
    }

    /**
     * Swaps the default StructurePlacerClient for another RemoteStructurePlacer.
     */
    public static void setPlacerService(RemoteStructurePlacer placerService) {
        Services2.placerService = placerService;
    }

    public static PlacementRegistry getPlacementService() {
        return placementService;
    }

    public static FeedProvider getFeedService() {
        return feedService;
    }

    public static StructureLoader getStructureLoader() {
        return structureLoader;
    }

    public static LoginStatus getLoginStatus() {
        return loginStatus;
    }

    public static BlockList getBlockList() {
        return blockList;
    }

    /**
     * One shared ShapePlacer, so the placement set by setPlacement holds for every caller until
     * changed.
     */
    public static ShapePlacer getShapePlacer() {
        return shapePlacer;
    }

    public static CreatorPresets getCreatorPresets() {
        return creatorPresets;
    }

    /**
     * SchematicWriter keeps no fields, so this one instance serves every save.
     */
    public static SchematicWriter getSchematicWriter() {
        return schematicWriter;
    }
}
