package unnamed;

import java.util.List;

/**
 * A project of the project database, by pid.
 */
public interface Project {
    int getPid();

    /**
     * Same as {@link #getPid()}.
     */
    default int getId() {
        return getPid();
    }

    /**
     * The project's url slug.
     */
    @NotNull
    String getProjectUrl();

    @NotNull
    default String getUrl() {
        return getProjectUrl();
    }

    boolean isCollection();

    @NotNull
    String getTitle();

    @NotNull
    default String getName() {
        return getTitle();
    }

    @NotNull
    String[] getImageIds();

    @NotNull
    LocalProject getCreator();

    @NotNull
    default LocalProject getOwner() {
        return getCreator();
    }

    @NotNull
    String[] getTags();

    /**
     * The structure files, as {@link StructureInfo}.
     */
    @NotNull
    List<StructureInfo> getFiles();

    boolean isUpdated();

    @NotNull
    String getUpdatedDate();

    @NotNull
    String getPublishedDate();
}
