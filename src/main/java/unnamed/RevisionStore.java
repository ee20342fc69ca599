package unnamed;

import java.io.File;
import java.util.List;

/**
 * File-backed store of revisions. importFile throws StructureException when an import fails.
 */
public interface RevisionStore extends Resource, Indexed<LocalAction, Revision>, Initializable {
    void importFile(@NotNull File file) throws StructureException;

    @NotNull
    File resolveFile(@NotNull String fileName);

    @NotNull
    List<Revision> getEntries();

    File getDirectory();
}
