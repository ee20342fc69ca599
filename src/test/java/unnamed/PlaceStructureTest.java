/*
 * Places a small generated schematic through the remote placer in the fixture's registry and
 * compares the world's blocks. The cases cover four quadrant directions, two mirror modes, and
 * placing with or without air. Other tests hold the placer inside a block write to read its
 * progress and see a second run refused. They expect StructureException for a missing or empty
 * file, from both the remote and the program's client, and remove a placed structure with a
 * remover from the same registry. Placement runs against the world installed through
 * WorldProvider, which world() replaces for each case.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 1 and 7: placing a structure over RMI, and removing it.
 */
class PlaceStructureTest {
    /**
     * The corner from which the 3 x 2 x 2 box is placed.
     */
    private static final BlockPos2Impl CENTER = new BlockPos2Impl(10, 64, 20);
    @TempDir
    static File dir;
    /**
     * Written once in writeStructure and shared by every test.
     */
    private static File file;

    /** 3 wide (x), 2 high, 2 long (z): stone at x0 z0, dirt at x2 z0, planks at x0 z1, wool:14 above stone. */
    @BeforeAll
    static void writeStructure() throws Exception {
        ModFixture.start();
        // Array index is (y * 2 + z) * 3 + x, so index 6 is x0 z0 on the upper layer. Its data
        // value 14 is the wool's meta.
        byte[] data = new byte[12];
        data[6] = 14;
        file = new File(dir, "test.schematic");
        DataFixture.schematic(file, 3, 2, 2, new byte[]{1, 0, 3, 5, 0, 0, 35, 0, 0, 0, 0, 0}, data);
    }

    /**
     * Looked up on each call, so the tests use whatever the registry holds at that moment.
     */
    private static PlaceStructureRemote placer() throws Exception {
        return (PlaceStructureRemote) ModFixture.registry.lookup(PlaceStructureRemote.PLACE_NAME);
    }

    private static World world() {
        World world = new World(dir, 1);
        // The cobblestone sits where the structure has air, showing whether air placement
        // overwrites it.
        world.func_175656_a(new BlockPos(11, 64, 19), Blocks.COBBLESTONE.func_176223_P());
        WorldProvider.setWorld(world);
        return world;
    }

    /**
     * Sorting the "pos block" entries makes the comparison independent of map order.
     */
    private static String blocks(World world) {
        return world.getNonAirBlocks().entrySet().stream().map(e -> e.getKey() + " " + e.getValue()).sorted()
                .collect(Collectors.joining(", "));
    }

    private static void assertPlaced(QuadrantDirection dir, MirrorMode mirror, String... expected) throws Exception {
        World world = world();
        Pair<PlaceTimings, File> result = placer().place(file, CENTER, dir, mirror, false);
        // All 3 * 2 * 2 = 12 positions count, air included.
        assertEquals(12, result.getFirst().getBlocksQuantity());
        assertEquals(new File("."), result.getSecond());
        // Sorting matches the sorted listing from blocks(world).
        Arrays.sort(expected);
        assertEquals(String.join(", ", expected), blocks(world), dir + " " + mirror);
    }

    @Test
    void placesEachDirectionAndMirrorInTheBoxWithOrWithoutAir() throws Exception {
        // the box: x 10..12, y 64..65, z 19..20; the cobblestone at 11 64 19 lies on an air block of the structure
        assertPlaced(QuadrantDirection.POS_X_POS_Z, MirrorMode.NO_MIRROR,
                "10 64 19 stone", "12 64 19 dirt", "10 64 20 planks", "10 65 19 wool:14", "11 64 19 cobblestone");
        // NEG_Z swaps rows z 19 and 20 inside the box; x stays as in the first case.
        assertPlaced(QuadrantDirection.POS_X_NEG_Z, MirrorMode.NO_MIRROR,
                "10 64 20 stone", "12 64 20 dirt", "10 64 19 planks", "10 65 20 wool:14", "11 64 19 cobblestone");
        assertPlaced(QuadrantDirection.NEG_X_POS_Z, MirrorMode.NO_MIRROR,
                "12 64 19 stone", "10 64 19 dirt", "12 64 20 planks", "12 65 19 wool:14", "11 64 19 cobblestone");
        assertPlaced(QuadrantDirection.NEG_X_NEG_Z, MirrorMode.NO_MIRROR,
                "12 64 20 stone", "10 64 20 dirt", "12 64 19 planks", "12 65 20 wool:14", "11 64 19 cobblestone");
        // Mirroring both X and Z gives the same blocks as the NEG_X_NEG_Z direction.
        assertPlaced(QuadrantDirection.POS_X_POS_Z, MirrorMode.MIRROR_X_Z,
                "12 64 20 stone", "10 64 20 dirt", "12 64 19 planks", "12 65 20 wool:14", "11 64 19 cobblestone");
        // MIRROR_Y swaps the layers, so the wool ends at y 64 under the other blocks.
        assertPlaced(QuadrantDirection.NEG_X_POS_Z, MirrorMode.MIRROR_Y,
                "12 65 19 stone", "10 65 19 dirt", "12 65 20 planks", "12 64 19 wool:14", "11 64 19 cobblestone");

        World world = world();
        // With air placed, the cobblestone at 11 64 19 is replaced and drops out of the listing.
        placer().place(file, CENTER, QuadrantDirection.POS_X_POS_Z, MirrorMode.NO_MIRROR, true);
        assertEquals("10 64 19 stone, 10 64 20 planks, 10 65 19 wool:14, 12 64 19 dirt", blocks(world));
    }

