package unnamed;

import javax.swing.UIManager;

/**
 * Readies Swing before the first frame opens: the system look and feel, once.
 */
public final class UiSetup {
    private static boolean prepared;

    private UiSetup() {
    }

    public static synchronized void prepare() {
        if (prepared) {
            return;
        }
        prepared = true;
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            Services2.getLogger().log(e);
        }
    }
}
