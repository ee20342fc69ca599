package unnamed;

import java.util.Collection;

/**
 * Holds the items that {@link Persistent#saveFavorites()} writes.
 */
public interface Container2<T extends Keyed> {
    @NotNull
    Collection<T> getFavoriteItems();
}
