/*
 * Page-view tracking request. The two-argument constructor leaves the document title unset, while
 * the three-argument one sets path and title together.
 */
package unnamed;

public class RequestTrack extends TrackingBase<PageViewRequest> {
    public RequestTrack(@NotNull TrackType trackType, @NotNull String pagePath, @NotNull String documentTitle) {
        super(new PageViewRequest(pagePath, documentTitle), trackType);
    }

    public RequestTrack(@NotNull TrackType trackType, @NotNull String pagePath) {
        super(new PageViewRequest().setPagePath(pagePath), trackType);
    }
}
