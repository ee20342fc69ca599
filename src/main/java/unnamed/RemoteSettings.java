/*
 * Remote interface offering the mod and game versions, registered under the name "settings" that
 * RemoteSettingsClient looks up.
 */
package unnamed;

import java.rmi.RemoteException;

public interface RemoteSettings extends RemoteObject {

    String SETTINGS_NAME = "settings";

    @NeverNull String getModVersion() throws RemoteException;
    @NeverNull String getGameVersion() throws RemoteException;

    @Override
    @NeverNull
    default String getRegistryName() throws RemoteException {
        return SETTINGS_NAME;
    }
}
