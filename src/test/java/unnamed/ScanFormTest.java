/*
 * Drives the scan screen against a live game world. Corners set through the view manager fill the
 * form, and the edit dialog adds, renames and removes creators. Incomplete or flat input writes
 * nothing, while a complete form writes a schematic that places back into the same blocks. Dialogs
 * are found by polling the showing windows with waitForDialog, and fillSteps supplies the required
 * entries one at a time so each missing one can be tried. The second test swaps the search service
 * for an inactive one, then restores it and the exception handler.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ProgramFixture.click;
import static unnamed.ProgramFixture.find;
import static unnamed.ProgramFixture.onEdt;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

/**
 * Job 4: the scan form, filled from the game, refuses incomplete input, manages creators, opens its dialogs and
 * writes the scanned area as a local structure.
 */
class ScanFormTest {
    @Test
    void cornersFromTheGameFillTheFormWhichWritesTheScannedStructure() throws Exception {
        // Removes stored creators and any earlier tower file, so the presets start empty and the
        // file's existence reflects this run only.
        Files.deleteIfExists(new File(Theme.getDataDir(), CreatorPresets.FILE_NAME).toPath());
        File file = Services2.getLocalStructures().resolveFile("tower");
        Files.deleteIfExists(file.toPath());
        World world = ProgramFixture.startWithGame("scan");
        // Re-reads the emptied presets, since the program may have loaded them before the file was
        // deleted.
        Services2.getCreatorPresets().initialize();
        for (int n = 0; n < 12; n++) {
            // Fills a 2 by 2 by 3 box: x is 10 + n % 2, y is 64 + n / 6 and z is 10 + n / 2 % 3,
            // so n 7 lands at 11, 65, 10. The first ten blocks use one block id and the last two
            // another.
            world.func_175656_a(new BlockPos(10 + n % 2, 64 + n / 6, 10 + n / 2 % 3), Block.getBlockById(n < 10 ? 1 : 4).getStateFromMeta(0));
        }
        ScanStructureView scan = LocalViewManager.scanView;
        onEdt(() -> click(MainWindow.getFrame(), AbstractButton.class, Lang.get("nav.VIEW_SCAN_STR")));
        Services.getViewManager().setFirstPos(new BlockPos2Impl(10, 64, 10));
        // Both corners are at y 64, so the area is still one layer; the form refuses it until
        // greenY is changed below.
        Services.getViewManager().setSecondPos(new BlockPos2Impl(11, 64, 12));
        // An empty task returns after the corner updates queued on the event thread have run.
        onEdt(() -> { });
        // Cancel and Scan lie below the offsets panel, clear of it
        Component offsets = find(scan, NumberField.class, null).stream().filter(f -> "0".equals(f.getDefaultText())).findFirst().get().getParent();
        for (String key : new String[]{"bu.cancel", "bu.scanStr"}) {
            Rectangle button = find(scan, ActionButton.class, Lang.get(key)).get(0).getBounds();
            assertTrue(button.y > offsets.getY() + offsets.getHeight(), key + " at " + button + ", offsets at " + offsets.getBounds());
        }
        assertEquals(List.of("10", "64", "10", "11", "64", "12"), List.of(scan.redX.getText(), scan.redY.getText(),
                scan.redZ.getText(), scan.greenX.getText(), scan.greenY.getText(), scan.greenZ.getText()));

        // creators: added, edited and removed through the edit dialog
        onEdt(() -> click(scan, ActionButton.class, Lang.get("bu.edit")));
        EditCreatorDialog edit = waitForDialog(EditCreatorDialog.class);
        for (String name : new String[]{"Anna", "Ben"}) {
            onEdt(() -> click(edit, ActionButton.class, Lang.get("bu.add")));
            AddCreatorDialog add = waitForDialog(AddCreatorDialog.class);
            // The add dialog's first field takes the name.
            onEdt(() -> find(add, NumberField.class, null).get(0).setText(name));
            onEdt(() -> click(add, ActionButton.class, Lang.get("bu.add")));
        }
        assertEquals(List.of("Anna", "Ben"), List.of(Services2.getCreatorPresets().getCreatorNames()));
        onEdt(() -> {
            // Selecting a preset in the form chooses which creator the edit dialog acts on: index
            // 0 is Anna, renamed Anne, then index 1 is Ben, removed.
            scan.presetBox.setSelectedIndex(0);
            find(edit, NumberField.class, null).get(0).setText("Anne");
            click(edit, ActionButton.class, Lang.get("bu.apply"));
            scan.presetBox.setSelectedIndex(1);
            click(edit, ActionButton.class, Lang.get("bu.rmv"));
        });
        assertEquals(List.of("Anne"), List.of(Services2.getCreatorPresets().getCreatorNames()));
        onEdt(() -> click(edit, ActionButton.class, Lang.get("bu.cnl")));
        // The form's choices begin with an empty entry, so index 1 in fillSteps picks Anne.
        assertEquals(List.of("", "Anne"), List.of(Services2.getCreatorPresets().getCreatorChoices()));

        // an empty name, no creator, no genre or a flat area keeps the form from saving
        ProgramFixture.Action[] steps = fillSteps(scan);
        // Each step fills one more entry. After the first three some entries are still empty, and
        // after the fourth the area is still flat, so no press may write the file.
        for (ProgramFixture.Action step : steps) {
            onEdt(() -> {
                step.run();
                click(scan, ActionButton.class, Lang.get("bu.scanStr"));
            });
            assertFalse(file.exists());
        }
        // Raising the second corner to 65 makes the area two layers tall.
        onEdt(() -> scan.greenY.setText("65"));
        onEdt(() -> click(scan, ActionButton.class, Lang.get("bu.apply")));
        InfoDialog note = waitForDialog(InfoDialog.class);
        onEdt(() -> click(note, ActionButton.class, Lang.get("bu.ok")));
        // Apply stores the form's corners as the area; its first corner is 10, 64, 10.
        assertEquals(List.of(10, 64, 10), coordinates(Services2.getAreaCorners().getFirstShape()));
        onEdt(() -> click(scan, ActionButton.class, Lang.get("bu.scanStr")));
        assertTrue(file.exists());
        assertTrue(Services2.getLocalStructures().getEntries().stream().anyMatch(r -> r.getTitle().equals("tower")));
        SchematicInfo scanned = SchematicFiles.load(file);
        // read back as the place item reads it: Length 3 along Z, Height 2, Width 2 along X
        assertEquals(new DimensionsImpl(3, 2, 2), scanned.getDimensions());
        // All twelve blocks were scanned.
        assertEquals(12, scanned.getBlockCount());
        // placed back facing South at the scan's corner, every block is where it was
        Map<BlockPos, IBlockState> area = new HashMap<>(world.getNonAirBlocks());
        // Clears the world so only the placed copy can match the snapshot.
        world.getNonAirBlocks().clear();
        RemoteStructurePlacer placer = Services2.getPlacerService();
        placer.initialize();
        // The corner given is 10, 64, 12, the high-z end of the scanned box, with direction
        // POS_X_POS_Z and no mirror.
        placer.placeAndNotify(file, new BlockPos2Impl(10, 64, 12), QuadrantDirection.POS_X_POS_Z, MirrorMode.NO_MIRROR, false, "tower");
        assertEquals(area, world.getNonAirBlocks());

        // a typed corner that differs from the area opens its dialog and writes nothing; after the choice the next
        // press writes the chosen box over the existing file once that dialog allows it
        long written = file.lastModified();
        // Starts a new form, so the entries are filled again below.
        onEdt(() -> click(scan, ActionButton.class, Lang.get("bu.scanNew")));
        for (ProgramFixture.Action step : fillSteps(scan)) {
            onEdt(step::run);
        }
        // greenX 12 makes the typed box reach past the area's x 11, which opens InvalidAreaDialog
        // instead of writing.
        onEdt(() -> scan.greenX.setText("12"));
        onEdt(() -> click(scan, ActionButton.class, Lang.get("bu.scanStr")));
        InvalidAreaDialog corners = waitForDialog(InvalidAreaDialog.class);
        onEdt(() -> click(corners, ActionButton.class, Lang.get("bu.corners")));
        // Choosing the typed corners makes 12, 65, 12 the selected corner.
        assertEquals(List.of(12, 65, 12), coordinates(Services2.getAreaCorners().getSelected()));
        assertEquals(written, file.lastModified());
        // invokeLater because the press opens a modal dialog about the existing file, which would
        // hold the event thread.
        SwingUtilities.invokeLater(() -> click(scan, ActionButton.class, Lang.get("bu.scanStr")));
        InvalidFilenameDialog exists = waitForDialog(InvalidFilenameDialog.class);
        onEdt(() -> click(exists, ActionButton.class, Lang.get("bu.rpl")));
        // Lets the write that follows the replace choice finish on the event thread.
        onEdt(() -> { });
        // The new box spans x 10 to 12, so its third dimension is now 3.
        assertEquals(new DimensionsImpl(3, 2, 3), SchematicFiles.load(file).getDimensions());
    }

