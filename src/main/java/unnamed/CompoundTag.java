package unnamed;

import org.json.simple.JSONObject;

/**
 * A JSON object.
 */
public class CompoundTag extends JSONObject {
    private static final long serialVersionUID = 1L;

    @NotNull
    public String serialize() {
        return toJSONString();
    }

    @NotNull
    public String toText() {
        return serialize();
    }
}
