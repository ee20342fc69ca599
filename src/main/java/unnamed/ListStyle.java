package unnamed;

/**
 * What a Listing shows for the ids it is loaded with.
 */
public interface ListStyle {
    /**
     * The row of the id.
     */
    @NotNull
    EntryView create(int id);

    /**
     * The text the filter searches for the id.
     */
    @NotNull
    String getTitle(int id);
}
