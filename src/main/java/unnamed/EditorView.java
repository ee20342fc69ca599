package unnamed;

/**
 * The view that shows whether the structure lists loaded: 1 = the load failed, 2 = a list was applied.
 * (Data part only: the screens make it a view.)
 */
public class EditorView {
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
