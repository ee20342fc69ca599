/*
 * Builds the update dialog: a translated text, an update button that opens the update view link, a
 * second button that opens a web page built from the static page name, and a cancel button that
 * disposes the frame. All three buttons share one width: the widest translated label plus 50.
 */
package unnamed;

import java.awt.event.ActionListener;

public class UpdateFrame extends BaseFrame {
    @NotNull
    private static final String PATREON_URL = "https://www.patreon.com/";
    private static String pageName;

    public UpdateFrame() {
        super(new FrameOptions(4).withSize(DialogSize.THREE).withMinimumSize(DialogSize.THREE).withMaximumSize(DialogSize.THREE), true);
        setTitleKey("upt");
    }

    public static void setPageName(String name) {
        pageName = name;
    }

    @Override
    public void build(@NotNull BaseFrame container) {
        Renderer panel = Renderer.forFrame(container);

        new TextLabel(LayoutBuilder.place(panel, "[[p,[[p")).withTextKey("upt");
        // Width is measured from the three translated labels in the theme's button font, so a
        // longer translation widens every button equally.
        int buttonWidth = TextMeasurer.maxWidth(Theme.getButtonFont(),
            Lang.translateAll(new String[]{"bu.upt", "bu.log", "bu.cancel"})) + 50;

        ActionListener listener = LinkActions.openLinkListener("", "", ViewId.VIEW_UPDATE);
        ActionButton update = new ActionButton(LayoutBuilder.place(panel, "[[" + buttonWidth + ",]]30<30>"))
            .onClick(listener).withText("upt", new ButtonStyle());

        // pageName is read when build runs, so setPageName must be called first; if it was never
        // set, the path ends in "null".
        String urlPath = PATREON_URL + pageName;
        listener = ActionButton.urlOpener(urlPath);
        new ActionButton(LayoutBuilder.placeBeside("V[[" + buttonWidth + ",][30", update)).onClick(listener).withText("log", new ButtonStyle());
        new ActionButton(LayoutBuilder.place(panel, "]]" + buttonWidth + ",]]30<30>"))
            .withText("cancel", new ButtonStyle()).onClick((e) -> this.dispose());

        // The preferred size uses DialogSize.TWO, while the frame's size limits use THREE.
        panel.setPreferredSize(DialogSize.TWO.getDimension());
    }
}
