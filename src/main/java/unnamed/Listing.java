package unnamed;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A paged list of rows. It is loaded with ids, shows a page of pageSize rows at a time, and a
 * filter keeps only the rows that match a term. The page label goes in the pager, the page buttons
 * in the footer.
 */
public abstract class Listing extends JPanel {
    private static final int ROW_HEIGHT = 165;
    protected int page;
    protected int pageSize = 25;
    /**
     * 1 for each id that matches the filter, 0 for the others; null while there is no filter.
     */
    @Nullable
    protected MaskedIntArray filter;
    protected ActionButton previousButton;
    protected ActionButton nextButton;
    protected TextLabel pageLabel;
    @NotNull
    protected final ListPanel listPanel;
    @NotNull
    private final Renderer renderer;
    @NotNull
    private final ListStyle style;
    private final boolean wide;
    @NotNull
    private final ProjectGridLayout grid;
    @Nullable
    private MaskedIntArray ids;
    @Nullable
    private String query;
    private boolean filterEnabled = true;
    @NotNull
    private List<EntryView> items = new ArrayList<>();

    /**
     * Wide listings show full rows (buildLayout), the others a grid of compact tiles.
     */
    protected Listing(@NotNull LayoutBuilder layout, @NotNull Renderer renderer, @NotNull ListStyle style, boolean wide) {
        super(new BorderLayout());
        setOpaque(false);
        this.renderer = renderer;
        this.style = style;
        this.wide = wide;
        this.grid = new ProjectGridLayout(wide);
        this.listPanel = new ListPanel();
        add(listPanel);
        layout.add(this);
    }

    /**
     * Shows the ids, filtered where filter holds 1 (or all with a null filter), from the first
     * page.
     */
    public void load(@NotNull MaskedIntArray ids, @Nullable MaskedIntArray filter) {
        this.ids = ids;
        this.filter = filter;
        this.page = 0;
        refreshPage();
    }

    /**
     * Builds the rows of the current page.
     */
    public void refreshPage() {
        int count = ids == null ? 0 : ids.size();
        List<EntryView> entries = new ArrayList<>();
        int matches = 0;
        for (int i = 0; i < count; i++) {
            if (filter == null || filter.get(i) == 1) {
                if (matches >= page * pageSize && entries.size() < pageSize) {
                    entries.add(style.create(ids.get(i)));
                }
                matches++;
            }
        }
        previousButton.setEnabled(page != 0);
        nextButton.setEnabled((page + 1) * pageSize < matches);
        showEntries(entries, 0);
        pageLabel.withText(Lang.get("te.page", page + 1, (int) Math.ceil((double) matches / pageSize)));
        listPanel.relayout();
        SwingUtilities.invokeLater(listPanel::scrollToTop);
    }

    public void refresh() {
        refreshPage();
    }

    public void refreshRows() { refresh(); }

    /**
     * Replaces the rows; the first featured rows count as featured in the layout.
     */
    public void showEntries(@NotNull List<EntryView> entries, int featured) {
        listPanel.removeAll();
        grid.configure(featured, wide);
        BaseEntry.setContext(listPanel, 0, true);
        for (EntryView entry : entries) {
            if (wide) {
                entry.buildLayout();
            } else {
                entry.buildCompact();
            }
            if (query != null) {
                entry.highlight(query);
            }
        }
        items = entries;
        // Images may come from the network, so they are fetched off the event thread.
        new Thread(() -> entries.forEach(EntryView::updateImage)).start();
    }

    @NotNull
    public List<EntryView> getItems() {
        return items;
    }

    /**
     * Places the page label.
     */
    public void setPagerLayout(@NotNull LayoutBuilder layout) {
        ContentPanel pager = new ContentPanel(layout);
        pager.setOpaque(false);
        pageLabel = new TextLabel(LayoutBuilder.of(pager, "[[p,||p"));
        pageLabel.setLineWrap(false);
    }

    public void addHeader(LayoutBuilder layout) { setPagerLayout(layout); }

    /**
     * Places the previous and next page buttons.
     */
    public void setFooterLayout(@NotNull LayoutBuilder layout) {
        ContentPanel footer = new ContentPanel(layout);
        footer.setOpaque(false);
        previousButton = new ActionButton(LayoutBuilder.of(footer, "[[p,[[p"),
                ImageUtils.toIcon(ImageUtils.mirror(ImageUtils.loadImage("arrow_right").get())));
        previousButton.onClick(event -> {
            page--;
            refreshPage();
        });
        nextButton = new ActionButton(LayoutBuilder.of("[]<>p,[[p", previousButton), ImageUtils.loadIcon("arrow_right"));
        nextButton.onClick(event -> {
            page++;
            refreshPage();
        });
    }

    public void setFooter(LayoutBuilder layout) { setFooterLayout(layout); }

    /**
     * Sets the filter for the term and tells whether the set of matching rows changed.
     */
    public boolean filterBy(@NotNull String term) {
        return applyFilter(term);
    }

    /**
     * Keeps the ids whose title contains the term, ignoring case. On a first filter the result is
     * true only if some id fails to match.
     */
    public boolean applyFilter(@NotNull String term) {
        MaskedIntArray previous = filter;
        int count = ids == null ? 0 : ids.size();
        filter = new MaskedIntArray(count, 1);
        String search = term.toLowerCase(Locale.ROOT);
        boolean excluded = false;
        for (int i = 0; i < count; i++) {
            boolean match = style.getTitle(ids.get(i)).toLowerCase(Locale.ROOT).contains(search);
            filter.set(i, match ? 1 : 0);
            excluded |= !match;
        }
        return previous != null ? !filter.equals(previous) : excluded;
    }

    /**
     * The term that new rows highlight.
     */
    public void setQuery(@Nullable String query) {
        this.query = query;
    }

    public void clearFilter() {
        filter = null;
        query = null;
    }

    public void setFilterEnabled(boolean enabled) {
        filterEnabled = enabled;
    }

    public boolean isFilterActive() {
        return filterEnabled;
    }

    /**
     * Goes to the page.
     */
    public void setSelectedIndex(int page) {
        this.page = page;
    }

    /**
     * Asks the owner for room for the rows: width and height.
     */
    public abstract void updateSize(int width, int height);

    /**
     * Rows of room kept below the rows.
     */
    public abstract int getExtraRows();

    /**
     * The panel that holds the rows, laid out by a ProjectGridLayout.
     */
    protected final class ListPanel extends ContentPanel {
        ListPanel() {
            setLayout(grid);
            setOpaque(false);
        }

        /**
         * Lays the rows out again and asks for the room they need.
         */
        public void relayout() {
            revalidate();
            repaint();
            updateSize(getMinimumSize().width, getPreferredSize().height + getExtraRows() * ROW_HEIGHT);
        }

        public void scrollToTop() {
            renderer.scrollRectToVisible(new Rectangle(0, 0, 1, 1));
        }
    }
}
