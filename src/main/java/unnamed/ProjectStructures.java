/*
 * Serves one project's structure files through both the single and the collection view, taking the
 * file list from the project once, at construction.
 */
package unnamed;

import java.util.List;
import java.util.Optional;

/**
 * The structures of a project of the project database; a single project holds one, a collection several.
 */
public class ProjectStructures implements SingleStructure, StructureCollection {
    @NotNull
    private final Project project;
    @NotNull
    private final List<StructureInfo> files;

    public ProjectStructures(@NotNull Project project) {
        this.project = project;
        this.files = project.getFiles();
    }

    @Override
    public boolean isCollection() {
        return project.isCollection();
    }

    @Override
    @NotNull
    public Structure getStructure() {
        // Throws IndexOutOfBoundsException when the project has no files.
        return files.get(0);
    }

    @Override
    @NotNull
    public Optional<Structure> findStructure(@NotNull String name) {
        // Titles must match exactly, case included; with duplicate titles the first file in list
        // order wins.
        for (StructureInfo file : files) {
            if (file.getTitle().equals(name)) {
                return Optional.of(file);
            }
        }
        return Optional.empty();
    }
}
