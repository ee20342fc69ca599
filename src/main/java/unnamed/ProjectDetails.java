package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The projects of the project database, one row per pid ({@code projects.tsv}, read by {@link Bootstrap}).
 */
public final class ProjectDetails {
    /** Items of image url or id (part 0) and further parts. */
    public static final List<String> details = new ArrayList<>();
    /** The title. */
    public static final List<String> name = new ArrayList<>();
    /** The project's url slug. */
    public static final List<String> author = new ArrayList<>();
    /** The names of the structures, one item each. */
    public static final List<String> label = new ArrayList<>();
    /** The tags, one item each. */
    public static final List<String> text = new ArrayList<>();
    /** One item per structure: block count, then width, height and depth as three chars. */
    public static final List<String> values = new ArrayList<>();
    /** yyMMdd of the update, then yyMMdd of the publication when they differ. */
    public static final List<String> encoded = new ArrayList<>();
    /** Five stats, the creator id, and 1 for a collection. */
    @SuppressWarnings("unchecked")
    public static final List<Integer>[] slots = new List[7];

    static {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new ArrayList<>();
        }
    }

    private ProjectDetails() {
    }

    public static int size() {
        return details.size();
    }
}
