package unnamed;

import javax.swing.JCheckBox;

/**
 * A check box placed by a spec; its tooltip follows its state.
 */
public class CheckBox extends JCheckBox {
    public CheckBox(@NotNull LayoutBuilder layout, boolean selected) {
        super((String) null, selected);
        setOpaque(false);
        setForeground(Theme.getTextColor());
        layout.add(this);
    }

    /**
     * Names the box by its key and shows on while ticked, off while not.
     */
    @NotNull
    public CheckBox configure(@NotNull String key, @NotNull Tooltip on, @NotNull Tooltip off) {
        setName(key);
        setToolTipText((isSelected() ? on : off).getText());
        addItemListener(event -> setToolTipText((isSelected() ? on : off).getText()));
        return this;
    }

    /**
     * Names the box and gives it the text "bu." + key.
     */
    @NotNull
    public CheckBox withName(@NotNull String key) {
        setName(key);
        setText(Lang.get("bu." + key));
        return this;
    }
}
