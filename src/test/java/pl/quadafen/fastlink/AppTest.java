/*
 * Checks, under Robolectric, what FastlinkApp's startup leaves behind: the version and
 * first-install time in the TOKEN_STORAGE preferences, a high-importance channel named Fastlink
 * that shows badges, and removal of the databases when the stored timestamp no longer matches the
 * package's first install time. Robolectric has already created the application before each test
 * runs, so the second test calls onCreate itself to replay startup after changing the install
 * time.
 */
package pl.quadafen.fastlink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final FastlinkApp app = (FastlinkApp) RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = app.getSharedPreferences("TOKEN_STORAGE", Context.MODE_PRIVATE);

    @Test
    public void startStoresVersionAndTimestampAndCreatesTheChannel() throws Exception {
        final PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals("3.11.6", preferences.getString("VERSION", null));
        // The timestamp is stored as the decimal string of the first install time, so the next
        // start can compare it with the package's current value.
        assertEquals(String.valueOf(info.firstInstallTime), preferences.getString("TIMESTAMP", null));

        final NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("default");
        assertEquals("Fastlink", channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertTrue(channel.canShowBadge());
    }

    @Test
    public void startAfterReinstallDeletesTheDatabasesOtherwiseTheyStay() {
        // Robolectric's mutable package info lets the test set a first install time, and seeding
        // TIMESTAMP with the same 5000 makes the first onCreate look like an ordinary restart, so
        // cache.db survives.
        final PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.firstInstallTime = 5000;
        preferences.edit().putString("TIMESTAMP", "5000").commit();
        app.openOrCreateDatabase("cache.db", Context.MODE_PRIVATE, null).close();

        app.onCreate();
        assertArrayEquals(new String[] {"cache.db"}, app.databaseList());

        // At 6000 the install time no longer equals the stored 5000, so the next start deletes
        // cache.db and overwrites TIMESTAMP with 6000.
        info.firstInstallTime = 6000;
        app.onCreate();
        assertArrayEquals(new String[0], app.databaseList());
        assertEquals("6000", preferences.getString("TIMESTAMP", null));
    }
}
