/*
 * A structure holder whose structures are found by name, as an Optional.
 */
package unnamed;

import java.util.Optional;

public interface StructureCollection extends StructureHolder {
    @NotNull
    Optional<Structure> findStructure(@NotNull String name);
}
