/*
 * Central store of the desktop program's look: fixed colours, fonts, pixel spacings and
 * data-directory files, all from static getters. Several getters are aliases that forward to
 * another getter and so return the same instance. For example, panelBackground and getColor both
 * give the panel colour. The spacing values are literal numbers in each method, and the data
 * directory comes from Services.ismDirectory.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.io.File;

/**
 * Colours, fonts, spacings and files of the desktop program. Names that callers use for the same
 * slot return the same value.
 */
public final class Theme {
    /**
     * Each colour and font is created once when the class loads, so every caller gets the same
     * instance.
     */
    private static final Color PANEL = new Color(60, 63, 65);
    private static final Color ACCENT = new Color(45, 48, 50);
    private static final Color BORDER = new Color(85, 88, 90);
    private static final Color TEXT = new Color(225, 225, 225);
    private static final Color TITLE = new Color(255, 255, 255);
    private static final Color ICON = new Color(235, 235, 235);
    private static final Color HIGHLIGHT = new Color(60, 110, 170);
    private static final Color WARNING = new Color(220, 70, 60);
    /**
     * The body and button fonts share size 13 and differ only in weight.
     */
    private static final Font TEXT_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 13);
    private static final Font LABEL_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 14);
    private static final Font HEADER_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 18);
    private static final Font HINT_FONT = new Font(Font.SANS_SERIF, Font.ITALIC, 12);
    private static final Font BUTTON_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 13);

    private Theme() {
        // empty
    }

    /**
     * The background of views and their section panels.
     */
    public static Color getPanelStyle() {
        return PANEL;
    }

    public static Color panelBackground() {
        return getPanelStyle();
    }

    public static Color getColor() {
        return getPanelStyle();
    }

    /**
     * Section bands, row backgrounds and icon circles.
     */
    public static Color getAccentColor() {
        return ACCENT;
    }

    /**
     * Despite its name, this returns the accent colour, not the panel colour that getPanelStyle
     * gives.
     */
    public static Color getPanelColor() {
        return getAccentColor();
    }

    public static Color getBorderColor() {
        return BORDER;
    }

    public static Color separatorColor() {
        return getBorderColor();
    }

    public static Color getTextColor() {
        return TEXT;
    }

    public static Color getTitleColor() {
        return TITLE;
    }

    public static Color titleColor() {
        return getTitleColor();
    }

    public static Color getIconColor() {
        return ICON;
    }

    public static Color iconColor() {
        return getIconColor();
    }

    public static Color getHighlightColor() {
        return HIGHLIGHT;
    }

    /**
     * Marks input that failed a check.
     */
    public static Color getWarningColor() {
        return WARNING;
    }

    public static Font getTextFont() {
        return TEXT_FONT;
    }

    /**
     * Body text and plain text use the one font, so changing TEXT_FONT changes both.
     */
    public static Font getBodyFont() {
        return getTextFont();
    }

    public static Font getLabelFont() {
        return LABEL_FONT;
    }

    public static Font getHeaderFont() {
        return HEADER_FONT;
    }

    public static Font titleFont() {
        return getHeaderFont();
    }

    public static Font getHintFont() {
        return HINT_FONT;
    }

    public static Font getButtonFont() {
        return BUTTON_FONT;
    }

    public static Font buttonFont() {
        return getButtonFont();
    }

    /**
     * The default margin, written {@code <>} in a layout spec.
     */
    public static int getGap() {
        return 10;
    }

    /**
     * Same value as getGap but not forwarded to it, so changing the default margin means editing
     * both methods.
     */
    public static int getSpacing() {
        return 10;
    }

    public static int getRowSpacing() {
        return 15;
    }

    /**
     * Line spacing 5 is a third of row spacing 15; dialog padding 20 is twice the default gap.
     */
    public static int getLineSpacing() {
        return 5;
    }

    public static int dialogPadding() {
        return 20;
    }

    /**
     * The program's data directory.
     */
    @NotNull
    public static File getDataDir() {
        // Returns the field as it stands at call time, so every caller sees the same File instance
        // that Services holds.
        return Services.ismDirectory;
    }

    @NotNull
    public static File getDataDirectory() {
        return getDataDir();
    }

    /**
     * A file two levels below the data directory; callers use its grandparent.
     */
    @NotNull
    public static File getConfigFile() {
        // The relative path has two parts, so the file lies in a config folder directly inside the
        // data directory, and its grandparent is the data directory itself.
        return new File(getDataDir(), "config/ism.cfg");
    }

    @NotNull
    public static File locationFile() {
        return getConfigFile();
    }
}
