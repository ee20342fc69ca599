package unnamed;

/**
 * The structures of a loaded project: a {@link SingleStructure} or a {@link StructureCollection}.
 */
public interface StructureHolder {
    boolean isCollection();
}
