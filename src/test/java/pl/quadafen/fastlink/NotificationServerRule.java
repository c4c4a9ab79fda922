package pl.quadafen.fastlink;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.dongle.TokenSender;
import notificationserver.NotificationServer;

/**
 * Runs the notification-server stand-in for a test under the host name of the app's notification
 * URL, trusts its certificate, and points the JVM's HTTPS proxy at a loopback tunnel to it
 */
public class NotificationServerRule extends ExternalResource {
    NotificationServer server;
    private ServerSocket proxy;
    private volatile int target;
    private SSLSocketFactory defaultSocketFactory;

    @Override
    protected void before() throws IOException {
        // The certificate is made for the host of the app's base URL, so the host name check
        // passes though the connection ends on loopback.
        server = new NotificationServer(MainActivity.CONFIG.getBaseUrl().getHost());
        // Port 0 picks a free port; binding to loopback keeps the proxy off other interfaces.
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::accept);
        proxyTo(server.getPort());
        // Every HTTPS request of the JVM now goes through the tunnel, whatever host it names.
        System.setProperty("https.proxyHost", proxy.getInetAddress().getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        // Kept to be restored in after(), so later tests don't trust this server's certificate.
        defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.getSslContext().getSocketFactory());
    }

    @Override
    protected void after() {
        try {
            // Queued sends finish before the proxy and server close, so none reaches a closed port
            // or a later test's server.
            awaitTokenSender();
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultSocketFactory);
            server.stop();
            try {
                proxy.close();
            } catch (IOException e) {
                // closed already
            }
        }
    }

    /** Sends what comes through the proxy to the HTTPS server on this loopback port. */
    void proxyTo(final int port) {
        // Volatile because tunnels read it on their own threads; tunnels already open keep their
        // old target.
        target = port;
    }

    private static void daemon(final Runnable runnable) {
        final Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        try {
            while (true) {
                final Socket client = proxy.accept();
                daemon(() -> tunnel(client));
            }
        } catch (IOException e) {
            // proxy closed
        }
    }

    /** Takes the CONNECT request, as a proxy does, and joins the client to the target. */
    private void tunnel(final Socket client) {
        try (client; Socket upstream = new Socket(InetAddress.getLoopbackAddress(), target)) {
            final InputStream in = client.getInputStream();
            // Reads until an empty line: '\r' never becomes last, so in "\r\n\r\n" the second '\n'
            // meets last == '\n'. The requested host is ignored.
            for (int last = 0, c; (c = in.read()) != '\n' || last != '\n'; last = c == '\r' ? last : c) {
                // End of stream before the blank line: no tunnel, both sockets close.
                if (c < 0) {
                    return;
                }
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            // Client-to-server runs on its own thread while this one copies back; when this copy
            // ends, both sockets close, which ends the other.
            daemon(() -> {
                try {
                    in.transferTo(upstream.getOutputStream());
                } catch (IOException e) {
                    // either side closed
                }
            });
            upstream.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException e) {
            // either side closed
        }
    }

    /** Waits until TokenSender's single thread has run every send queued so far. */
    static void awaitTokenSender() {
        try {
            // EXECUTOR is private, hence reflection. An empty task on a single thread runs only
            // after every earlier one; 60 seconds caps a hung send.
            final Field executor = TokenSender.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            ((ExecutorService) executor.get(null)).submit(() -> { }).get(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            // Any failure, a timeout included, fails the test.
            throw new AssertionError(e);
        }
    }
}
