package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A project of the project database, read through {@link ProjectHelper}.
 */
public class PlaceholderEntry implements Project {
    protected final int pid;

    public PlaceholderEntry(int pid) {
        this.pid = pid;
    }

    @Override
    public int getPid() {
        return pid;
    }

    @Override
    @NotNull
    public String getProjectUrl() {
        return ProjectHelper.getAuthorString(pid);
    }

    @Override
    public boolean isCollection() {
        return ProjectHelper.isFlagSet(pid);
    }

    @Override
    @NotNull
    public String getTitle() {
        return ProjectHelper.getNameString(pid);
    }

    @Override
    @NotNull
    public String[] getImageIds() {
        String[] items = ProjectHelper.getDetailValues(pid);
        String[] ids = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            ids[i] = items[i].split(UiResources.FIELD_SEPARATOR)[0];
        }
        return ids;
    }

    @Override
    @NotNull
    public LocalProject getCreator() {
        return ProjectHelper.getLocalEntry(ProjectHelper.getCreatorId(pid));
    }

    @Override
    @NotNull
    public String[] getTags() {
        return ProjectHelper.getTextValues(pid);
    }

    /**
     * One per item of the values column, titled by the same item of the label column (or the project's title).
     */
    @Override
    @NotNull
    public List<StructureInfo> getFiles() {
        String[] values = ProjectHelper.getValueParts(pid);
        String[] names = ProjectHelper.getLabelString(pid).split(UiResources.ITEM_SEPARATOR);
        List<StructureInfo> files = new ArrayList<>(values.length);
        for (int i = 0; i < values.length; i++) {
            files.add(new StructureInfo(this, i < names.length && !names[i].isEmpty() ? names[i] : getTitle(), values[i]));
        }
        return files;
    }

    /**
     * The encoded dates hold a second date only when the project was updated after its publication.
     */
    @Override
    public boolean isUpdated() {
        return ProjectDetails.encoded.get(pid).length() > 6;
    }

    @Override
    @NotNull
    public String getUpdatedDate() {
        return ProjectHelper.getFirstPart(pid);
    }

    @Override
    @NotNull
    public String getPublishedDate() {
        return ProjectHelper.getDecodedPart(pid);
    }
}
