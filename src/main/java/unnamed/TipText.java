package unnamed;

/**
 * The tooltip of a check's indicator icon.
 */
public class TipText extends Tooltip {
    public TipText(@NotNull String text) {
        super(text);
    }
}
