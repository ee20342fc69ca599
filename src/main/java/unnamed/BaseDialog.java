package unnamed;

import java.awt.Frame;

/**
 * A modal dialog: showing it blocks until it is closed, so its caller can read the result right
 * after setVisible(true).
 */
public abstract class BaseDialog extends ProgressFrame {
    public BaseDialog(@Nullable Frame owner, @NotNull DialogSize size) {
        super(owner, size);
        setModal(true);
    }

    /**
     * The help page of the dialog on the web site.
     */
    @NotNull
    protected abstract String getHelpPath();

    /**
     * The window icon, from the image of that name.
     */
    @NotNull
    public BaseDialog withIcon(@NotNull String name) {
        ImageUtils.loadImage(name).ifPresent(this::setIconImage);
        return this;
    }
}
