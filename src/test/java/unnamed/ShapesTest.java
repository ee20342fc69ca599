/*
 * Starts the mod fixture and logs in to a fresh world in a temporary directory. It then drives the
 * ShapePlacer through cuboids, a sphere, a pyramid and a circle, checking each returned count and
 * the world's non-air blocks. Placements start at x = 100 to 500 so the shapes stay apart. A last
 * step replaces blocks inside the first cuboid.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class ShapesTest {
    @Test
    void eachShapePlacesItsBlocksInTheGameWorld() throws Exception {
        ModFixture.start();
        File dir = Files.createTempDirectory("shapes").toFile();
        World world = new World(dir, 6);
        ModFixture.login(world, 0, 64, 0, 0);
        ShapePlacer placer = Services2.getShapePlacer();
        placer.setPlacement(1, 0, 0, 100, 64, 100);
        // 24 = 2 × 3 × 4 blocks.
        assertEquals(24, placer.placeCuboid(2, 3, 4, false));
        placer.setPlacement(1, 0, 0, 200, 64, 0);
        // 26 is one less than the 27 blocks of a solid 3 × 3 × 3 cuboid.
        assertEquals(26, placer.placeCuboid(3, 3, 3, true));
        placer.setPlacement(1, 0, 0, 300, 64, 0);
        assertEquals(19, placer.placeSphere(3, false, true));
        placer.setPlacement(1, 0, 0, 400, 64, 0);
        assertEquals(10, placer.placePyramid(3, 3, 2, false, false));
        placer.setPlacement(1, 0, 0, 500, 64, 0);
        assertEquals(12, placer.placeCircle(4, 4, false, true, false));
        placer.setPlacement(2, 0, 1, 0, 80, 0);
        assertEquals(6, placer.placeCuboid(2, 1, 3, false));
        // The block at (-2, 80, 1) has id 2, the same as this placement's first argument.
        assertEquals(2, world.getBlockState(new BlockPos(-2, 80, 1)).getBlock().getId());
        // The total equals the sum of all six counts, so no two shapes overlapped and nothing else
        // was placed.
        assertEquals(24 + 26 + 19 + 10 + 12 + 6, world.getNonAirBlocks().size());
        placer.setPlacement(4, 0, 0, 100, 64, 100);
        // The 24 replaced blocks match the size of the first cuboid at (100, 64, 100). The block
        // there then has id 4, this placement's first argument.
        assertEquals(24, placer.replaceBlocks(1, -1, 2, 3, 4));
        assertEquals(4, world.getBlockState(new BlockPos(100, 64, 100)).getBlock().getId());
    }
}
