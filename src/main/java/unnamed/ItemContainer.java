package unnamed;

import java.util.Collection;

/**
 * Holds the items that {@link Persistent#saveFavorites()} writes.
 */
public interface ItemContainer<T extends JsonStorable> {
    @NotNull
    Collection<T> getFavoriteItems();
}
