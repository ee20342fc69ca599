/*
 * Mouse listener that Widgets.favoriteToggle attaches to a favorite toggle. On each press it picks
 * the pressed icon, the tooltip and the state label's key from the toggle's selection at that
 * moment.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FavoriteMouseListener extends MouseAdapter {
	final ToggleButton toggle;
	final Tooltip tipOn;
	final Tooltip tipOff;
	final TextLabel stateLabel;

	FavoriteMouseListener(ToggleButton toggle, Tooltip tipOn, Tooltip tipOff, TextLabel stateLabel) {
		this.toggle = toggle;
		this.tipOn = tipOn;
		this.tipOff = tipOff;
		this.stateLabel = stateLabel;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		toggle.setPressedIcon(toggle.isSelected() ? Widgets.FAV_ICON : Widgets.FAV_PRESSED_ICON);
		toggle.setTooltip(toggle.isSelected() ? tipOn : tipOff);
		// All three choices take their first variant when the toggle is selected.
		stateLabel.setKey(toggle.isSelected() ? "fav" : "defav");
	}
}
