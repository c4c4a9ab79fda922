package pl.quadafen.fastlink;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.dongle.TokenSender;
import notificationserver.NotificationServer;

/**
 * Runs the notification-server stand-in for a test, with the JVM's HTTP proxy pointed at it
 */
public class NotificationServerRule extends ExternalResource {
    NotificationServer server;

    @Override
    protected void before() throws IOException {
        server = new NotificationServer();
        proxyTo(server.getPort());
    }

    @Override
    protected void after() {
        try {
            awaitTokenSender();
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }

    static void proxyTo(final int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Waits until TokenSender's single thread has run every send queued so far. */
    static void awaitTokenSender() {
        try {
            final Field executor = TokenSender.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            ((ExecutorService) executor.get(null)).submit(() -> { }).get(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
