package unnamed;

import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The session service: sends each enabled track as one Measurement Protocol (v1) hit by HTTP POST,
 * one after another on its own thread. The endpoint and tracking id come from the system
 * properties {@value #URL_PROPERTY} and {@value #TID_PROPERTY}; the client id is kept in the
 * settings. Both GaTypes are sent the same way.
 */
public class DefaultSessionHandler implements SessionHandler {
    public static final String URL_PROPERTY = "ism.analytics.url";
    public static final String TID_PROPERTY = "ism.analytics.tid";
    public static final String DEFAULT_URL = "https://www.google-analytics.com/collect";
    private static final StoredSetting<String> clientId = SettingsStore.stringSetting(SettingKey.SETTINGS_CLIENT_ID, "");
    private final ExecutorService sender = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "analytics");
        thread.setDaemon(true);
        return thread;
    });
    private SessionConnection connection;

    @Override
    public void initialize() {
        getConnection();
    }

    @Override
    public synchronized SessionConnection getConnection() {
        if (connection == null) {
            try {
                connection = new SessionConnection(new URL(System.getProperty(URL_PROPERTY, DEFAULT_URL)),
                        System.getProperty(TID_PROPERTY, AnalyticsConstants.TRACKING_ID));
            } catch (IOException e) {
                throw new IllegalStateException("bad analytics endpoint", e);
            }
        }
        return connection;
    }

    @Override
    public void handlePacket(@NeverNull Packet packet, @NeverNull GaType packetType) {
        SessionConnection target = getConnection();
        sender.execute(() -> send(target, packet));
    }

    private static void send(@NotNull SessionConnection target, @NotNull Packet packet) {
        // The kind may have been switched off since the track was built.
        if (!packet.isEnabled()) {
            return;
        }
        TrackRequest<?> request = packet.getRequest();
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("v", "1");
        hit.put("tid", target.getTrackingId());
        hit.put("cid", getClientId());
        hit.put("t", request.getHitType());
        hit.putAll(request.getParams());
        addGeneral(hit);
        try {
            target.post(hit);
        } catch (IOException e) {
            Services2.getLogger().log(e);
        }
    }

    /**
     * The general kinds (TABLE_GEN) are fields of every hit, sent when their kind is enabled.
     */
    private static void addGeneral(@NotNull Map<String, String> hit) {
        ModIdentity identity = Services2.getNotifier();
        if (identity != null && TrackingSettings.isEnabled(TrackType.TRACK_OS)) {
            hit.put("ua", AppInfo.getUserAgent());
        }
        if (identity != null && TrackingSettings.isEnabled(TrackType.TRACK_ISM_VERSION)) {
            hit.put("av", identity.getModVersion());
        }
        if (identity != null && TrackingSettings.isEnabled(TrackType.TRACK_MC_VERSION)) {
            hit.putIfAbsent("cd" + CustomDimension.MINECRAFT_VERSION.getId(), identity.getMcVersion());
        }
        if (TrackingSettings.isEnabled(TrackType.TRACK_JAVA_VERSION)) {
            hit.putIfAbsent("cd" + CustomDimension.JAVA_VERSION.getId(), System.getProperty("java.version"));
        }
        if (TrackingSettings.isEnabled(TrackType.TRACK_LANG)) {
            hit.put("ul", Locale.getDefault().toLanguageTag().toLowerCase(Locale.ROOT));
        }
    }

    @NotNull
    private static synchronized String getClientId() {
        String id = clientId.get();
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            clientId.set(id);
        }
        return id;
    }
}
