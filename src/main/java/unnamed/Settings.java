package unnamed;

/**
 * General program settings, kept in the SettingsStore.
 */
public final class Settings {
    /**
     * When on, AppInfo.createPsInfo gives no pseudo structure information.
     */
    public static final StoredSetting<Boolean> skipPsInfo = SettingsStore.booleanSetting("skipPsInfo", false);

    private Settings() {
        // empty
    }
}
