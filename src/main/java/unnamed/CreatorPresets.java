/*
 * Keeps the scan form's creator presets as name and link pairs in memory. initialize loads them
 * from the JSON file, and each add, update or remove rewrites the whole file and then runs every
 * registered listener. Every public method is synchronized, so changed() always runs under the
 * caller's lock. Until initialize runs, the list is empty.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * The creator presets of the scan form, kept in creator_presets.json in the data directory
 * ({@code [{"nme": name, "lnk": link}, ...]}). Listeners hear every change.
 */
public class CreatorPresets implements Initializable {
    @NotNull
    public static final String FILE_NAME = "creator_presets.json";

    @NotNull
    private final File file;
    @NotNull
    private final List<CreatorInfo> creators = new ArrayList<>();
    @NotNull
    private final List<Runnable> listeners = new ArrayList<>();

    public CreatorPresets() {
        // The path is fixed when the object is built.
        this.file = new File(Theme.getDataDir(), FILE_NAME);
    }

    @Override
    public synchronized void initialize() {
        // Clearing first makes a second initialize reload the presets instead of appending
        // duplicates.
        creators.clear();
        // A missing file, or a read that yields nothing, leaves the list empty and logs nothing.
        Optional<String> text = file.exists() ? FileUtils.read(file) : Optional.empty();
        if (text.isPresent()) {
            try {
                for (Object o : (JSONArray) new JSONParser().parse(text.get())) {
                    JSONObject tag = (JSONObject) o;
                    creators.add(new CreatorInfo((String) tag.get("nme"), (String) tag.get("lnk")));
                }
            } catch (ParseException | ClassCastException e) {
                // The presets parsed before the bad entry stay in the list, and the file is not
                // rewritten here.
                Services2.getLogger().log(e);
            }
        }
    }

    public synchronized void addCreator(@NotNull CreatorInfo creator) {
        creators.add(creator);
        changed();
    }

    @NotNull
    public synchronized CreatorInfo getCreator(int index) {
        return creators.get(index);
    }

    /**
     * An empty choice, then the creators' names.
     */
    @NotNull
    public synchronized String[] getCreatorChoices() {
        // Example: with two creators the result is "", name0, name1, so choice i stands for
        // getCreator(i - 1).
        String[] choices = new String[creators.size() + 1];
        choices[0] = "";
        System.arraycopy(getCreatorNames(), 0, choices, 1, creators.size());
        return choices;
    }

    @NotNull
    public synchronized String[] getCreatorNames() {
        String[] names = new String[creators.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = creators.get(i).getName();
        }
        return names;
    }

    public synchronized int getCreatorCount() {
        return creators.size();
    }

    public synchronized void removeCreator(int index) {
        // An index out of range throws from the list before changed(), so the file and listeners
        // are untouched.
        creators.remove(index);
        changed();
    }

    public synchronized void updateCreator(int index, @NotNull String name, @NotNull String link) {
        creators.set(index, new CreatorInfo(name, link));
        changed();
    }

    public synchronized void addListener(@NotNull Runnable listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(@NotNull Runnable listener) {
        listeners.remove(listener);
    }

    /**
     * Drops every listener; a form that is built again registers its own.
     */
    public synchronized void reset() {
        // Presets and file stay as they are.
        listeners.clear();
    }

    /**
     * The whole list is written, then listeners run on the caller's thread while the lock is still
     * held. The loop runs over a copy, so a listener may add or remove listeners without a
     * ConcurrentModificationException.
     */
    private void changed() {
        JSONArray list = new JSONArray();
        for (CreatorInfo creator : creators) {
            JSONObject tag = new JSONObject();
            tag.put("nme", creator.getName());
            tag.put("lnk", creator.getLink());
            list.add(tag);
        }
        FileUtils.writeFile(file, list.toJSONString());
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
