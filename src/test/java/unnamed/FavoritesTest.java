/*
 * Checks that FavoriteManager.initialize throws IllegalArgumentException when the favorites file
 * declares version "2", even with an empty list of favorites.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class FavoritesTest {
    @Test
    void aFavoritesFileOfAnotherVersionIsRefused() throws Exception {
        File file = new File(Theme.getDataDir(), FavoriteManager.FILE_NAME);
        Files.createDirectories(file.getParentFile().toPath());
        Files.writeString(file.toPath(), "{\"vers\":\"2\",\"favs\":[]}");
        assertThrows(IllegalArgumentException.class, new FavoriteManager()::initialize);
    }
}
