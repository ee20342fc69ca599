package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A loopback stand-in for the analytics collector: records the form fields of each POST, plus the
 * request method as "_method" and the User-Agent header as "_ua". Starting it points the session
 * service at it (as the program start sets the service), with fresh settings and a known program
 * identity.
 */
final class HitServer implements AutoCloseable {
    private final HttpServer server;
    private final BlockingQueue<Map<String, String>> hits = new LinkedBlockingQueue<>();
    private final ModIdentity identity = Services2.getNotifier();

    HitServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/collect", exchange -> {
            Map<String, String> hit = new LinkedHashMap<>();
            hit.put("_method", exchange.getRequestMethod());
            hit.put("_ua", exchange.getRequestHeaders().getFirst("User-Agent"));
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                hit.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            hits.add(hit);
        });
        server.start();
        System.setProperty(DefaultSessionHandler.URL_PROPERTY, "http://" + server.getAddress().getAddress().getHostAddress() + ':' + server.getAddress().getPort() + "/collect");
        System.setProperty(DefaultSessionHandler.TID_PROPERTY, "UA-TEST-1");
        clearSettings();
        identify("3.0", "1.12.2");
        Services2.setSessionService(new DefaultSessionHandler());
    }

    static void identify(String version, String mcVersion) {
        Services2.setNotifier(new ModIdentity() {
            public String getMcVersion() { return mcVersion; }
            public String getModVersion() { return version; }
            public String getModName() { return "ism"; }
        });
    }

    /**
     * The next hit; it must be a POST with the common fields.
     */
    Map<String, String> next() throws InterruptedException {
        Map<String, String> hit = poll(10000);
        assertNotNull(hit, "no hit arrived");
        assertEquals("POST", hit.get("_method"));
        assertEquals("1", hit.get("v"));
        assertEquals("UA-TEST-1", hit.get("tid"));
        assertNotNull(hit.get("cid"));
        return hit;
    }

    Map<String, String> poll(long millis) throws InterruptedException {
        return hits.poll(millis, TimeUnit.MILLISECONDS);
    }

    private static void clearSettings() {
        new File(Services.ismDirectory, SettingsStore.FILE_NAME).delete();
        SettingsStore.load();
    }

    /**
     * Leaves the program as it was: nothing tracked, no session service, the former identity.
     */
    @Override
    public void close() {
        server.stop(0);
        clearSettings();
        Services2.setSessionService(null);
        Services2.setNotifier(identity);
    }
}
