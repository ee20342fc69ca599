/*
 * Dialog listing the files that could not be imported. Its text comes from
 * LocalStructsView.buildAddedMessage, an OK button disposes it, and open defers showing it to the
 * Swing event thread.
 */
package unnamed;

import java.awt.Frame;
import java.util.List;

import javax.swing.SwingUtilities;

final class NotAddedDialog extends BaseDialog {

    final List names;

    NotAddedDialog(Frame owner, DialogSize dialogType, List names) {
        super(owner, dialogType);
        this.names = names;
    }

    @Override
    public void buildContent(@NotNull ProgressFrame dialog) {
        Renderer panel = Renderer.create(
                LayoutBuilder.within(dialog, "[[<>m<>,[[<>m<60>"));

        TextLabel label = new TextLabel(
                LayoutBuilder.within(panel, "||m,[[p"))
                .withText(LocalStructsView.buildAddedMessage(names));
        // Wraps the message to the THREE dialog width less padding on both sides. LocalStructsView
        // opens the dialog at that size, so long names break inside it.
        panel.wrapper().wrap(label, DialogSize.THREE.getWidth() - 2 * Theme.dialogPadding());

        // Build the button
        new ActionButton(LayoutBuilder.within(
                dialog, "]]p,]]s")).onClick(e -> dialog.dispose())
                .asDefault()
                .withTextKey("ok");
    }

    @Override
    public void open() {
        SwingUtilities.invokeLater(this::showNow);
    }

    @Override
    protected String getHelpPath() {
        return PagePrefix.PRE_LIBRARY.toString() + PagePrefix.LIST +
                "local-structures/" + PagePrefix.DIALOG + "not-added/";
    }

}
