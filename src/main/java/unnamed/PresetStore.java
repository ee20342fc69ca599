package unnamed;

/**
 * The chosen tracking preset and one on/off flag per TrackType, kept in the SettingsStore under
 * SettingKey.SETTINGS_PRESET and each type's UID. Nothing is tracked until a preset is chosen.
 */
public final class PresetStore {
    /**
     * The preset value shown after a single kind was switched in the privacy tables.
     */
    public static final int PRESET_CUSTOM = 3;
    private static final StoredSetting<Integer> preset = SettingsStore.intSetting(SettingKey.SETTINGS_PRESET, Preset.PRESET_NOT_ANY.getId());
    /**
     * 0 to 2 are the Preset ids, 3 is PRESET_CUSTOM. Read from and written to the store.
     */
    public static final IntValue selectedPreset = new IntValue() {
        @Override
        public int getValue() {
            return preset.get();
        }

        @Override
        public IntValue setValue(int value) {
            preset.set(value);
            return this;
        }
    };

    private PresetStore() {
        // empty
    }

    /**
     * Turns on exactly the kinds whose preset id is at or below presetId.
     */
    public static void setPreset(int presetId) {
        for (TrackType type : TrackType.values()) {
            SettingsStore.put(type, Boolean.toString(type.getPreset().getId() <= presetId));
        }
        selectedPreset.setValue(presetId);
    }

    /**
     * Switches one kind, as an edit of the privacy tables does; the preset becomes PRESET_CUSTOM.
     */
    public static void setEnabled(@NotNull TrackType type, boolean enabled) {
        SettingsStore.put(type, Boolean.toString(enabled));
        selectedPreset.setValue(PRESET_CUSTOM);
    }

    @NotNull
    public static Boolean lookup(@NotNull TrackType type) {
        return Boolean.valueOf(SettingsStore.get(type));
    }
}
