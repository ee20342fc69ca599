package unnamed;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.text.DefaultCaret;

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
        // A new text does not move the caret, so it does not scroll the view to the label.
        ((DefaultCaret) getCaret()).setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
    }

    /**
     * The width of the longest line, and the height at the current width.
     */
    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        if (getLineWrap() && !isPreferredSizeSet()) {
            FontMetrics metrics = getFontMetrics(getFont());
            Insets insets = getInsets();
            size.width = 0;
            for (String line : getText().split("\n")) {
                size.width = Math.max(size.width, metrics.stringWidth(line));
            }
            size.width += insets.left + insets.right + 1;
        }
        return size;
    }
}
