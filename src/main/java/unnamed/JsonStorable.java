package unnamed;

import org.json.simple.JSONObject;

/**
 * Something stored as a JSON object.
 */
public interface JsonStorable {
    @NotNull
    JSONObject toTag();
}
