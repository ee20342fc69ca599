/*
 * Checks RegistrationManager against the ims.rg file in the data directory for three cases: a
 * missing file, a JSON file listing another version, and text that is no JSON. The same instance
 * is asked after each write, so the answer is read from the file on every call.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class RegistrationTest {
    @Test
    void theRegistryHoldsThisVersionRefusesAnotherAndCountsABrokenFileAsRegistered() throws Exception {
        File registry = new File(Theme.getDataDir(), "ims.rg");
        Files.createDirectories(registry.getParentFile().toPath());
        Files.deleteIfExists(registry.toPath());
        RegistrationManager check = new RegistrationManager();
        check.initialize();
        assertTrue(check.isRegistered());
        Files.writeString(registry.toPath(), "{\"vers\":\"1\",\"reg\":[\"2.0 MC-1.12.2\"]}");
        assertFalse(check.isRegistered());
        // a registry file that is no JSON counts as registered, as the code has it
        Files.writeString(registry.toPath(), "broken");
        assertTrue(check.isRegistered());
    }
}
