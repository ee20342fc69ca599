/*
 * Base for request-backed tracks. It owns one request object, the track type and a lifecycle
 * state. The state moves from GATHERING to GATHERED via markGathered, then through SENDING to SENT
 * in send. Subclasses fill the request through putParam and putMeasure, which write custom
 * dimensions and metrics keyed by integer ids, before send is called.
 */
package unnamed;

public class TrackingBase<T extends TrackRequest<T>> implements Trackable, StateHolder<TrackState> {
    @NotNull
    protected final T request;
    private final TrackType trackType;
    private TrackState state = TrackState.GATHERING;
    private GaType gaType = GaType.TYPE_NORMAL;

    public TrackingBase(@NotNull T request, @NotNull TrackType trackType) {
        this.request = request;
        this.trackType = trackType;
    }

    public void putParam(@NotNull DimensionKey key, int value) {
        // The cast needs a DimensionKey whose UID is an Integer, as in CustomDimension and
        // DataType; any other UID type throws ClassCastException.
        request.setCustomDimension((Integer) key.getUID(), Integer.toString(value));
    }

    public void putParam(@NotNull DimensionKey key, @NotNull String value) {
        request.setCustomDimension((Integer) key.getUID(), value);
    }

    public void putMeasure(@NotNull Measure measure, boolean on) {
        // A boolean becomes "1" or "0" in the metric value.
        request.setCustomMetric(measure.getId(), on ? "1" : "0");
    }

    public void putMeasure(@NotNull Measure measure, int value) {
        request.setCustomMetric(measure.getId(), Integer.toString(value));
    }

    public void putMeasure(@NotNull Measure measure, long value) {
        request.setCustomMetric(measure.getId(), Long.toString(value));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TrackingBase{");
        sb.append("mRequest=").append(request);
        sb.append(", mMeasure=").append(trackType);
        sb.append(", mState=").append(state);
        sb.append(", mGAType=").append(gaType);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void send() {
        // Listeners are notified of GATHERED before dispatch and of SENDING after handlePacket
        // returns; the state then ends as SENT.
        notifyState(TrackState.GATHERED);
        state = TrackState.SENDING;
        // gaType is read here, so setGaType must be called before send to take effect.
        Services2.getSessionService().handlePacket(this, gaType);
        notifyState(TrackState.SENDING);
        state = TrackState.SENT;
    }

    @Override
    public boolean isEnabled() {
        return TrackingSettings.isEnabled(trackType);
    }

    public void setGaType(@NotNull GaType gaType) {
        this.gaType = gaType;
    }

    @NotNull
    public TrackingBase markGathered() {
        state = TrackState.GATHERED;
        return this;
    }

    public void setState(@NotNull TrackState state) {
        this.state = state;
    }

    @Override
    @NotNull
    public TrackRequest getRequest() {
        return request;
    }

    @Override
    @NotNull
    public TrackType getTrackType() {
        return trackType;
    }

    @Override
    @NotNull
    public State getState() {
        return state;
    }
}
