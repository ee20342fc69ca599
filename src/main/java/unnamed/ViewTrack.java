/*
 * Reports a displayed view as a page-view request with GaType TYPE_VIEW, optionally with a trigger
 * used as the document title; both entry points return early when view tracking is disabled.
 */
package unnamed;

public class ViewTrack extends RequestTrack {
    private ViewTrack(@NotNull String url, @NotNull String trigger) {
        super(TrackType.TRACK_VIEW, url, trigger);
        setGaType(GaType.TYPE_VIEW);
        markGathered();
    }

    private ViewTrack(@NotNull String url) {
        super(TrackType.TRACK_VIEW, url);
        setGaType(GaType.TYPE_VIEW);
        markGathered();
    }

    public static void track(@NotNull String url) {
        if (!TrackingSettings.isEnabled(TrackType.TRACK_VIEW)) return;

        new ViewTrack(url).send();
    }

    public static void track(@NotNull String url, @NotNull String trigger) {
        if (!TrackingSettings.isEnabled(TrackType.TRACK_VIEW)) return;

        new ViewTrack(url, trigger).send();
    }
}
