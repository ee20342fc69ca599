/*
 * Forge event-bus subscriber that turns each player-login event into a LOGGED_IN dispatch, passing
 * the event wrapped in a login context to the shared login dispatcher.
 */
package unnamed;

import de.maggicraft.ism.ISMMain;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class LoginEventHandler {

  @SubscribeEvent
  public void onPlayerLoggedIn(@NotNull PlayerEvent.PlayerLoggedInEvent event) {
    final PlayerLoginContext context = new LoginEventAdapter(this, event);
    ISMMain.getLoginDispatcher().dispatch(LoginState.LOGGED_IN, context);
  }
}
