package app.dongle;

import java.net.URL;

public abstract class AppConfig {
    private String url;
    private String notificationsUrl;
    private String baseUrl;

    /**
     * notificationsUrl stays null until ConfigInitializer sets it.
     */
    protected AppConfig(final String url, final String baseUrl) {
        this.url = url;
        this.baseUrl = baseUrl;
    }

    public abstract String getVersion();

    public final String getNotificationsUrl() {
        return notificationsUrl;
    }

    /**
     * Parsed on every call. A malformed baseUrl throws a RuntimeException here.
     */
    public URL getBaseUrl() {
        return Utils.toUrl(baseUrl);
    }

    public String getUrl() {
        return url;
    }

    public final void setNotificationsUrl(final String notificationsUrl) {
        this.notificationsUrl = notificationsUrl;
    }

    public final void setUrl(final String url) {
        this.url = url;
    }
}
