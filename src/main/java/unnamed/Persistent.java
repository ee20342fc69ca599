package unnamed;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * A JSON file holding a version entry and a list of items. The hooks check the version and take the list.
 */
public interface Persistent {
    /**
     * Key of the item list in the file.
     */
    @NotNull
    String LIST_KEY = "favs";

    @NotNull
    File getFile();

    void writeVersion(@NotNull JSONObject tag);

    void readVersion(@NotNull JSONObject tag);

    void loadFavorites(@NotNull JSONArray list);

    /**
     * Reads the file; a file that cannot be read or parsed, or has another version, is refused with
     * IllegalArgumentException.
     */
    default void readFavorites() {
        try (Reader reader = new FileReader(getFile())) {
            JSONObject root = (JSONObject) new JSONParser().parse(reader);
            readVersion(root);
            JSONArray list = (JSONArray) root.get(LIST_KEY);
            loadFavorites(list == null ? new JSONArray() : list);
        } catch (IOException | ParseException | ClassCastException e) {
            throw new IllegalArgumentException("cannot read " + getFile(), e);
        }
    }

    /**
     * Writes the version and every item of the container.
     */
    default void saveFavorites() {
        JSONObject root = new JSONObject();
        writeVersion(root);
        JSONArray list = new JSONArray();
        for (JsonStorable item : ((ItemContainer<?>) this).getFavoriteItems()) {
            list.add(item.toTag());
        }
        root.put(LIST_KEY, list);
        FileUtils.writeFile(getFile(), root.toJSONString());
    }
}
