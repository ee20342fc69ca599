package unnamed;

import java.awt.Color;

/**
 * A full-width section band, such as a titled box's header.
 */
public class GridPanel extends ContentPanel {
    public GridPanel(@NotNull LayoutBuilder layout, @NotNull Color background) {
        super(layout, background);
    }

    /**
     * The band height is given by the spec; the number only names the band kind (61 or 106).
     */
    public GridPanel(@NotNull LayoutBuilder layout, int kind, @NotNull Color background) {
        this(layout, background);
    }
}
