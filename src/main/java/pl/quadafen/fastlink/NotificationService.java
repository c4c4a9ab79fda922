/*
 * Messaging service that reuses MainActivity's config and targets MainActivity, with one-message
 * and many-message texts, the default channel and an icon.
 */
package pl.quadafen.fastlink;

import app.dongle.MessagingService;

public class NotificationService extends MessagingService {
    public NotificationService() {
        super(MainActivity.CONFIG, MainActivity.class, R.string.app_name,
                R.string.msg_notification_one, R.string.msg_notification_many,
                R.string.default_notification_channel_id, R.drawable.notification);
    }
}
