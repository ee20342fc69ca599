package unnamed;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The router: holds one instance of each screen and shows one at a time in the main window. A screen is added with
 * one line, {@code public static final X xView = register(new X());} (or {@link #registerDetail} for a screen that
 * is reached through another one); helpers that views read (gridView) are declared before the views.
 */
public final class LocalViewManager {
    /**
     * The screens the main window's navigation lists, and those reached only through other screens.
     */
    private static final List<BaseView> views = new ArrayList<>();
    private static final List<BaseView> details = new ArrayList<>();
    /**
     * The router sits in this holder, which the main window scrolls.
     */
    private static final JPanel holder = new JPanel(new BorderLayout());
    private static final Renderer router = Renderer.create(LayoutBuilder.of(holder, "[[m,[[m"));

    static {
        holder.setBackground(Theme.getPanelStyle());
    }
    @Nullable
    private static BaseView current;
    /**
     * Where the game's place item was used, and the player's rotation then (0..3).
     */
    @Nullable
    private static BlockPos2 placePosition;
    private static int placeRotation;

    public static final GridSettings gridView = new GridSettings();
    /**
     * The structure lists; shows their load status.
     */
    public static final EditorView editorView = register(new EditorView());

    public static final SearchResultsView tagView = registerDetail(new SearchResultsView());
    public static final ProjectView projectView = registerDetail(new ProjectView());
    public static final CreatorView creatorView = registerDetail(new CreatorView());
    public static final StrListsView strListsView = registerDetail(new StrListsView());
    public static final FavoritesView favoriteView = register(new FavoritesView());
    public static final LocalStructsView localView = register(new LocalStructsView());
    public static final PlaceView placeView = register(new PlaceView());
    public static final PlacementsView placedView = register(new PlacementsView(ToolType.TYPE_PLACED));
    public static final PlacementsView reposView = register(new PlacementsView(ToolType.TYPE_REPOS));
    public static final PlacementsView removeView = register(new PlacementsView(ToolType.TYPE_REMOVE));
    public static final ScanStructureView scanView = register(new ScanStructureView());
    public static final PlaceShapeView shapeView = register(new PlaceShapeView());
    public static final SettingsPage settingsView = register(new SettingsPage());
    public static final TutorialScreen tutorialView = register(new TutorialScreen());

    private LocalViewManager() {
    }

    /**
     * Adds a screen to the router and to the main window's navigation.
     */
    @NotNull
    public static <T extends BaseView> T register(@NotNull T view) {
        views.add(view);
        return view;
    }

    /**
     * Adds a screen that is opened by ViewName or through another screen, not from the navigation.
     */
    @NotNull
    public static <T extends BaseView> T registerDetail(@NotNull T view) {
        details.add(view);
        return view;
    }

    /**
     * The navigation's screens, by their index.
     */
    @NotNull
    public static List<BaseView> getViews() {
        List<BaseView> sorted = new ArrayList<>(views);
        sorted.sort(Comparator.comparingInt(BaseView::getViewIndex));
        return sorted;
    }

    /**
     * The registered screen of that name, or null.
     */
    @Nullable
    public static BaseView find(@NotNull ViewName name) {
        for (List<BaseView> list : List.of(views, details)) {
            for (BaseView view : list) {
                if (view.getViewType() == name) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * The screen shown now, or null.
     */
    @Nullable
    public static BaseView getCurrent() {
        return current;
    }

    @NotNull
    public static Renderer getRouter() {
        return router;
    }

    /**
     * Shows the view in its current mode.
     */
    public static void showView(@NotNull BaseView view) {
        showViewAt(view, -1);
    }

    /**
     * Shows the view, built for the mode (-1 keeps its mode).
     */
    public static void showViewAt(@NotNull BaseView view, int mode) {
        if (current != view) {
            router.removeAll();
            LayoutBuilder.of(router, "||p,[[p").add(view);
            current = view;
            router.scrollRectToVisible(new Rectangle(0, 0, 1, 1));
        }
        view.build(mode);
        view.refresh(router.getHeight());
        router.revalidate();
        router.repaint();
        ViewTrack.track(view.getPath());
    }

    /**
     * Shows the project's details.
     */
    public static void showProject(@NotNull Project project) {
        projectView.setProject(project);
        showView(projectView);
    }

    /**
     * Shows the creator's details.
     */
    public static void showMember(@NotNull LocalProject member) {
        creatorView.setCreator(member);
        showView(creatorView);
    }

    /**
     * Asks the view to refresh if it is the one shown.
     */
    public static void refreshPlaced(@NotNull BaseView view) {
        if (view == current) {
            view.refresh(router.getHeight());
        }
    }

    /**
     * Keeps where the game's place item was used (the view manager's showView for VIEW_PLACE_STR).
     */
    public static void setPlacePosition(@NotNull BlockPos2 position, int rotation) {
        placePosition = position;
        placeRotation = rotation;
    }

    @Nullable
    public static BlockPos2 getPlacePosition() {
        return placePosition;
    }

    public static int getPlaceRotation() {
        return placeRotation;
    }

    /**
     * Places the local structure in the game at the position and in the direction the game's place item set.
     */
    public static void place(@NotNull LocalStructure structure) throws StructureException {
        if (placePosition == null) {
            throw new StructureException(ErrorType.PROGRAMMING_ERROR, "no position: use the place item in the game first");
        }
        placeAt(structure, placePosition, placeRotation, PlacedType.PLACED);
    }

    /**
     * Places the local structure with its center at the position. The placement runs on its own thread (a progress
     * window follows it); once done it is recorded in the world save with the type.
     */
    static void placeAt(@NotNull LocalStructure structure, @NotNull BlockPos2 center, int rotation, @NotNull PlacedType type) {
        File file = Services2.getLocalStructures().resolveFile(structure.getTitle());
        QuadrantDirection direction = QuadrantDirection.values()[rotation & 3];
        RemoteStructurePlacer placer = Services2.getPlacerService();
        placer.initialize();
        new Thread(() -> {
            try {
                placer.placeAndNotify(file, center, direction, MirrorMode.NO_MIRROR, false, structure.getTitle());
                record(structure, center, rotation & 3, type);
            } catch (StructureException e) {
                ErrorReporter.report(e);
            } catch (RuntimeException e) {
                Services2.getLogger().log(e);
            }
        }, "place " + structure.getTitle()).start();
    }

    /**
     * Adds the placement to the world save's placed.json: in every direction the structure fills corner
     * (x, y, z - width + 1) to its depth along X and its width along Z.
     */
    private static void record(@NotNull LocalStructure structure, @NotNull BlockPos2 center, int rotation, @NotNull PlacedType type) {
        WorldInfoClient world = new WorldInfoClient();
        world.initialize();
        Dimensions size = structure.getDimensions();
        PlacementFolder folder = Services2.getPlacementService().getOrCreate(world.getWorldSave());
        folder.add(new LocalPlacementImpl(folder, type, structure, rotation,
                center.offset(0, 0, 1 - size.getWidth()), size.getDepth(), size.getWidth()));
        Services2.getLocalStructures().reloadStore();
        SwingUtilities.invokeLater(() -> {
            if (current != null) {
                showView(current);
            }
        });
    }
}
