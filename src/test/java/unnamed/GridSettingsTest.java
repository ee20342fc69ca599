/*
 * Writes three projects that differ in the sixth field, in tag case and in the value after the
 * date, then rebuilds the data. It drives GridSettings through stub combo boxes and radio buttons
 * to check sorting, block-count bands, tag search and that choices carry over to a new
 * GridSettings. The test ends by writing DataFixture's database again for other tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class GridSettingsTest {
    private final JPanel panel = new JPanel();

    @Test
    void searchKeepsTheBlockBandSortsBothWaysMatchesWholeTagsAndKeepsTheChoices() throws Exception {
        Files.createDirectories(Theme.getDataDir().toPath());
        // Only the sixth field (999, 1000, 2000000), the tag and the value after the date (5, 1,
        // 3) differ between rows.
        String end = DataFixture.F + "3x3x3\t190517\t";
        Files.write(new File(Theme.getDataDir(), Bootstrap.PROJECTS_FILE).toPath(), List.of(
                "a.png\tLow\tlow\tLow\toak\t999" + end + "5\t0\t0\t0\t0\t0\t0",
                "b.png\tMid\tmid\tMid\toak-house\t1000" + end + "1\t0\t0\t0\t0\t0\t0",
                "c.png\tHigh\thigh\tHigh\tOak\t2000000" + end + "3\t0\t0\t0\t0\t0\t0"), StandardCharsets.UTF_8);
        Files.write(new File(Theme.getDataDir(), Bootstrap.CREATORS_FILE).toPath(), List.of("Anna\t0\t3\t17"), StandardCharsets.UTF_8);
        Bootstrap.INSTANCE.initialize();
        GridSettings grid = new GridSettings();
        OptionComboBox blocks = combo(grid.blockNumber);
        OptionComboBox sort = combo(grid.sort);
        ButtonGroup group = new ButtonGroup();
        RadioButton desc = radio(grid, group);
        grid.sortMode.register(desc);
        RadioButton asc = radio(grid, group);
        grid.reset();

        // The defaults after reset list projects 2, 1, 0.
        assertEquals(List.of(2, 1, 0), grid.find("", SearchPreset.SEARCH_ALL, false));
        // Sort option 3 gives 0, 2, 1, which fits the values after the date (5, 3, 1) descending.
        // Ascending reverses it to 1, 2, 0.
        sort.setSelectedIndex(3);
        assertEquals(List.of(0, 2, 1), grid.find("", SearchPreset.SEARCH_ALL, false));
        asc.select();
        assertEquals(List.of(1, 2, 0), grid.find("", SearchPreset.SEARCH_ALL, false));
        // Each pair is a block-count option and the one project that option alone admits. Each
        // band takes just one of 999, 1000 and 2000000.
        int[][] bands = {{1, 0}, {2, 1}, {5, 2}};
        for (int[] band : bands) {
            blocks.setSelectedIndex(band[0]);
            assertEquals(List.of(band[1]), grid.find("", SearchPreset.SEARCH_ALL, false));
        }
        blocks.setSelectedIndex(0);
        // With the flag true, "OAK" matches the whole tags "oak" and "Oak" but not "oak-house".
        // The results keep the ascending order, giving 2 then 0. With the flag false, all three
        // match.
        assertEquals(List.of(2, 0), grid.find("OAK", SearchPreset.SEARCH_ALL, true));
        assertEquals(List.of(1, 2, 0), grid.find("oak", SearchPreset.SEARCH_ALL, false));

        // A new GridSettings starts from the saved choices: sort option 3 and ascending.
        GridSettings restarted = new GridSettings();
        assertEquals(3, restarted.sort.get());
        assertTrue(!restarted.sortMode.isDescending());
        // After reset, the restarted instance also reports descending.
        grid.reset();
        assertEquals(0, sort.getSelectedIndex());
        assertTrue(desc.isSelected() && restarted.sortMode.isDescending());
        // Restores the two-project database for later tests.
        DataFixture.database();
    }

    private OptionComboBox combo(GridSettings.Choice choice) {
        OptionComboBox box = new OptionComboBox(LayoutBuilder.of(panel, "[[p,[[p")) {
            @Override
            public void applySelection() {
                // Hands the box to the choice again on every selection, so the change reaches
                // GridSettings.
                choice.setComponent(this);
            }
        }.setOptions(new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"});
        return choice.setComponent(box);
    }

    private RadioButton radio(GridSettings grid, ButtonGroup group) {
        return new RadioButton(LayoutBuilder.of(panel, "[[p,[[p"), group) {
            @Override
            public void onSelected() {
                // Registers the button with the sort mode whenever it is selected.
                grid.sortMode.register(this);
            }
        };
    }
}
