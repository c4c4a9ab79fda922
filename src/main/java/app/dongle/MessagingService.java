package app.dongle;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public abstract class MessagingService extends FirebaseMessagingService {
    private final String TAG = getClass().getName();
    private final AppConfig config;
    private final int titleRes;
    private final Class<?> targetActivity;
    private final int singleMessageRes;
    private final int pluralMessageRes;
    private final int channelIdRes;
    private final int iconRes;

    protected MessagingService(final AppConfig config,
                               final Class<?> targetActivity,
                               int titleRes,
                               int singleMessageRes,
                               int pluralMessageRes,
                               int channelIdRes,
                               int iconRes) {
        super();
        this.config = config;
        this.titleRes = titleRes;
        this.targetActivity = targetActivity;
        this.singleMessageRes = singleMessageRes;
        this.pluralMessageRes = pluralMessageRes;
        this.channelIdRes = channelIdRes;
        this.iconRes = iconRes;
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        Log.d(TAG, "Message received: " + remoteMessage.getData());
        int unreadCount;
        try {
            // A missing "n" key gives parseInt(null), which throws. Any failure counts as zero, so
            // nothing is shown.
            unreadCount = Integer.parseInt(remoteMessage.getData().get("n"));
        } catch (Exception e) {
            Log.e(TAG, "Message received: " + remoteMessage.getData(), e);
            unreadCount = 0;
        }

        // A zero or negative count shows no notification.
        if (unreadCount > 0) {
            final Resources resources = getApplication().getResources();
            // The plural string takes the count as a format argument; the single string takes
            // none.
            final String description = (unreadCount > 1)
                    ? resources.getString(pluralMessageRes, unreadCount)
                    : resources.getString(singleMessageRes);

            Log.d(TAG, description);
            final Intent newIntent = new Intent(this, targetActivity);
            newIntent.putExtra("NOTIFICATIONS", true);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras. FLAG_IMMUTABLE is required from Android 12.
            final PendingIntent intent = PendingIntent.getActivity(this, 0, newIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // On Android 8 and later the notification shows only if this id names a channel that
            // already exists, as DongleApplication creates at startup.
            final String channelId = resources.getString(channelIdRes);
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                    .setAutoCancel(true)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setColor(0xfff16723)
                    .setContentIntent(intent)
                    .setContentText(description)
                    .setContentTitle(resources.getString(titleRes))
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setNumber(unreadCount)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setSmallIcon(iconRes)
                    ;
            final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 1 replaces the previous notification, so only the latest count stays
            // visible.
            notificationManager.notify(1, builder.build());
        }
    }

    @Override
    public void onNewToken(final String token) {
        Log.d(TAG, "Refreshed token: " + token);
        // Registers with the base URL, not the /dongle URL. The token is stored locally only after
        // the server answers 200.
        TokenSender.sendToken(token, config.getBaseUrl(), config.getVersion());
        super.onNewToken(token);
    }

}
