package unnamed;

/**
 * A page-view hit ({@code t=pageview}). The protocol needs a host beside the path, so every page
 * view names the program as its host.
 */
public class PageViewRequest extends TrackRequest<PageViewRequest> {
    public PageViewRequest() {
        set("dh", "ism");
    }

    public PageViewRequest(@NotNull String pagePath, @Nullable String documentTitle) {
        this();
        setPagePath(pagePath);
        set("dt", documentTitle);
    }

    @Override
    @NotNull
    public String getHitType() {
        return AnalyticsConstants.PAGE_VIEW;
    }

    @NotNull
    public PageViewRequest setPagePath(@NotNull String pagePath) {
        return set("dp", pagePath);
    }
}
