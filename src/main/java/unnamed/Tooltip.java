package unnamed;

/**
 * The text of a widget's tooltip; empty means none.
 */
public class Tooltip {
    @NotNull
    private final String text;

    public Tooltip(@NotNull String text) {
        this.text = text;
    }

    public Tooltip() {
        this("");
    }

    /**
     * The text for setToolTipText: null when empty.
     */
    @Nullable
    public String getText() {
        return text.isEmpty() ? null : text;
    }
}
