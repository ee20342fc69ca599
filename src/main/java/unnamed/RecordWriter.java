package unnamed;

import java.util.Date;

import org.json.simple.JSONObject;

/**
 * Writes a field of a JSON object by key, in the form {@link JsonFields} reads back.
 */
public final class RecordWriter {
    private RecordWriter() {
    }

    public static void put(@NotNull JSONObject tag, @NotNull Keyed key, @NotNull Object value) {
        tag.put(key.getUID(), value instanceof Date ? ((Date) value).getTime() : value);
    }
}
