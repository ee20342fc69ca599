package unnamed;

/**
 * A structure's block count and size.
 */
public interface Entry {
    int getBlockCount();

    @NotNull
    Dimensions getDimensions();
}
