/*
 * Drives the whole program through its windows while a game world with the mod loaded runs in the
 * same JVM. It checks that services, screens, favorites, local structures and placements behave as
 * a user and the game see them. One shared program and world are set up once in start. Each test
 * then clicks through MainWindow by finding components with ProgramFixture.find and runs Swing
 * work on the event thread with onEdt. Work the program does on other threads is awaited with
 * ProjectDatabaseTest.waitFor, and exceptions escaping any thread are gathered in uncaught. Tests
 * share program state such as Mode.resultsPerPage and the world's blocks, so a test that changes
 * it sets it back or compares against a snapshot.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ProgramFixture.find;
import static unnamed.ProgramFixture.onEdt;

import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The program as its start joins it (MainWindow.main), with the mod loaded by the example host on the program's
 * registry, as the README's two commands run them.
 */
class ProgramTest {
    /**
     * Filled by the default uncaught-exception handler installed in start. It is synchronized
     * because program threads and the event thread add to it while the test thread reads it.
     */
    private static final List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
    /**
     * One world for all tests, created under PlacementUtil.savesDirectory(), which start empties
     * first. Blocks placed by one test stay in it for the next.
     */
    private static World world;
    /**
     * Temporary directory that holds the schematic files the tests write before importing or
     * dropping them.
     */
    private static File structures;

    /**
     * Runs once for the class, and the order matters: stored favorites, local structures and saves
     * are cleared before the program starts and reads them, and the handler is installed before
     * any program thread can fail.
     */
    @BeforeAll
    static void start() throws Exception {
        DataFixture.database();
        DataFixture.delete(PlacementUtil.savesDirectory());
        DataFixture.delete(new File(Theme.getDataDir(), LocalStructureStore.DIRECTORY_NAME));
        Files.deleteIfExists(new File(Theme.getDataDir(), FavoriteManager.FILE_NAME).toPath());
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        // Does nothing if another test class in this JVM already started the program, because
        // start checks for an existing frame. In that case the mod is loaded only if that first
        // start asked for it.
        ProgramFixture.start(true);
        world = new World(new File(PlacementUtil.savesDirectory(), "World1"), 42);
        // Logs a player into the world. The repositioning test expects structures moved to the
        // player to land around x 0, y 64, z 0.
        ModFixture.login(world, 0.5, 64, 0.5, 0);
        structures = Files.createTempDirectory("structures").toFile();
    }

    /**
     * Clicks the navigation button of every view, checks that the view became current, and then
     * resizes the frame so the shown view refreshes. Any exception thrown on any thread during
     * this fails the test through uncaught.
     */
    @Test
    void theProgramServesWhatTheGameNeedsAndEveryScreenOpensFromTheMainWindow() throws Exception {
        assertTrue(List.of(Services2.getRegistry().list()).containsAll(List.of("IISMLoaderStub", "loggedManagerISM", "settings",
                "viewManager")));
        assertTrue(MainWindow.isOpen());
        for (BaseView view : LocalViewManager.getViews()) {
            onEdt(() -> nav(view.getViewType()).doClick());
            assertSame(view, LocalViewManager.getCurrent());
            // a resize asks the shown screen to refresh
            onEdt(() -> MainWindow.getFrame().setSize(MainWindow.getFrame().getWidth() % 2 == 0 ? 1201 : 1200, 800));
            // An empty task queued behind the resize returns only after the events before it,
            // including the refresh, have run.
            SwingUtilities.invokeAndWait(() -> { });
        }
        // Flushes any work the last refresh queued before uncaught is read.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(List.of(), uncaught);
    }

    /**
     * Starring goes through the project screen. The star is read back both from the running
     * registry and from a fresh FavoriteManager that reloads the stored file, as a restart would.
     */
    @Test
    void theFavoritesScreenListsAStarredProjectAlsoAfterARestartUntilItIsUnstarred() throws Exception {
        onEdt(() -> LocalViewManager.showProject(ProjectHelper.getEntry(1)));
        onEdt(() -> star().doClick());
        onEdt(() -> nav(ViewName.VIEW_FAVORITES).doClick());
        assertEquals(List.of(1), rowIds(LocalViewManager.favoriteView));

        // Replaces the favorites registry with a new instance whose initialize reads what the star
        // stored, as a restart of the program would.
        Services2.setFavoriteRegistry(new FavoriteManager());
        Services2.getFavoriteRegistry().initialize();
        onEdt(() -> nav(ViewName.VIEW_FAVORITES).doClick());
        assertEquals(List.of(1), rowIds(LocalViewManager.favoriteView));
        onEdt(() -> LocalViewManager.showProject(ProjectHelper.getEntry(1)));
        // The reloaded registry shows the star as selected, so the next click unstars rather than
        // stars.
        assertTrue(star().isSelected());
        onEdt(() -> star().doClick());
        onEdt(() -> nav(ViewName.VIEW_FAVORITES).doClick());
        assertEquals(List.of(), rowIds(LocalViewManager.favoriteView));
    }

