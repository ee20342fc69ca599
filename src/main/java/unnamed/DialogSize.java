/*
 * Three fixed width and height pairs for dialogs and frames. getDimension returns a new Dimension
 * on each call, so changing it leaves the constant as it was.
 */
package unnamed;

import java.awt.Dimension;

/**
 * The sizes of dialogs and frames.
 */
public enum DialogSize {
    TWO(300, 200),
    THREE(400, 260),
    FOUR(500, 340);

    private final int width;
    private final int height;

    DialogSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    @NotNull
    public Dimension getDimension() {
        return new Dimension(width, height);
    }
}
