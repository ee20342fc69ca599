/*
 * Favorite operations offered on top of the per-event listener index and the initialize step it
 * inherits.
 */
package unnamed;

import java.util.Collection;

public interface FavoriteRegistry extends Indexed<FavoriteEvent, FavoriteItem>, Initializable {
    void toggleFavorite(@NotNull Project project);

    boolean isFavorite(@NotNull Project project);

    @NotNull
    Collection<FavoriteItem> getFavoriteValues();
}