    /**
     * The favorite star of the project screen, after the project's row.
     */
    private static ToggleButton star() {
        // find walks the tree depth-first in add order, so the last ToggleButton under the project
        // screen is the star placed after the project's row. Adding a toggle after it would change
        // which one this returns.
        List<ToggleButton> toggles = find(LocalViewManager.projectView, ToggleButton.class, null);
        return toggles.get(toggles.size() - 1);
    }

    /**
     * Adds one schematic through the file chooser together with a file that is no structure, and
     * adds another by drag and drop. It then pages and filters the list, and finally places the
     * first structure in the game from the place screen.
     */
    @Test
    void localStructuresAreAddedPagedFilteredAndPlacedInTheGame() throws Exception {
        File hut = schematic("hut");
        File tower = schematic("tower");
        File bad = new File(structures, "broken.schematic");
        // Text that is no schematic, which the add refuses and reports in NotAddedDialog.
        Files.writeString(bad.toPath(), "no structure");
        onEdt(() -> nav(ViewName.VIEW_LOCAL_STRUCTURES).doClick());
        // the file chooser
        SwingUtilities.invokeLater(() -> find(LocalViewManager.localView, ActionButton.class, Lang.get("bu.addStrs")).get(0).doClick());
        ProjectDatabaseTest.waitFor(() -> chooser() != null);
        onEdt(() -> {
            // Selects one good and one broken file in a single approval.
            chooser().setSelectedFiles(new File[]{hut, bad});
            chooser().approveSelection();
        });
        ProjectDatabaseTest.waitFor(() -> window(NotAddedDialog.class) != null);
        NotAddedDialog notAdded = (NotAddedDialog) window(NotAddedDialog.class);
        // The dialog's first label names the refused file in quotes.
        assertTrue(find(notAdded, TextLabel.class, null).get(0).getText().contains("\"broken.schematic\""));
        onEdt(notAdded::dispose);
        // drag and drop
        onEdt(() -> drop(find(LocalViewManager.localView, ActionButton.class, Lang.get("bu.addStrs")).get(0), tower));
        // Titles in the order the listing shows them; the page checks below compare against slices
        // of this list.
        List<String> all = titles(LocalViewManager.localView);
        assertTrue(all.containsAll(List.of("hut", "tower")));

        // With one result per page the two titles fall on separate pages: page one shows all[0]
        // and next shows all[1].
        Mode.resultsPerPage.setValue(1);
        onEdt(() -> nav(ViewName.VIEW_LOCAL_STRUCTURES).doClick());
        assertEquals(all.subList(0, 1), titles(LocalViewManager.localView));
        onEdt(() -> rows(LocalViewManager.localView).nextButton.doClick());
        assertEquals(all.subList(1, 2), titles(LocalViewManager.localView));
        // pages count only the rows the filter lets through
        onEdt(() -> find(LocalViewManager.localView, NumberField.class, null).get(0).setText("tow"));
        assertEquals(List.of("tower"), titles(LocalViewManager.localView));
        assertEquals(Lang.get("te.page", 1, 1), rows(LocalViewManager.localView).pageLabel.getText());
        assertTrue(!rows(LocalViewManager.localView).nextButton.isEnabled());
        // Sets the shared page size back so later tests see 25 results per page again.
        Mode.resultsPerPage.setValue(25);

        // the game's place item opens the place screen at its position; a row's button places there
        Item.getByName("item_place").onRightClick(new BlockPos(10, 64, 10));
        ProjectDatabaseTest.waitFor(() -> LocalViewManager.getCurrent() == LocalViewManager.placeView);
        // placeButtons keeps only the buttons with the place icon; the first belongs to the first
        // row.
        onEdt(() -> placeButtons().get(0).doClick());
        // The block lands one step lower in z than the clicked position, as the placement's corner
        // checked below confirms.
        ProjectDatabaseTest.waitFor(() -> world.getNonAirBlocks().containsKey(new BlockPos(10, 64, 9)));
        // placed re-reads the placements on each poll, so it turns non-negative once the placement
        // is stored.
        ProjectDatabaseTest.waitFor(() -> placed("hut") >= 0);
        assertEquals(new BlockPos2Impl(10, 64, 9), Services2.getPlacementService().getPlacements().get(placed("hut")).getCorner());
    }

