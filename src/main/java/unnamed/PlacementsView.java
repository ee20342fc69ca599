/*
 * One class serves three screens picked by its ToolType, whose ordinal indexes the view names,
 * title keys, paths and view index. With no target, populate builds a resizing list of the
 * placement registry's placements, with rows as indexes into the placements field that create and
 * getTitle resolve. With a target set through setTarget, populate shows its details with an act
 * and a cancel button. act runs reposition or remove, then clears the target and shows the list
 * again; reposition calls remove before placing the structure anew.
 */
package unnamed;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The placements of the world saves, one row each. As the repos or the remove screen it also acts on the placement
 * its rows set as the target: repos moves the structure to the player, remove clears it from the world.
 */
public class PlacementsView extends BaseView implements ListStyle {
    /**
     * These three arrays are indexed by type.ordinal(), so their order must match the order of
     * ToolType's constants.
     */
    private static final ViewName[] VIEW_NAMES = {ViewName.VIEW_REPOS_STR, ViewName.VIEW_REMOVE_STR, ViewName.VIEW_PLACED};
    private static final String[] TITLE_KEYS = {"reposStrs", "removeStrs", "placedStrs"};
    private static final String[] PATHS = {"reposition/", "remove/", "placed/"};
    @NotNull
    private final ToolType type;
    /**
     * Null means the list is shown; otherwise the detail screen for this placement.
     */
    @Nullable
    private Placement target;
    @NotNull
    private List<Placement> placements = new ArrayList<>();

    public PlacementsView(@NotNull ToolType type) {
        this.type = type;
    }

    /**
     * The placement the screen acts on next, or null for the list.
     */
    public void setTarget(@Nullable Placement target) {
        this.target = target;
    }

    @Override
    protected void populate(int mode) {
        ContentPanel title = Widgets.titledBox(this, Lang.get("te." + TITLE_KEYS[type.ordinal()]));
        // Copied into a local so the click handlers act on this placement even if the field
        // changes later.
        Placement shown = target;
        if (shown != null) {
            BlockPos2 corner = shown.getCorner();
            Dimensions size = shown.getDim();
            TextLabel label = new TextLabel(LayoutBuilder.of("[[<30>m<30>,[]<30>p", title)).withKey("target",
                    shown.getStructureName(), corner.getX(), corner.getY(), corner.getZ(), shown.getDimX(), size.getHeight(),
                    shown.getDimZ(), shown.getDirectoryName());
            // Repositioning labels the button "reposHere", every other type "remove"; both run
            // act.
            ActionButton act = new ActionButton(LayoutBuilder.of("[[p,[]<>s", label))
                    .withTextKey(type == ToolType.TYPE_REPOS ? "reposHere" : "remove").onClick(e -> act(shown));
            new ActionButton(LayoutBuilder.of("[]<>p,[[s", act)).withTextKey("cnl").onClick(e -> {
                // Clearing the target first makes the next populate build the list.
                target = null;
                LocalViewManager.showView(this);
            });
            // Returning here keeps the list off the detail screen.
            return;
        }
        Listing table = new ResizingPanel(LayoutBuilder.of(this, "||<>m<>,[[<106>p"), LocalViewManager.getRouter(), this,
                true, this, 370);
        table.addHeader(LayoutBuilder.of(title, "]]p<30>,]]p<5>"));
        table.setFooter(LayoutBuilder.of(this, "||p,]]p<25>"));
        Widgets.addFilter(this, table);
        PlacementRegistry registry = Services2.getPlacementService();
        // The registry is initialized before its placements are read, each time the list is built.
        registry.initialize();
        placements = registry.getPlacements();
        // As in PlaceView, the width is the binary length of the count; e.g. 6 placements give
        // "110", 3 bits.
        MaskedIntArray ids = new MaskedIntArray(placements.size(), Integer.toBinaryString(placements.size()).length());
        for (int i = 0; i < placements.size(); i++) {
            ids.setEntry(i, i);
        }
        table.load(ids, null);
    }

