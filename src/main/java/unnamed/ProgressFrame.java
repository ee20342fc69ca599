package unnamed;

import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * A window owned by the main frame. Its content is built by buildContent the first time it is
 * shown; its content pane is a spec parent.
 */
public abstract class ProgressFrame extends JDialog {
    private boolean built;

    public ProgressFrame(@Nullable Frame owner, @NotNull DialogSize size) {
        super(owner);
        ContentPanel content = new ContentPanel();
        content.setBackground(Theme.getPanelStyle());
        int padding = Theme.dialogPadding();
        content.setBorder(BorderFactory.createEmptyBorder(padding, padding, padding, padding));
        setContentPane(content);
        setSize(size.getDimension());
        setLocationRelativeTo(owner);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Builds the content into the window.
     */
    public abstract void buildContent(@NotNull ProgressFrame window);

    /**
     * The title from the language key "ti." + key.
     */
    @NotNull
    public ProgressFrame setTitleKey(@NotNull String key) {
        setTitle(Lang.get("ti." + key));
        return this;
    }

    /**
     * Shows the window later on the event thread.
     */
    public void open() {
        SwingUtilities.invokeLater(this::showNow);
    }

    /**
     * Opens the window and returns it.
     */
    @NotNull
    public ProgressFrame display() {
        open();
        return this;
    }

    public void showNow() {
        setVisible(true);
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible && !built) {
            built = true;
            buildContent(this);
        }
        super.setVisible(visible);
    }
}
