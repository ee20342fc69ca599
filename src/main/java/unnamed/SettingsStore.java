package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.function.Function;

/**
 * The program's settings: one plain properties file in the data directory, read on first use and
 * written on every change. Mode, TrackingSettings, PresetStore and Settings keep their values here,
 * each under its own key.
 */
public final class SettingsStore {
    public static final String FILE_NAME = "settings.properties";
    private static final Properties values = new Properties();
    private static File file;

    private SettingsStore() {
        // empty
    }

    /**
     * Reads the settings file again, dropping the values in memory (as a restart does).
     */
    public static synchronized void load() {
        file = new File(Services.ismDirectory, FILE_NAME);
        values.clear();
        if (file.isFile()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                values.load(reader);
            } catch (IOException e) {
                Services2.getLogger().log(e);
            }
        }
    }

    @Nullable
    public static synchronized String get(@NotNull Object key) {
        if (file == null) {
            load();
        }
        return values.getProperty(name(key));
    }

    public static synchronized void put(@NotNull Object key, @NotNull String value) {
        if (!value.equals(get(key))) {
            values.setProperty(name(key), value);
            save();
        }
    }

    /**
     * A key is a String or a SettingsKey/Keyed, stored under its UID.
     */
    @NotNull
    private static String name(@NotNull Object key) {
        return key instanceof Keyed ? String.valueOf(((Keyed) key).getUID()) : key.toString();
    }

    private static void save() {
        try {
            Files.createDirectories(file.getParentFile().toPath());
            try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
                values.store(writer, "program settings");
            }
        } catch (IOException e) {
            Services2.getLogger().log(e);
        }
    }

    @NotNull
    public static StoredSetting<Integer> intSetting(@NotNull Object key, int dflt) {
        return new StoredSetting<>(key, dflt, Integer::valueOf);
    }

    @NotNull
    public static StoredSetting<Boolean> booleanSetting(@NotNull Object key, boolean dflt) {
        return new StoredSetting<>(key, dflt, Boolean::valueOf);
    }

    @NotNull
    public static StoredSetting<String> stringSetting(@NotNull Object key, @NotNull String dflt) {
        return new StoredSetting<>(key, dflt, Function.identity());
    }
}
