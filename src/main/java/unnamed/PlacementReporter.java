/*
 * Logs each finished placement and, when place tracking is enabled, sends one event with the
 * timings as measures.
 */
package unnamed;

/**
 * Reports a finished structure placement.
 */
public final class PlacementReporter {
    private PlacementReporter() {
    }

    public static void report(@NotNull PlaceTimings timings, @NotNull String nickname, @NotNull String summary) {
        // The log line is written even with tracking off; only the event depends on the setting.
        Services2.getLogger().logInfo("placed " + nickname + " (" + summary + "): " + timings.getBlocksQuantity()
                + " blocks in " + timings.getTotalTime() + " ms");
        // Tracked as TRACK_PLACE_STR: the nickname is the action, the summary the label, the phase
        // times and counts are metrics.
        if (!TrackingSettings.isEnabled(TrackType.TRACK_PLACE_STR))
            return;

        TrackEvent event = new TrackEvent(TrackType.TRACK_PLACE_STR, "Place Structure", nickname, summary);
        // TIME_ONE to TIME_THREE carry the block, light and chunk phase times in that order; the
        // counts below follow the same order.
        event.putMeasure(Measure.TIME_TOTAL, timings.getTotalTime());
        event.putMeasure(Measure.TIME_ONE, timings.getBlocksTime());
        event.putMeasure(Measure.TIME_TWO, timings.getLightsTime());
        event.putMeasure(Measure.TIME_THREE, timings.getChunksTime());
        event.putMeasure(Measure.BLOCKS, timings.getBlocksQuantity());
        event.putMeasure(Measure.LIGHTS, timings.getLightsQuantity());
        event.putMeasure(Measure.CHUNKS, timings.getChunksQuantity());
        event.markGathered();
        event.send();
    }
}
