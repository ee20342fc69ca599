package unnamed;

/**
 * A render colour known by its name.
 */
public class NamedRenderColor implements RenderColor {
    @NotNull
    private final String name;

    public NamedRenderColor(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    @Override
    public String getName() {
        return name;
    }
}
