package unnamed;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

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

    void writeVersion(@NotNull CompoundTag tag);

    void readVersion(@NotNull CompoundTag tag);

    void loadFavorites(@NotNull JsonArray list);

    /**
     * Reads the file; a file that cannot be read or parsed, or has another version, is refused with
     * IllegalArgumentException.
     */
    default void readFavorites() {
        try (Reader reader = new FileReader(getFile())) {
            CompoundTag root = (CompoundTag) new JsonParser().parse(reader);
            readVersion(root);
            JsonArray list = (JsonArray) root.get(LIST_KEY);
            loadFavorites(list == null ? new JsonArray() : list);
        } catch (IOException | JsonParseException | ClassCastException e) {
            throw new IllegalArgumentException("cannot read " + getFile(), e);
        }
    }

    /**
     * Writes the version and every item of the container.
     */
    default void saveFavorites() {
        CompoundTag root = new CompoundTag();
        writeVersion(root);
        JsonArray list = new JsonArray();
        for (Keyed item : ((Container2<?>) this).getFavoriteItems()) {
            list.add(item.toTag());
        }
        root.put(LIST_KEY, list);
        FileUtils.writeFile(getFile(), root.toText());
    }
}
