/*
 * Icon-only toggle button that adds itself to the layout, with its own icons for the normal,
 * pressed, rollover, rollover-selected and selected looks, and no painted border, fill or focus
 * ring.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * An icon button that stays pressed while selected.
 */
public class ToggleButton extends JToggleButton {
    public ToggleButton(@NotNull LayoutBuilder layout, boolean selected, @NotNull Icon icon, @NotNull Icon pressed, @NotNull Icon rollover,
                        @NotNull Icon rolloverSelected, @NotNull Icon selectedIcon) {
        super(icon, selected);
        setPressedIcon(pressed);
        setRolloverIcon(rollover);
        setRolloverSelectedIcon(rolloverSelected);
        setSelectedIcon(selectedIcon);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        layout.add(this);
    }

    public void setTooltip(@NotNull Tooltip tooltip) {
        // An empty Tooltip gives null, which removes any tooltip from the button.
        setToolTipText(tooltip.getText());
    }
}
