package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * Mended slips of the mod side.
 */
class ModSlipsTest {
    @Test
    void blockMetaHasFourBits() {
        assertEquals(15, new BlockIdMeta("1:15").getMeta());
        assertThrows(IllegalArgumentException.class, () -> new BlockIdMeta(1, 16));
    }

    @Test
    void normalizedKeysDropWaterloggedWhereverItStands() {
        assertEquals("a[b=1]", BlockStateKeys.normalize("a[waterlogged=true,b=1]"));
        assertEquals("a[b=1,c=2]", BlockStateKeys.normalize("Block{a}[c=2,waterlogged=false,b=1]"));
    }

    @Test
    void dataDirectoryLiesInTheGameFolder() {
        if (OperatingSystem.current() == OperatingSystem.OS_OTHER) {
            assertEquals(new File(System.getProperty("user.home"), ".minecraft/mods/ism-3"), Services.ismDirectory);
        }
    }
}
