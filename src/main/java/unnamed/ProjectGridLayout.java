/*
 * Lays out cards in one of two modes. Grid mode places fixed 256 by 150 cells in as many columns
 * as the width allows and centres the grid. Wide mode gives each component a full, centred row at
 * its preferred height. Size queries and layout share columnsFor and rowsFor, and configure
 * switches the mode and the featured count used for the wide-mode height.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

public class ProjectGridLayout implements LayoutManager {
    public static final boolean ENABLED = true;
    static final boolean DISABLED = false;
    public static final int MAX_WIDTH = 850;
    public static final int GAP = 30;
    private static final int WIDE_MIN_WIDTH = 630;
    private static final int CELL_WIDTH = 256;
    private static final int CELL_HEIGHT = 150;
    private static final int ROW_GAP = 15;
    /**
     * Only the wide-mode height estimate reads this; it stays zero until configure sets it.
     */
    private int featuredCount;
    private boolean wide;

    ProjectGridLayout(boolean wide) {
        this.wide = wide;
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    @NotNull
    @Override
    public Dimension preferredLayoutSize(@NotNull Container parent) {
        final int visibleComponents = parent.getComponentCount();
        final int columns = columnsFor(visibleComponents, parent.getWidth());
        final int height = this.computeHeight(columns, visibleComponents);
        return new Dimension(parent.getWidth(), height);
    }

    @NotNull
    @Override
    public Dimension minimumLayoutSize(@NotNull Container parent) {
        final int visibleComponents = parent.getComponentCount();
        final int columns = columnsFor(visibleComponents, parent.getWidth());
        final int height = this.computeHeight(columns, visibleComponents);
        final int width = GAP + (!this.wide ? CELL_WIDTH : WIDE_MIN_WIDTH);
        return new Dimension(width, height);
    }

    @Override
    public void layoutContainer(@NotNull Container parent) {
        // Nothing is placed while the container has no width yet.
        if (parent.getWidth() == 0) return;
        final int visibleComponents = parent.getComponentCount();
        if (wide) {
            // For a parent 1000 wide, cw = min(940, 850) = 850 and x = 75, so rows are centred
            // with 75 on each side.
            final int cw = Math.min(parent.getWidth() - 60, MAX_WIDTH);
            final int x = (parent.getWidth() - cw) / 2;
            int y = ROW_GAP;
            for (int c = 0; c < visibleComponents; c++) {
                final int ch = parent.getComponent(c).getPreferredSize().height;
                parent.getComponent(c).setBounds(x, y, cw, ch);
                y += ch + ROW_GAP;
            }
        } else {
            final int columns = columnsFor(visibleComponents, parent.getWidth());
            final int rows = rowsFor(columns, visibleComponents);
            // For a parent 900 wide, columnsFor gives 870 / 286 = 3 columns, and xOfs = 30 + (900
            // - 858 - 30) / 2 = 36.
            final int xOfs = GAP + (parent.getWidth() - (columns * CELL_WIDTH + (columns * GAP)) - GAP) / 2;
            int c = 0;
            for (int r = 0; r < rows; r++) {
                for (int x = 0; x < columns; x++) {
                    parent.getComponent(c).setBounds(xOfs + x * (CELL_WIDTH + GAP), ROW_GAP + r * (CELL_HEIGHT + ROW_GAP), CELL_WIDTH, CELL_HEIGHT);
                    c++;
                    // Returning after the last component means a partly filled final row leaves
                    // its remaining cells unvisited.
                    if (c == visibleComponents) return;
                }
            }
        }
    }

    private int computeHeight(int columns, int visibleComponents) {
        if (this.wide) {
            final int remainingItems = visibleComponents - this.featuredCount;
            // With 5 components and 2 featured, the height is 165 * 3 + 135 * 2 = 765.
            return (CELL_HEIGHT + ROW_GAP) * remainingItems + 135 * this.featuredCount;
        }
        return (CELL_HEIGHT + ROW_GAP) * rowsFor(columns, visibleComponents);
    }

    private static int rowsFor(int columns, int visibleComponents) {
        // With no components, columnsFor returns 0, so this divides 0.0 by 0. The NaN result casts
        // to 0 rows, which gives a height of 0.
        return (int) Math.ceil((double) visibleComponents / columns);
    }

    private int columnsFor(int visibleComponents, int width) {
        if (!this.wide) {
            final int minusGap = width - GAP;
            final int cellWidthPlusGap = this.getCellWidth() + GAP;
            // There is at least one column even when the width is below one cell, and never more
            // columns than components.
            final int maxColumns = Math.max(1, minusGap / cellWidthPlusGap);
            return Math.min(maxColumns, visibleComponents);
        }
        return 1;
    }

    private int getCellWidth( ) {
        return (!wide ? CELL_WIDTH : MAX_WIDTH);
    }

    void configure(int featuredCount, boolean wide) {
        this.featuredCount = featuredCount;
        this.wide = wide;
    }

}
