package unnamed;

import java.awt.Frame;

/**
 * Tells the user that the scan area was updated: the program's info dialog with the text and its help page.
 */
final class AreaUpdater {
    private AreaUpdater() {
    }

    static void showNote(@Nullable Frame owner, @NotNull String text, @NotNull String helpPath) {
        InfoDialog.create(owner, text, helpPath).open();
    }
}
