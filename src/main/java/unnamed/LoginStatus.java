package unnamed;

import java.rmi.registry.Registry;

/**
 * The program's login state: the game calls {@link #logIn()} and {@link #logOut()} through the registry name
 * "loggedManagerISM".
 */
public class LoginStatus implements RemoteLoginManager {
    private volatile boolean loggedIn;

    @Override
    public void logIn() {
        loggedIn = true;
    }

    @Override
    public void logOut() {
        loggedIn = false;
    }

    public boolean isLoggedOut() {
        return !loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * The player's position while the game is connected, else 0, 0, 0 (the shape form fills its fields from it).
     */
    @NotNull
    public BlockPos2 getPlayerPosition() {
        Registry registry = Services2.getRegistry();
        if (loggedIn && registry != null) {
            try {
                return ((RemoteWorldInfoManager) registry.lookup(RemoteWorldInfoManager.REGISTRY_NAME)).getPosition();
            } catch (Exception e) {
                Services2.getLogger().log(e);
            }
        }
        return new BlockPos2Impl(0, 0, 0);
    }
}
