/*
 * Loads the program's texts once, on first use of the class, from a UTF-8 properties resource into
 * one shared table. Every lookup method ends in get, which falls back to the key itself and
 * formats only when arguments are given.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * The program's texts, read from lang.properties. A key without a text reads as the key itself.
 * Arguments fill {0}, {1}, ... in the text.
 */
public final class Lang {
    private static final Properties TEXTS = new Properties();

    static {
        try (InputStream in = Lang.class.getResourceAsStream("/lang.properties")) {
            // A UTF-8 reader is used instead of load(InputStream), which assumes ISO-8859-1, so
            // the file can hold non-Latin text directly.
            TEXTS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Lang() {
        // empty
    }

    @NotNull
    public static String get(@NotNull String key, @NotNull Object... args) {
        String text = TEXTS.getProperty(key, key);
        // With no arguments the text is returned raw, so quotes and braces are not read as
        // MessageFormat syntax; "it's" stays unchanged here, but would lose its quote once
        // formatted.
        return args.length == 0 ? text : MessageFormat.format(text, args);
    }

    @NotNull
    public static String translate(@NotNull String key, @NotNull Object... args) {
        return get(key, args);
    }

    @NotNull
    public static String format(@NotNull String key, @NotNull Object... args) {
        return get(key, args);
    }

    /**
     * Translates prefix + key for each key.
     */
    @NotNull
    public static String[] translate(@NotNull String prefix, @NotNull String[] keys) {
        String[] texts = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            texts[i] = get(prefix + keys[i]);
        }
        return texts;
    }

    @NotNull
    public static String[] translateAll(@NotNull String[] keys) {
        return translate("", keys);
    }
}
