package unnamed;

/**
 * A pseudo structure information object: its source, scale and name.
 */
public class PsInfo {
    @NotNull
    private final InfoSource source;
    @NotNull
    private final Scale scale;
    @NotNull
    private final String name;

    PsInfo(@NotNull InfoSource source, @NotNull Scale scale, @NotNull String name) {
        this.source = source;
        this.scale = scale;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + '(' + scale + ", " + source + ')';
    }
}
