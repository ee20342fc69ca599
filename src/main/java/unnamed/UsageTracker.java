package unnamed;

/**
 * Tracks a placed shape (TRACK_SHAPE): the shape name is the action, the details the label, the
 * block type and meta go to their dimensions, the block count and duration to metrics.
 */
public final class UsageTracker {
    private UsageTracker() {
        // empty
    }

    public static void trackShape(@NotNull String shape, @NotNull Object blockInfo, @NotNull Object metaInfo, int count, long durationMs, @NotNull String details) {
        if (!TrackingSettings.isEnabled(TrackType.TRACK_SHAPE))
            return;

        TrackEvent event = new TrackEvent(TrackType.TRACK_SHAPE, "Shape", shape, details);
        event.putParam(CustomDimension.BLOCK_TYPE, String.valueOf(blockInfo));
        event.putParam(CustomDimension.META, String.valueOf(metaInfo));
        event.putMeasure(Measure.BLOCKS, count);
        event.putMeasure(Measure.TIME_TOTAL, durationMs);
        event.markGathered();
        event.send();
    }
}
