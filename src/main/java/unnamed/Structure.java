package unnamed;

/**
 * One structure of a project.
 */
public interface Structure extends Entry {
    @NotNull
    String getTitle();

    @NotNull
    Project getProjectInfo();
}
