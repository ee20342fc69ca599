package unnamed;

import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Optional;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Network reads, date texts and screenshot loads.
 */
public final class PmcUtils {
    @NotNull
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @NotNull
    private static final DateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final int TIMEOUT_MILLIS = 5000;
    @NotNull
    private static final String PROJECT_URL = "https://www.planetminecraft.com/project/";
    @NotNull
    private static final String MEMBER_URL = "https://www.planetminecraft.com/member/";
    @NotNull
    public static final ImageIcon placeIcon = ImageUtils.loadIcon("place");
    @NotNull
    public static final ImageIcon placeHoverIcon = ImageUtils.loadIcon("place_hover");
    @NotNull
    public static final ImageIcon placePressedIcon = ImageUtils.loadIcon("place_pressed");

    private PmcUtils() {
    }

    /**
     * Opens the url and hands its stream to the reader; any failure returns dflt.
     */
    public static <R> R fetchFromUrl(@NotNull URL url, @NotNull ThrowingFunction<InputStream, R> reader, R dflt) {
        try {
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            try (InputStream stream = connection.getInputStream()) {
                return reader.apply(stream);
            }
        } catch (Exception e) {
            return dflt;
        }
    }

    public static <R> R fetchFromUrlString(@NotNull String url, @NotNull ThrowingFunction<InputStream, R> reader, R dflt) {
        try {
            return fetchFromUrl(new URL(url), reader, dflt);
        } catch (Exception e) {
            return dflt;
        }
    }

    @NotNull
    public static synchronized String formatDate(@NotNull Date date) {
        return dateFormat.format(date);
    }

    @NotNull
    public static synchronized String formatTimestamp(@NotNull Date date) {
        return TIMESTAMP_FORMAT.format(date);
    }

    /**
     * A date code of the project database, yyMMdd, as date text; a code that is no date stays as it is.
     */
    @NotNull
    public static synchronized String reformatDate(@NotNull String code) {
        try {
            return dateFormat.format(new SimpleDateFormat("yyMMdd").parse(code));
        } catch (ParseException e) {
            return code;
        }
    }

    /**
     * An image by url, or by id below {@link UiResources#SCREENSHOT_URL}; empty when it cannot be loaded.
     */
    @NotNull
    public static Optional<BufferedImage> loadScreenshotThumb(@NotNull String image) {
        String url = image.contains("://") ? image : UiResources.SCREENSHOT_URL + image;
        return Optional.ofNullable(fetchFromUrlString(url, ImageIO::read, null));
    }

    /**
     * The same as Lang.get.
     */
    @NotNull
    public static String formatMessage(@NotNull String key, @NotNull Object... args) {
        return Lang.get(key, args);
    }

    /**
     * The first image of the project.
     */
    @NotNull
    public static Optional<BufferedImage> loadScreenshot(int pid) {
        return loadScreenshotThumb(ProjectHelper.getDetailParts(pid)[0]);
    }

    /**
     * Runs the action when the label is pressed; the label shows a hand and turns bold on hover.
     */
    public static void makeClickable(@NotNull TextLabel label, @NotNull Runnable action) {
        label.setCursor(UiResources.HAND_CURSOR);
        label.addMouseListener(new LinkMouseListener(action, label));
    }

    /**
     * The right-click menu of a project, attached to the parent: show or open the project and,
     * with withCreator, its creator. compact is the caller's row kind; the menu is the same.
     */
    @NotNull
    public static PopupMenu createProjectMenu(@NotNull Project project, @NotNull Container parent, boolean withCreator, boolean compact) {
        PopupMenu menu = new PopupMenu();
        menu.add(new MenuItem(e -> LocalViewManager.showProject(project)).withKey("goProj"));
        menu.add(new MenuItem(e -> openProjectPage(project, ExtensionId.EXT_MENU_PROJECT)).withKey("openProj"));
        if (withCreator) {
            LocalProject creator = project.getCreator();
            menu.addDivider();
            menu.add(new MenuItem(e -> LocalViewManager.showMember(creator)).withText(Lang.get("me.goCre") + ' ' + creator.getName()));
            menu.add(new MenuItem(e -> openMemberPage(creator, ExtensionId.EXT_MENU_CRE))
                    .withText(Lang.get("me.openCre1") + ' ' + creator.getName() + Lang.get("me.openCre2")));
        }
        menu.attachTo(parent);
        return menu;
    }

    /**
     * Opens the project's page in the browser and tracks the opened link.
     */
    public static void openProjectPage(@NotNull Project project, @NotNull ExtensionId source) {
        TextMeasurer.openUrl(PROJECT_URL + project.getProjectUrl());
        OpenedLinkTrack.track("pmc/project/" + project.getProjectUrl(), project.getTitle(), source);
    }

    /**
     * Opens the creator's page in the browser and tracks the opened link.
     */
    public static void openMemberPage(@NotNull LocalProject creator, @NotNull ExtensionId source) {
        String name = ProjectHelper.normalizeName(creator.getName());
        TextMeasurer.openUrl(MEMBER_URL + name);
        OpenedLinkTrack.track("pmc/creator/" + name, creator.getName(), source);
    }
}
