/*
 * Collects a frame's padding, size limits and resizability through chained setters. applyTo then
 * writes them all onto a JFrame in one pass. Any size left null is skipped, so the frame keeps its
 * own value for it.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;

/**
 * The size limits and content padding of a BaseFrame.
 */
public class FrameOptions {
    private final int padding;
    private Dimension size;
    private Dimension minimum;
    private Dimension maximum;
    private boolean resizable = true;

    public FrameOptions(int padding) {
        this.padding = padding;
    }

    public FrameOptions withSize(DialogSize size) {
        this.size = size.getDimension();
        return this;
    }

    /**
     * A fixed size also turns resizing off; a later withSize changes the size but leaves resizable
     * false.
     */
    public FrameOptions withFixedSize(int width, int height) {
        this.size = new Dimension(width, height);
        this.resizable = false;
        return this;
    }

    public FrameOptions withMinimumSize(DialogSize size) {
        this.minimum = size.getDimension();
        return this;
    }

    public FrameOptions withMaximumSize(DialogSize size) {
        this.maximum = size.getDimension();
        return this;
    }

    /**
     * The cast relies on the content pane being a JComponent, as a JFrame's default pane is. The
     * single padding value becomes an empty border of the same width on all four sides.
     */
    void applyTo(@NotNull JFrame frame) {
        ((JComponent) frame.getContentPane()).setBorder(BorderFactory.createEmptyBorder(padding, padding, padding, padding));
        if (size != null) {
            frame.setSize(size);
        }
        if (minimum != null) {
            frame.setMinimumSize(minimum);
        }
        if (maximum != null) {
            frame.setMaximumSize(maximum);
        }
        frame.setResizable(resizable);
    }
}
