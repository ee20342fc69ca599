/*
 * Label that adds itself to the given layout when built, styled with the text font and text
 * colour. Its text is set either from a language key or as literal text. A key is looked up under
 * keyPrefix() plus the key, with format arguments. The many set and with key methods all forward
 * to setKey. Subclasses change the prefix by overriding keyPrefix.
 */
package unnamed;

/**
 * A label whose text comes from the language key "te." + key, or is given as is.
 */
public class TextLabel extends LabelBase {
    @NotNull
    private final LayoutBuilder spec;

    public TextLabel(@NotNull LayoutBuilder layout) {
        this.spec = layout;
        setFont(Theme.getTextFont());
        setForeground(Theme.getTextColor());
        layout.add(this);
    }

    /**
     * The prefix of this label's language keys.
     */
    @NotNull
    protected String keyPrefix() {
        return "te.";
    }

    @NotNull
    public TextLabel setKey(@NotNull String key, @NotNull Object... args) {
        // keyPrefix() is called virtually, so a subclass's prefix applies even though this method
        // is inherited; each call returns this for chaining.
        setText(Lang.get(keyPrefix() + key, args));
        return this;
    }

    public TextLabel setTextKey(String key, Object... args) { return setKey(key, args); }

    public TextLabel withKey(String key, Object... args) { return setKey(key, args); }

    public TextLabel withName(String key, Object... args) { return setKey(key, args); }

    public TextLabel withTextKey(String key, Object... args) { return setKey(key, args); }

    public TextLabel withProperty(String key, Object... args) { return setKey(key, args); }

    public TextLabel setFormatted(String key, Object... args) { return setKey(key, args); }

    @NotNull
    public TextLabel withText(@NotNull String text) {
        setText(text);
        return this;
    }

    @NotNull
    public TextLabel withTooltip(@NotNull String text) {
        setToolTipText(text);
        return this;
    }

    @NotNull
    public LayoutBuilder getSpec() {
        return spec;
    }
}
