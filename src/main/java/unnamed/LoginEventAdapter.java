/*
 * Wraps a Forge player-login event as a PlayerLoginContext, exposing the logged-in player and that
 * player's world.
 */
package unnamed;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

class LoginEventAdapter implements PlayerLoginContext {

  final PlayerEvent.PlayerLoggedInEvent event;

  final LoginEventHandler handler;

  LoginEventAdapter(LoginEventHandler handler, PlayerEvent.PlayerLoggedInEvent event) {
    this.handler = handler;
    this.event = event;
  }

  @Override
  public @NotNull EntityPlayer getPlayer() {
    return event.getPlayer();
  }

  @Override
  public @NotNull World getWorld() {
    // The world is read from the player entity rather than from the event, so it is the world the
    // player is in when this is called.
    return getPlayer().func_130014_f_(); //getEntityWorld()
  }
}
