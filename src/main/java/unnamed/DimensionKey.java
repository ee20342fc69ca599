package unnamed;

/**
 * Key of a custom dimension; its UID is the Integer index N of the {@code cdN} parameter.
 */
public interface DimensionKey {
    Object getUID();
}
