package unnamed;

import net.minecraftforge.common.MinecraftForge;

/**
 * Takes the game's login events: sets the player and world of the mod's {@link PlayerWorldInfo} and the world to
 * place in, and tells the desktop program.
 */
public class LoginDispatcher implements LoginEventSource {
    @Override
    public void initialize() {
        MinecraftForge.EVENT_BUS.register(new LoginEventHandler());
    }

    @Override
    public void dispatch(@NotNull LoginState state, @NotNull PlayerLoginContext context) {
        PlayerWorldInfo info = (PlayerWorldInfo) Services.getWorldInfo();
        if (state == LoginState.LOGGED_IN) {
            info.setPlayer(context.getPlayer());
            info.setWorld(context.getWorld());
            WorldProvider.setWorld(context.getWorld());
            Services.getLoggedManagerISM().onLogin();
        } else {
            info.setPlayer(null);
            info.setWorld(null);
            WorldProvider.setWorld(null);
            Services.getLoggedManagerISM().onLogout();
        }
    }
}
