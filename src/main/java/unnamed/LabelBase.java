package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

/**
 * Read-only text shown on a panel. It is a text component, so matches can be highlighted.
 */
public abstract class LabelBase extends JTextArea {
    protected LabelBase() {
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder());
        setLineWrap(true);
        setWrapStyleWord(true);
    }
}
