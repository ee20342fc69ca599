/*
 * Drives the settings and tutorial screens through the program's main window, which ProgramFixture
 * starts once before all tests. Each UI step runs through onEdt. Stored values are then checked by
 * calling SettingsStore.load, so what the widgets wrote is read back rather than only shown. The
 * first test walks the general, search and privacy tabs: shown values must match stored ones,
 * edits must persist, and the defaults button must reset them. The second opens the tutorial tabs
 * and a shape screen's tutorial dialog, and checks that each link button sends a pageview tagged
 * with its source. Both tests end with the preset at PRESET_NOT_ANY.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ProgramFixture.click;
import static unnamed.ProgramFixture.find;
import static unnamed.ProgramFixture.onEdt;

import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The settings and tutorial screens, driven through the started program's main window.
 */
class SettingsScreensTest {
    /**
     * This is the static page held by LocalViewManager, so every search after a tab switch looks
     * through the same component tree.
     */
    private static final SettingsPage settings = LocalViewManager.settingsView;

    @BeforeAll
    static void start() throws Exception {
        // Removes the favorites file before the start, so the program starts with no stored
        // favorites.
        Files.deleteIfExists(new File(Theme.getDataDir(), FavoriteManager.FILE_NAME).toPath());
        ProgramFixture.start(false);
    }

    @Test
    void theThreeTabsShowTheStoredValuesKeepChangesAndResetToTheDefaults() throws Exception {
        // These are set before the tab opens, so the checks right after opening must see them in
        // the widgets.
        Mode.dropSurvival.setValue(1);
        Mode.dropExplosion.setValue(1);
        onEdt(() -> click(MainWindow.getFrame(), JButton.class, Lang.get("nav.VIEW_SETTINGS")));
        onEdt(() -> click(settings, JToggleButton.class, Lang.get("bu.setGen")));
        assertSame(settings, LocalViewManager.getCurrent());
        // Given null as the text, find returns every component of the type. The indexes used below
        // therefore follow the tab's layout order.
        List<CheckBox> boxes = find(settings, CheckBox.class, null);
        List<OptionComboBox> combos = find(settings, OptionComboBox.class, null);
        assertTrue(boxes.get(1).isSelected());
        assertEquals(1, combos.get(1).getSelectedIndex());
        onEdt(() -> {
            boxes.get(2).doClick();
            combos.get(0).setSelectedIndex(1);
        });
        // Reloading reads back what the clicks stored, so the next two checks prove the edits were
        // saved and not only displayed.
        SettingsStore.load();
        assertEquals(1, Mode.flattenArea.getValue());
        assertEquals(1, Mode.disableOption.getValue());
        onEdt(() -> click(settings, ActionButton.class, Lang.get("bu.defSet")));
        assertFalse(boxes.get(2).isSelected() || boxes.get(1).isSelected());
        assertEquals(0, combos.get(1).getSelectedIndex());
        // One sum covers three values that the defaults button must have reset.
        assertEquals(0, Mode.dropExplosion.getValue() + Mode.flattenArea.getValue() + Mode.disableOption.getValue());

        // search tab: the sort combo keeps its own value (not the search source's)
        SettingsStore.put("searchSource", "2");
        // The source and sort get different stored values (2 and 4), so a sort combo showing the
        // source's value would fail the check below.
        SettingsStore.put("sort", "4");
        onEdt(() -> click(settings, JToggleButton.class, Lang.get("bu.setSearch")));
        OptionComboBox sort = find(settings, SortCombo.class, null).get(0);
        OptionComboBox source = find(settings, SearchSourceCombo.class, null).get(0);
        assertEquals(4, sort.getSelectedIndex());
        assertEquals(2, source.getSelectedIndex());
        // Changes sort, sort direction and results per page in one EDT task; the reload below must
        // see all three.
        onEdt(() -> {
            sort.setSelectedIndex(7);
            click(settings, AscSortModeButton.class, null);
            find(settings, IntSlider.class, null).get(0).setValue(100);
        });
        SettingsStore.load();
        assertEquals(7, LocalViewManager.gridView.sort.get());
        assertEquals(2, LocalViewManager.gridView.searchSource.get());
        assertFalse(LocalViewManager.gridView.sortMode.isDescending());
        assertEquals(100, Mode.resultsPerPage.getValue());
        onEdt(() -> find(settings, ActionButton.class, Lang.get("bu.defSet")).get(0).doClick());
        // One sum checks that both combos and the grid's stored sort went back to index 0.
        assertEquals(0, sort.getSelectedIndex() + source.getSelectedIndex() + LocalViewManager.gridView.sort.get());
        assertTrue(LocalViewManager.gridView.sortMode.isDescending() && find(settings, DescSortModeButton.class, null).get(0).isSelected());
        // After the reset, results per page is back to 25.
        assertEquals(25, Mode.resultsPerPage.getValue());

        // privacy tab: the preset combo sets the kinds, a table edit switches one kind
        PresetStore.setPreset(Preset.PRESET_NOT_ANY.getId());
        onEdt(() -> click(settings, JToggleButton.class, Lang.get("bu.setPriv")));
        OptionComboBox preset = find(settings, OptionComboBox.class, null).get(0);
        List<TableTab> tables = find(settings, TableTab.class, null);
        // Both values sit in one list, so a failure shows them side by side.
        assertEquals(List.of(3, 4), List.of(preset.getSelectedIndex(), tables.size()));
        // the view, once laid out after the show, holds the last table
        onEdt(() -> {
            // Lays the page out on the EDT first, so the bounds read next reflect the shown
            // tables.
            settings.doLayout();
            assertTrue(tables.get(3).getY() + tables.get(3).getHeight() <= settings.getPreferredSize().height,
                    tables.get(3).getBounds() + " below " + settings.getPreferredSize());
        });
        // the tab bar follows the main window's scroll, and goes back to its place when scrolled up
        SettingsTabs bar = find(settings, SettingsTabs.class, null).get(0);
        JViewport viewport = find(MainWindow.getFrame(), JScrollPane.class, null).get(0).getViewport();
        int barY = bar.getY();
        onEdt(() -> viewport.setViewPosition(new Point(0, 200)));
        // The bar's origin, converted into the view's coordinates, equals the scroll offset of
        // 200, so it sits at the top of the visible area.
        assertEquals(200, SwingUtilities.convertPoint(bar, 0, 0, viewport.getView()).y);
        onEdt(() -> viewport.setViewPosition(new Point(0, 0)));
        assertEquals(barY, bar.getY());
        // A kind's order is its row in the tables. The test reads and writes column 3 of that row
        // as the kind's switch.
        int os = TrackType.TRACK_OS.getOrder();
        int search = TrackType.TRACK_SEARCH.getOrder();
        assertEquals(false, tables.get(2).getValueAt(os, 3));
        // Index 2 selects PRESET_MINIMAL, as the next check confirms. It turns OS tracking on and
        // search tracking off.
        onEdt(() -> preset.setSelectedIndex(2));
        assertEquals(Preset.PRESET_MINIMAL.getId(), PresetStore.selectedPreset.getValue());
        assertEquals(List.of(true, false), List.of(tables.get(2).getValueAt(os, 3), tables.get(1).getValueAt(search, 3)));
        // After one cell is edited by hand, the stored preset becomes PRESET_CUSTOM and the combo
        // shows index 0.
        onEdt(() -> tables.get(1).setValueAt(true, search, 3));
        SettingsStore.load();
        assertTrue(TrackingSettings.isEnabled(TrackType.TRACK_SEARCH) && TrackingSettings.isEnabled(TrackType.TRACK_OS));
        assertEquals(List.of(PresetStore.PRESET_CUSTOM, 0), List.of(PresetStore.selectedPreset.getValue(), preset.getSelectedIndex()));
        // Leaves tracking off for any test that runs later.
        PresetStore.setPreset(Preset.PRESET_NOT_ANY.getId());
    }

