/*
 * Wraps a NumberField with a NameUtil rule and a WarningTip built from the indicator spec. Every
 * edit of the field calls refresh, which runs isValid again and enables the warning's icon while
 * the text fails the rule. withTooltip and withText return this, so they chain after construction.
 */
package unnamed;

/**
 * A field checked by a rule, with an indicator icon that lights up while the text fails it.
 */
public class ValidatedInput implements InputCheck {
    @NotNull
    private final NumberField field;
    @NotNull
    private final NameUtil rule;
    @NotNull
    private final WarningTip warning;
    private boolean optional;

    public ValidatedInput(@NotNull NumberField field, @NotNull NameUtil rule, @NotNull LayoutBuilder indicator) {
        this.field = field;
        this.rule = rule;
        this.warning = new WarningTip(field, indicator);
        // The rule's message is copied into the warning once, when the input is built.
        warning.setText(rule.getMessage());
        // Without this listener, the icon would change only on explicit refresh calls.
        field.addEditListener(event -> refresh());
    }

    @NotNull
    public WarningTip getIndicator() {
        return warning;
    }

    /**
     * An optional field may stay empty.
     */
    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    @Override
    public boolean isValid() {
        String text = field.getText();
        // The && binds before ||. An optional field passes when it is empty or still shows its
        // default text, and any field passes when the rule accepts the text. Example: optional and
        // empty gives true without asking the rule.
        return optional && (text.isEmpty() || text.equals(field.getDefaultText())) || rule.isValid(text);
    }

    @NotNull
    @Override
    public WarningTip getWarning() {
        return warning;
    }

    @Override
    public void refresh() {
        // A WarningTip has no icon when it is built without an icon spec, so the null check keeps
        // refresh working then.
        if (warning.getIcon() != null) {
            warning.getIcon().setEnabled(!isValid());
        }
        // Revalidates and repaints the parent so the change shows.
        warning.update();
    }

    @NotNull
    @Override
    public InputCheck withTooltip(@NotNull String key) {
        warning.setTooltipKey(key);
        return this;
    }

    @NotNull
    @Override
    public InputCheck withText(@NotNull String key) {
        warning.setTextKey(key);
        return this;
    }
}
