/*
 * Checks the project database read from the data files, and the loader of project lists, which
 * chooses between a cached feed and one fetched over HTTP. A local HttpServer serves a feed whose
 * time field decides which copy wins. waitFor polls for results that the loader produces on other
 * threads, and the other test classes also use waitFor and its Check to await asynchronous work.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpServer;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.Test;

class ProjectDatabaseTest {
    @Test
    void projectsAndCreatorsLoadFromTheDataFiles() throws Exception {
        // Loads the fixture data these counts and values come from. Each test calls it, so no test
        // depends on another's state.
        DataFixture.database();
        assertEquals(2, ProjectHelper.getSlotCount());
        assertEquals(2, ProjectHelper.getCreatorCount());
        Project castle = ProjectHelper.getEntry(1);
        assertTrue(castle instanceof RemoteProject && castle.isCollection());
        assertFalse(ProjectHelper.getEntry(0).isCollection());
        assertEquals(1, ProjectHelper.resolveProjectId("castle-set", 0));
        assertThrows(StructureException.class, () -> ProjectHelper.resolveProjectId("gone", 0));
        assertEquals(1, ProjectHelper.resolveCreatorId("ben_stone", 0));
        assertArrayEquals(new int[] {1}, ProjectHelper.getProjectIds(1));
        assertEquals(27 + 160, ProjectHelper.sumTotal(0, 1));
        assertEquals(2 + 7, ProjectHelper.sumSlot1(0, 1));
        assertEquals(List.of("Keep", "Gate"), ((RemoteProject) castle).getStrings());
        assertEquals(new DimensionsImpl(3, 4, 5), castle.getFiles().get(1).getSize());
        assertEquals("Ben Stone", castle.getCreator().getName());
        assertEquals(160, castle.getCreator().getTotal());
        assertTrue(castle.isUpdated());
        assertEquals(PmcUtils.reformatDate("200102"), castle.getUpdatedDate());
        assertEquals(PmcUtils.reformatDate("190630"), castle.getPublishedDate());
    }

    @Test
    void listLoaderPrefersANewerRemoteKeepsANewerCacheAndDeletesAnUnreadableOne() throws Exception {
        DataFixture.database();
        // Counts requests so the test can tell the remote was fetched even when its feed loses to
        // the cache.
        AtomicInteger served = new AtomicInteger();
        // Binds to loopback on port 0 so the system picks a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request gets a feed stamped 2000.
        server.createContext("/lists.json", exchange -> {
            byte[] body = feed(2000).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            served.incrementAndGet();
        });
        server.start();
        try {
            URL remote = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/lists.json");
            File cache = new File(Theme.getDataDir(), "project_lists.json");

            // A cache stamped 1000 is older than the remote's 2000, so the loaded feed must end up
            // at 2000 and be written back to the cache.
            Files.writeString(cache.toPath(), feed(1000));
            UpdateFeed newer = load(new ProjectListLoader(cache, remote), 2000);
            ProjectItem list = newer.getEntries().get(0).getLists().get(0);
            // The list's uri is the entity's f/ prefix joined with the list's castle-set.
            assertEquals("f/castle-set", list.getUri());
            assertEquals(List.of(1), List.copyOf(list.getListIds()));
            waitFor(() -> Files.readString(cache.toPath()).contains("2000"));

            // Now the cache, at 3000, is newer than the remote's 2000, so it stays the feed.
            Files.writeString(cache.toPath(), feed(3000));
            int before = served.get();
            load(new ProjectListLoader(cache, remote), 3000);
            waitFor(() -> served.get() > before);
            // Gives any write that might follow the download time to happen before checking that
            // the cache still holds 3000.
            Thread.sleep(300);
            assertTrue(Files.readString(cache.toPath()).contains("3000"));

            Files.writeString(cache.toPath(), "not json");
            // /none matches no context of the server, so the download fails, and the unreadable
            // cache is then deleted.
            new ProjectListLoader(cache, new URL(remote, "/none")).initialize();
            waitFor(() -> !cache.exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    void listLoaderWithoutCacheReportsAFailedDownload() throws Exception {
        DataFixture.database();
        // Port 1 on loopback is taken to have no listener, so the download fails with no cache to
        // fall back on.
        new ProjectListLoader(new File(Theme.getDataDir(), "none.json"), new URL("http://127.0.0.1:1/none")).initialize();
        waitFor(() -> {
            // Re-shows the editor screen on each poll so that a label added after the failure is
            // found.
            ProgramFixture.onEdt(() -> LocalViewManager.showView(LocalViewManager.editorView));
            return !ProgramFixture.find(LocalViewManager.editorView, TextLabel.class, Lang.get("te.listsFail")).isEmpty();
        });
    }

    @Test
    void aListWithoutThumbnailsAndProjectsCountsNoBlocksAndGetsTheEmptyIcon() throws Exception {
        // A list whose tmbs and strs arrays are both empty.
        String json = "{\"crt\":1,\"uri\":\"none\",\"tit\":\"None\",\"dsc\":\"\",\"ind\":0,\"tmbs\":[],\"strs\":[]}";
        ProjectListing list = new ProjectListing("f/", (JSONObject) new JSONParser().parse(json));
        assertEquals(0, list.getTotalBlocks());
        assertSame(UiResources.EMPTY_THUMBNAIL, list.getIcon(false));
    }

    private static String feed(long updated) {
        // A feed whose upt is the given time, with one entity, one list and one structure
        // reference; the compared feeds differ only in upt.
        return "{\"upt\":" + updated + ",\"entities\":[{\"nme\":\"Featured\",\"uri\":\"f/\",\"ind\":0,\"lists\":[{\"crt\":1,"
                + "\"uri\":\"castle-set\",\"tit\":\"Castles\",\"dsc\":\"Stone\",\"ind\":0,\"tmbs\":[],"
                + "\"strs\":[{\"purl\":\"castle-set\",\"pid\":0}]}]}]}";
    }

    private static UpdateFeed load(ProjectListLoader loader, long updated) throws Exception {
        loader.initialize();
        // The feed counts as loaded only when its updated time equals the expected stamp, since an
        // older feed may be present first.
        waitFor(() -> loader.getFeed().isPresent() && loader.getFeed().get().getUpdated().getTime() == updated);
        return loader.getFeed().get();
    }

    static void waitFor(Check check) throws Exception {
        // Up to 100 polls 50 ms apart, about five seconds. The check then runs once more inside
        // assertTrue, so a condition that became true after the last poll still passes.
        for (int i = 0; i < 100 && !check.holds(); i++) {
            Thread.sleep(50);
        }
        assertTrue(check.holds());
    }

    interface Check {
        boolean holds() throws Exception;
    }
}
