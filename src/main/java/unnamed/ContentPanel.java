package unnamed;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * A panel placed by a spec that lays out its own children by their specs.
 */
public class ContentPanel extends JPanel {
    /**
     * A spec parent that its owner places itself.
     */
    protected ContentPanel() {
        super(LayoutBuilder.MANAGER);
    }

    public ContentPanel(@NotNull LayoutBuilder layout, @NotNull Color background) {
        this();
        setBackground(background);
        layout.add(this);
    }

    public ContentPanel(@NotNull LayoutBuilder layout) {
        this();
        layout.add(this);
    }
}
