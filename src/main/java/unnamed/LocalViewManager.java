package unnamed;

/**
 * The program's views. (Data part only: the screens add the rest.)
 */
public final class LocalViewManager {
    /**
     * Shows the load status of the structure lists; set by the start.
     */
    public static EditorView editorView;

    private LocalViewManager() {
    }
}
