package unnamed;

/**
 * Makes the mod's modules; {@link #install()} puts each into its {@link Services} slot.
 */
public abstract class ServerBootstrap {
    @NotNull
    public abstract ShapeController createCache();

    @NotNull
    public abstract BoundingBoxControl createSearch();

    @NotNull
    public abstract WorldInfo createLogger();

    @NotNull
    protected abstract Initializable createUserStore();

    @NotNull
    protected abstract Initializable createAdminStore();

    @NotNull
    public abstract PlaceStructureRemote createStorage();

    @NotNull
    public abstract HotkeyHandler createMailer();

    @NotNull
    public abstract RemoveStructureRemote createTaskQueue();

    @NotNull
    public abstract TooltipManager createScheduler();

    @NotNull
    public abstract ModelRegistry createMetrics();

    @NotNull
    public abstract SidebarManager createReporter();

    /**
     * Must run before {@link ModuleRegistry} is first used, which copies the slots when it loads.
     */
    public void install() {
        Services.setFactory(this);
        Services.setBlockFinder(createCache());
        Services.setWorldHandler(createSearch());
        Services.setBlockPlacer(createLogger());
        Services.setLoggedManagerMC(createUserStore());
        Services.setMapBlockStates(createAdminStore());
        Services.setOverlayRenderer(createStorage());
        Services.setHotkeyHandler(createMailer());
        Services.setDialogManager(createTaskQueue());
        Services.setTooltipManager(createScheduler());
        Services.setModelRegistry(createMetrics());
        Services.setSidebarManager(createReporter());
    }
}
