package unnamed;

/**
 * Something driven through a model that tells its state.
 */
public interface Controllable<T> {
    T getModel();
}
