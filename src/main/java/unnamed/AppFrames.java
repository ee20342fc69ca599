package unnamed;

import java.awt.Component;

/**
 * Holds the program's main window; the program start sets it.
 */
public final class AppFrames {
    private static Component mainFrame;

    private AppFrames() {
        // empty
    }

    public static Component getMainFrame() {
        return mainFrame;
    }

    public static void setMainFrame(Component mainFrame) {
        AppFrames.mainFrame = mainFrame;
    }
}
