/*
 * Sends analytics hits as form-encoded POST requests to a fixed endpoint. post joins the map
 * entries as key=value pairs with UTF-8 URL-encoded values, opens a fresh connection, writes the
 * body, reads the status, drains the response or error stream, and disconnects whether it returns
 * or throws. The tracking id is only stored and handed out.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

/**
 * The analytics endpoint the session service posts its hits to, with the tracking id.
 */
public class SessionConnection {
    @NotNull
    private final URL endpoint;
    @NotNull
    private final String trackingId;

    public SessionConnection(@NotNull URL endpoint, @NotNull String trackingId) {
        this.endpoint = endpoint;
        this.trackingId = trackingId;
    }

    @NotNull
    public String getTrackingId() {
        return trackingId;
    }

    /**
     * Posts one hit as a form body; its {@code ua} parameter is also the User-Agent header.
     *
     * @return the HTTP status code.
     */
    public int post(@NotNull Map<String, String> hit) throws IOException {
        StringJoiner body = new StringJoiner("&");
        for (Map.Entry<String, String> param : hit.entrySet()) {
            // Only values are escaped, keys go in as they are: a value "a b&c" becomes "a+b%26c".
            body.add(param.getKey() + '=' + URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) endpoint.openConnection();
        try {
            connection.setRequestMethod("POST");
            // Ten-second limits on connecting and on each read make a silent endpoint throw
            // SocketTimeoutException instead of blocking.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (hit.containsKey("ua")) {
                connection.setRequestProperty("User-Agent", hit.get("ua"));
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and up come from the error stream, which may be null, hence the
            // check.
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    in.readAllBytes();
                }
            }
            return status;
        } finally {
            connection.disconnect();
        }
    }
}
