package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One setting of Mode: a whole number kept in the SettingsStore under its key. With option keys it
 * is a choice shown by a combo (the value is the option's index); without, it is on (1) or off (0)
 * and shown by a check box (see ModeControls).
 */
public class ModeSetting {
    @NotNull
    private final StoredSetting<Integer> stored;
    private final int dflt;
    @NotNull
    private final String[] options;
    private final List<Callback<ModeSetting>> listeners = new CopyOnWriteArrayList<>();

    public ModeSetting(@NotNull String key, int dflt, @NotNull String... options) {
        this.stored = SettingsStore.intSetting(key, dflt);
        this.dflt = dflt;
        this.options = options;
    }

    public int getValue() {
        return stored.get();
    }

    public boolean isOn() {
        return getValue() != 0;
    }

    /**
     * Stores the value and tells the listeners when it changed.
     */
    public void setValue(int value) {
        if (value != getValue()) {
            stored.set(value);
            listeners.forEach(listener -> listener.call(this));
        }
    }

    public void addListener(@NotNull Callback<ModeSetting> listener) {
        listeners.add(listener);
    }

    public void reset() {
        setValue(dflt);
    }

    /**
     * The language keys of the choices; empty for an on/off setting.
     */
    @NotNull
    public String[] getOptions() {
        return options;
    }
}
