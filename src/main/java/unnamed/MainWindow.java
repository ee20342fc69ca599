package unnamed;

import java.awt.Frame;

/**
 * The program's main window. (Data part only, for ProgressWindow: the screens make the window.)
 */
public final class MainWindow {
    @Nullable
    private static Frame frame;

    private MainWindow() {
    }

    /**
     * The main window, or null while there is none.
     */
    @Nullable
    public static Frame getFrame() {
        return frame;
    }
}
