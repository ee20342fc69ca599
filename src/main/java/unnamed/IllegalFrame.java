/*
 * Shows a fixed-size dialog with a translated hint that contains a link, plus a button that opens
 * the same view link. The static instance field holds the open dialog. open reuses that dialog and
 * brings it forward, and the close listener clears the field so the next open builds a new one.
 */
package unnamed;

import javax.swing.SwingUtilities;

public class IllegalFrame extends BaseFrame {
    @Nullable
    static IllegalFrame instance;

    private IllegalFrame() {
        super(new FrameOptions(4).withSize(DialogSize.FOUR).withFixedSize(640, 370), true);
        setTitleKey("illegal");
        addWindowListener(new IllegalFrameCloseListener(this));
    }

    public static void open() {
        // This runs on the Swing event thread, so checks and assignments of instance from
        // different open calls do not interleave.
        SwingUtilities.invokeLater(() -> {
            if (instance == null) {
                instance = new IllegalFrame();
            } else {
                instance.toFront();
            }
        });
    }

    @Override
    public void build(@NotNull BaseFrame container) {
        Renderer panel = Renderer.forFrame(container);
        panel.setContentSize(602, 310);

        String hintLabel = Lang.translate("ed.illegal", new Object[]{AppInfo.buildUrl("", ViewId.VIEW_ILLEGAL)});
        LinkActions.enableLinks(new HintLabel(LayoutBuilder.place(panel, "[[m,[[m")).withText(hintLabel), "Frame Illegal");

        new ActionButton(LayoutBuilder.place(container, "[[p,]]s")).onClick(LinkActions.openLinkListener("", "", ViewId.VIEW_ILLEGAL)).withText("illegal", new ButtonStyle());
    }
}
