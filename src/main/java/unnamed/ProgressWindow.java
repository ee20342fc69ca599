/*
 * Dialog that shows how many blocks have been placed, as a progress bar.
 */
package unnamed;

public class ProgressWindow extends ProgressFrame {
	@Nullable
	private ProgressBar bar;

	public ProgressWindow() {
		super(MainWindow.getFrame(), DialogSize.FOUR);
		setTitleKey("pro");
		open();
	}

	@Override
	public void buildContent(@NotNull ProgressFrame frame) {
		final TextLabel label = new TextLabel(LayoutBuilder.layout(frame, "[[p,[[p")).withText("Placed Blocks");
		// bar is only set here, once the frame builds its content.
		bar = new ProgressBar(LayoutBuilder.layout("V[[m,[]<8>25", label));
		bar.setStringPainted(false);
		new TextLabel(LayoutBuilder.layout(frame, "[[p,]]p")).withTextKey("closeWin");
	}

	public void update(PlaceProgressView view) {
		// Skips the update if buildContent has not run yet. Otherwise the bar maximum is set to
		// maxBlocks and its value to currentBlocks.
		if (bar != null) {
			bar.setMaximum(view.getMaxBlocks());
			bar.setValue(view.getCurrentBlocks());
		}
	}
}
