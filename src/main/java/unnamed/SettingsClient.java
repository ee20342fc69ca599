/*
 * Supplies never-null mod and game version strings and takes part in Initializable setup.
 */
package unnamed;

public interface SettingsClient extends Initializable {
    @NeverNull String getModVersion();
    @NeverNull String getGameVersion();
}
