package unnamed;

/**
 * Where pseudo structure information comes from; there is one source.
 */
public final class InfoSource {
    private static final InfoSource INSTANCE = new InfoSource();

    private InfoSource() {
        // empty
    }

    @NotNull
    public static InfoSource get() {
        return INSTANCE;
    }
}
