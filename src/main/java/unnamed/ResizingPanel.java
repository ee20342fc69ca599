package unnamed;

final class ResizingPanel extends Listing {
	final Window parent;
	final int minWidth;

	ResizingPanel(LayoutBuilder layout, Renderer renderer, ListStyle style, boolean showBorder, Window parent, int minWidth) {
		super(layout, renderer, style, showBorder);
		this.parent = parent;
		this.minWidth = minWidth;
	}

	@Override
	public void resize(int dx, int maxItems) {
		// Width is at least minWidth. Height is maxItems plus a fixed 170, e.g. 300 becomes 470.
		parent.resize(Math.max(dx, minWidth), maxItems + 170);
	}

	@Override
	public int getExtraHeight() {
		return 0;
	}
}
