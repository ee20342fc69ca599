/*
 * Reports a startup. The constructor compares the saved version and build with the running ones.
 * When either differs, it prepares a version-change event and stores the new values. It then
 * prepares a start event carrying the previous start count and increments the stored count. send
 * sends the version-change event first when one exists.
 */
package unnamed;

public class StartTrack implements Track {
    @NotNull
    private final TrackEvent mISMStarted;
    private TrackEvent mVersionChanged;

    private StartTrack(boolean rendererOn) {
        int startCount = TrackingSettings.startCount.get();
        String savedVersion = TrackingSettings.savedVersion.get();
        String savedBuild = TrackingSettings.savedBuild.get();
        // Version and build are compared separately, so a build change with the same version still
        // triggers the event; savedVersion and savedBuild must be non-null here.
        if (!savedVersion.equals(Services2.getNotifier().getModVersion()) || !savedBuild.equals(Services2.getNotifier().getBuild())) {
            mVersionChanged = new TrackEvent(TrackType.TRACK_START, "Version Changed", "", Services2.getNotifier().getModVersion());
            mVersionChanged.putParam(CustomDimension.LAST_ISM_VERSION, savedVersion);
            mVersionChanged.putParam(CustomDimension.FREE_TEXT, savedBuild);
            mVersionChanged.markGathered();
            TrackingSettings.savedVersion.set(Services2.getNotifier().getModVersion());
            TrackingSettings.savedBuild.set(Services2.getNotifier().getBuild());
        }

        mISMStarted = new TrackEvent(TrackType.TRACK_START, "ISM Start", "", Integer.toString(startCount));
        mISMStarted.putMeasure(Measure.START_ISM, 1);
        // The renderer flag is stored under RESULTS_QUANTITY as "1" or "0".
        mISMStarted.putMeasure(Measure.RESULTS_QUANTITY, rendererOn);
        mISMStarted.markGathered();
        TrackingSettings.startCount.set(startCount + 1);
    }

    public static void track(boolean rendererOn) {
        if (!TrackingSettings.isEnabled(TrackType.TRACK_START))
            return;

        new StartTrack(rendererOn).send();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TrackStart{");
        sb.append("mISMStarted=").append(mISMStarted);
        sb.append(", mVersionChanged=").append(mVersionChanged);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void send() {
        if (mVersionChanged != null)
            mVersionChanged.send();

        mISMStarted.send();
    }
}
