/*
 * Holds the current player, the world save info and a placed flag, all set from outside through
 * the three setters, and answers world-info queries from them. Position and rotation read the
 * player anew on each call and throw IllegalStateException while no player is set. The save info
 * throws the same exception while no world is set. setWorld copies the world's save directory and
 * seed into a WorldSaveData when it is called.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class PlayerWorldInfo implements WorldInfo {

  @Nullable
  private EntityPlayer player;

  @Nullable
  private WorldSaveInfo worldSave;

  private boolean placed;

  private static int rotateClockwise(int rotation) {
    // Rotations are quarter turns numbered 0 to 3, so adding one wraps 3 back to 0.
    return (rotation + 1) % 4;
  }

  @Override
  public @NotNull WorldSaveInfo getWorldSave() throws IllegalStateException {
    if (worldSave == null) {
      throw new IllegalStateException();
    }
    return worldSave;
  }

  @Override
  public @NotNull BlockPos2 getPosition() throws IllegalStateException {
    if (player == null) {
      throw new IllegalStateException();
    }
    final BlockPos pos = player.func_180425_c();
    // Math.round rounds halves up, so an integer block coordinate n comes back as n: 10 gives
    // round(9.5) = 10, and -3 gives round(-3.5) = -3.
    final int x = (int) Math.round(pos.func_177958_n() - 0.5);
    final int y = (int) Math.round(pos.func_177956_o() - 0.5);
    final int z = (int) Math.round(pos.func_177952_p() - 0.5);
    return new BlockPos2Impl(x, y, z);
  }

  @Override
  public int getRotation() throws IllegalStateException {
    if (player == null) {
      throw new IllegalStateException();
    }
    // The mask & 3 keeps the result in 0 to 3 even for negative values: -1 & 3 is 3.
    return MathHelper.func_76128_c(player.field_70177_z * 4.0D / 360.0D + 0.5D) & 3;
  }

  @Override
  public int getNextRotation() throws IllegalStateException {
    return rotateClockwise(getRotation());
  }

  @Override
  public boolean isPlaced() {
    return placed;
  }

  @Override
  public boolean isUnplaced() {
    return !placed;
  }

  public void setWorld(@Nullable World world) {
    if (world == null) {
      this.worldSave = null;
    } else {
      this.worldSave = new WorldSaveData(world.func_72860_G().func_75765_b(), world.func_72905_C());
    }
  }

  public void setPlayer(@Nullable EntityPlayer player) {
    this.player = player;
  }

  public void setPlaced(boolean placed) {
    this.placed = placed;
  }
}
