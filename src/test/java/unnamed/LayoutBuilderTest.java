/*
 * Lays out ContentPanel children by LayoutBuilder spec strings and compares the resulting bounds.
 * Each spec has an x part and a y part, separated by a comma. It is anchored either to the parent
 * or to one or two children placed before it. A single doLayout on the parent places every child.
 * The other tests check the parent's preferred size and that a later child sees bounds an earlier
 * child changed for itself.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

class LayoutBuilderTest {
    /**
     * Expected values are written in terms of the theme gap, so the assertions hold whatever gap
     * the theme gives.
     */
    private static final int GAP = Theme.getGap();

    /**
     * A child panel of the given preferred size, placed by the spec.
     */
    private static ContentPanel child(LayoutBuilder spec, int width, int height) {
        // No add call is made here; the asserted bounds show that the spec ties the child to its
        // parent.
        ContentPanel panel = new ContentPanel(spec);
        panel.setPreferredSize(new Dimension(width, height));
        return panel;
    }

    private static ContentPanel parent(int width, int height) {
        ContentPanel parent = new ContentPanel();
        // A fixed 400 x 300 size is what the trailing, centred and filling specs measure against.
        parent.setSize(width, height);
        return parent;
    }

    @Test
    void placesChildrenByEverySpecKind() {
        ContentPanel p = parent(400, 300);
        ContentPanel edge = child(LayoutBuilder.of(p, "[[<100>p,[[<76>p"), 50, 20);
        ContentPanel trailing = child(LayoutBuilder.of(p, "]]p<30>,]]s<30>"), 50, 20);
        ContentPanel centred = child(LayoutBuilder.of(p, "||<30>M850<30>,||<>30<>"), 1, 1);
        ContentPanel capped = child(LayoutBuilder.of(p, "||<30>M200<30>,[[<>61"), 1, 1);
        ContentPanel fill = child(LayoutBuilder.of(p, "[[<>m<>,[[<>m<>"), 1, 1);
        ContentPanel after = child(LayoutBuilder.of("[]<10>p,[[p", edge), 30, 10);
        ContentPanel before = child(LayoutBuilder.of("][40<5>,][p", edge), 30, 10);
        ContentPanel onRef = child(LayoutBuilder.of("||p,[]<8>p", edge), 30, 10);
        ContentPanel vertical = child(LayoutBuilder.of("V[[<>p,||<>p<>", edge), 30, 10);
        ContentPanel horizontal = child(LayoutBuilder.of("H][m,]]<>p<>", edge), 30, 10);
        ContentPanel twoRefs = child(LayoutBuilder.of("][75,[]<10>s", edge, trailing), 1, 1);
        ContentPanel rightAligned = child(LayoutBuilder.of("]]p<>,[]p", edge), 30, 10);
        ContentPanel indented = child(LayoutBuilder.of("V[[p,[[<30>p", edge), 30, 10);
        p.doLayout();

        assertEquals(new Rectangle(100, 76, 50, 20), edge.getBounds());
        // The ]] margins count from the far edges: x = 400 - 30 - 50 = 320.
        assertEquals(new Rectangle(320, 240, 50, 30), trailing.getBounds());
        // The width is 400 - 30 - 30 = 340, under the M850 cap. The y centres the 30-high child in
        // the space between the two gaps.
        assertEquals(new Rectangle(30, GAP + (300 - 2 * GAP - 30) / 2, 340, 30), centred.getBounds());
        // M200 caps the width at 200, centred as (400 - 200) / 2 = 100. An empty <> margin stands
        // for the gap.
        assertEquals(new Rectangle(100, GAP, 200, 61), capped.getBounds());
        assertEquals(new Rectangle(GAP, GAP, 400 - 2 * GAP, 300 - 2 * GAP), fill.getBounds());
        // []<10> starts after the reference: 100 + 50 + 10 = 160. [[ aligns the top with the
        // reference's y of 76.
        assertEquals(new Rectangle(160, 76, 30, 10), after.getBounds());
        // ][ ends before the reference: 100 - 5 - 40 = 55, and y is 76 - 10 = 66.
        assertEquals(new Rectangle(55, 66, 40, 10), before.getBounds());
        // Centred on the reference, x is 100 + (50 - 30) / 2 = 110. Below it, y is 76 + 20 + 8 =
        // 104.
        assertEquals(new Rectangle(110, 104, 30, 10), onRef.getBounds());
        // With V, x is measured from the parent (the gap) and y from the reference: 76 + (20 - 10)
        // / 2 = 81.
        assertEquals(new Rectangle(GAP, 81, 30, 10), vertical.getBounds());
        // With H, x is measured from the reference, so m fills from 0 up to its left edge at 100.
        // The y part keeps to the parent's bottom.
        assertEquals(new Rectangle(0, 300 - GAP - 10, 100, 10), horizontal.getBounds());
        // The x follows the first reference (100 - 75 = 25) and the y follows the second (240 + 30
        // + 10 = 280).
        assertEquals(new Rectangle(25, 280, 75, LayoutBuilder.STANDARD_HEIGHT), twoRefs.getBounds());
        // Against a reference, ]] aligns the right edges; the margin only reserves room.
        assertEquals(new Rectangle(120, 96, 30, 10), rightAligned.getBounds());
        // A leading margin of [[ moves it in from the reference's edge.
        assertEquals(new Rectangle(0, 106, 30, 10), indented.getBounds());
        // The spec is stored as a client property under LayoutBuilder.class, and it reports the
        // height it resolved.
        assertEquals(20, ((LayoutBuilder) edge.getClientProperty(LayoutBuilder.class)).getHeight());
    }

    @Test
    void preferredSizeCoversChildrenAndTrailingMargins() {
        // A zero-sized parent makes the preferred size depend only on the children and their
        // trailing margins.
        ContentPanel p = parent(0, 0);
        ContentPanel first = child(LayoutBuilder.of(p, "[[<30>p<20>,[[<40>p<5>"), 50, 20);
        child(LayoutBuilder.of("[]<10>p<7>,[]p<>", first), 30, 10);
        // This child aligns to the parent's far edges and fills its height, and the asserted sum
        // shows it adds nothing to the size.
        child(LayoutBuilder.of(p, "]]p<>,]]m<>"), 60, 1);
        p.doLayout();

        // 30 + 50 + 10 + 30 + 7 wide; 40 + 20 + 10 + gap high.
        assertEquals(new Dimension(127, 70 + GAP), p.getPreferredSize());
    }

    @Test
    void laterChildrenSeeBoundsAChildAdjustedItself() {
        ContentPanel p = parent(400, 300);
        // Like TogglePanel and the tab bars, this child changes the bounds it is given.
        ContentPanel grows = new ContentPanel(LayoutBuilder.of(p, "[[m,[[<10>30")) {
            @Override
            public void setBounds(int x, int y, int width, int height) {
                // The height is forced to 90 whatever the spec asks (30 here).
                super.setBounds(x, y, width, 90);
            }
        };
        ContentPanel below = child(LayoutBuilder.of("V[[p,[]p", grows), 10, 10);
        p.doLayout();

        // The y is 10 + 90: the following child uses the height the panel set for itself, not the
        // 30 from its spec.
        assertEquals(100, below.getY());
    }
}
