/*
 * Keeps favorite projects in memory, keyed by project url, and persists them to favorites.json in
 * a data directory. initialize must run first: it reads the file when it exists or starts an empty
 * map, and before that any call that touches the map throws NullPointerException. toggleFavorite
 * flips one project, fires the matching event to the listeners registered for that event, reports
 * the change, and rewrites the file. The version key guards the file format on read.
 */
package unnamed;

import java.io.File;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class FavoriteManager implements FavoriteRegistry, Persistent, ItemContainer<FavoriteItem> {
    @NotNull
    public static final String FILE_NAME = "favorites.json";

    @NotNull
    private static final String VERSION_VALUE = "1";

    @NotNull
    private final Map<FavoriteEvent, Collection<Callback<FavoriteItem>>> listeners = new EnumMap<>(FavoriteEvent.class);

    @NotNull
    private final File file;

    /**
     * Null until initialize runs; loadFavorites replaces the whole map, so a values view taken
     * earlier no longer follows it.
     */
    private Map<String, FavoriteItem> favorites;

    public FavoriteManager() {
        this.file = new File(Theme.getDataDir(), FILE_NAME);
    }

    public FavoriteManager(@NotNull String dataDir) {
        this.file = new File(dataDir, FILE_NAME);
    }

    @Override
    public void initialize() {
        if (this.file.exists()) {
            this.readFavorites();
        } else {
            this.favorites = new HashMap<>();
        }
    }

    @Override
    public void toggleFavorite(@NotNull Project project) {
        // Membership is decided by url alone, so a stored favorite with the same url but a
        // different pid is removed by this toggle.
        if (!this.isFavorite(project)) {
            Favorite favorite = new Favorite(project.getProjectUrl(), project.getPid());
            this.favorites.put(project.getProjectUrl(), favorite);
            this.fire(FavoriteEvent.FAVORITE_ADDED, favorite);
            // No rank is stored with a project; its pid stands for it.
            FavoriteTrack.track(project.getTitle(), project.getPid(), true);
        } else {
            FavoriteItem removed = this.favorites.remove(project.getProjectUrl());
            if (removed != null) {
                this.fire(FavoriteEvent.FAVORITE_REMOVED, removed);
                FavoriteTrack.track(project.getTitle(), project.getPid(), false);
            }
        }
        // Runs on both branches, so every toggle rewrites the file.
        this.saveFavorites();
    }

    @Override
    public boolean isFavorite(@NotNull Project project) {
        return this.favorites.get(project.getProjectUrl()) != null;
    }

    @Override
    public void writeVersion(@NotNull JSONObject tag) {
        RecordWriter.put(tag, FavoritesKey.VERSION, VERSION_VALUE);
    }

    @Override
    public void readVersion(@NotNull JSONObject tag) {
        final String version = JsonFields.getString(tag, FavoritesKey.VERSION);
        // Any version string other than the one this class writes is rejected with
        // IllegalArgumentException.
        if (!version.equals(VERSION_VALUE)) {
            throw new IllegalArgumentException("version \"" + version + "\" not support");
        }
    }

    @Override
    public void loadFavorites(@NotNull JSONArray list) {
        // Replaces any earlier map. Entries whose url no longer resolves are logged and skipped.
        // An element that is not a JSONObject throws ClassCastException and stops the load.
        this.favorites = new HashMap<>(list.size() + 2);
        for (Object o: list) {
            try {
                FavoriteItem item = new Favorite((JSONObject) o);
                // A later entry with the same url overwrites an earlier one.
                this.favorites.put(item.getProjectUrl(), item);
            } catch (StructureException e) {
                Services2.getLogger().log(e);
            }
        }
    }

    @Override
    @NotNull
    public Map<FavoriteEvent, Collection<Callback<FavoriteItem>>> getListeners() {
        return this.listeners;
    }

    @Override
    @NotNull
    public Collection<FavoriteItem> getFavoriteItems() {
        // Both getters hand out the live values view of the current map: removals through it reach
        // the map, and it tracks toggles but not a later load.
        return this.favorites.values();
    }

    @Override
    @NotNull
    public Collection<FavoriteItem> getFavoriteValues() {
        return this.favorites.values();
    }

    @Override
    @NotNull
    public File getFile() {
        return this.file;
    }
}
