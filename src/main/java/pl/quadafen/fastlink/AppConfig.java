/*
 * Picks the site and notification endpoints once, according to the CLOUD flag, and hands both to
 * the base config constructor, alongside a fixed version string.
 */
package pl.quadafen.fastlink;

public class AppConfig extends app.dongle.AppConfig {
    // true selects the production endpoints, false the test ones
    private final static boolean CLOUD = true;

    private final static String siteUrl;
    private static String notificationUrl;
    private static boolean requestStoragePermission;

    static {
        if (CLOUD) {
            notificationUrl = "https://notif.prod-site.example/firebase-notifications";
            siteUrl = "https://www.prod-site.example";
        } else {
            notificationUrl = "http://test-notif.test-site.example/firebase-notifications";
            siteUrl = "http://test.test-site.example";
        }
    }

    public AppConfig() {
        super(siteUrl, notificationUrl);
    }

    @Override
    public String getVersion() {
        return "3.11.6";
    }

    public boolean getRequestStoragePermission() { return requestStoragePermission; }
}
