package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class RegistrationTest {
    @Test
    void offlineCheckPassesWritesTheRegistryAndReadsItBack() throws Exception {
        File registry = new File(Theme.getDataDir(), "ims.rg");
        Files.createDirectories(registry.getParentFile().toPath());
        Files.deleteIfExists(registry.toPath());
        ToggleState check = Services2.getSearchService();
        check.initialize();
        assertTrue(check.isActive());
        assertTrue(Files.readString(registry.toPath()).contains('"' + Services2.getNotifier().getFullVersion() + '"'));

        RegistrationManager nextStart = new RegistrationManager();
        nextStart.initialize();
        assertTrue(nextStart.isActive() && nextStart.isRegistered());
        Files.writeString(registry.toPath(), "{\"vers\":\"1\",\"reg\":[\"2.0 MC-1.12.2\"]}");
        assertFalse(nextStart.isRegistered());
        // a registry file that is no JSON counts as registered, as the code has it
        Files.writeString(registry.toPath(), "broken");
        assertTrue(nextStart.isRegistered());
    }
}
