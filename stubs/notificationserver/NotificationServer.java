// Stand-in for the notification server that receives push token registrations. It listens on a
// loopback port, takes the POST that TokenSender makes (JSON with "i", "t" and "v"), keeps each
// registration and answers 200, or 400 for a body that is not JSON or has no token. The app
// reaches it through the JVM's http.proxyHost and http.proxyPort.
package notificationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationServer {
    private final HttpServer server;
    private final List<JSONObject> registrations = new CopyOnWriteArrayList<>();

    public NotificationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/firebase-notifications", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public List<JSONObject> getRegistrations() {
        return registrations;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(final HttpExchange exchange) throws IOException {
        int status = 400;
        String reply = "{\"status\":\"bad request\"}";
        try {
            final String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            final JSONObject registration = new JSONObject(body);
            if (!registration.optString("t").isEmpty()) {
                registrations.add(registration);
                status = 200;
                reply = "{\"status\":\"ok\"}";
            }
        } catch (JSONException e) {
            // not JSON: 400
        }
        final byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
