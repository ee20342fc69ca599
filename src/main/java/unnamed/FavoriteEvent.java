/*
 * Keys listeners for favorite additions and removals, as fired by the favorite manager.
 */
package unnamed;

public enum FavoriteEvent {
    FAVORITE_REMOVED,
    FAVORITE_ADDED,
}
