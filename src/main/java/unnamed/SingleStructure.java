/*
 * A structure holder giving access to its one non-null structure.
 */
package unnamed;

public interface SingleStructure extends StructureHolder {
    @NotNull
    Structure getStructure();
}
