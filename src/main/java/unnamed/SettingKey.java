/*
 * Keys of the persisted settings; each constant's short string is its unique id, while toString
 * still gives the constant name, so SETTINGS_PRESET prints as "SETTINGS_PRESET", not "preset".
 */
package unnamed;

public enum SettingKey implements SettingsKey {
    SETTINGS_STARTED("startState"),
    SETTINGS_LAST_ISM_VERSION("lastISMVersion"),
    SETTINGS_LAST_MC_VERSION("lastMCVersion"),
    SETTINGS_PRESET("preset"),
    SETTINGS_CONSENT_GIVEN("consent"),
    SETTINGS_CLIENT_ID("clientId");

    @NotNull
    private final String key;

    SettingKey(@NotNull String key) {
        this.key = key;
    }

    @Override
    @NotNull
    public String toString() {
        return super.toString();
    }

    @NotNull
    public String getKey() {
        return this.key;
    }

    @Override
    @NotNull
    public Object getUID() {
        return this.getKey();
    }
}
