package unnamed;

/**
 * Something with a stable id: the key under which it is stored or reported.
 */
public interface Keyed {
    Object getUID();
}
