/*
 * Application subclass that gives the base its app-name and default-channel string resources.
 */
package pl.quadafen.fastlink;

import app.dongle.DongleApplication;

public class FastlinkApp extends DongleApplication {
    public FastlinkApp() {
        super(R.string.app_name, R.string.default_notification_channel_id);
    }
}