    @Test
    void withoutSearchTheScreenBuildsNothingAndRefreshesWithoutFailing() throws Exception {
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        ToggleState search = Services2.getSearchService();
        // Inactive search service whose initialize does nothing.
        Services2.setSearchService(new ToggleState() {
            public boolean isActive() { return false; }
            public void initialize() { }
        });
        try {
            ScanStructureView view = new ScanStructureView();
            onEdt(() -> { view.build(0); view.refresh(0); });
            onEdt(() -> { });
        } finally {
            Services2.setSearchService(search);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), uncaught);
    }

    /**
     * The form's required entries, filled one a step.
     */
    private static ProgramFixture.Action[] fillSteps(ScanStructureView scan) {
        // The second OptionComboBox of the screen is taken as the genre box.
        OptionComboBox genre = find(scan, OptionComboBox.class, null).get(1);
        // The source name field is found by its tooltip text.
        NumberField source = find(scan, NumberField.class, null).stream()
                .filter(f -> Lang.get("f.tt.snme").equals(f.getToolTipText())).findFirst().get();
        return new ProgramFixture.Action[]{() -> source.setText("Tower"), () -> scan.nameField.setText("tower"),
                () -> scan.creatorBox.setSelectedIndex(1), () -> genre.setSelectedIndex(2)};
    }

    private static List<Integer> coordinates(BlockPos2 pos) {
        return List.of(pos.getX(), pos.getY(), pos.getZ());
    }

    static <T extends Window> T waitForDialog(Class<T> type) throws Exception {
        for (int n = 0; n < 100; n++) {
            // Polls the showing windows up to 100 times, 50 ms apart, and fails with an
            // AssertionError naming the type if none shows.
            T dialog = Arrays.stream(Window.getWindows()).filter(w -> type.isInstance(w) && w.isShowing()).map(type::cast)
                    .findFirst().orElse(null);
            if (dialog != null) {
                return dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(type + " not shown");
    }
}
