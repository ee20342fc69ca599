package unnamed;

import java.awt.event.ItemEvent;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * One choice of a button group; onSelected runs whenever it becomes selected.
 */
public class RadioButton extends JRadioButton {
    public RadioButton(@NotNull LayoutBuilder layout, @NotNull ButtonGroup group) {
        setOpaque(false);
        setForeground(Theme.getTextColor());
        group.add(this);
        addItemListener(event -> {
            if (event.getStateChange() == ItemEvent.SELECTED) {
                onSelected();
            }
        });
        layout.add(this);
    }

    /**
     * The text from the language key "bu." + key.
     */
    @NotNull
    public RadioButton withName(@NotNull String key) {
        setText(Lang.get("bu." + key));
        return this;
    }

    public void select() {
        setSelected(true);
    }

    public void onSelected() {
    }
}
