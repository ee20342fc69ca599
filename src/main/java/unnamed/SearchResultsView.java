/*
 * Shows a list of project ids as a paged result table. setResults stores the query and ids;
 * populate copies the ids into a MaskedIntArray and loads it into the table made in initialize,
 * using the page size from Mode.resultsPerPage. refresh ignores the frame height and only
 * schedules a redraw on the Swing event thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The projects a search or a tag found, in the order GridSettings sorted them.
 */
public class SearchResultsView extends BaseView {
    private Listing table;
    @NotNull
    private String query = "";
    @NotNull
    private List<Integer> results = new ArrayList<>();

    @Override
    protected void initialize() {
        table = Widgets.createResultPanel(this, "srchRes", 370);
        Widgets.addFilter(this, table);
    }

    void setResults(@NotNull String query, @NotNull List<Integer> pids) {
        this.query = query;
        this.results = pids;
    }

    /**
     * The listing of the results.
     */
    public Listing getContent() {
        return table;
    }

    @Override
    protected void populate(int mode) {
        // Each entry's width is the binary length of the slot count: 12 slots give "1100", four
        // bits.
        MaskedIntArray status = new MaskedIntArray(results.size(), Integer.toBinaryString(ProjectHelper.getSlotCount()).length());
        for (int i = 0; i < results.size(); i++) {
            status.setEntry(i, results.get(i));
        }
        table.pageSize = Mode.resultsPerPage.getValue();
        table.load(status, null);
    }

    @Override
    public void refresh(int frameHeight) {
        SwingUtilities.invokeLater(this::redraw);
    }

    @Override
    @NotNull
    public String getPath() {
        // The page path ends in the raw query text.
        return PagePrefix.PRE_BROWSE.toString() + PagePrefix.LIST + query;
    }

    @Override
    @NotNull
    public ViewName getViewType() {
        return ViewName.VIEW_SEARCH_RES;
    }

    @Override
    public int getViewIndex() {
        return 8;
    }
}
