package unnamed;

import net.minecraft.world.World;

/**
 * The world the player is in, set at login.
 */
public final class WorldProvider {
    @Nullable
    private static volatile World world;

    private WorldProvider() {
    }

    public static World getWorld() {
        return world;
    }

    public static void setWorld(@Nullable World world) {
        WorldProvider.world = world;
    }
}
