/*
 * Reports an opened link as a page view. AppInfo.buildUrl builds the path from the url and the
 * link source, and the trigger becomes the document title.
 */
package unnamed;

public class OpenedLinkTrack extends RequestTrack {
    private OpenedLinkTrack(@NotNull String url, @NotNull String trigger, @NotNull LinkSource viewName) {
        super(TrackType.TRACK_OPENED_LINKS, AppInfo.buildUrl("", url, viewName), trigger);
    }

    public static void track(@NotNull String url, @NotNull String trigger, @NotNull LinkSource viewName) {
        if (!TrackingSettings.isEnabled(TrackType.TRACK_OPENED_LINKS))
            return;

        new OpenedLinkTrack(url, trigger, viewName).send();
    }
}
