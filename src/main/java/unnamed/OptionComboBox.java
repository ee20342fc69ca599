package unnamed;

import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * A choice of texts placed by a spec. applySelection runs whenever an item is chosen.
 */
public class OptionComboBox extends JComboBox<String> {
    public OptionComboBox(@NotNull LayoutBuilder layout) {
        setFont(Theme.getTextFont());
        addActionListener(event -> applySelection());
        layout.add(this);
    }

    @NotNull
    public OptionComboBox setItems(@NotNull String[] items) {
        setModel(new DefaultComboBoxModel<>(items));
        return this;
    }

    public OptionComboBox setOptions(String[] items) { return setItems(items); }

    /**
     * The items are the texts of the language keys.
     */
    public OptionComboBox withItems(String... keys) { return setItems(Lang.translateAll(keys)); }

    public void addSelectionListener(@NotNull ActionListener listener) {
        addActionListener(listener);
    }

    /**
     * Typing in the field selects the first item that contains the typed text.
     */
    public void bindSearchField(@NotNull NumberField field, boolean ignoreCase) {
        field.addEditListener(event -> {
            String search = ignoreCase ? field.getText().toLowerCase(Locale.ROOT) : field.getText();
            for (int i = 0; i < getItemCount(); i++) {
                String item = ignoreCase ? getItemAt(i).toLowerCase(Locale.ROOT) : getItemAt(i);
                if (item.contains(search)) {
                    setSelectedIndex(i);
                    return;
                }
            }
        });
    }

    public void applySelection() {
    }
}
