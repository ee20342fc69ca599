package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class FavoritesTest {
    @Test
    void toggleAddsAndRemovesSavesAndReadsBackOnTheNextStart() throws Exception {
        DataFixture.database();
        File file = new File(Theme.getDataDir(), FavoriteManager.FILE_NAME);
        Files.deleteIfExists(file.toPath());
        FavoriteRegistry favorites = Services2.getUserService();
        favorites.initialize();
        List<String> heard = new ArrayList<>();
        favorites.addListener(FavoriteEvent.FAVORITE_ADDED, item -> heard.add("+" + item.getPid()));
        favorites.addListener(FavoriteEvent.FAVORITE_REMOVED, item -> heard.add("-" + item.getPid()));
        Project castle = ProjectHelper.getEntry(1);

        favorites.toggleFavorite(castle);
        assertTrue(favorites.isFavorite(castle));
        FavoriteManager nextStart = new FavoriteManager();
        nextStart.initialize();
        assertTrue(nextStart.isFavorite(castle));
        assertFalse(nextStart.isFavorite(ProjectHelper.getEntry(0)));

        favorites.toggleFavorite(castle);
        assertFalse(favorites.isFavorite(castle));
        assertEquals(List.of("+1", "-1"), heard);
        FavoriteManager afterRemoval = new FavoriteManager();
        afterRemoval.initialize();
        assertTrue(afterRemoval.getFavoriteValues().isEmpty());

        Files.writeString(file.toPath(), "{\"vers\":\"2\",\"favs\":[]}");
        assertThrows(IllegalArgumentException.class, new FavoriteManager()::initialize);
    }
}
