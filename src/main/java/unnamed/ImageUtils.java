/*
 * Loads PNG resources from the classpath folder img and builds new ARGB images from them. A
 * missing or unreadable resource yields an empty Optional instead of an exception, and loadIcon
 * turns that into an empty icon. tint, mirror, combine and scaleImage each draw into a fresh
 * TYPE_INT_ARGB image and leave their input untouched, so their results can be chained.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.Optional;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Loads the program's images (resources img/NAME.png) and derives tinted, mirrored and combined
 * variants.
 */
public final class ImageUtils {
    private ImageUtils() {
        // empty
    }

    @NotNull
    public static Optional<BufferedImage> loadImage(@NotNull String name) {
        // The leading slash makes the path absolute from the classpath root, not relative to this
        // class's package.
        URL url = ImageUtils.class.getResource("/img/" + name + ".png");
        if (url == null) {
            return Optional.empty();
        }
        try {
            // ImageIO.read returns null when no registered reader understands the data, so
            // ofNullable maps that case to empty as well.
            return Optional.ofNullable(ImageIO.read(url));
        } catch (IOException e) {
            return Optional.empty();
        }
    }

    @NotNull
    public static Optional<BufferedImage> findImage(@NotNull String name) {
        return loadImage(name);
    }

    /**
     * The icon of the image, or an empty icon if there is none.
     */
    @NotNull
    public static ImageIcon loadIcon(@NotNull String name) {
        return loadImage(name).map(ImageIcon::new).orElseGet(ImageIcon::new);
    }

    @NotNull
    public static ImageIcon toIcon(@NotNull Image image) {
        return new ImageIcon(image);
    }

    /**
     * Every pixel takes the colour and keeps its alpha.
     */
    @NotNull
    public static BufferedImage tint(@NotNull BufferedImage image, @NotNull Color color) {
        BufferedImage tinted = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        // Masking drops the colour's own alpha so only its RGB is joined to each source pixel's
        // alpha. For example, a pixel 0x80123456 tinted red (0xFFFF0000 masked to 0xFF0000)
        // becomes 0x80FF0000.
        int rgb = color.getRGB() & 0xFFFFFF;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                tinted.setRGB(x, y, (image.getRGB(x, y) & 0xFF000000) | rgb);
            }
        }
        return tinted;
    }

    /**
     * Flips the image horizontally.
     */
    @NotNull
    public static BufferedImage mirror(@NotNull BufferedImage image) {
        BufferedImage mirrored = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = mirrored.createGraphics();
        // Drawing with a negative width that starts at the right edge paints the image right to
        // left, which produces the flip.
        g.drawImage(image, image.getWidth(), 0, -image.getWidth(), image.getHeight(), null);
        g.dispose();
        return mirrored;
    }

    /**
     * Draws the later images over the first, centred on it or at its corner.
     */
    @NotNull
    public static BufferedImage combine(boolean centered, @NotNull BufferedImage... images) {
        // At least one image is required, since the first one sets the canvas size; anything
        // larger than it is clipped.
        BufferedImage base = images[0];
        BufferedImage combined = new BufferedImage(base.getWidth(), base.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = combined.createGraphics();
        // The loop includes the base itself, which always lands at 0,0. Centred, a 16-pixel
        // overlay on a 32-pixel base goes to (32-16)/2 = 8.
        for (BufferedImage image : images) {
            int x = centered ? (base.getWidth() - image.getWidth()) / 2 : 0;
            int y = centered ? (base.getHeight() - image.getHeight()) / 2 : 0;
            g.drawImage(image, x, y, null);
        }
        g.dispose();
        return combined;
    }

    @NotNull
    public static BufferedImage scaleImage(@NotNull BufferedImage image, int width, int height) {
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        // getScaledInstance does the smooth resampling, and drawing it into the ARGB canvas turns
        // the result back into a BufferedImage.
        g.drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
        g.dispose();
        return scaled;
    }
}
