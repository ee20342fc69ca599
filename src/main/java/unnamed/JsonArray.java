package unnamed;

import org.json.simple.JSONArray;

/**
 * A JSON list.
 */
public class JsonArray extends JSONArray {
    private static final long serialVersionUID = 1L;
}