    /**
     * Places a 3 by 2 shed in the world, moves it to the player from the reposition screen, and
     * removes the moved copy from the remove screen. The world's blocks are compared with a
     * snapshot each time.
     */
    @Test
    void placementsOfTheWorldSavesAreListedRepositionedAndRemovedInTheGame() throws Exception {
        // Width 3 along X, Length 2 along Z
        File file = new File(structures, "shed.schematic");
        // Height is 1, so the shed adds six blocks, the count the waits below use.
        DataFixture.schematic(file, 3, 1, 2, new byte[]{1, 1, 1, 1, 1, 1}, new byte[6]);
        Services2.getLocalStructures().importFile(file);
        LocalStructure shed = Services2.getLocalStructures().getEntries().stream().filter(r -> r.getTitle().equals("shed")).findFirst().get();
        // Snapshot of the blocks before the shed, including those earlier tests left, so the
        // checks compare only what the shed adds.
        Set<BlockPos> before = Set.copyOf(world.getNonAirBlocks().keySet());
        // The placement is awaited below rather than assumed done when placeAt returns.
        LocalViewManager.placeAt(shed, new BlockPos2Impl(30, 64, 30), 0, PlacedType.PLACED);
        // Waits for both the stored placement and one of the shed's blocks in the world.
        ProjectDatabaseTest.waitFor(() -> placed("shed") >= 0 && world.getNonAirBlocks().containsKey(new BlockPos(32, 64, 29)));

        onEdt(() -> nav(ViewName.VIEW_PLACED).doClick());
        // The placed screen lists one row per stored placement.
        assertEquals(Services2.getPlacementService().getPlacements().size(), rows(LocalViewManager.placedView).getItems().size());
        onEdt(() -> nav(ViewName.VIEW_REPOS_STR).doClick());
        // rowButton takes the row at the shed's placement index, which relies on the screen
        // listing rows in the placement service's order.
        onEdt(() -> rowButton(LocalViewManager.reposView, placed("shed")).doClick());
        assertSame(LocalViewManager.reposView, LocalViewManager.getCurrent());
        onEdt(() -> find(LocalViewManager.reposView, ActionButton.class, Lang.get("bu.reposHere")).get(0).doClick());
        // moved to the player at 0 64 0
        ProjectDatabaseTest.waitFor(() -> world.getNonAirBlocks().size() == before.size() + 6);
        Set<BlockPos> moved = new HashSet<>(before);
        for (int n = 0; n < 6; n++) {
            // Expected cells: n % 3 gives x 0 to 2, and n / 3 - 1 gives z -1 for n 0 to 2 and z 0
            // for n 3 to 5, all at y 64.
            moved.add(new BlockPos(n % 3, 64, n / 3 - 1));
        }
        assertEquals(moved, world.getNonAirBlocks().keySet());

        // Waits until the service records the move as a REPOSED placement.
        ProjectDatabaseTest.waitFor(() -> Services2.getPlacementService().getPlacements().stream().anyMatch(p -> p.getType() == PlacedType.REPOSED));
        onEdt(() -> nav(ViewName.VIEW_REMOVE_STR).doClick());
        // Takes the last placement as the reposed one, so the move must have been appended at the
        // end of the list.
        int reposed = Services2.getPlacementService().getPlacements().size() - 1;
        onEdt(() -> rowButton(LocalViewManager.removeView, reposed).doClick());
        onEdt(() -> find(LocalViewManager.removeView, ActionButton.class, Lang.get("bu.remove")).get(0).doClick());
        // Removing the moved copy leaves exactly the blocks that were there before the shed.
        assertEquals(before, world.getNonAirBlocks().keySet());
    }

    /**
     * Uses each game item on a block and waits for the program to show that item's screen. The
     * items are used in turn, so each wait sees the screen of the latest use.
     */
    @Test
    void theGamesItemsOpenTheirScreensInTheProgram() throws Exception {
        // Pairs an item name with the name of the ViewName its use shows; the last three items
        // share the shape screen.
        String[][] uses = {{"item_place", "VIEW_PLACE_STR"}, {"item_repos", "VIEW_REPOS_STR"}, {"item_remove", "VIEW_REMOVE_STR"},
                {"item_shape", "VIEW_PLACE_SHAPE"}, {"item_explorer", "VIEW_PLACE_SHAPE"}, {"item_bounding_box", "VIEW_PLACE_SHAPE"}};
        for (String[] use : uses) {
            Item.getByName(use[0]).onLeftClick(new BlockPos(3, 70, 4));
            ProjectDatabaseTest.waitFor(() -> LocalViewManager.getCurrent().getViewType().name().equals(use[1]));
        }
        // The place position is one block above the used block: 3, 70, 4 becomes 3, 71, 4.
        assertEquals(new BlockPos2Impl(3, 71, 4), LocalViewManager.getPlacePosition());
        // Flushes the event queue so exceptions from the last screen change reach uncaught first.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(List.of(), uncaught);
    }

