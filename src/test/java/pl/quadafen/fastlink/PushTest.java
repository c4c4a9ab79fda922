package pl.quadafen.fastlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

import app.dongle.DongleApplication;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public final NotificationServerRule notificationServer = new NotificationServerRule();

    /**
     * One service instance is built and created per test, and the tests call its callbacks
     * directly, playing the part of the push host.
     */
    private final NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
    private final NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    /**
     * Waits for queued sends to finish before reading, because the list is filled on the server's
     * thread only after TokenSender has posted.
     */
    private List<JSONObject> registrations() {
        NotificationServerRule.awaitTokenSender();
        return notificationServer.server.getRegistrations();
    }

    @Test
    public void resumeRegistersThePushTokenAndStoresIt() throws Exception {
        // Setting ANDROID_ID before launch lets the test match the id that the app posts as field
        // i.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Robolectric.buildActivity(MainActivity.class).setup();
        final JSONObject registration = registrations().get(0);
        assertEquals("device-1", registration.getString("i"));
        assertEquals("3.11.6", registration.getString("v"));
        // The stored TOKEN must equal the value posted as t, so the app keeps the token it
        // registered.
        assertEquals(registration.getString("t"), DongleApplication.getToken("TOKEN"));
    }

    @Test
    public void anUnchangedTokenIsNotSentAgain() {
        final ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, registrations().size());
        // Pausing and resuming runs the registration path again; the count staying at 1 means a
        // token equal to the stored one is not posted a second time.
        activity.pause().resume();
        assertEquals(1, registrations().size());
    }

    @Test
    public void aNewTokenIsRegistered() throws Exception {
        service.onNewToken("token-2");
        assertEquals("token-2", registrations().get(0).getString("t"));
        assertEquals("token-2", DongleApplication.getToken("TOKEN"));
    }

    @Test
    public void anAnswerOtherThan200KeepsTheOldToken() throws Exception {
        final HttpsServer failing = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.setHttpsConfigurator(new HttpsConfigurator(notificationServer.server.getSslContext()));
        failing.createContext("/", exchange -> {
            // 202 is a success code but not 200, so this checks that the app wants exactly 200; a
            // length of -1 sends no body.
            exchange.sendResponseHeaders(202, -1);
            exchange.close();
        });
        failing.start();
        try {
            DongleApplication.putToken("TOKEN", "token-1");
            // From here new tunnel connections reach the failing server; the rule's own server
            // keeps running but receives nothing.
            notificationServer.proxyTo(failing.getAddress().getPort());
            service.onNewToken("token-2");
            NotificationServerRule.awaitTokenSender();
            assertEquals("token-1", DongleApplication.getToken("TOKEN"));
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void aMessageWithACountPostsANotificationThatOpensTheNotifications() {
        // The n value in the data map is the unread count; 3 becomes notification.number and
        // appears in the plural text.
        service.onMessageReceived(new RemoteMessage(Map.of("n", "3")));
        final Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("default", notification.getChannelId());
        assertEquals(3, notification.number);
        assertEquals("Fastlink", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have 3 new notifications", notification.extras.getString(Notification.EXTRA_TEXT));
        final Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("NOTIFICATIONS", false));
    }

    @Test
    public void oneUnreadUsesTheSingleTextAndNoCountPostsNothing() {
        // A missing n, a non-numeric n and an n of 0 must each post nothing, so a count that fails
        // to parse or is zero is dropped without an exception.
        for (Map<String, String> data : List.of(Map.<String, String>of(), Map.of("n", "many"), Map.of("n", "0"))) {
            service.onMessageReceived(new RemoteMessage(data));
        }
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // A count of 1 switches to the singular wording instead of the plural sentence with the
        // number.
        service.onMessageReceived(new RemoteMessage(Map.of("n", "1")));
        assertEquals("You have a new notification",
                shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
