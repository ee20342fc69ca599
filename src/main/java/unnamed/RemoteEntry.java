/*
 * A collection project found by its pid: the block total comes from ProjectHelper.sumValues, and
 * the names are the titles of the files from getFiles, in their order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A project of the collection kind (slot 6 is 1).
 */
public class RemoteEntry extends PlaceholderEntry implements RemoteProject {
    public RemoteEntry(int pid) {
        super(pid);
    }

    @Override
    public int getTotalBlocks() {
        return ProjectHelper.sumValues(pid);
    }

    @Override
    @NotNull
    public List<String> getStrings() {
        List<String> names = new ArrayList<>();
        for (StructureInfo file : getFiles()) {
            names.add(file.getTitle());
        }
        return names;
    }

    @Override
    @NotNull
    public String getString(int index) {
        // Builds the whole name list again on each call.
        return getStrings().get(index);
    }
}
