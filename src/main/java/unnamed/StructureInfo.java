package unnamed;

/**
 * One structure of a project, from an item of the project's values column: its block count, then its width,
 * height and depth as the values of three chars.
 */
public class StructureInfo implements Structure {
    @NotNull
    private final Project project;
    @NotNull
    private final String title;
    private final int blockCount;
    @NotNull
    private final Dimensions size;

    public StructureInfo(@NotNull Project project, @NotNull String title, @NotNull String value) {
        String[] parts = value.split(UiResources.FIELD_SEPARATOR);
        this.project = project;
        this.title = title;
        this.blockCount = Integer.parseInt(parts[0]);
        this.size = new DimensionsImpl(parts[1].charAt(0), parts[1].charAt(1), parts[1].charAt(2));
    }

    @Override
    public int getBlockCount() {
        return blockCount;
    }

    @Override
    @NotNull
    public Dimensions getDimensions() {
        return size;
    }

    @NotNull
    public Dimensions getSize() {
        return size;
    }

    @Override
    @NotNull
    public String getTitle() {
        return title;
    }

    @Override
    @NotNull
    public Project getProjectInfo() {
        return project;
    }
}
