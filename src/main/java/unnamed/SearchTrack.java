/*
 * Reports one search as a group of tracks. The constructor builds gathered events for search type,
 * source field, block range, area size and sort order, then a page view for the encoded query that
 * carries the result count and search time. send sends each child in insertion order. The integer
 * selections index the static label arrays, so each must be within its array's range, or the
 * constructor throws ArrayIndexOutOfBoundsException before anything is sent.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

public class SearchTrack implements Track {
    /**
     * Index-to-label tables: a selection index maps straight to an entry, so selectedBlockRange 2
     * gives "1.000-10.000".
     */
    public static final String[] SEARCH_FIELDS = {"project", "title", "tags", "url"};
    public static final String[] BLOCK_RANGES = {"all_blocks", "<1.000", "1.000-10.000", "10.000-100.000", "100.000-1.000.000", ">1.000.000"};
    public static final String[] AREA_SIZES = {"all_areas", "tiny", "small", "medium", "large", "huge"};
    public static final String[] SORT_FIELDS = {"rank", "blocks", "area", "downloads", "views", "favorites", "diamonds", "comments", "updated", "posted"};
    @NotNull
    private final List<Track> children = new LinkedList<>();

    private SearchTrack(@NotNull String query, @NotNull SearchPreset browseTab, boolean tagSearch, int selectedSearchField, int selectedBlockRange, int selectedAreaCategory, int selectedSorting, boolean descending, int foundStructuresQuantity, int searchTime) {
        String category = "Search";
        TrackEvent searchType = new TrackEvent(TrackType.TRACK_SEARCH, category, "search type", tagSearch ? "tag" : "direct search");
        searchType.markGathered();

        TrackEvent searchSource = new TrackEvent(TrackType.TRACK_SEARCH, category, "source", SEARCH_FIELDS[selectedSearchField]);
        searchSource.markGathered();

        TrackEvent blocksRange = new TrackEvent(TrackType.TRACK_SEARCH, category, "blocks", BLOCK_RANGES[selectedBlockRange]);
        blocksRange.markGathered();

        TrackEvent areaSize = new TrackEvent(TrackType.TRACK_SEARCH, category, "area", AREA_SIZES[selectedAreaCategory]);
        areaSize.markGathered();

        children.add(searchType);
        children.add(searchSource);
        children.add(blocksRange);
        children.add(areaSize);

        TrackEvent sorting = new TrackEvent(TrackType.TRACK_SEARCH, category, "sorting", SORT_FIELDS[selectedSorting]);
        // Sort direction travels as the FREE_TEXT dimension on the sorting event, not as a
        // separate event.
        sorting.putParam(CustomDimension.FREE_TEXT, descending ? "descending" : "ascending");
        sorting.markGathered();
        children.add(sorting);

        String encodedUrl;
        try {
            String pagePath = '/' + browseTab.getKey();
            // URLEncoder encodes spaces as plus signs, so the query "red house" on SEARCH_ALL
            // gives "/main_all?q=red+house".
            encodedUrl = pagePath + "?q=" + URLEncoder.encode(query, "UTF-8");
            RequestTrack searchRequest = new RequestTrack(TrackType.TRACK_SEARCH, encodedUrl);
            searchRequest.putMeasure(Measure.RESULTS_QUANTITY, foundStructuresQuantity);
            searchRequest.putMeasure(Measure.TIME_ONE, searchTime);
            searchRequest.markGathered();

            children.add(searchRequest);
        } catch (UnsupportedEncodingException e) {
            Services2.getLogger().error(e);
        }

    }

    public static void track(@NotNull String query, @NotNull SearchPreset selectedCategory, boolean tagSearch, int selectedField, int selectedBlocks, int selectedArea, int selectedSorting, boolean descending, int structuresQuantity, int searchTime) {
        if (!TrackingSettings.isEnabled(TrackType.TRACK_SEARCH))
            return;

        new SearchTrack(query, selectedCategory, tagSearch, selectedField, selectedBlocks, selectedArea, selectedSorting, descending, structuresQuantity, searchTime).send();
    }

    @Override
    public void send() {
        // The LinkedList keeps insertion order, so the five events go out before the page view.
        for(Track child : children) {
            child.send();
        }

    }
}
