package unnamed;

import java.util.function.Function;

/**
 * One value of the SettingsStore: get() gives the stored value or the default, set() stores it.
 */
public class StoredSetting<T> {
    @NotNull
    private final Object key;
    @NotNull
    private final T dflt;
    @NotNull
    private final Function<String, T> parser;

    StoredSetting(@NotNull Object key, @NotNull T dflt, @NotNull Function<String, T> parser) {
        this.key = key;
        this.dflt = dflt;
        this.parser = parser;
    }

    @NotNull
    public T get() {
        String text = SettingsStore.get(key);
        return text == null ? dflt : parser.apply(text);
    }

    public void set(@NotNull T value) {
        SettingsStore.put(key, value.toString());
    }
}
