package unnamed;

final class ResizingPanel extends Listing {
	final BaseView parent;
	final int minWidth;

	ResizingPanel(LayoutBuilder layout, Renderer renderer, ListStyle style, boolean showBorder, BaseView parent, int minWidth) {
		super(layout, renderer, style, showBorder);
		this.parent = parent;
		this.minWidth = minWidth;
	}

	@Override
	public void updateSize(int width, int height) {
		// Width is at least minWidth. Height gets a fixed 170 added, e.g. 300 becomes 470.
		parent.applySize(Math.max(width, minWidth), height + 170);
	}

	@Override
	public int getExtraRows() {
		return 0;
	}
}
