/*
 * Derives a bold variant of a font, keeping its family and size.
 */
package unnamed;

import java.awt.Font;

public final class FontUtils {
    private FontUtils() {
        // empty
    }

    @NotNull
    public static Font bold(@NotNull Font font) {
        return font.deriveFont(Font.BOLD);
    }
}
