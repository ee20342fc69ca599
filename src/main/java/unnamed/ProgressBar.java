/*
 * Adds itself to the given layout when constructed, so no separate add is needed.
 */
package unnamed;

import javax.swing.JProgressBar;

public class ProgressBar extends JProgressBar {
    public ProgressBar(@NotNull LayoutBuilder layout) {
        layout.add(this);
    }
}
