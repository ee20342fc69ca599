// Stand-in for the game's EntityPlayer (the game is the host and is not part of this project).
package net.minecraft.entity.player;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * A player with a position, a yaw and the world it is in.
 */
public class EntityPlayer {
    /** rotationYaw */
    public float field_70177_z;
    public double posX;
    public double posY;
    public double posZ;
    private final World world;

    public EntityPlayer(World world, double x, double y, double z, float yaw) {
        this.world = world;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.field_70177_z = yaw;
    }

    /** getPosition */
    public BlockPos func_180425_c() {
        return new BlockPos(MathHelper.func_76128_c(posX), MathHelper.func_76128_c(posY), MathHelper.func_76128_c(posZ));
    }

    /** getEntityWorld */
    public World func_130014_f_() {
        return world;
    }
}
