package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Job 6: the program's settings remote gives the versions to the mod; the mod's identity gives its jar name.
 */
class ModSettingsTest {
    @Test
    void settingsGiveTheVersionsAndIdentityTheJarName() throws Exception {
        ModFixture.start();
        ModFixture.loader.prepare(); // the mod connected when its settings started
        assertEquals("3.0", Services.getSettings().getModVersion());
        assertEquals("1.12.2", Services.getSettings().getGameVersion());
        assertEquals("ism-3.0 MC-1.12.2.jar", new ModIdentityImpl("1.12.2", "3.0").getJarName());
    }
}
