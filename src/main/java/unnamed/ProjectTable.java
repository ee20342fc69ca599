package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The creators of the project database, one row per creator id ({@code creators.tsv}, read by {@link Bootstrap}).
 */
public final class ProjectTable {
    /** The creator's name first, then other names. */
    public static final List<String> names = new ArrayList<>();
    /** The pids of the creator's projects. */
    public static final List<String> pids = new ArrayList<>();
    /** The creator's level. */
    public static final List<Integer> levels = new ArrayList<>();
    /** The creator's subscriber count. */
    public static final List<Integer> subscribers = new ArrayList<>();

    private ProjectTable() {
    }

    public static int size() {
        return names.size();
    }
}
