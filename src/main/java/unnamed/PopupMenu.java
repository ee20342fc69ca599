/*
 * Lets a container open this menu from its own mouse events. Each attachTo call, and each showIn
 * call, which does the same, adds one more listener, so attaching twice to one container registers
 * two listeners.
 */
package unnamed;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * A context menu; attachTo opens it on a right click.
 */
public class PopupMenu extends JPopupMenu {
    public void addDivider() {
        addSeparator();
    }

    public void attachTo(@NotNull Container container) {
        container.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                open(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                open(e);
            }

            private void open(MouseEvent e) {
                // Both press and release are checked because the platform decides which of the two
                // is the popup trigger; the menu opens at the click point within the clicked
                // component.
                if (e.isPopupTrigger()) {
                    show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
    }

    public void showIn(Container container) { attachTo(container); }
}
