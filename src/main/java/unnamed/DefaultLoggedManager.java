package unnamed;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

/**
 * Tells the desktop program's login manager when the player logs in or out.
 */
public class DefaultLoggedManager implements LoginManager {
    @Nullable
    private RemoteLoginManager remote;

    @Override
    public void initialize() {
        try {
            remote = (RemoteLoginManager) Services.getRegistry().lookup(RemoteLoginManager.REGISTRY_NAME);
        } catch (RemoteException | NotBoundException e) {
            // Without the program the login stays in the game.
            Services.getLogger().log(e);
        }
    }

    @Override
    public void onLogin() {
        try {
            if (remote != null) {
                remote.logIn();
            }
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
    }

    @Override
    public void onLogout() {
        try {
            if (remote != null) {
                remote.logOut();
            }
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
    }
}
