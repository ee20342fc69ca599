package unnamed;

public final class PathUtil {
    /**
     * Separates the parts of a path or a jar url.
     */
    @NotNull
    public static final String SEPARATOR = "/";
    @NotNull
    public static final String NEW_LINE = "\n";

    private PathUtil() {
    }
}
