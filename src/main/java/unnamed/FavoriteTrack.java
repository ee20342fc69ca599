/*
 * Sends one world-category event when a structure is added to or removed from favorites, with the
 * structure title as label and its rank as the STR_RANK measure.
 */
package unnamed;

public class FavoriteTrack extends TrackEvent {

    private FavoriteTrack(@NotNull String structureTitle, int structureRank, boolean add) {
        super(TrackType.TRACK_FAVORITE, EventCategory.CATEGORY_WORLD, add ? "Add Favorite" : "Remove Favorite", structureTitle);
        putMeasure(Measure.STR_RANK, structureRank);
        markGathered();
    }

    public static void track(@NotNull String structureTitle, int structureRank, boolean add) {
        if (!TrackingSettings.isEnabled(TrackType.TRACK_FAVORITE))
            return;

        new FavoriteTrack(structureTitle, structureRank, add).send();
    }
}
