package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ProgramFixture.click;
import static unnamed.ProgramFixture.find;
import static unnamed.ProgramFixture.onEdt;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import net.minecraft.block.Block;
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
        Files.deleteIfExists(new File(Theme.getDataDir(), ImageService.FILE_NAME).toPath());
        File file = Services2.getFileService().resolveFile("tower");
        Files.deleteIfExists(file.toPath());
        World world = ProgramFixture.startWithGame("scan");
        Services2.getImageService().initialize();
        for (int n = 0; n < 12; n++) {
            world.func_175656_a(new BlockPos(10 + n % 2, 64 + n / 6, 10 + n / 2 % 3), Block.getBlockById(n < 10 ? 1 : 4).getStateFromMeta(0));
        }
        ScanStructureView scan = LocalViewManager.scanView;
        onEdt(() -> click(MainWindow.getFrame(), AbstractButton.class, Lang.get("nav.VIEW_SCAN_STR")));
        Services.getViewManager().setFirstPos(new BlockPos3(10, 64, 10));
        Services.getViewManager().setSecondPos(new BlockPos3(11, 64, 12));
        onEdt(() -> { });
        assertEquals(List.of("10", "64", "10", "11", "64", "12"), List.of(scan.redX.getText(), scan.redY.getText(),
                scan.redZ.getText(), scan.greenX.getText(), scan.greenY.getText(), scan.greenZ.getText()));

        // creators: added, edited and removed through the edit dialog
        onEdt(() -> click(scan, ActionButton.class, Lang.get("bu.edit")));
        EditCreatorDialog edit = waitForDialog(EditCreatorDialog.class);
        for (String name : new String[]{"Anna", "Ben"}) {
            onEdt(() -> click(edit, ActionButton.class, Lang.get("bu.add")));
            AddCreatorDialog add = waitForDialog(AddCreatorDialog.class);
            onEdt(() -> find(add, NumberField.class, null).get(0).setText(name));
            onEdt(() -> click(add, ActionButton.class, Lang.get("bu.add")));
        }
        assertEquals(List.of("Anna", "Ben"), List.of(Services2.getImageService().getCreatorNames()));
        onEdt(() -> {
            scan.presetBox.setSelectedIndex(0);
            find(edit, NumberField.class, null).get(0).setText("Anne");
            click(edit, ActionButton.class, Lang.get("bu.apply"));
            scan.presetBox.setSelectedIndex(1);
            click(edit, ActionButton.class, Lang.get("bu.rmv"));
        });
        assertEquals(List.of("Anne"), List.of(Services2.getImageService().getCreatorNames()));
        onEdt(() -> click(edit, ActionButton.class, Lang.get("bu.cnl")));
        assertEquals(List.of("", "Anne"), List.of(Services2.getImageService().getCreatorChoices()));

        // an empty name, no creator, no genre or a flat area keeps the form from saving
        OptionComboBox genre = find(scan, OptionComboBox.class, null).get(1);
        NumberField source = find(scan, NumberField.class, null).stream()
                .filter(f -> Lang.get("f.tt.snme").equals(f.getToolTipText())).findFirst().get();
        ProgramFixture.Action[] steps = {() -> source.setText("Tower"), () -> scan.nameField.setText("tower"),
                () -> scan.creatorBox.setSelectedIndex(1), () -> genre.setSelectedIndex(2)};
        for (ProgramFixture.Action step : steps) {
            onEdt(() -> {
                step.run();
                click(scan, ActionButton.class, Lang.get("bu.scanStr"));
            });
            assertFalse(file.exists());
        }
        onEdt(() -> scan.greenY.setText("65"));
        onEdt(() -> click(scan, ActionButton.class, Lang.get("bu.apply")));
        InfoDialog note = waitForDialog(InfoDialog.class);
        onEdt(() -> click(note, ActionButton.class, Lang.get("bu.ok")));
        assertEquals(List.of(10, 64, 10), coordinates(Services2.getFolderService().getFirstShape()));
        onEdt(() -> click(scan, ActionButton.class, Lang.get("bu.scanStr")));
        assertTrue(file.exists());
        assertTrue(Services2.getFileService().getEntries().stream().anyMatch(r -> r.getTitle().equals("tower")));
        PlacedStructure scanned = SchematicFiles.load(file);
        assertEquals(new DimensionsImpl(2, 2, 3), scanned.getDimensions());
        assertEquals(12, scanned.getBlockCount());

        // a typed corner that differs from the area, and the existing file, open their dialogs
        long written = file.lastModified();
        onEdt(() -> scan.greenX.setText("12"));
        SwingUtilities.invokeLater(() -> click(scan, ActionButton.class, Lang.get("bu.scanStr")));
        InvalidAreaDialog area = waitForDialog(InvalidAreaDialog.class);
        onEdt(() -> click(area, ActionButton.class, Lang.get("bu.corners")));
        InvalidFilenameDialog exists = waitForDialog(InvalidFilenameDialog.class);
        onEdt(() -> click(exists, ActionButton.class, Lang.get("bu.cnl")));
        assertEquals(List.of(12, 65, 12), coordinates(Services2.getFolderService().getSelected()));
        assertEquals(written, file.lastModified());
    }

    private static List<Integer> coordinates(BlockPos2 pos) {
        return List.of(pos.getX(), pos.getY(), pos.getZ());
    }

    static <T extends Window> T waitForDialog(Class<T> type) throws Exception {
        for (int n = 0; n < 100; n++) {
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
