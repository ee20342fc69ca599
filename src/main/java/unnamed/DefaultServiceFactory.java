package unnamed;

/**
 * Each create method returns a new instance on every call. Nothing is cached, so two calls yield
 * two distinct objects.
 */
public class DefaultServiceFactory extends ServerBootstrap {
    @Override
    @NotNull
    public ShapeController createCache() {
        return new NoOpListener();
    }

    @Override
    @NotNull
    public BoundingBoxControl createSearch() {
        return new NullShapeHandler();
    }

    @Override
    @NotNull
    public WorldInfo createLogger() {
        return new PlayerWorldInfo();
    }

    @Override
    @NotNull
    protected Initializable createUserStore() {
        return new DefaultItemModule();
    }

    @Override
    @NotNull
    protected Initializable createAdminStore() {
        return new DefaultBlockStatesModule();
    }

    @Override
    @NotNull
    public PlaceStructureRemote createStorage() {
        return new CompactPlaceTask();
    }

    @Override
    @NotNull
    public HotkeyHandler createMailer() {
        return new DefaultHotkeyHandler();
    }

    @Override
    @NotNull
    public RemoveStructureRemote createTaskQueue() {
        return new DefaultDialogManager();
    }

    @Override
    @NotNull
    public TooltipManager createScheduler() {
        return new DefaultTooltipManager();
    }

    @Override
    @NotNull
    public ModelRegistry createMetrics() {
        return new DefaultModelRegistry();
    }

    @Override
    @NotNull
    public SidebarManager createReporter() {
        return new DefaultSidebarManager();
    }
}
