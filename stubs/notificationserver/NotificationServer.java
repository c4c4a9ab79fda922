// Stand-in for the notification server that receives push token registrations. It listens for
// HTTPS on a loopback port with a self-signed certificate for the host it stands for, made by the
// JDK's keytool; getSslContext() also trusts that certificate, for the client's side. It takes
// the POST that TokenSender makes (JSON with "i", "t" and "v"), keeps each registration and answers
// 200, or 400 for a body that is not JSON or has no token. The app reaches it through the JVM's
// https.proxyHost and https.proxyPort.
package notificationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class NotificationServer {
    private static final Map<String, SSLContext> CONTEXTS = new ConcurrentHashMap<>();
    private final HttpsServer server;
    private final SSLContext sslContext;
    private final List<JSONObject> registrations = new CopyOnWriteArrayList<>();

    public NotificationServer(final String host) throws IOException {
        sslContext = CONTEXTS.computeIfAbsent(host, NotificationServer::selfSigned);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/firebase-notifications", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public SSLContext getSslContext() {
        return sslContext;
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

    /** A key and a self-signed certificate for the host, made by keytool; the context trusts it too. */
    private static SSLContext selfSigned(final String host) {
        try {
            final File file = File.createTempFile("notification-server", ".p12");
            final char[] password = "notification-server".toCharArray();
            file.delete();
            final Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-alias", "server", "-keyalg", "EC", "-validity", "1",
                    "-dname", "CN=" + host, "-ext", "SAN=dns:" + host, "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", new String(password))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed for " + host);
            }
            final KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                keyStore.load(in, password);
            } finally {
                file.delete();
            }
            final KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            final TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keyStore);
            final SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return context;
        } catch (IOException | GeneralSecurityException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
