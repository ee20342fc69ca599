package unnamed;

import java.io.File;

/**
 * A store backed by a folder: it can be read again and told which file is current.
 */
public interface Resource {
    /**
     * Reads the folder again.
     */
    void reloadStore();

    /**
     * Reads the folder again and tells the listeners.
     */
    void refresh();

    /**
     * Marks a file of the folder as the current one.
     */
    void select(@NotNull File file);
}
