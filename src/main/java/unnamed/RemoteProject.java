package unnamed;

import java.util.List;

/**
 * A project of the collection kind, made of several named structures.
 */
public interface RemoteProject extends Project {
    int getTotalBlocks();

    @NotNull
    List<String> getStrings();

    @NotNull
    String getString(int index);
}
