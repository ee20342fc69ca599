package unnamed;

/**
 * The part of a site link that names where the link was opened.
 */
public interface LinkSource {
    @NotNull
    String getValue();
}
