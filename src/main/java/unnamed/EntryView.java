package unnamed;

/**
 * One row of a Listing.
 */
public interface EntryView {
    void updateImage();

    /**
     * Builds the full row into the listing's panel.
     */
    void buildLayout();

    /**
     * Builds the compact tile into the listing's panel.
     */
    void buildCompact();

    /**
     * Marks the term in the row's texts.
     */
    void highlight(@NotNull String term);
}
