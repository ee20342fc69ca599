/*
 * Drives the started program's main window from a list to its projects, a project's tag and a
 * project's creator. start writes the two-project database and a cached feed with one list, starts
 * the program and waits until that feed is loaded. At each click the test asserts which view
 * LocalViewManager shows. onEdt runs each step on the event thread.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.ProgramFixture.click;
import static unnamed.ProgramFixture.find;
import static unnamed.ProgramFixture.onEdt;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The structure lists, the project and creator details, the tag results and the favorite star,
 * driven through the started program's main window.
 */
class CatalogTest {
    @BeforeAll
    static void start() throws Exception {
        DataFixture.database();
        // The test begins with no favorites file.
        Files.deleteIfExists(new File(Theme.getDataDir(), FavoriteManager.FILE_NAME).toPath());
        // The feed's "upt" is set to the current time, so the wait below can recognise this feed
        // by its exact value.
        long updated = System.currentTimeMillis();
        // The list "homes" holds projects 0 and 1 by their "pid", matching the database
        // DataFixture writes.
        Files.writeString(new File(Theme.getDataDir(), "project_lists.json").toPath(), "{\"upt\":" + updated
                + ",\"entities\":[{\"nme\":\"Featured\",\"uri\":\"f/\",\"ind\":0,\"lists\":[{\"crt\":1,\"uri\":\"homes\","
                + "\"tit\":\"Homes\",\"dsc\":\"Small homes\",\"ind\":0,\"tmbs\":[{\"img\":\"file:///none.png\",\"purl\":\"oak-house\","
                + "\"pid\":0}],\"strs\":[{\"purl\":\"oak-house\",\"pid\":0},{\"purl\":\"castle-set\",\"pid\":1}]}]}]}");
        ProgramFixture.start(false);
        // a program already started reads the cache again; the newer feed replaces its lists
        Services2.getFeedService().initialize();
        // Waits for this exact update time, since the program start may have loaded the feed
        // before it was written.
        ProjectDatabaseTest.waitFor(() -> Services2.getFeedService().getFeed().isPresent()
                && Services2.getFeedService().getFeed().get().getUpdated().getTime() == updated);
    }

    @Test
    void listsOpenTheirProjectsAProjectItsCreatorAndATagItsResults() throws Exception {
        onEdt(() -> click(MainWindow.getFrame(), AbstractButton.class, Lang.get("nav.VIEW_STR_LISTS")));
        assertSame(LocalViewManager.editorView, LocalViewManager.getCurrent());
        assertEquals(1, find(LocalViewManager.editorView, TextLabel.class, "Homes").size());

        // The list's button opens strListsView with both projects of the list.
        onEdt(() -> click(LocalViewManager.editorView, ActionButton.class, null));
        assertSame(LocalViewManager.strListsView, LocalViewManager.getCurrent());
        Listing projects = find(LocalViewManager.strListsView, Listing.class, null).get(0);
        assertEquals(2, projects.getItems().size());

        // Project 0's row button opens its page, titled "Oak House" from DataFixture.
        onEdt(() -> projects.getItems().stream().map(BaseEntry.class::cast).filter(row -> row.getProjectId() == 0)
                .findFirst().get().button.doClick());
        assertSame(LocalViewManager.projectView, LocalViewManager.getCurrent());
        assertFalse(find(LocalViewManager.projectView, TextLabel.class, "Oak House").isEmpty());

        // Among DataFixture's projects only project 0 carries the tag "house", so the tag view
        // lists just that project.
        onEdt(() -> press(find(LocalViewManager.projectView, TextLabel.class, "house")));
        assertSame(LocalViewManager.tagView, LocalViewManager.getCurrent());
        assertEquals(List.of(0), LocalViewManager.tagView.getContent().getItems().stream().map(row -> ((BaseEntry) row).getProjectId()).toList());

        // Project 1 is opened directly. Its creator label "Ben Stone" leads to a creator view
        // listing only project 1.
        onEdt(() -> LocalViewManager.showProject(ProjectHelper.getEntry(1)));
        onEdt(() -> press(find(LocalViewManager.projectView, TextLabel.class, "Ben Stone")));
        assertSame(LocalViewManager.creatorView, LocalViewManager.getCurrent());
        List<EntryView> rows = find(LocalViewManager.creatorView, Listing.class, null).get(0).getItems();
        assertEquals(List.of(1), rows.stream().map(row -> ((BaseEntry) row).getProjectId()).toList());
    }

    private static void press(List<TextLabel> labels) {
        // Requiring exactly one match makes sure the intended label gets the event.
        assertEquals(1, labels.size());
        // Sends a single MOUSE_PRESSED rather than a full click, so this passes only where the
        // labels act on press.
        labels.get(0).dispatchEvent(new MouseEvent(labels.get(0), MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
    }
}
