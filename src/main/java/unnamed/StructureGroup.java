package unnamed;

import java.util.List;

/**
 * A named group of structure lists in the project lists feed.
 */
public interface StructureGroup {
    @NotNull
    List<ProjectItem> getLists();

    @NotNull
    String getUri();

    @NotNull
    String getName();

    int getIndex();
}
