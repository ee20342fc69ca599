package unnamed;

/**
 * A version such as "1.12.2".
 */
public final class VersionInfo {
    @NotNull
    private final String version;

    private VersionInfo(@NotNull String version) {
        this.version = version;
    }

    /**
     * @throws IllegalArgumentException if the text is not numbers separated by dots
     */
    @NotNull
    public static VersionInfo parse(@NotNull String text) {
        if (!text.trim().matches("\\d+(\\.\\d+)*")) {
            throw new IllegalArgumentException("not a version: " + text);
        }
        return new VersionInfo(text.trim());
    }

    @NotNull
    public String getVersion() {
        return version;
    }
}
