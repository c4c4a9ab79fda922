// Stand-in for the androidx notification builder: each setter hands its value to the
// framework's Notification.Builder, and b() builds the android.app.Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class g {
    public static class e_2 {
        private final Notification.Builder builder;

        public e_2(final Context context, final String channelId) {
            builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, channelId)
                    : new Notification.Builder(context);
        }

        public e_2 f(final boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public e_2 g(final int badgeIconType) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setBadgeIconType(badgeIconType);
            }
            return this;
        }

        public e_2 i(final int color) {
            builder.setColor(color);
            return this;
        }

        public e_2 j(final PendingIntent contentIntent) {
            builder.setContentIntent(contentIntent);
            return this;
        }

        public e_2 k(final CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public e_2 l(final CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public e_2 m(final int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public e_2 s(final int number) {
            builder.setNumber(number);
            return this;
        }

        public e_2 t(final int priority) {
            builder.setPriority(priority);
            return this;
        }

        public e_2 v(final int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Notification b() {
            return builder.build();
        }
    }
}
