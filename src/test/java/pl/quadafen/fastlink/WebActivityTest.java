/*
 * Exercises MainActivity's WebView shell under Robolectric: the start URL and extra headers,
 * orientation and toolbar colour by screen size, the link routing and error handling of its
 * WebViewClient, the toolbar buttons, back-key handling, cookie cleanup on teardown and two Utils
 * helpers. Each launching test goes through launch, which builds and sets up the activity and
 * keeps its controller, view, shadow and client for the later steps. NotificationServerRule is
 * applied here as well, because starting MainActivity also sends a token registration that needs a
 * server to reach and must finish before the test ends.
 */
package pl.quadafen.fastlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Map;

import app.dongle.ConfigInitializer;
import app.dongle.Utils;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Expected home page; the notifications page and the other pages used below are formed by
     * appending a path to it.
     */
    private static final String HOME = "https://www.prod-site.example/dongle";

    @Rule
    public final NotificationServerRule notificationServer = new NotificationServerRule();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;
    private ShadowWebView shadow;
    private WebViewClient client;

    /**
     * setup() runs the activity through create, start and resume, so the first page has already
     * been requested when launch returns.
     */
    private void launch(final Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.webview);
        shadow = shadowOf(webView);
        // The client is taken from the shadow so that tests can call the activity's WebViewClient
        // callbacks directly, without real page loads.
        client = shadow.getWebViewClient();
    }

    /**
     * A null intent leaves Robolectric to supply a default one with no NOTIFICATIONS extra, so the
     * activity takes the normal start path.
     */
    private void launch() {
        launch(null);
    }

    @Test
    public void opensTheSiteWithTheExtraHeaders() {
        launch();
        assertEquals(HOME, shadow.getLastLoadedUrl());
        // Both headers go with the first load; WSC_APP carries the platform and the app version.
        assertEquals(Map.of("C00KIE", "ciasteczko", "WSC_APP", "app=Android;ver=3.11.6"), shadow.getLastAdditionalHttpHeaders());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    /**
     * The large qualifier makes Robolectric report a large screen, which switches the activity to
     * landscape and a black toolbar.
     */
    @Test
    @Config(qualifiers = "large")
    public void largeScreenIsLandscapeOnBlack() {
        launch();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void dongleIsAppendedOnlyOnce() {
        launch();
        // Running the initializer a second time on the same config must leave both URLs unchanged,
        // so appending the dongle suffix is idempotent.
        ConfigInitializer.initialize(MainActivity.CONFIG);
        assertEquals(HOME, MainActivity.CONFIG.getUrl());
        assertEquals(HOME + "/notifications", MainActivity.CONFIG.getNotificationsUrl());
    }

    @Test
    public void notificationOpensTheNotificationsPageOnStartAndWhenRedelivered() {
        final Intent fromNotification = new Intent().putExtra("NOTIFICATIONS", true);
        launch(fromNotification);
        assertEquals(HOME + "/notifications", shadow.getLastLoadedUrl());

        // Navigating away first proves that the redelivered intent causes a fresh load of the
        // notifications page, with the headers attached again.
        webView.loadUrl(HOME + "/other");
        controller.newIntent(fromNotification);
        assertEquals(HOME + "/notifications", shadow.getLastLoadedUrl());
        assertEquals("ciasteczko", shadow.getLastAdditionalHttpHeaders().get("C00KIE"));
    }

    @Test
    public void linksOpenInOtherAppsOrInTheWebView() {
        launch();
        // Each handled link returns true and is checked by the action of the activity it started:
        // mail links become SENDTO, phone links DIAL.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:office@prod-site.example"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());

        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123456789"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());

        // The marker parameter forces the link out to an external viewer, and the intent's data is
        // the URL with that parameter removed, leaving id=7.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://other.example/doc?id=7&wsc_open_in_new_window=true"));
        final Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://other.example/doc?id=7"), view.getData());

        // A same-site page also returns true but starts no activity, because the activity loads it
        // itself so that its headers go along.
        assertTrue(client.shouldOverrideUrlLoading(webView, HOME + "/page"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(HOME + "/page", shadow.getLastLoadedUrl());
        assertEquals("app=Android;ver=3.11.6", shadow.getLastAdditionalHttpHeaders().get("WSC_APP"));

        // With activity checking on, nothing resolves the phone link, yet the client still reports
        // it handled and throws nothing.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123456789"));
    }

    @Test
    @Config(qualifiers = "pl")
    public void progressShowsWhileLoadingAndConnectionErrorsLoadTheOfflinePage() throws Exception {
        launch();
        final View progress = activity.findViewById(R.id.progress);
        client.onPageStarted(webView, HOME, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(webView, HOME);
        assertEquals(View.INVISIBLE, progress.getVisibility());

        // ERROR_HOST_LOOKUP is -2, which is the error value expected in the page query.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", HOME);
        assertEquals("file:///android_asset/pl404.html?error=-2&description=offline&url=https%3A%2F%2Fwww.prod-site.example%2Fdongle", shadow.getLastLoadedUrl());
        // Opening the asset proves the error page the URL points to actually ships with the app.
        activity.getAssets().open("pl404.html").close();
    }

    @Test
    @Config(qualifiers = "de")
    public void errorPagesShipAndOtherLanguagesFallBackToEnglish() throws Exception {
        launch();
        for (String lang : new String[] {"pl", "en", "ar", "ku"}) {
            activity.getAssets().open(lang + "404.html").close();
        }
        // A failure of an unrelated resource is not a connection error, so the home page stays
        // loaded and no error page appears.
        client.onReceivedError(webView, WebViewClient.ERROR_UNKNOWN, "blocked", "http://ads.example/banner.js");
        assertEquals(HOME, shadow.getLastLoadedUrl());

        // A timeout on a site page is a connection error, and with no German page the English one
        // is used.
        client.onReceivedError(webView, WebViewClient.ERROR_TIMEOUT, "timeout", HOME + "/page");
        assertTrue(shadow.getLastLoadedUrl().startsWith("file:///android_asset/en404.html?"));
    }

    @Test
    public void connectionErrorRule() {
        // In these cases ERROR_UNKNOWN counts as a connection error for the json list URL but not
        // for the ad script, and ERROR_TIMEOUT counts for a site page but not for the json list
        // URL.
        assertTrue(Utils.isConnectionError(WebViewClient.ERROR_UNKNOWN, "http://api.example/json/list"));
        assertFalse(Utils.isConnectionError(WebViewClient.ERROR_TIMEOUT, "http://api.example/json/list"));
        assertTrue(Utils.isConnectionError(WebViewClient.ERROR_TIMEOUT, HOME + "/page"));
        assertFalse(Utils.isConnectionError(WebViewClient.ERROR_UNKNOWN, "http://ads.example/banner.js"));
    }

    @Test
    public void toolbarRefreshesHomeAndExit() throws Exception {
        launch();
        // A file planted under the cache's pages folder shows that refresh deletes cached pages as
        // well as reloading.
        final File cached = new File(activity.getCacheDir(), "pages/page.html");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals(1, shadow.getReloadInvocations());
        assertFalse(cached.exists());

        // Home clears the back history and loads the home page instead of stepping back.
        webView.loadUrl(HOME + "/page");
        activity.findViewById(R.id.btn_home).performClick();
        assertTrue(shadow.wasClearHistoryCalled());
        assertEquals(HOME, shadow.getLastLoadedUrl());

        activity.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshOnTheOfflinePageLoadsHomeAndClearsHistoryWhenDone() {
        launch();
        // After an offline error, refresh loads the home page rather than reloading the error
        // page, and history is cleared only after that load finishes, so the error page cannot be
        // reached by back.
        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "offline", HOME);
        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals(HOME, shadow.getLastLoadedUrl());
        assertEquals(0, shadow.getReloadInvocations());
        assertFalse(shadow.wasClearHistoryCalled());
        client.onPageFinished(webView, HOME);
        assertTrue(shadow.wasClearHistoryCalled());
    }

    @Test
    public void backGoesBackInTheWebViewUnlessNoHistoryOrOffline() {
        launch();
        final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no back history the key press leaves goBack uncalled; the return value is not
        // checked in this case.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(0, shadow.getGoBackInvocations());

        shadow.setCanGoBack(true);
        // With history available the activity calls goBack and returns false.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());

        // On the offline page the back key is not passed to the WebView, so the goBack count stays
        // at 1.
        client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, "offline", HOME);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadow.getGoBackInvocations());
    }

    @Test
    public void sessionCookiesAreRemovedAtTheEnd() {
        launch();
        final CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie(HOME, "session=1");
        cookies.setCookie(HOME, "kept=2; Expires=Fri, 01 Jan 2100 00:00:00 GMT");
        // Tearing the activity down removes the cookie without an expiry and keeps the one that
        // has a future expiry.
        controller.pause().stop().destroy();
        assertEquals("kept=2", cookies.getCookie(HOME));
    }

    @Test
    public void deleteRecursivelyRemovesANestedFolder() throws Exception {
        // A folder name made unique with nanoTime keeps the test from colliding with leftovers in
        // the shared temp directory.
        final File root = new File(System.getProperty("java.io.tmpdir"), "fastlink-" + System.nanoTime());
        final File file = new File(root, "a/b/file.txt");
        assertTrue(file.getParentFile().mkdirs() && file.createNewFile());
        assertTrue(Utils.deleteRecursively(root));
        assertFalse(root.exists());
    }
}
