package unnamed;

import java.awt.Dimension;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * A spec parent that hosts content: the router that shows the views, a frame's content or a
 * panel of wrapped text.
 */
public class Renderer extends ContentPanel {
    private Renderer() {
        super();
    }

    @NotNull
    public static Renderer create(@NotNull LayoutBuilder layout) {
        Renderer renderer = new Renderer();
        renderer.setBackground(Theme.getPanelStyle());
        layout.add(renderer);
        return renderer;
    }

    /**
     * Makes a new renderer the frame's content.
     */
    @NotNull
    public static Renderer forFrame(@NotNull BaseFrame frame) {
        Renderer renderer = new Renderer();
        renderer.setBackground(Theme.getPanelStyle());
        frame.setContentPane(renderer);
        return renderer;
    }

    public void setContentSize(int width, int height) {
        setPreferredSize(new Dimension(width, height));
        revalidate();
    }

    @NotNull
    public Renderer wrapper() {
        return this;
    }

    /**
     * Wraps the label's text at the width and sizes the label to the wrapped text.
     */
    public void wrap(@NotNull TextLabel label, int width) {
        label.setLineWrap(true);
        label.setSize(width, Short.MAX_VALUE);
        label.setPreferredSize(new Dimension(width, label.getPreferredSize().height));
    }

    /**
     * The y at which a tab bar is shown: its own y, or, once the router is scrolled past it, the
     * top of the visible area plus offset, so the tabs stay in sight.
     */
    public int adjust(int offset, int y) {
        JViewport viewport = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, this);
        return viewport == null ? y : Math.max(y, viewport.getViewPosition().y + offset);
    }

    public int computeSize(int offset, int y) {
        return adjust(offset, y);
    }

    public int clampY(int offset, int y) {
        return adjust(offset, y);
    }
}
