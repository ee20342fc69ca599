/*
 * Shared UI constants: base URLs for the site and for screenshots, the hand cursor, the separators
 * that ProjectHelper splits stored fields on, an empty thumbnail icon loaded at class init, and a
 * size cap.
 */
package unnamed;

import java.awt.Cursor;

import javax.swing.ImageIcon;

public final class UiResources {
    @NotNull
    public static final String WEBSITE_URL = "https://mod-homepage.example/";

    @NotNull
    public static final String SCREENSHOT_URL = "https://static.planetminecraft.com/files/resource_media/screenshot/";

    @NotNull
    public static final Cursor HAND_CURSOR = new Cursor(Cursor.HAND_CURSOR);

    /**
     * Stored fields are split on this first; each resulting item is then split on FIELD_SEPARATOR.
     */
    @NotNull
    public static final String ITEM_SEPARATOR = "\uFFFC";

    @NotNull
    public static final String FIELD_SEPARATOR = "\uFFFB";

    @NotNull
    public static final ImageIcon EMPTY_THUMBNAIL = ImageUtils.loadIcon("empty_thumbnail_256x132");

    public static final int MAX_SIZE = 30_000_000;

    private UiResources() {
        // empty
    }
}
