/*
 * Clears the shared IllegalFrame instance when its window starts closing, so the next
 * IllegalFrame.open builds a fresh dialog.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class IllegalFrameCloseListener extends WindowAdapter {
    final IllegalFrame frame;

    IllegalFrameCloseListener(IllegalFrame frame) {
        this.frame = frame;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        IllegalFrame.instance = null;
    }
}
