/*
 * Abstract factory for the mod side's modules: a subclass supplies every create method, and
 * install stores the factory and one new instance from each create method in the Services slots.
 * Calling install again replaces every slot with fresh objects.
 */
package unnamed;

/**
 * Makes the mod's modules; {@link #install()} puts each into its {@link Services} slot.
 */
public abstract class ServerBootstrap {
    @NotNull
    public abstract ShapeController createShapeController();

    @NotNull
    public abstract BoundingBoxControl createBoundingBoxControl();

    @NotNull
    public abstract WorldInfo createWorldInfo();

    @NotNull
    protected abstract Initializable createItemModule();

    @NotNull
    protected abstract Initializable createBlockStatesModule();

    @NotNull
    public abstract PlaceStructureRemote createStructurePlacer();

    @NotNull
    public abstract HotkeyHandler createHotkeyHandler();

    @NotNull
    public abstract RemoveStructureRemote createStructureRemover();

    @NotNull
    public abstract TooltipManager createTooltipManager();

    @NotNull
    public abstract ModelRegistry createModelRegistry();

    @NotNull
    public abstract SidebarManager createSidebarManager();

    /**
     * Must run before {@link ModuleRegistry} is first used, which copies the slots when it loads.
     */
    public void install() {
        // The factory is stored before any create method runs, so a create method that looks it up
        // through Services already finds it.
        Services.setFactory(this);
        Services.setShapeController(createShapeController());
        Services.setBoundingBoxControl(createBoundingBoxControl());
        Services.setWorldInfo(createWorldInfo());
        Services.setLoggedManagerMC(createItemModule());
        Services.setMapBlockStates(createBlockStatesModule());
        // Setter names differ from the modules: the structure placer fills the overlay renderer
        // slot, the remover the dialog manager slot, the item and block-states modules the logged
        // manager and map block states slots.
        Services.setOverlayRenderer(createStructurePlacer());
        Services.setHotkeyHandler(createHotkeyHandler());
        Services.setDialogManager(createStructureRemover());
        Services.setTooltipManager(createTooltipManager());
        Services.setModelRegistry(createModelRegistry());
        Services.setSidebarManager(createSidebarManager());
    }
}
