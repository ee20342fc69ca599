package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Listeners grouped by event key.
 */
public interface Indexed<K, V> {
    @NotNull
    Map<K, Collection<Callback<V>>> getListeners();

    default void addListener(@NotNull K key, @NotNull Callback<V> callback) {
        getListeners().computeIfAbsent(key, k -> new ArrayList<>()).add(callback);
    }

    default void removeListener(@NotNull K key, @NotNull Callback<V> callback) {
        Collection<Callback<V>> callbacks = getListeners().get(key);
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /**
     * Calls every listener of the key, on a copy so that a listener may unregister itself.
     */
    default void fire(@NotNull K key, V value) {
        Collection<Callback<V>> callbacks = getListeners().get(key);
        if (callbacks != null) {
            for (Callback<V> callback : new ArrayList<>(callbacks)) {
                callback.call(value);
            }
        }
    }
}
