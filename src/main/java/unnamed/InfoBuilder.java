/*
 * Collects a source, a scale and an optional name, which defaults to an empty string. Each build
 * call creates a new PsInfo from the current values.
 */
package unnamed;

/**
 * Builds a PsInfo.
 */
public class InfoBuilder {
    @NotNull
    private final InfoSource source;
    @NotNull
    private final Scale scale;
    @NotNull
    private String name = "";

    public InfoBuilder(@NotNull InfoSource source, @NotNull Scale scale) {
        this.source = source;
        this.scale = scale;
    }

    @NotNull
    public InfoBuilder named(@NotNull String name) {
        this.name = name;
        return this;
    }

    @NotNull
    public PsInfo build() {
        return new PsInfo(source, scale, name);
    }
}
