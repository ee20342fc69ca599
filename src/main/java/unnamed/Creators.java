package unnamed;

/**
 * The creator count of the project database; the creators themselves are the rows of {@link ProjectTable}.
 */
public final class Creators {
    private Creators() {
    }

    public static int size() {
        return ProjectTable.size();
    }
}
