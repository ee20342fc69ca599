/*
 * Calls RegistrationManager.initialize three times against a HitServer, starting with the registry
 * file deleted. The first start sends a Copy Protection status, a Version Changed hit and a start
 * hit. The second sends only a start hit. After HitServer.identify changes the reported versions,
 * the third sends all three again, with the version change carrying the versions. The start labels
 * run 0, 1, 2, while startCount ends at 3.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.junit.jupiter.api.Test;

class StartTrackTest {
    @Test
    void startsAreCountedAndAVersionChangeIsReportedOnce() throws Exception {
        try (HitServer server = new HitServer()) {
            PresetStore.setPreset(Preset.PRESET_NORMAL.getId());
            File registry = new File(Theme.getDataDir(), "ims.rg");
            // With no registry file, the first initialize runs as a first start.
            Files.deleteIfExists(registry.toPath());
            // The first start passes the offline check and reports it, then the start.
            new RegistrationManager().initialize();
            Map<String, String> status = server.next();
            assertEquals("Copy Protection", status.get("ec"));
            assertEquals("true", status.get("ea"));
            assertEquals("Version Changed", server.next().get("ec"));
            assertStart(server.next(), "0");

            new RegistrationManager().initialize();
            // The very next hit is the start, so the second run sent no status or version hit
            // before it.
            assertStart(server.next(), "1");

            // Changes the versions the next hits report, which makes the third start a version
            // change.
            HitServer.identify("3.1", "1.12.2");
            new RegistrationManager().initialize();
            assertEquals("Copy Protection", server.next().get("ec"));
            Map<String, String> change = server.next();
            assertEquals("Version Changed", change.get("ec"));
            assertEquals("3.1", change.get("el"));
            assertEquals("3.0", change.get("cd6"));
            assertEquals("1.12.2", change.get("cd3"));
            assertStart(server.next(), "2");
            // Nothing follows the third start hit within the wait.
            assertNull(server.poll(300));
            assertEquals(3, TrackingSettings.startCount.get());
            // Leaves no registry file behind for later runs.
            Files.deleteIfExists(registry.toPath());
        }
    }

    /**
     * Checks one start hit: the ISM Start category, the expected count label, and cm9 and cm7 both
     * "1".
     */
    private static void assertStart(Map<String, String> hit, String count) {
        assertEquals("ISM Start", hit.get("ec"));
        assertEquals(count, hit.get("el"));
        assertEquals("1", hit.get("cm9"));
        assertEquals("1", hit.get("cm7"));
    }
}
