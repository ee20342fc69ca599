/*
 * Builds two placements in one world save and appends by hand a JSON record whose project is
 * absent from the database. It then checks the placement service lists the valid ones, oldest date
 * first. Next it adds a collection structure's placement to a second save. A fresh
 * PlacementManager must find both saves and read that placement back, at index 2, which shows the
 * record with the missing project is not listed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.Test;

class PlacementsTest {
    @Test
    void findsSavesWithPlacedJsonListsOldestFirstAndReadsANewPlacementBack() throws Exception {
        DataFixture.database();
        File saves = PlacementUtil.savesDirectory();
        // An empty saves directory leaves only the saves made here.
        DataFixture.delete(saves);
        File world1 = new File(saves, "World1");
        File world2 = new File(saves, "World2");
        // World2 exists but has no placement file yet; getOrCreate later makes one there.
        Files.createDirectories(world2.toPath());
        PlacementFolder first = new PlacementManager().getOrCreate(new WorldSaveData(world1, 7));
        Project castle = ProjectHelper.getEntry(1);
        StructureInfo gate = castle.getFiles().get(1);
        // Date 2000 against Gate's 1000 makes Gate the older, listed first.
        first.add(new LocalPlacementImpl(first, PlacedType.PLACED, "Hut", gate, 0, new BlockPos2Impl(0, 64, 0), 3, 5, new Date(2000)));
        first.add(new ProjectPlacement(first, PlacedType.REPOSED, "Gate", gate, new BlockPos2Impl(9, 64, 9), 1, 5, 3, castle, new Date(1000)));
        // a third record whose project is missing from the database
        File placed = new File(world1, DiskPlacementFolder.FILE_NAME);
        JSONObject root = (JSONObject) new JSONParser().parse(Files.readString(placed.toPath()));
        // The copy keeps Gate's fields; only "prj" is changed to a project the database lacks.
        JSONObject gone = ((JsonStorable) first.getPlacements().get(1)).toTag();
        gone.put("prj", "gone");
        ((JSONArray) root.get("plcs")).add(gone);
        Files.writeString(placed.toPath(), root.toJSONString());

        PlacementRegistry placements = Services2.getPlacementService();
        placements.initialize();
        List<Placement> listed = placements.getPlacements();
        assertEquals(List.of("Gate", "Hut"), List.of(listed.get(0).getStructureName(), listed.get(1).getStructureName()));
        assertEquals(1, ((ProjectPlacement) listed.get(0)).getPid());
        // The opposite corner is derived from the corner 9 64 9 and the placement's size, not
        // stored as given.
        assertEquals(new BlockPos2Impl(14, 68, 12), listed.get(0).getOtherCorner());

        PlacementFolder second = placements.getOrCreate(new WorldSaveData(world2, 42));
        Structure keep = ((StructureCollection) Services2.getStructureLoader().load(castle)).findStructure("Keep").get();
        // This constructor takes the structure itself, so the name and source come from the loaded
        // collection.
        second.add(new ProjectPlacement(second, PlacedType.PLACED, keep, new BlockPos2Impl(1, 2, 3), 0, 5, 5));
        PlacementManager nextStart = new PlacementManager();
        nextStart.initialize();
        // Both saves are found, including World2, which only got a file through the add above.
        assertEquals(2, nextStart.getDirectories().size());
        Placement added = nextStart.getPlacements().get(2);
        assertEquals("Keep", added.getStructureName());
        assertEquals(new BlockPos2Impl(1, 2, 3), added.getCorner());
        assertEquals(PlacedSource.SRC_COLLECTION, added.getSource());
    }
}
