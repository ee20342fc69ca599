/*
 * Three-way choice that reports through a one-element int array owned by the caller and read by
 * Widgets.choosePosition. Cancel stores 0. Confirm stores 2 when the keep-bedrock box is ticked
 * and 1 when it is not.
 */
package unnamed;

import java.awt.Frame;

import javax.swing.SwingUtilities;

final class NoteBelowDialog extends BaseDialog {
	final int[] result;
	final String noteKey;

	NoteBelowDialog(Frame parent, DialogSize size, int[] result, String noteKey) {
		super(parent, size);
		this.result = result;
		this.noteKey = noteKey;
	}

	@Override
	public void buildContent(@NotNull ProgressFrame frame) {
		TextLabel infoLabel = new TextLabel(LayoutBuilder.of(frame, "||m,[[p<60>")).setKey("posBelow");
		// The checkbox is anchored to infoLabel rather than to the frame.
		CheckBox keepBedrockBox = new CheckBox(LayoutBuilder.of("V[[p,[]p", infoLabel), true)
				.withName("keepBedrock");
		new ActionButton(LayoutBuilder.of(frame, "[[p,]]s")).onClick(event -> {
					frame.dispose();
					result[0] = 0;
				}).withName("cnl");

		new ActionButton(LayoutBuilder.of(frame, "]]p,]]s")).onClick(event -> {
					frame.dispose();
					// Example: confirm with the box ticked gives 2 and unticked gives 1, so
					// neither can be mistaken for cancel's 0.
					result[0] = keepBedrockBox.isSelected() ? 2 : 1;
				})
				.setDefault().withName("con");
	}

	@Override
	public void open() {
		SwingUtilities.invokeLater(this::showNow);
	}

	@Override
	@NotNull
	protected String getHelpPath() {
		return noteKey + PagePrefix.DIALOG + "note-below/";
	}
}
