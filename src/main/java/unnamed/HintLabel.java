/*
 * A TextLabel that switches to the theme's hint font. It overrides the chained setters so that
 * chains keep the HintLabel type.
 */
package unnamed;

/**
 * An explanatory text in the hint font.
 */
public class HintLabel extends TextLabel {
    public HintLabel(@NotNull LayoutBuilder layout) {
        super(layout);
        setFont(Theme.getHintFont());
    }

    @NotNull
    @Override
    public HintLabel setKey(@NotNull String key, @NotNull Object... args) {
        super.setKey(key, args);
        return this;
    }

    /**
     * withName behaves exactly as setKey with the same key and arguments.
     */
    @Override
    public HintLabel withName(String key, Object... args) { return setKey(key, args); }

    @NotNull
    @Override
    public HintLabel withText(@NotNull String text) {
        super.withText(text);
        return this;
    }
}
