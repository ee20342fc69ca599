/*
 * Wraps one project id from a listing entry, with equality and hash over that id alone, and hands
 * the id out through getCount. The JSON constructor reads the project url and pid fields and
 * passes both to ProjectHelper.resolveProjectId to get the stored id.
 */
package unnamed;

import java.util.Objects;

import org.json.simple.JSONObject;

public class ListedProject implements CountProvider {
    private final int pid;

    public ListedProject(int pid) {
        this.pid = pid;
    }

    public ListedProject(@NotNull JSONObject br) throws StructureException {
        final String url = JsonFields.getString(br, ProjectKey.PROJECT_URL);
        final int pid = JsonFields.getInt(br, ProjectKey.PID);
        this.pid = ProjectHelper.resolveProjectId(url, pid);
    }

    @Override
    public String toString( ) {
        return "MListedProject{" +
                "mPID=" + pid +
                '}';
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListedProject that = (ListedProject) o;
        return pid == that.pid;
    }

    @Override
    public int hashCode( ) {
        return Objects.hash(pid);
    }

    @Override
    public int getCount() {
        // getCount returns the project id, not a count; ProjectListing sums blocks and counts
        // creators from these ids.
        return this.pid;
    }

}
