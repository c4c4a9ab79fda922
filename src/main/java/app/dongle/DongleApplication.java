package app.dongle;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.util.Date;

import app.common.AppHolder;

public abstract class DongleApplication extends Application {
    protected final String tag = getClass().getName();
    private final int channelNameRes;
    private final int channelIdRes;

    protected DongleApplication(int channelNameRes, int channelIdRes) {
        this.channelNameRes = channelNameRes;
        this.channelIdRes = channelIdRes;
    }


    /**
     * Deletes every app database when the stored install time is older than the package's current
     * firstInstallTime. Any failure is only logged.
     */
    private void storeVersionInfo(Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long invalidateAfter = checkInstallTimestamp(packageInfo.firstInstallTime);
            // Example: stored 1000 and current 2000 means a wipe. On first run nothing is stored,
            // so the current value comes back and nothing is deleted.
            if (invalidateAfter < packageInfo.firstInstallTime) {
                for (String dbName: context.databaseList()) {
                    try {
                        context.deleteDatabase(dbName);
                    } catch (RuntimeException e) {
                        // A database that fails to delete is logged and skipped, so the rest still
                        // get deleted.
                        Log.e(tag, dbName, e);
                    }

                }
            }
            getPreferences().edit().putString("VERSION", packageInfo.versionName).apply();
            Log.d(tag, String.format("INFO: %s %s", packageInfo.versionName, new Date(packageInfo.firstInstallTime)));
        } catch (Exception e) {
            Log.e(tag, e.getMessage(), e);
        }

    }

    /**
     * Channels exist only from Android 8. Creating a channel id that already exists does no harm.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String name = getString(channelNameRes);
            final String channelId = getString(channelIdRes);
            final NotificationChannel notificationChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            final NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * The same preference file also holds TokenSender's last registered token under "TOKEN".
     */
    public static void putToken(final String key, final String token) {
        final SharedPreferences.Editor edit = getPreferences().edit();
        edit.putString(key, token);
        edit.apply();
    }

    public static String getToken(final String key) {
        return getPreferences().getString(key, null);
    }

    private static SharedPreferences getPreferences() {
        return AppHolder.getInstance().getContext().getSharedPreferences("TOKEN_STORAGE", Context.MODE_PRIVATE);
    }

    /**
     * Returns the previously stored value, or timestamp itself if none is stored or it does not
     * parse. Then stores timestamp for the next launch.
     */
    private long checkInstallTimestamp(final long timestamp) {
        final String ts = String.valueOf(timestamp);
        final String currentTimestamp = getPreferences().getString("TIMESTAMP", ts);
        getPreferences().edit().putString("TIMESTAMP", ts).apply();
        long stamp;
        try {
            stamp = Long.parseLong(currentTimestamp);
        } catch (NumberFormatException e) {
            stamp = timestamp;
        }
        return stamp;
    }

    @Override
    public void onCreate() {
        // Registered before storeVersionInfo, which reaches preferences through AppHolder.
        AppHolder.setActivity(this);
        storeVersionInfo(this);
        super.onCreate();
        createNotificationChannel();
    }
}
