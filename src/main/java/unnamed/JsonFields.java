/*
 * Static readers that look up a Keyed key's UID in a JSON object and convert the value found
 * there. The int and date readers accept both numbers and numeric strings. The compound and array
 * readers cast the value directly.
 */
package unnamed;

import java.util.Date;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Reads the fields of a JSON object by key. Dates are stored as epoch milliseconds, positions as [x, y, z].
 */
public final class JsonFields {
    private JsonFields() {
    }

    public static boolean hasKey(@NotNull JSONObject tag, @NotNull Keyed key) {
        // A key mapped to JSON null counts as absent, because get returns null in both cases.
        return tag.get(key.getUID()) != null;
    }

    @NotNull
    public static String getString(@NotNull JSONObject tag, @NotNull Keyed key) {
        // String.valueOf turns a missing value into the text "null" instead of throwing.
        return String.valueOf(tag.get(key.getUID()));
    }

    public static int getInt(@NotNull JSONObject tag, @NotNull Keyed key) {
        Object value = tag.get(key.getUID());
        // Numbers are narrowed by intValue. Other values are parsed from their text, so "42" gives
        // 42, and a missing key throws NumberFormatException.
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
    }

    @NotNull
    public static Date getDate(@NotNull JSONObject tag, @NotNull Keyed key) {
        Object value = tag.get(key.getUID());
        return new Date(value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value)));
    }

    @NotNull
    public static JSONArray getPos(@NotNull JSONObject tag, @NotNull Keyed key) {
        return getArray(tag, key);
    }

    @NotNull
    public static JSONObject getCompound(@NotNull JSONObject tag, @NotNull Keyed key) {
        // A missing key gives null; a value of another type throws ClassCastException here.
        return (JSONObject) tag.get(key.getUID());
    }

    @NotNull
    public static JSONArray getArray(@NotNull JSONObject tag, @NotNull Keyed key) {
        return (JSONArray) tag.get(key.getUID());
    }
}
