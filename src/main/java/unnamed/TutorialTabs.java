/*
 * Tab bar for TutorialScreen. Before normal layout, setBounds passes the requested y through the
 * router's clampY(0, y) and leaves x, width and height unchanged.
 */
package unnamed;

import java.awt.event.ActionListener;

class TutorialTabs extends TabBar {
	final TutorialScreen owner;

	TutorialTabs(TutorialScreen owner, LayoutBuilder spec, ActionListener[] listeners, String[] ids) {
		super(spec, listeners, ids);
		this.owner = owner;
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		int clampedY = LocalViewManager.getRouter().clampY(0, y);
		super.setBounds(x, clampedY, width, height);
	}
}