    @Test
    void reportsProgressAndRefusesASecondRunMeanwhile() throws Exception {
        CountDownLatch placing = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The overridden setter signals on each write and then waits for release, stopping the
        // placer inside its first block.
        WorldProvider.setWorld(new World(dir, 1) {
            @Override
            public boolean func_175656_a(BlockPos pos, IBlockState state) {
                placing.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return super.func_175656_a(pos, state);
            }
        });
        PlaceStructureRemote placer = placer();
        FutureTask<Pair<PlaceTimings, File>> run = new FutureTask<>(
                () -> placer.place(file, CENTER, QuadrantDirection.POS_X_POS_Z, MirrorMode.NO_MIRROR, true));
        new Thread(run).start();
        // After this the placer is inside its first write.
        assertTrue(placing.await(10, TimeUnit.SECONDS));
        PlaceProgressView progress = placer.getProgress();
        assertEquals(List.of(PlaceState.PLACING_BLOCKS), List.of(progress.getStates()));
        assertEquals(12, progress.getMaxBlocks());
        // The count is 0 because that first write has not returned yet.
        assertEquals(0, progress.getCurrentBlocks());
        // A second place call while the first is running is refused.
        assertThrows(IllegalStateException.class,
                () -> placer.place(file, CENTER, QuadrantDirection.POS_X_POS_Z, MirrorMode.NO_MIRROR, true));
        release.countDown();
        assertEquals(12, run.get(10, TimeUnit.SECONDS).getFirst().getBlocksQuantity());
        // Once the run ends, no state remains in the progress view.
        assertEquals(0, placer.getProgress().getStates().length);
    }

    @Test
    void failsWithStructureExceptionOnAMissingOrEmptyFile() throws Exception {
        File empty = new File(dir, "empty.schematic");
        assertTrue(empty.createNewFile());
        // A file that does not exist and a zero-length file must both fail the same way.
        for (File bad : new File[]{new File(dir, "missing.schematic"), empty}) {
            assertThrows(StructureException.class,
                    () -> placer().place(bad, CENTER, QuadrantDirection.POS_X_POS_Z, MirrorMode.NO_MIRROR, false));
        }
        // the program's placer passes the failure on, so the placement is neither reported nor recorded
        ModFixture.start();
        // The client is created after start has set the registry and game connection in Services2.
        StructurePlacerClient client = new StructurePlacerClient();
        client.initialize();
        assertThrows(StructureException.class,
                () -> client.placeAndNotify(empty, CENTER, QuadrantDirection.POS_X_POS_Z, MirrorMode.NO_MIRROR, false, "empty"));
    }

    @Test
    void removesAPlacedStructure() throws Exception {
        World world = world();
        // This stone lies outside the box at x 9 and must survive the removal.
        world.func_175656_a(new BlockPos(9, 64, 19), Blocks.STONE.func_176223_P());
        placer().place(file, CENTER, QuadrantDirection.POS_X_POS_Z, MirrorMode.NO_MIRROR, false);
        RemoveStructureRemote remover = (RemoveStructureRemote) ModFixture.registry.lookup(RemoveStructureRemote.REMOVE_NAME);
        // Corner 10 64 19 with dimX 3 and dimZ 2 covers x 10..12 and z 19..20. The world()'s
        // cobblestone inside it goes too.
        remover.removeStructure(new Box(new BlockPos2Impl(10, 64, 19), new DimensionsImpl(2, 2, 3), 3, 2), new Handle(1), CENTER);
        assertEquals("9 64 19 stone", blocks(world));
    }

    /**
     * The record component names match the interface getters, so the accessors implement them.
     */
    record Box(BlockPos2 getCorner, Dimensions getDim, int getDimX, int getDimZ) implements PlacementInfo {
    }

    record Handle(int getCount) implements StructureHandle {
    }
}
