package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text input placed by a spec. Its placeholder is shown as its text until the user types, and
 * counts as no input. A validator colours text it rejects.
 */
public class NumberField extends JTextField {
    @NotNull
    private String placeholder = "";
    @Nullable
    private NameUtil validator;

    public NumberField(@NotNull LayoutBuilder layout) {
        setFont(Theme.getTextFont());
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                // The placeholder is selected so that typing replaces it.
                if (getText().equals(placeholder)) {
                    selectAll();
                }
            }
        });
        addEditListener(event -> {
            if (validator != null) {
                setForeground(validator.isValid(getText()) ? UIManager.getColor("TextField.foreground") : Theme.getWarningColor());
            }
        });
        layout.add(this);
    }

    @NotNull
    public NumberField withText(@NotNull String text) {
        setText(text);
        return this;
    }

    /**
     * Shows the text as the placeholder.
     */
    @NotNull
    public NumberField setDefaultText(@NotNull String text) {
        placeholder = text;
        setText(text);
        return this;
    }

    /**
     * The placeholder from the language key "f." + key.
     */
    public NumberField setHint(String key) { return setDefaultText(Lang.get("f." + key)); }

    @NotNull
    public String getDefaultText() {
        return placeholder;
    }

    public String getPlaceholder() { return getDefaultText(); }

    @NotNull
    public NumberField setTooltip(@NotNull Tooltip tooltip) {
        setToolTipText(tooltip.getText());
        return this;
    }

    /**
     * The tooltip from the language key "f.tt." + key.
     */
    @NotNull
    public NumberField setTooltipKey(@NotNull String key) {
        setToolTipText(Lang.get("f.tt." + key));
        return this;
    }

    @NotNull
    public NumberField setValidator(@NotNull NameUtil validator) {
        this.validator = validator;
        return this;
    }

    public int getValue() {
        return Integer.parseInt(getText().trim());
    }

    public int intValue() { return getValue(); }

    /**
     * Calls the listener with the DocumentEvent of each edit.
     */
    public void addEditListener(@NotNull EditListener listener) {
        getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                listener.action(e);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                listener.action(e);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                listener.action(e);
            }
        });
    }

    public void onChange(EditListener listener) { addEditListener(listener); }
}
