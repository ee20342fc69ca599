/*
 * Caches one structure holder per project id. Load builds a fresh ProjectStructures and stores it
 * under the id; findLoaded only reads that cache. Both methods synchronize on the loader, guarding
 * the shared HashMap.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Loads the structures of projects and keeps them.
 */
public class StructureLoader {
    @NotNull
    private final Map<Integer, StructureHolder> loaded = new HashMap<>();

    @NotNull
    public synchronized Optional<StructureHolder> findLoaded(@NotNull Project project) {
        return Optional.ofNullable(loaded.get(project.getPid()));
    }

    @NotNull
    public synchronized StructureHolder load(@NotNull Project project) {
        // A new holder is built on every call, even when the id is already cached, and it replaces
        // the cached entry.
        StructureHolder holder = new ProjectStructures(project);
        loaded.put(project.getPid(), holder);
        return holder;
    }
}
