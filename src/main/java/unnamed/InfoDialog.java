/*
 * A dialog obtainable only through create, holding a text and a help path. buildContent fills the
 * given window with the wrapped text and an OK button that disposes the window.
 */
package unnamed;

import java.awt.Frame;

/**
 * A dialog that shows a text and an OK button.
 */
public final class InfoDialog extends BaseDialog {
    @NotNull
    private final String text;
    @NotNull
    private final String helpPath;

    private InfoDialog(@Nullable Frame owner, @NotNull String text, @NotNull String helpPath) {
        super(owner, DialogSize.THREE);
        this.text = text;
        this.helpPath = helpPath;
        setTitleKey("info");
    }

    @NotNull
    public static InfoDialog create(@Nullable Frame owner, @NotNull String text, @NotNull String helpPath) {
        return new InfoDialog(owner, text, helpPath);
    }

    @Override
    public void buildContent(@NotNull ProgressFrame window) {
        Renderer panel = Renderer.create(LayoutBuilder.within(window, "[[<>m<>,[[<>m<60>"));
        TextLabel label = new TextLabel(LayoutBuilder.within(panel, "||m,[[p")).withText(text);
        // The wrap width is the THREE dialog width minus the padding on both sides, so the text
        // fits inside the padded content area.
        panel.wrapper().wrap(label, DialogSize.THREE.getWidth() - 2 * Theme.dialogPadding());
        new ActionButton(LayoutBuilder.within(window, "]]p,]]s")).onClick(e -> window.dispose()).asDefault()
                .withTextKey("ok");
    }

    @Override
    @NotNull
    protected String getHelpPath() {
        return helpPath;
    }
}
