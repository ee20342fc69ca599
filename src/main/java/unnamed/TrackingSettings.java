package unnamed;

/**
 * Persisted tracking state, kept in the SettingsStore. Whether a kind is tracked is the flag that
 * PresetStore holds.
 */
public final class TrackingSettings {
    /**
     * Starts tracked so far.
     */
    public static final StoredSetting<Integer> startCount = SettingsStore.intSetting(SettingKey.SETTINGS_STARTED, 0);
    /**
     * The program version seen at the last tracked start.
     */
    public static final StoredSetting<String> savedVersion = SettingsStore.stringSetting(SettingKey.SETTINGS_LAST_ISM_VERSION, "");
    /**
     * The build (the game version the program was built for) seen at the last tracked start.
     */
    public static final StoredSetting<String> savedBuild = SettingsStore.stringSetting(SettingKey.SETTINGS_LAST_MC_VERSION, "");

    private TrackingSettings() {
        // empty
    }

    public static boolean isEnabled(@NotNull TrackType type) {
        return PresetStore.lookup(type);
    }
}
