/*
 * Builds the web screen from the main layout and its view and button ids, with one static
 * AppConfig that NotificationService also reuses.
 */
package pl.quadafen.fastlink;

import app.dongle.WebActivity;

public class MainActivity extends WebActivity {
    public static final AppConfig CONFIG = new AppConfig();

    public MainActivity() {
        super(CONFIG, R.layout.main, CONFIG.getRequestStoragePermission(),
                R.id.toolbar, R.id.progress, R.id.webview, R.id.btn_home, R.id.btn_refresh, R.id.btn_exit);
    }
}
