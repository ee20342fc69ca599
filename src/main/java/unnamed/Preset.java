/*
 * Tracking presets with integer ids, returned boxed as UIDs; each TrackType names MINIMAL or
 * NORMAL as its preset.
 */
package unnamed;

public enum Preset implements SettingsKey {
    PRESET_NOT_ANY(0),
    PRESET_MINIMAL(1),
    PRESET_NORMAL(2);

    private final int id;

    Preset(int id) {
        this.id = id;
    }

    @NotNull
    public Integer getId() {
        return id;
    }

    @Override
    @NotNull
    public Object getUID() { return getId(); }
}
