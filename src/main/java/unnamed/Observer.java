package unnamed;

/**
 * Something told about changes of a state of type T.
 */
public interface Observer<T> {
}