    /**
     * Repos or removes the target in the game, then shows the list again.
     */
    private void act(@NotNull Placement placement) {
        try {
            if (type == ToolType.TYPE_REPOS) {
                reposition(placement);
            } else {
                remove(placement);
            }
            // The target is cleared only on success; on a StructureException the detail screen
            // stays, and the error is reported and shown in a dialog with this screen's path.
            target = null;
            LocalViewManager.showView(this);
        } catch (StructureException e) {
            ErrorReporter.report(e);
            InfoDialog.create(MainWindow.getFrame(), e.getMessage(), getPath()).open();
        }
    }

    /**
     * Clears the placement's blocks from the player's world.
     */
    static void remove(@NotNull Placement placement) throws StructureException {
        try {
            // The game connection is prepared before the remover is looked up by name in the
            // registry.
            Services2.getGameConnection().prepare();
            RemoveStructureRemote remover = (RemoveStructureRemote) Services2.getRegistry().lookup(RemoveStructureRemote.REMOVE_NAME);
            // The remote gets a snapshot of the placement, a handle with its block count, and its
            // corner.
            remover.removeStructure(new PlacementSnapshot((PlacementBase) placement), new PlacedHandle(placement.getBlockCount()),
                    placement.getCorner());
        } catch (RemoteException | NotBoundException e) {
            // RMI and lookup failures become a COMPOUND StructureException naming the structure,
            // with the cause attached; the method stops here, so tracking and file deletion are
            // skipped.
            throw new StructureException(ErrorType.COMPOUND, "remove " + placement.getStructureName() + ": " + e.getMessage(), e);
        }
        // Only project placements are tracked, with their project id; the files are deleted last,
        // after the game call has returned.
        if (placement instanceof InternalPlacement) {
            ProjectRemoveTrack.track(placement.getStructureName(), ((InternalPlacement) placement).getPid());
        }
        placement.deleteFiles();
    }

    /**
     * Removes the placement and places its local structure again at the player's position, in its direction.
     */
    static void reposition(@NotNull Placement placement) throws StructureException {
        LocalStructure structure = null;
        // The loop does not stop at a match, so when several local structures share the title the
        // last one is used.
        for (LocalStructure entry : Services2.getLocalStructures().getEntries()) {
            if (entry.getTitle().equals(placement.getStructureName())) {
                structure = entry;
            }
        }
        // A placement from any source other than a local structure fails here even when a title
        // matches.
        if (structure == null || placement.getSource() != PlacedSource.SRC_LOCAL_STR) {
            throw new StructureException(ErrorType.NO_MATCHING_STRUCTURE, "no local structure " + placement.getStructureName());
        }
        // Both checks come before remove, so a failure here leaves the placement in the world.
        BlockPos2 player = Services2.getLoginStatus().getPlayerPosition();
        if (Services2.getLoginStatus().isLoggedOut()) {
            throw new StructureException(ErrorType.PROGRAMMING_ERROR, "the game is not connected");
        }
        remove(placement);
        // The new placement keeps the old rotation and is marked REPOSED.
        LocalViewManager.placeAt(structure, player, placement.getRot(), PlacedType.REPOSED);
    }

    @Override
    @NotNull
    public EntryView create(int id) {
        Placement placement = placements.get(id);
        // Project placements get a project row, all others a location row; both get the screen's
        // type.
        return placement instanceof InternalPlacement ? new ProjectPlacementEntry((InternalPlacement) placement, type)
                : new LocationEntry(placement, type);
    }

    @Override
    @NotNull
    public String getTitle(int id) {
        return placements.get(id).getStructureName();
    }

    @Override
    public void refresh(int code) {
        SwingUtilities.invokeLater(this::redraw);
    }

    @Override
    @NotNull
    public String getPath() {
        return PagePrefix.PRE_LIBRARY.toString() + PagePrefix.LIST + PATHS[type.ordinal()];
    }

    @Override
    @NotNull
    public ViewName getViewType() {
        return VIEW_NAMES[type.ordinal()];
    }

    @Override
    public int getViewIndex() {
        // With the three ordinals the arrays allow, this gives 16 to 18, after PlaceView's 15.
        return 16 + type.ordinal();
    }
}
