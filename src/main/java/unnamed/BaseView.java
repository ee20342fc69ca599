package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * A view of the main window. initialize builds its fixed part once; each build(mode) clears what
 * the last populate added and populates again (mode -1 keeps the current mode).
 */
public abstract class BaseView extends ContentPanel {
    /**
     * The number of children initialize added, or -1 before the first build.
     */
    private int fixedCount = -1;

    protected BaseView() {
        setBackground(Theme.getPanelStyle());
    }

    /**
     * Shows the view in the mode.
     */
    public void build(int mode) {
        if (fixedCount < 0) {
            initialize();
            fixedCount = getComponentCount();
        }
        clearContent();
        populate(mode);
        redraw();
    }

    /**
     * Builds the part that stays for the view's life.
     */
    protected void initialize() {
    }

    /**
     * Builds the part that depends on the mode.
     */
    protected abstract void populate(int mode);

    /**
     * Asked to refresh; the views defer it to the event thread.
     */
    public abstract void refresh(int code);

    /**
     * Lays the view out and paints it again.
     */
    public void redraw() {
        revalidate();
        repaint();
    }

    /**
     * Removes what populate added.
     */
    public void clearContent() {
        while (getComponentCount() > Math.max(fixedCount, 0)) {
            remove(getComponentCount() - 1);
        }
        redraw();
    }

    /**
     * The page of this view on the web site, for links and tracking.
     */
    @NotNull
    public abstract String getPath();

    @NotNull
    public abstract ViewName getViewType();

    public abstract int getViewIndex();

    /**
     * Asks the router for this size, at least as tall as the visible area, so vertical fills take the rest.
     */
    public void applySize(int width, int height) {
        Component viewport = SwingUtilities.getAncestorOfClass(JViewport.class, this);
        setPreferredSize(new Dimension(width, Math.max(height, viewport == null ? 0 : viewport.getHeight())));
        redraw();
    }

    public void setViewSize(int width, int height) { applySize(width, height); }

    public void resizeView(int width, int height) { applySize(width, height); }

    /**
     * Sizes the view to the width and to the bottom of its last component, plus the margin its
     * spec asks for below it, at least the row spacing. The children are laid out before the pass
     * whose bounds it reads, as a child's size may follow its own children's.
     */
    public void setContent(@NotNull Component last, int width) {
        setSize(width, Math.max(getHeight(), getPreferredSize().height));
        doLayout();
        for (Component child : getComponents()) {
            child.doLayout();
        }
        doLayout();
        applySize(width, last.getY() + last.getHeight() + Math.max(LayoutBuilder.bottomMargin(last), Theme.getRowSpacing()));
    }

    public void showContent(Component last, int width) { setContent(last, width); }

    public void resizeToFit(Component last, int width) { setContent(last, width); }
}
