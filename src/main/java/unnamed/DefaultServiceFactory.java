/*
 * Supplies the default implementation for each factory hook of ServerBootstrap. Every method
 * builds a new object on each call and never hands back a cached one, so a caller that needs one
 * shared instance must keep the first result itself.
 */
package unnamed;

public class DefaultServiceFactory extends ServerBootstrap {
    @Override
    @NotNull
    public ShapeController createShapeController() {
        return new NoOpListener();
    }

    @Override
    @NotNull
    public BoundingBoxControl createBoundingBoxControl() {
        return new NullShapeHandler();
    }

    @Override
    @NotNull
    public WorldInfo createWorldInfo() {
        return new PlayerWorldInfo();
    }

    /**
     * Unlike the public hooks, this one and the block-states hook are protected and typed only as
     * Initializable, so only subclasses and same-package code can build these modules.
     */
    @Override
    @NotNull
    protected Initializable createItemModule() {
        return new DefaultItemModule();
    }

    @Override
    @NotNull
    protected Initializable createBlockStatesModule() {
        return new DefaultBlockStatesModule();
    }

    @Override
    @NotNull
    public PlaceStructureRemote createStructurePlacer() {
        return new CompactPlaceTask();
    }

    @Override
    @NotNull
    public HotkeyHandler createHotkeyHandler() {
        return new DefaultHotkeyHandler();
    }

    @Override
    @NotNull
    public RemoveStructureRemote createStructureRemover() {
        return new StructureRemover();
    }

    @Override
    @NotNull
    public TooltipManager createTooltipManager() {
        return new DefaultTooltipManager();
    }

    @Override
    @NotNull
    public ModelRegistry createModelRegistry() {
        return new DefaultModelRegistry();
    }

    @Override
    @NotNull
    public SidebarManager createSidebarManager() {
        return new DefaultSidebarManager();
    }
}
