package app.dongle;

public class ConfigInitializer {
    /**
     * This flag is process-wide, so only the first config passed in gets the suffix.
     */
    private static boolean initialized;


    public static void initialize(final AppConfig config) {
        if (!initialized) {
            String url = config.getUrl();
            // дописываем /dongle к основному url
            url += "/dongle";
            config.setUrl(url);
            // url для переадресации если пришёл пуш
            config.setNotificationsUrl(url + "/notifications");
            initialized = true;
        }
    }
}
