package unnamed;

import java.io.File;
import java.util.List;

/**
 * File-backed store of the local structures. importFile throws StructureException when an import fails.
 */
public interface LocalStructureRegistry extends Resource, Indexed<LocalAction, LocalStructure>, Initializable {
    void importFile(@NotNull File file) throws StructureException;

    @NotNull
    File resolveFile(@NotNull String fileName);

    @NotNull
    List<LocalStructure> getEntries();

    File getDirectory();
}
