/*
 * Sends one world-category "Remove Project" event, labelled with the structure title and carrying
 * its rank as STR_RANK, only when project tracking is enabled.
 */
package unnamed;

public class ProjectRemoveTrack extends TrackEvent {
    private ProjectRemoveTrack(@NotNull String structureTitle, int structureRank) {
        super(TrackType.TRACK_PROJECT, EventCategory.CATEGORY_WORLD, "Remove Project", structureTitle);
        putMeasure(Measure.STR_RANK, structureRank);
        markGathered();
    }

    public static void track(@NotNull String structureTitle, int structureRank) {
        if (!TrackingSettings.isEnabled(TrackType.TRACK_PROJECT))
            return;

        new ProjectRemoveTrack(structureTitle, structureRank).send();
    }
}
