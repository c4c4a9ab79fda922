package app.dongle;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.common.AppHolder;

public abstract class WebActivity extends AppCompatActivity implements View.OnClickListener {

    protected final static Set<String> SUPPORTED_LANGS = new HashSet<>();
    static {
        Collections.addAll(SUPPORTED_LANGS, "pl", "en", "ar", "ku");
    }

    private final AppConfig config;
    /**
     * Sent with every loadUrl this class makes. WebView adds them only to the main request, not to
     * subresources.
     */
    protected final Map<String, String> extraHeaders = new HashMap<>();
    private final int rootId;
    private final int progressId;
    private final int webViewId;
    private final int clearHistoryId;
    private final int reloadId;
    private final int closeId;
    /**
     * Null until setupWebView runs, which may wait for the permission result.
     */
    private WebView webView = null;
    private ProgressBar progressBar = null;
	/**
	 * pageReady is false from onPageStarted until a finish that is not part of a redirect.
	 * redirecting marks a navigation that began before the previous page finished.
	 */
	private boolean pageReady = true;
    private boolean redirecting = false;
    private boolean clearHistoryOnFinish = false;
    private View clearHistoryButton = null;
    private View reloadButton = null;
    private View closeButton = null;
    private final int layoutRes;
    private final boolean requestStoragePermission;

    protected WebActivity(final AppConfig config,
                          int layout,
                          boolean requestStoragePermission,
                          final int rootId,
                          final int progressId,
                          final int webViewId,
                          final int clearHistoryId,
                          final int reloadId,
                          final int closeId) {
        this.config = config;
        this.rootId = rootId;
        this.progressId = progressId;
        this.webViewId = webViewId;
        this.clearHistoryId = clearHistoryId;
        this.reloadId = reloadId;
        this.closeId = closeId;
		final String extraWscHeader = "app=Android;ver=" + config.getVersion();
        extraHeaders.put("C00KIE", "ciasteczko");
        extraHeaders.put("WSC_APP", extraWscHeader);

        this.layoutRes = layout;
        this.requestStoragePermission = requestStoragePermission;
    }

    private class AppWebClient extends WebViewClient {
        private String languageFor(final Locale locale) {
            String lang = locale.getLanguage();
            if (SUPPORTED_LANGS.contains(lang)) {
                return lang;
            }
            return "en";
        }

        private void openExternal(final String action, final String url) {
            final String newUrl = url.replace("?wsc_open_in_new_window=true", "")
                    .replace("&wsc_open_in_new_window=true", "")
                    .replace("wsc_open_in_new_window=true", "");
            final Intent intent = new Intent(action, Uri.parse(newUrl)).setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(AppWebClient.class.getName() + ".openInExternalApp: ", newUrl);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Links such as mailto or tel with no app to handle them end here and are only
                // logged.
                Log.e(AppWebClient.class.getName() + ".openInExternalApp: ", "no app for " + newUrl, e);
            }
        }

