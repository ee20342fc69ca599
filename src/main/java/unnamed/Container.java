package unnamed;

import javax.swing.JLayeredPane;

/**
 * A layered spec parent: a thumbnail on layer 0 with captions drawn over it.
 */
public class Container extends JLayeredPane {
    public Container(@NotNull LayoutBuilder layout) {
        setLayout(LayoutBuilder.MANAGER);
        setOpaque(true);
        layout.add(this);
    }
}
