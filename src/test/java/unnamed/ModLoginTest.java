/*
 * Starts the fixture's registry and loaded mod, then checks the world info client reached over
 * RMI. The client throws before any login and, after one, returns the player's position, rotation,
 * save directory and seed. A second test checks that a login sets the world in WorldProvider and
 * reaches the program's login manager as exactly one logIn call.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.util.List;

import net.minecraft.world.World;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 2 and 3: the player's world over RMI, and the login.
 */
class ModLoginTest {
    @BeforeAll
    static void start() throws Exception {
        ModFixture.start();
    }

    @Test
    void worldInfoOverRmiFollowsTheLogin(@TempDir File save) {
        // A fresh world info drops any login from earlier tests in the same JVM, so the throws are
        // reached.
        Services.setWorldInfo(new PlayerWorldInfo()); // the mod's world info before any login
        WorldInfoClient info = new WorldInfoClient();
        info.initialize();
        assertThrows(IllegalStateException.class, info::getPosition);
        assertThrows(IllegalStateException.class, info::getWorldSave);
        ModFixture.login(new World(save, 42), 3.7, 65, -2.2, 100);
        // Coordinates are floored: 3.7 becomes 3 and -2.2 becomes -3.
        assertEquals(new BlockPos2Impl(3, 65, -3), info.getPosition());
        // A yaw of 100 comes back as rotation 1.
        assertEquals(1, info.getRotation());
        assertEquals(save, info.getWorldSave().getSaveDir());
        assertEquals(42, info.getWorldSave().getSeed());
    }

    @Test
    void loginEventReachesTheDispatcherAndTheProgram(@TempDir File save) {
        // Draining the recorded calls first leaves only this login's calls in the later
        // comparison.
        ModFixture.takeCalls();
        World world = new World(save, 7);
        ModFixture.login(world, 1, 2, 3, 0);
        assertSame(world, WorldProvider.getWorld());
        assertEquals(new BlockPos2Impl(1, 2, 3), Services.getWorldInfo().getPosition());
        assertEquals(List.of("logIn"), ModFixture.takeCalls());
    }
}
