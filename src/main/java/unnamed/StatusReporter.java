package unnamed;

/**
 * Reports the outcome of the registration check.
 */
public final class StatusReporter {
    private StatusReporter() {
    }

    public static void report(String path, boolean status, boolean reg, boolean od, boolean wl, boolean on) {
        Services2.getLogger().logInfo("registration: " + status + " (path: " + path + ", rg: " + reg + ", od: " + od
                + ", wl: " + wl + ", on: " + on + ')');
        // Tracked as TRACK_COPY_PROTECTION: the status is the action, the jar path the label.
        if (!TrackingSettings.isEnabled(TrackType.TRACK_COPY_PROTECTION))
            return;

        TrackEvent event = new TrackEvent(TrackType.TRACK_COPY_PROTECTION, "Copy Protection", Boolean.toString(status), path);
        event.putParam(CustomDimension.FREE_TEXT, "rg: " + reg + ", od: " + od + ", wl: " + wl + ", on: " + on);
        event.markGathered();
        event.send();
    }
}
