/*
 * Read-only view of a login: the player who logged in and that player's world.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface PlayerLoginContext {

  @NotNull
  EntityPlayer getPlayer();

  @NotNull
  World getWorld();
}
