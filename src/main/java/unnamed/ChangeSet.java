package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * The checks of a form: rules over fields, combos that must leave their "choose" entry, and other
 * input checks. validateAll marks what fails; isValid only answers.
 */
public class ChangeSet {
    /**
     * One rule a field: a later rule for a field replaces its earlier one.
     */
    private final Map<NumberField, FieldRule> fieldRules = new LinkedHashMap<>();
    private final List<ComboRule> comboRules = new ArrayList<>();
    private final List<InputCheck> checks = new ArrayList<>();
    /**
     * The own borders and tooltips of the widgets that are marked as failing.
     */
    private final Map<JComponent, Border> marked = new HashMap<>();
    private final Map<JComponent, String> tips = new HashMap<>();

    public void addCheck(@NotNull InputCheck check) {
        checks.add(check);
    }

    /**
     * Each field must pass the rule. A field that is not required may also stay empty or show its
     * placeholder.
     */
    public void constrain(@NotNull NameUtil rule, boolean required, @NotNull NumberField... fields) {
        for (NumberField field : fields) {
            fieldRules.put(field, new FieldRule(rule, required));
        }
    }

    public void register(NameUtil rule, NumberField... fields) { constrain(rule, true, fields); }

    public void addFieldRule(NameUtil rule, NumberField... fields) { constrain(rule, true, fields); }

    /**
     * The combo fails while the entry at badIndex is selected; message says what to choose.
     */
    public void addComboRule(int badIndex, @NotNull OptionComboBox combo, @NotNull String message) {
        comboRules.add(new ComboRule(badIndex, combo, message));
    }

    public boolean isValid() {
        return check(false);
    }

    /**
     * Checks everything and shows the warnings of what fails.
     */
    public boolean validateAll() {
        return check(true);
    }

    private boolean check(boolean show) {
        boolean valid = true;
        for (Map.Entry<NumberField, FieldRule> entry : fieldRules.entrySet()) {
            NumberField field = entry.getKey();
            FieldRule rule = entry.getValue();
            String text = field.getText();
            boolean empty = text.isEmpty() || text.equals(field.getDefaultText());
            boolean ok = !rule.required && empty || !empty && rule.rule.isValid(text);
            valid &= ok;
            if (show) {
                mark(field, ok, rule.rule.getMessage());
            }
        }
        for (ComboRule rule : comboRules) {
            boolean ok = rule.combo.getSelectedIndex() != rule.badIndex;
            valid &= ok;
            if (show) {
                mark(rule.combo, ok, rule.message);
            }
        }
        for (InputCheck check : checks) {
            boolean ok = check.isValid();
            valid &= ok;
            if (show) {
                check.getWarning().setVisible(!ok);
                check.refresh();
            }
        }
        return valid;
    }

    private void mark(@NotNull JComponent widget, boolean ok, @NotNull String message) {
        if (!ok && !marked.containsKey(widget)) {
            marked.put(widget, widget.getBorder());
            tips.put(widget, widget.getToolTipText());
            widget.setBorder(BorderFactory.createLineBorder(Theme.getWarningColor(), 2));
            widget.setToolTipText(message);
        } else if (ok && marked.containsKey(widget)) {
            widget.setBorder(marked.remove(widget));
            widget.setToolTipText(tips.remove(widget));
        }
    }

    private static final class FieldRule {
        @NotNull
        final NameUtil rule;
        final boolean required;

        FieldRule(@NotNull NameUtil rule, boolean required) {
            this.rule = rule;
            this.required = required;
        }
    }

    private static final class ComboRule {
        final int badIndex;
        @NotNull
        final OptionComboBox combo;
        @NotNull
        final String message;

        ComboRule(int badIndex, @NotNull OptionComboBox combo, @NotNull String message) {
            this.badIndex = badIndex;
            this.combo = combo;
            this.message = message;
        }
    }
}
