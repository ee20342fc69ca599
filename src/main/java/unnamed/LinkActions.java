package unnamed;

import java.awt.Desktop;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens site links in the browser.
 */
public final class LinkActions {
    @NotNull
    private static final Pattern URL = Pattern.compile("https?://\\S+");

    private LinkActions() {
    }

    /**
     * A click on the label opens the first link in its text.
     */
    public static void enableLinks(@NotNull HintLabel label, @NotNull String trackName) {
        label.setCursor(UiResources.HAND_CURSOR);
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                Matcher matcher = URL.matcher(label.getText());
                if (matcher.find()) {
                    browse(matcher.group());
                }
            }
        });
    }

    /**
     * Opens the site page at the path, marked as opened from the view.
     */
    @NotNull
    public static ActionListener openLinkListener(@NotNull String path, @NotNull String trigger, @NotNull ViewId view) {
        return event -> {
            OpenedLinkTrack.track(path, trigger, view);
            browse(AppInfo.buildUrl(path, view));
        };
    }

    /**
     * Opens the address in the browser where the system has one; else the attempt is only logged.
     */
    static void browse(@NotNull String url) {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            TextMeasurer.openUrl(url);
        } else {
            Services2.getLogger().logInfo("no browser to open " + url);
        }
    }
}
