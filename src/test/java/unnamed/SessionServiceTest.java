/*
 * Runs one HitServer session through four tracked kinds in turn: a project removal, a pageview, an
 * exception and a click. Each is read as the next hit. Then favorite tracking is switched off, and
 * the test checks that no favorite hit reaches the server. The hits share one client id and carry
 * the program's user agent in both ua and _ua.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import org.junit.jupiter.api.Test;

class SessionServiceTest {
    @Test
    void enabledKindsArriveAsOneHitEachAndDisabledKindsSendNothing() throws Exception {
        try (HitServer server = new HitServer()) {
            PresetStore.setPreset(Preset.PRESET_NORMAL.getId());

            ProjectRemoveTrack.track("Castle", 3);
            Map<String, String> event = server.next();
            assertEquals("event", event.get("t"));
            assertEquals("World", event.get("ec"));
            assertEquals("Remove Project", event.get("ea"));
            assertEquals("Castle", event.get("el"));
            assertEquals("3", event.get("cm8"));
            assertEquals(AppInfo.getUserAgent(), event.get("ua"));
            // The agent is sent twice, and both copies must be equal.
            assertEquals(event.get("ua"), event.get("_ua"));

            ViewTrack.track("/settings/search/", "Settings");
            Map<String, String> view = server.next();
            assertEquals("pageview", view.get("t"));
            assertEquals("/settings/search/", view.get("dp"));
            assertEquals("Settings", view.get("dt"));
            // The pageview reuses the event's cid, so one client id holds across kinds.
            assertEquals(event.get("cid"), view.get("cid"));

            ErrorReporter.report(new StructureException(ErrorType.MISSING_PROJECT, "pid 7"));
            Map<String, String> exception = server.next();
            assertEquals("exception", exception.get("t"));
            // The description starts with the error type's name, then the exception's toString,
            // then " at " and the top frame. That frame lies in this test class because the
            // exception is built here.
            assertTrue(exception.get("exd").startsWith("MISSING_PROJECT: unnamed.StructureException: pid 7 at unnamed.SessionServiceTest."), exception.get("exd"));
            assertEquals("0", exception.get("exf"));

            // Click hits carry the item and click enum names as action and label.
            new DefaultAnalytics().trackClick(ItemType.ITEM_PLACE, ClickType.CLICK_RIGHT);
            Map<String, String> click = server.next();
            assertEquals("ITEM_PLACE", click.get("ea"));
            assertEquals("CLICK_RIGHT", click.get("el"));

            // Off: the track is not built, and one built before the switch is dropped by the service.
            TrackEvent builtBefore = new TrackEvent(TrackType.TRACK_FAVORITE, EventCategory.CATEGORY_WORLD, "Add Favorite", "Tower");
            PresetStore.setEnabled(TrackType.TRACK_FAVORITE, false);
            FavoriteTrack.track("Tower", 1, true);
            builtBefore.send();
            // This removal works as a marker: it must arrive as the very next hit, so neither
            // favorite hit came before it. The poll that returns null then shows nothing followed
            // within the wait.
            ProjectRemoveTrack.track("Marker", 1);
            assertEquals("Marker", server.next().get("el"));
            assertNull(server.poll(300));
        }
    }
}
