/*
 * Client side of the settings lookup: initialize connects the loader stub and fetches the
 * RemoteSettings object from the registry, and the getters forward to it. initialize must succeed
 * before any getter is called, because mSettings is set only there.
 */
package unnamed;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

public class RemoteSettingsClient implements SettingsClient {

    private RemoteSettings mSettings;

    @Override
    public void initialize() {
        try {
            Services.getLoaderStub().connect();
            mSettings = (RemoteSettings) Services.getRegistry().lookup(RemoteSettings.SETTINGS_NAME);
        } catch (RemoteException | NotBoundException exc) {
            Services.getLogger().logError(exc);
            // Lookup failures are logged, then rethrown unchecked wrapped in
            // IllegalStateException.
            throw new IllegalStateException(exc);
        }
    }

    @Override
    @NeverNull
    public String getModVersion() {
        try {
            return mSettings.getModVersion();
        } catch (RemoteException exc) {
            Services.getLogger().logError(exc);
            // Callers see only an IllegalArgumentException; the RemoteException itself goes to the
            // log.
            throw new IllegalArgumentException();
        }
    }

    @Override
    @NeverNull
    public String getGameVersion() {
        try {
            return mSettings.getGameVersion();
        } catch (RemoteException exc) {
            Services.getLogger().logError(exc);
            throw new IllegalArgumentException();
        }
    }
}
