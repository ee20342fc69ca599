/*
 * Text label restyled as a section title with the header font and title colour. Overriding
 * keyPrefix makes every inherited key method look its key up under the title prefix.
 */
package unnamed;

/**
 * A section title; its keys read "ti." + key.
 */
public class TitleLabel extends TextLabel {
    public TitleLabel(@NotNull LayoutBuilder layout) {
        super(layout);
        setFont(Theme.getHeaderFont());
        setForeground(Theme.getTitleColor());
    }

    @NotNull
    @Override
    protected String keyPrefix() {
        return "ti.";
    }

    @NotNull
    @Override
    public TitleLabel setKey(@NotNull String key, @NotNull Object... args) {
        // The covariant return keeps the TitleLabel type in chained calls.
        super.setKey(key, args);
        return this;
    }

    @Override
    public TitleLabel withName(String key, Object... args) { return setKey(key, args); }

    public TitleLabel withTitleKey(String key) { return setKey(key); }
}