    /**
     * Writes a 2 by 1 by 2 schematic under the given name. Its title in the local list is the name
     * without the extension, as the title checks show.
     */
    private static File schematic(String name) throws Exception {
        File file = new File(structures, name + ".schematic");
        DataFixture.schematic(file, 2, 1, 2, new byte[]{1, 1, 1, 0}, new byte[4]);
        return file;
    }

    /**
     * Finds the navigation button whose text is the translation of nav. plus the view's name;
     * exactly one must exist in the main window.
     */
    private static JButton nav(ViewName name) {
        List<JButton> buttons = find(MainWindow.getFrame(), JButton.class, Lang.get("nav." + name.name()));
        assertEquals(1, buttons.size());
        return buttons.get(0);
    }

    /**
     * The index of the structure's placement among those of the world saves, read as the screens read them.
     */
    private static int placed(String name) {
        // Reloads the placements before reading them so a placement stored on another thread is
        // seen. Returns -1 when no placement has the name.
        Services2.getPlacementService().initialize();
        List<Placement> placements = Services2.getPlacementService().getPlacements();
        for (int i = 0; i < placements.size(); i++) {
            if (placements.get(i).getStructureName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The first Listing under the view, the one holding its rows and paging controls.
     */
    private static Listing rows(BaseView view) {
        return find(view, Listing.class, null).get(0);
    }

    /**
     * The repos or remove button of the row.
     */
    private static ActionButton rowButton(BaseView view, int row) {
        // Looks only inside the row-th child of the list panel. It drops the thumbnail buttons
        // showing the empty icon, so the first remaining button is the row's action.
        List<ActionButton> buttons = find((JComponent) rows(view).listPanel.getComponent(row), ActionButton.class, null);
        buttons.removeIf(button -> button.getIcon() == UiResources.EMPTY_THUMBNAIL);
        return buttons.get(0);
    }

    private static List<Integer> rowIds(BaseView view) {
        // Project ids of the listed rows in display order; every row must be a BaseEntry or the
        // cast fails.
        return find(view, Listing.class, null).get(0).getItems().stream().map(row -> ((BaseEntry) row).getProjectId()).toList();
    }

    private static List<String> titles(BaseView view) {
        List<String> titles = new ArrayList<>();
        for (EntryView row : find(view, Listing.class, null).get(0).getItems()) {
            // A row's title is the text of its first component.
            titles.add(((BaseEntry) row).getComponents().get(0).getText());
        }
        return titles;
    }

    private static List<ActionButton> placeButtons() {
        List<ActionButton> buttons = find(LocalViewManager.placeView, ActionButton.class, null);
        // Keeps only the buttons whose icon is the place icon, compared by identity.
        buttons.removeIf(button -> button.getIcon() != PmcUtils.placeIcon);
        return buttons;
    }

    private static JFileChooser chooser() {
        // The first showing JDialog is taken to hold the chooser. This returns null until it
        // shows, which the waitFor on it relies on.
        Window dialog = window(javax.swing.JDialog.class);
        return dialog == null ? null : find(dialog, JFileChooser.class, null).stream().findFirst().orElse(null);
    }

    private static Window window(Class<?> type) {
        // Returns the first showing window of the type, or null; hidden or disposed windows are
        // skipped.
        return Arrays.stream(Window.getWindows()).filter(w -> type.isInstance(w) && w.isShowing()).findFirst().orElse(null);
    }

    /**
     * Drops the files on the component as the desktop's drag and drop does.
     */
    private static void drop(JComponent target, File... files) {
        // Calls the drop target directly with an event at point 0,0 that offers only the Java file
        // list flavor, whose data is the given files; no real drag takes place.
        target.getDropTarget().drop(new DropTargetDropEvent(target.getDropTarget().getDropTargetContext(), new Point(),
                DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
            @Override
            public Transferable getTransferable() {
                return new Transferable() {
                    @Override
                    public DataFlavor[] getTransferDataFlavors() {
                        return new DataFlavor[]{DataFlavor.javaFileListFlavor};
                    }

                    @Override
                    public boolean isDataFlavorSupported(DataFlavor flavor) {
                        return flavor.equals(DataFlavor.javaFileListFlavor);
                    }

                    @Override
                    public Object getTransferData(DataFlavor flavor) {
                        return List.of(files);
                    }
                };
            }
        });
    }
}
