/*
 * Checks the analytics hits from a search and from an error report, read one at a time in arrival
 * order from a local HitServer while the normal preset is active. A search must yield five Search
 * events in a fixed order and then one pageview carrying the query. An exception whose stack trace
 * is empty must still be reported.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import org.junit.jupiter.api.Test;

class SearchTrackTest {
    @Test
    void aSearchSendsFiveEventsThenOnePageView() throws Exception {
        try (HitServer server = new HitServer()) {
            // Both tests select the normal preset first, so search and error hits are sent at all.
            PresetStore.setPreset(Preset.PRESET_NORMAL.getId());
            SearchTrack.track("stone wall", SearchPreset.SEARCH_STRS, false, 1, 2, 3, 4, true, 17, 250);
            String[][] events = {{"search type", "direct search"}, {"source", "title"}, {"blocks", "1.000-10.000"}, {"area", "medium"}, {"sorting", "views"}};
            // server.next() hands back hits in arrival order, so this array's order is the order
            // the events must be sent in.
            for (String[] expected : events) {
                Map<String, String> hit = server.next();
                assertEquals("event", hit.get("t"));
                assertEquals("Search", hit.get("ec"));
                assertEquals(expected[0], hit.get("ea"));
                assertEquals(expected[1], hit.get("el"));
            }
            Map<String, String> view = server.next();
            assertEquals("pageview", view.get("t"));
            // The space in "stone wall" shows up as '+' in the page path.
            assertEquals("/main_structures?q=stone+wall", view.get("dp"));
            assertEquals("17", view.get("cm7"));
            assertEquals("250", view.get("cm1"));
        }
    }

    @Test
    void anErrorWithoutStackFramesIsStillTracked() throws Exception {
        try (HitServer server = new HitServer()) {
            PresetStore.setPreset(Preset.PRESET_NORMAL.getId());
            StructureException error = new StructureException(ErrorType.PROGRAMMING_ERROR, "lost");
            error.setStackTrace(new StackTraceElement[0]);
            ErrorReporter.report(error);
            // With no frames, the description ends with " at " and nothing after it.
            assertEquals(error + " at ", server.next().get("exd"));
        }
    }
}
