package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListingTest {
    /**
     * A view that only hosts the listing.
     */
    static final class HostView extends BaseView {
        @Override
        protected void populate(int mode) {
        }

        @Override
        public void refresh(int code) {
        }

        @Override
        public String getPath() {
            return "test/";
        }

        @Override
        public ViewName getViewType() {
            return ViewName.values()[0];
        }

        @Override
        public int getViewIndex() {
            return 0;
        }
    }

    /**
     * Rows titled "row N" that add a tile to the listing's panel, as the entry rows do.
     */
    static final class Rows implements ListStyle {
        final List<Integer> built = new ArrayList<>();

        @Override
        public EntryView create(int id) {
            return new EntryView() {
                @Override
                public void updateImage() {
                }

                @Override
                public void buildLayout() {
                    new TextLabel(LayoutBuilder.of(BaseEntry.panel, "||p,||p")).withText(getTitle(id));
                    built.add(id);
                }

                @Override
                public void buildCompact() {
                    buildLayout();
                }

                @Override
                public void highlight(String term) {
                }
            };
        }

        @Override
        public String getTitle(int id) {
            return "row " + id;
        }
    }

    @Test
    void pagesThroughMoreRowsThanAPageHoldsAndFiltersThem() {
        HostView view = new HostView();
        Renderer router = Renderer.create(LayoutBuilder.of(view, "[[m,[[m"));
        Rows rows = new Rows();
        Listing listing = new ResizingPanel(LayoutBuilder.of(view, "||<>m<>,[[<106>p"), router, rows, true, view, 370);
        listing.setPagerLayout(LayoutBuilder.of(view, "]]p<30>,[[p"));
        listing.setFooterLayout(LayoutBuilder.of(view, "||p,]]p<25>"));
        StructureStatus ids = new StructureStatus(30, 5);
        for (int i = 0; i < 30; i++) {
            ids.setEntry(i, i);
        }

        listing.load(ids, null);
        assertEquals(25, listing.getItems().size());
        assertEquals(25, listing.listPanel.getComponentCount());
        assertEquals(Lang.get("te.page", 1, 2), listing.pageLabel.getText());
        assertFalse(listing.previousButton.isEnabled());
        assertTrue(listing.nextButton.isEnabled());
        // The listing asked its view for room, at least the minimum width.
        assertTrue(view.getPreferredSize().width >= 370);

        rows.built.clear();
        listing.nextButton.doClick();
        assertEquals(List.of(25, 26, 27, 28, 29), rows.built);
        assertEquals(Lang.get("te.page", 2, 2), listing.pageLabel.getText());
        assertTrue(listing.previousButton.isEnabled());
        assertFalse(listing.nextButton.isEnabled());

        assertTrue(listing.filterBy("7"));
        listing.setSelectedIndex(0);
        rows.built.clear();
        listing.refresh();
        assertEquals(List.of(7, 17, 27), rows.built);
        assertEquals(Lang.get("te.page", 1, 1), listing.pageLabel.getText());
        // The same term keeps the same rows, so nothing needs refreshing.
        assertFalse(listing.filterBy("7"));

        listing.clearFilter();
        listing.refresh();
        assertEquals(25, listing.getItems().size());
    }
}
