package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

class PlacerTest {
    @Test
    void placesAFileThroughTheModsPlacerWithAProgressWindowAndReportsTheTimings() throws Exception {
        ModFixture.start();
        File dir = Files.createTempDirectory("placer").toFile();
        World world = new World(dir, 5);
        ModFixture.login(world, 0, 64, 0, 0);
        File file = ModFixture.schematic(dir, 2, 1, 2, new byte[] {1, 1, 1, 0}, new byte[4]);
        List<String> logged = new ArrayList<>();
        Logger log = Services.getLogger();
        Services.setLogger(new ConsoleLogger() {
            @Override
            public void logInfo(@NotNull String message) {
                logged.add(message);
            }
        });
        try {
            RemoteStructurePlacer placer = Services2.getPlacerService();
            placer.initialize();
            placer.placeAndNotify(file, new BlockPos3(10, 64, 10), QuadrantDirection.POS_X_POS_Z, MirrorMode.NO_MIRROR, false, "tester");
        } finally {
            Services.setLogger(log);
        }
        assertEquals(3, world.getNonAirBlocks().size());
        assertTrue(logged.stream().anyMatch(line -> line.startsWith("placed tester (x: 10, y: 64, z: 10")), logged::toString);
        ProjectDatabaseTest.waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof ProgressWindow && !w.isDisplayable()));
    }
}
