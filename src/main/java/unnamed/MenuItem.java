/*
 * A Swing menu item that runs the given listener when chosen, with text setters that return the
 * item.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class MenuItem extends JMenuItem {
    public MenuItem(@NotNull ActionListener listener) {
        addActionListener(listener);
    }

    /**
     * The text from the language key "me." + key.
     */
    @NotNull
    public MenuItem withKey(@NotNull String key) {
        return withText(Lang.get("me." + key));
    }

    @NotNull
    public MenuItem withText(@NotNull String text) {
        setText(text);
        // Returning this lets a caller write new MenuItem(listener).withKey(key) in one
        // expression.
        return this;
    }

    public MenuItem withLabel(String text) { return withText(text); }
}
