package unnamed;

public enum Placement2 {
    LEFT("][p,||<>p<>"),
    BOTTOM("||<>p<>,[]<8>p");

    /**
     * Read by Widgets.alignedLabel to place a label relative to its host.
     */
    final String layoutSpec;

    Placement2(String layoutSpec) {
        this.layoutSpec = layoutSpec;
    }
}
