package pl.quadafen.fastlink;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start: Robolectric, the app's host here, creates FastlinkApp from the manifest and launches
 * MainActivity while the notification-server stand-in runs behind the JVM's HTTPS proxy. Prints what
 * the WebView loaded and the token registration that the server received; asserts nothing.
 * Run by name: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Rule
    public final NotificationServerRule notificationServer = new NotificationServerRule();

    @Test
    public void start() {
        // setup() runs create, start, resume and visible, so the page load and the token send have
        // both begun.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.webview));
        System.out.println("Loaded: " + webView.getLastLoadedUrl());
        System.out.println("Headers: " + webView.getLastAdditionalHttpHeaders());
        // The registration is posted on TokenSender's thread; without this wait the list may still
        // be empty.
        NotificationServerRule.awaitTokenSender();
        System.out.println("Registrations received: " + notificationServer.server.getRegistrations());
    }
}
