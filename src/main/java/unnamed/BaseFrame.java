package unnamed;

import javax.swing.JFrame;

/**
 * A top-level window that builds itself on creation: build sees only static state, since the
 * subclass fields are not set yet.
 */
public abstract class BaseFrame extends JFrame {
    public BaseFrame(@NotNull FrameOptions options, boolean visible) {
        ContentPanel content = new ContentPanel();
        content.setBackground(Theme.getPanelStyle());
        setContentPane(content);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        build(this);
        options.applyTo(this);
        setLocationRelativeTo(null);
        if (visible) {
            setVisible(true);
        }
    }

    public abstract void build(@NotNull BaseFrame frame);

    /**
     * The title from the language key "ti." + key.
     */
    @NotNull
    public BaseFrame setTitleKey(@NotNull String key) {
        setTitle(Lang.get("ti." + key));
        return this;
    }
}
