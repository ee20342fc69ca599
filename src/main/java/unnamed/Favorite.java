/*
 * Immutable favorite record that pairs a project url with a numeric project id, built either
 * directly or from a JSON object and written back to one by toTag. Equality and hashing use both
 * fields. toTag writes the same two keys the JSON constructor reads, so a saved favorite loads
 * back under the same url.
 */
package unnamed;

import java.util.Objects;

import org.json.simple.JSONObject;

@NotNull
public class Favorite implements FavoriteItem {
    @NotNull
    private final String projectUrl;
    private final int pid;

    public Favorite(@NotNull String url, int pid) {
        this.projectUrl = url;
        this.pid = pid;
    }

    public Favorite(@NotNull JSONObject tag) throws StructureException {
        this.projectUrl = JsonFields.getString(tag, FavoriteField.PROJECT_URL);
        // The saved pid is kept only while the author string of that row still equals the url;
        // otherwise the id is looked up by url, and a StructureException escapes when no row
        // matches.
        this.pid = ProjectHelper.resolveProjectId(projectUrl, JsonFields.getInt(tag, FavoriteField.PID));
    }

    @Override
    public String toString() {
        return "Favorite{" + "mURL='" + this.projectUrl + '\'' + ", mPID=" + this.pid + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Favorite favorite = (Favorite) o;
        return this.pid == favorite.pid && this.projectUrl.equals(favorite.projectUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.projectUrl, this.pid);
    }

    @Override
    @NotNull
    public String getProjectUrl() {
        return this.projectUrl;
    }

    @Override
    public int getPid() {
        return this.pid;
    }

    @Override
    @NotNull
    public JSONObject toTag() {
        final JSONObject tag = new JSONObject();
        RecordWriter.put(tag, FavoriteField.PID, this.pid);
        RecordWriter.put(tag, FavoriteField.PROJECT_URL, this.projectUrl);
        return tag;
    }
}
