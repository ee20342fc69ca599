package unnamed;

import java.io.File;

import javax.swing.JFileChooser;

public class FileChooser extends JFileChooser {
    public FileChooser(@NotNull File directory) {
        super(directory);
    }

    /**
     * The title from the language key "ti." + key.
     */
    @NotNull
    public FileChooser withTitleKey(@NotNull String key) {
        setDialogTitle(Lang.get("ti." + key));
        return this;
    }
}
