/*
 * Yes/no dialog that reports through a one-element boolean array owned by the caller.
 * Widgets.confirmAbove creates the array, shows the dialog and reads slot 0 after setVisible(true)
 * returns. Cancel writes false and confirm writes true, each after disposing the frame.
 */
package unnamed;

import java.awt.Frame;

import javax.swing.SwingUtilities;

final class NoteAboveDialog extends BaseDialog {
	final boolean[] result;
	final String noteKey;

	NoteAboveDialog(Frame parent, DialogSize size, boolean[] result, String noteKey) {
		super(parent, size);
		this.result = result;
		this.noteKey = noteKey;
	}

	@Override
	public void buildContent(@NotNull ProgressFrame frame) {
		new TextLabel(LayoutBuilder.of(frame, "||m,||m<60>")).setKey("posAbove");
		new ActionButton(LayoutBuilder.of(frame, "[[p,]]s")).onClick(event -> {
					frame.dispose();
					result[0] = false;
				})
				.withName("cnl");
		new ActionButton(LayoutBuilder.of(frame, "]]p,]]s")).onClick(event -> {
					frame.dispose();
					result[0] = true;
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
		// The help path is the note key followed by the dialog page prefix and "note-above/".
		return noteKey + PagePrefix.DIALOG + "note-above/";
	}
}