    @Test
    void bothTutorialTabsShowAndTheirButtonsOpenTheLinks() throws Exception {
        // The finally block restores PRESET_NOT_ANY even if a check fails.
        try (HitServer hits = new HitServer()) {
            PresetStore.setPreset(Preset.PRESET_NORMAL.getId());
            onEdt(() -> click(MainWindow.getFrame(), JButton.class, Lang.get("nav.VIEW_TUTORIALS")));
            onEdt(() -> click(LocalViewManager.tutorialView, JToggleButton.class, Lang.get("bu.vTuts")));
            List<ActionButton> buttons = find(LocalViewManager.tutorialView, ActionButton.class, Lang.get("bu.openTut"));
            assertEquals(6, buttons.size());
            onEdt(() -> buttons.get(1).doClick());
            // The second button's link must start with the localized tutorial path and be tagged
            // with the v_tutorials source.
            assertLinkOpened(hits, "tutorials/" + Lang.get("tutURL.plcStr") + "?", "v_tutorials");

            onEdt(() -> click(LocalViewManager.tutorialView, JToggleButton.class, Lang.get("bu.vCrft")));
            assertEquals(9, find(LocalViewManager.tutorialView, InfoPanel.class, null).size());

            // the dialog behind a screen's tutorial button
            onEdt(() -> {
                // Gives the shape view a shape at (0, 64, 0) before it is shown, so the view has
                // something to display when the tutorial button is clicked.
                LocalViewManager.shapeView.setShape(new BlockPos2Impl(0, 64, 0), 0);
                LocalViewManager.showView(LocalViewManager.shapeView);
            });
            onEdt(() -> click(LocalViewManager.shapeView, ActionButton.class, Lang.get("bu.opnTut")));
            // An array holder lets the loop assign the dialog while the lambdas below still read
            // it.
            TutorialDialog[] dialog = new TutorialDialog[1];
            // The dialog may appear after the click returns, so the loop checks for a showing
            // TutorialDialog every 50 ms, up to 100 times (about 5 s).
            for (int i = 0; i < 100 && dialog[0] == null; i++) {
                Thread.sleep(50);
                for (Window window : Window.getWindows()) {
                    if (window instanceof TutorialDialog && window.isShowing()) {
                        dialog[0] = (TutorialDialog) window;
                    }
                }
            }
            assertNotNull(dialog[0]);
            // Null text picks the dialog's first ActionButton.
            onEdt(() -> click(dialog[0].getContentPane(), ActionButton.class, null));
            assertLinkOpened(hits, "tutorials/" + Lang.get("tutURL.plcShp") + "?", "v_shape");
            onEdt(dialog[0]::dispose);
        } finally {
            // Restores the preset even when a check above fails.
            PresetStore.setPreset(Preset.PRESET_NOT_ANY.getId());
        }
    }

    /**
     * The opened link was tracked (the attempt was made; without a browser nothing throws).
     */
    private static void assertLinkOpened(HitServer hits, String path, String source) throws InterruptedException {
        // Skips hits whose page path doesn't start with the link's path, such as pageviews from
        // the navigation clicks. It returns only on a match.
        for (Map<String, String> hit = hits.next(); ; hit = hits.next()) {
            String dp = hit.get("dp");
            if (dp != null && dp.startsWith(path)) {
                // The matching path must end with the source tag, for example utm_content=v_shape.
                assertTrue(dp.endsWith("utm_content=" + source), dp);
                return;
            }
        }
    }
}
