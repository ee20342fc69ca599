/*
 * Imports a generated schematic into the local structure store and checks the listener call and
 * the entry's title, dimensions, non-air block count and import time. It then checks that
 * non-structure files are refused with StructureException and that importing the same file again
 * yields a suffixed title. Finally it checks that a fresh store reading the same directory finds
 * both entries again.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LocalStructuresTest {
    @Test
    void importAddsAStructureRejectsOtherFilesAndTheListSurvivesAReload() throws Exception {
        DataFixture.database();
        LocalStructureRegistry store = Services2.getLocalStructures();
        // Emptying the directory before initialize makes the import the only entry, at index 0.
        DataFixture.delete(store.getDirectory());
        store.initialize();
        List<LocalStructure> heard = new ArrayList<>();
        store.addListener(LocalAction.ADD_LOCAL, heard::add);
        File source = new File(Theme.getDataDir(), "Tower.schematic");
        // The 2 x 3 x 4 volume holds 24 ids; only three are set, which is the expected block count
        // of 3.
        byte[] blocks = new byte[2 * 3 * 4];
        blocks[0] = 1;
        blocks[5] = 4;
        blocks[23] = 98;
        DataFixture.schematic(source, 2, 3, 4, blocks, new byte[blocks.length]);

        store.importFile(source);
        LocalStructure tower = store.getEntries().get(0);
        assertEquals(List.of(tower), heard);
        assertEquals("Tower", tower.getTitle());
        // The fixture is given sizes 2, 3, 4 but the entry reports 4, 3, 2, so the two order the
        // axes differently.
        assertEquals(new DimensionsImpl(4, 3, 2), tower.getDimensions());
        assertEquals(3, tower.getBlockCount());
        // The date is set at import time, so it must lie within a minute of now.
        assertTrue(Math.abs(tower.getDate().getTime() - System.currentTimeMillis()) < 60_000);

        File broken = new File(Theme.getDataDir(), "Broken.schematic");
        Files.writeString(broken.toPath(), "no structure");
        assertThrows(StructureException.class, () -> store.importFile(broken));
        assertThrows(StructureException.class, () -> store.importFile(new File(Theme.getDataDir(), Bootstrap.PROJECTS_FILE)));
        // The same file imported again keeps the first entry and gets the title "Tower_1".
        store.importFile(source);
        assertEquals(List.of("Tower", "Tower_1"), List.of(store.getEntries().get(0).getTitle(), store.getEntries().get(1).getTitle()));

        // A new store instance rebuilds its list from what the first one saved.
        LocalStructureRegistry nextStart = new LocalStructureStore();
        nextStart.initialize();
        assertEquals(2, nextStart.getEntries().size());
        assertEquals(3, nextStart.getEntries().get(1).getBlockCount());
        assertEquals(tower.getDimensions(), nextStart.getEntries().get(0).getDimensions());
    }
}
