/*
 * Dialog offering one tutorial. Its message is filled with the translated tutorial name, and its
 * default button opens the link "tutorials/" plus the translated "tutURL." entry, passing the tab.
 * Widgets.tutorialButton creates one on each click.
 */
package unnamed;

import java.awt.Frame;

import javax.swing.SwingUtilities;

final class TutorialDialog extends BaseDialog {

	final String tutorialKey;
	final Tooltip tip;
	final ViewId tab;

	TutorialDialog(Frame parent, DialogSize size, String tutorialKey, Tooltip tip, ViewId tab) {
		super(parent, size);
		this.tutorialKey = tutorialKey;
		this.tip = tip;
		this.tab = tab;
	}

	@Override
	public void buildContent(@NotNull ProgressFrame frame) {
		new TextLabel(LayoutBuilder.of(frame, "||m,||m<60>")).setKey("opnTut", Lang.get("tut." + tutorialKey));
		new ActionButton(LayoutBuilder.of(frame, "]]p,]]s")).setDefault()
				.onClick(LinkActions.openLinkListener("tutorials/" + Lang.get("tutURL." + tutorialKey), "", tab))
				.withName("opnTut").setTooltip(tip);
	}

	@Override
	public void open() {
		// Showing is deferred to the Swing event thread with invokeLater.
		SwingUtilities.invokeLater(this::showNow);
	}

	@Override
	@NotNull
	protected String getHelpPath() {
		// Unlike the note dialogs, the help path has no key in front of the prefix.
		return PagePrefix.DIALOG + "tutorial/";
	}
}
