package unnamed;

/**
 * On which side of its host widget a text label sits.
 */
public enum LabelSide {
    LEFT("][p,||<>p<>"),
    BOTTOM("||<>p<>,[]<8>p");

    /**
     * Read by Widgets.alignedLabel to place a label relative to its host.
     */
    final String layoutSpec;

    LabelSide(String layoutSpec) {
        this.layoutSpec = layoutSpec;
    }
}