        private void loadOrOpen(final WebView view, final String orUrl, final String url) {
            // A failing link marked for a new window goes to an external app instead of to the
            // error page.
            if (url.contains("wsc_open_in_new_window=true")) {
                openExternal(Intent.ACTION_VIEW, url);
            } else {
                view.loadUrl(orUrl);
            }
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            // A finish during a redirect leaves pageReady false and keeps any pending history
            // clear for the final page.
            if (!redirecting) {
                pageReady = true;
                if (clearHistoryOnFinish) {
                    // Clearing waits until the newly loaded page finishes, so the offline page
                    // behind it drops out of the back stack.
                    view.clearHistory();
                    clearHistoryOnFinish = false;
                }
            }

            // After the branch above, this holds only while redirecting, so the flag is reset once
            // per skipped finish.
            if (!pageReady || redirecting) {
                redirecting = false;
            }
            setProgressVisibility(ProgressBar.INVISIBLE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            pageReady = false;
            setProgressVisibility(ProgressBar.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            final String errUrl = String.format("file:///android_asset/%s404.html?error=%d&description=%s&url=%s", languageFor(getResources().getConfiguration().locale), errorCode, Uri.encode(description), Uri.encode(failingUrl));
            Log.e(AppWebClient.class + ".onReceivedError", errUrl);
            // Other errors are only logged, and the WebView keeps whatever it is showing.
            if (Utils.isConnectionError(errorCode, failingUrl) ) {
                loadOrOpen(view, errUrl, failingUrl);
            } else {
                Log.e(AppWebClient.class + ".onReceivedError", "IGNORE ERROR: " + errUrl);
            }
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            Log.e(AppWebClient.class.getName() + ".onReceivedSslError: ", error.getPrimaryError() + " -> " + error.toString());
            // The default handler cancels the load, so a page with a certificate error does not
            // open.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String urlStr) {
            // A new navigation that starts before the current page finished is treated as a
            // redirect.
            if (!pageReady) {
                WebActivity.this.redirecting = true;
            }
            WebActivity.this.pageReady = false;
            String action;
            if (urlStr.startsWith("mailto:")) {
                action = Intent.ACTION_SENDTO;
            } else if (urlStr.startsWith("tel:")) {
                // ACTION_DIAL only opens the dialer, so no call permission is needed.
                action = Intent.ACTION_DIAL;
            } else if (!urlStr.contains("wsc_open_in_new_window=true")) {
                webView.loadUrl(urlStr, extraHeaders);
                return true;
            } else {
                action = Intent.ACTION_VIEW;
            }
            openExternal(action, urlStr);
            return true;
        }

    }

    private void fetchToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this::handleToken);
    }

    private boolean shouldBlockBack() {
        return false;
    }

    private void handleToken(final InstanceIdResult instanceIdResult) {
        final String currentToken =  DongleApplication.getToken("TOKEN");
        final String token = instanceIdResult.getToken();
        Log.d(getClass().getName() + ".checkToken", "TOKEN: " + token);
        // Resends only when the token differs from the last one the server accepted with a 200.
        if (currentToken == null || !currentToken.equals(token)) {
            Log.d(getClass().getName() + ".send", "TOKEN: " + token);
            TokenSender.sendToken(token, config.getBaseUrl(), config.getVersion());
        }
    }

    private void setProgressVisibility(int visibility) {
        // progressBar is assigned in setupWebView before the client is attached, so the client's
        // callbacks can use it.
        progressBar.setVisibility(visibility);
    }

    public boolean isOfflinePage() {
        if (webView != null && webView.getOriginalUrl() != null) {
            return webView.getOriginalUrl().startsWith("file:///");
        }
        return false;
    }

    public void setupWebView() {
        // Must run before getUrl or getNotificationsUrl. Otherwise those lack the /dongle suffix
        // and the notifications URL is null.
        ConfigInitializer.initialize(config);
        Intent intent = getIntent();
        final boolean redirectToNotifications = intent.getBooleanExtra("NOTIFICATIONS", false);
        // LARGE and XLARGE layouts lock to landscape on a black root; smaller layouts lock to
        // portrait.
        final boolean largeScreen = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (largeScreen) {
            findViewById(rootId).setBackgroundColor(Color.BLACK);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        progressBar = findViewById(progressId);
        webView = findViewById(webViewId);
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // A tapped push carries NOTIFICATIONS=true and opens the notifications page instead of the
        // start page.
        webView.loadUrl(redirectToNotifications ? config.getNotificationsUrl() : config.getUrl(), extraHeaders);
        webView.setWebViewClient(new AppWebClient());
        clearHistoryButton = findViewById(clearHistoryId);
        clearHistoryButton.setOnClickListener(this);
        reloadButton = findViewById(reloadId);
        reloadButton.setOnClickListener(this);
        closeButton = findViewById(closeId);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        boolean load = false;
        if (view == clearHistoryButton) {
            // The start URL is loaded below after the history is cleared.
            webView.clearHistory();
            load = true;

        } else if (view == reloadButton) {
            // A plain reload would only show the error asset again. So the start URL is loaded
            // instead, and history is cleared once it finishes.
            if (isOfflinePage()) {
                clearHistoryOnFinish = true;
                load = true;
            } else {
                // Deletes both on-disk cache directories before reloading.
                Utils.clearCache(view.getContext().getCacheDir(), view.getContext().getExternalCacheDir());
                webView.reload();
            }

        } else if (view == closeButton) {
            finish();
        }

        if (load) {
            webView.loadUrl(config.getUrl(), extraHeaders);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration config) {
        super.onConfigurationChanged(config);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.layoutRes);
        AppHolder.setActivity(this);
        // Setup starts at once unless the storage permission is required, the device runs Android
        // 6 or later, and the permission is not yet granted.
        if (!requestStoragePermission || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setupWebView();
        } else {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Session cookies are removed whenever the activity is destroyed, so they are not carried
        // into the next instance.
        CookieManager.getInstance().removeSessionCookie();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // On the offline page back never steps back inside the WebView; the activity's default
        // back handling runs instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack() && !this.shouldBlockBack() && !isOfflinePage()) {
            this.webView.goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent reloads either the notifications page or the start URL.
        final boolean redirectToNotifications = intent.getBooleanExtra("NOTIFICATIONS", false);
        webView.loadUrl(redirectToNotifications ? config.getNotificationsUrl() : config.getUrl(),
                extraHeaders);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final @NonNull String[] permissions,
                                           final @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whether or not the permission was granted, and ignores the request code.
        setupWebView();
    }

    @Override
    protected void onResume() {
        // Checks the token on every resume; it is sent only when it has changed.
        fetchToken();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
    }

}
