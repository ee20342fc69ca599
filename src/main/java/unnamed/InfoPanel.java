package unnamed;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * An icon tile placed by a spec.
 */
public class InfoPanel extends JLabel {
    public InfoPanel(@NotNull LayoutBuilder layout, @NotNull ImageIcon icon, @NotNull SplitMode mode) {
        super(icon);
        layout.add(this);
    }
}
