package unnamed;

import java.util.Date;

/**
 * Reads the fields of a JSON object by key. Dates are stored as epoch milliseconds, positions as [x, y, z].
 */
public final class JsonFields {
    private JsonFields() {
    }

    public static boolean hasKey(@NotNull CompoundTag tag, @NotNull Keyed2 key) {
        return tag.get(key.getUID()) != null;
    }

    @NotNull
    public static String getString(@NotNull CompoundTag tag, @NotNull Keyed2 key) {
        return String.valueOf(tag.get(key.getUID()));
    }

    public static int getInt(@NotNull CompoundTag tag, @NotNull Keyed2 key) {
        Object value = tag.get(key.getUID());
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
    }

    @NotNull
    public static Date getDate(@NotNull CompoundTag tag, @NotNull Keyed2 key) {
        Object value = tag.get(key.getUID());
        return new Date(value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value)));
    }

    @NotNull
    public static JsonArray getPos(@NotNull CompoundTag tag, @NotNull Keyed2 key) {
        return getArray(tag, key);
    }

    @NotNull
    public static CompoundTag getCompound(@NotNull CompoundTag tag, @NotNull Keyed2 key) {
        return (CompoundTag) tag.get(key.getUID());
    }

    @NotNull
    public static JsonArray getArray(@NotNull CompoundTag tag, @NotNull Keyed2 key) {
        return (JsonArray) tag.get(key.getUID());
    }
}
