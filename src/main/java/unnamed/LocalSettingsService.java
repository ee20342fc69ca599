/*
 * Implements RemoteSettings by returning the MOD_VERSION and GAME_VERSION values from
 * EnvironmentLookups; neither getter throws RemoteException.
 */
package unnamed;

public class LocalSettingsService implements RemoteSettings {

    @Override
    @NeverNull
    public String getModVersion() {
        return EnvironmentLookups.MOD_VERSION.getValue();
    }

    @Override
    @NeverNull
    public String getGameVersion() {
        return EnvironmentLookups.GAME_VERSION.getValue();
    }
}
