/*
 * Holds one thumbnail entry of a listing, an image url plus a project id, with equality over both.
 * getName gives the image url and getId the id; ProjectListing uses these to pick an icon source
 * and record its project.
 */
package unnamed;

import java.util.Objects;

import org.json.simple.JSONObject;

public class ListedThumbnail implements NamedEntry {
    @NotNull
    private final String imageUrl;
    private final int pid;

    public ListedThumbnail(@NotNull String url, int pid) {
        this.imageUrl = url;
        this.pid = pid;
    }

    /**
     * All three keys must be present, or JsonFields raises StructureException. The image url is
     * kept as read, while the id comes from resolveProjectId given the project url and pid.
     */
    public ListedThumbnail(@NotNull JSONObject br) throws StructureException {
        this.imageUrl = JsonFields.getString(br, ThumbnailKey.IMAGE_URL);
        final String url = JsonFields.getString(br, ThumbnailKey.PROJECT_URL);
        final int pid = JsonFields.getInt(br, ThumbnailKey.PID);
        this.pid = ProjectHelper.resolveProjectId(url, pid);
    }

    @Override
    @NotNull
    public String toString( ) {
        return "MListedThumbnail{" +
                "mImgURL='" + imageUrl + '\'' +
                ", PID=" + pid +
                '}';
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListedThumbnail that = (ListedThumbnail) o;
        return pid == that.pid && imageUrl.equals(that.imageUrl);
    }

    @Override
    public int hashCode( ) {
        return Objects.hash(imageUrl, pid);
    }

    @Override
    @NotNull
    public String getName( ) {
        return this.imageUrl;
    }

    @Override
    public int getId( ) {
        return this.pid;
    }

}
