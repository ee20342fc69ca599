package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class ShapesTest {
    @Test
    void eachShapePlacesItsBlocksInTheGameWorldAndTheScanReadsBack() throws Exception {
        ModFixture.start();
        File dir = Files.createTempDirectory("shapes").toFile();
        World world = new World(dir, 6);
        ModFixture.login(world, 0, 64, 0, 0);
        StatsService stats = Services2.getStatsService();
        stats.setPlacement(1, 0, 0, 100, 64, 100);
        assertEquals(24, stats.placeCuboid(2, 3, 4, false));
        stats.setPlacement(1, 0, 0, 200, 64, 0);
        assertEquals(26, stats.placeCuboid(3, 3, 3, true));
        stats.setPlacement(1, 0, 0, 300, 64, 0);
        assertEquals(19, stats.placeSphere(3, false, true));
        stats.setPlacement(1, 0, 0, 400, 64, 0);
        assertEquals(10, stats.placePyramid(3, 3, 2, false, false));
        stats.setPlacement(1, 0, 0, 500, 64, 0);
        assertEquals(12, stats.placeCircle(4, 4, false, true, false));
        stats.setPlacement(2, 0, 1, 0, 80, 0);
        assertEquals(6, stats.placeCuboid(2, 1, 3, false));
        assertEquals(2, world.getBlockState(new BlockPos(-2, 80, 1)).getBlock().getId());
        assertEquals(24 + 26 + 19 + 10 + 12 + 6, world.getNonAirBlocks().size());
        stats.setPlacement(4, 0, 0, 100, 64, 100);
        assertEquals(24, stats.replaceBlocks(1, -1, 2, 3, 4));

        ShapeSource corners = Services2.getFolderService();
        corners.replaceShape(new BlockPos3(101, 66, 103), new BlockPos3(100, 64, 100));
        File file = new File(dir, "scan.schematic");
        Services2.getReportService().save(new ShapeInfo("src", "me", "", "", "", 0), corners.getBounds(), new StructureOffsetImpl(0, 0, 0), file);
        PlacedStructure scanned = SchematicFiles.load(file);
        assertEquals(new DimensionsImpl(2, 3, 4), scanned.getDimensions());
        assertEquals(24, scanned.getBlockCount());
        byte[] cobblestone = new byte[24];
        Arrays.fill(cobblestone, (byte) 4);
        assertArrayEquals(cobblestone, SchematicFiles.readNbt(file).getByteArray("Blocks"));
    }
}
