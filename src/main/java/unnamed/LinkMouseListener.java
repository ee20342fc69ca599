/*
 * Makes a TextLabel behave like a link. A press runs the stored action, entering swaps in the bold
 * hover font, and exiting restores the theme body font.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LinkMouseListener extends MouseAdapter {
	final Runnable action;
	final TextLabel label;

	LinkMouseListener(Runnable action, TextLabel label) {
		this.action = action;
		this.label = label;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		action.run();
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		label.setFont(Widgets.HOVER_FONT);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		label.setFont(Theme.getBodyFont());
	}
}
