package unnamed;

/**
 * Receives one value, e.g. the favorite of a FavoriteEvent.
 */
@FunctionalInterface
public interface Callback<T> {
    void call(T value);
}
