// Stand-in for the androidx helper that asks an activity for permissions.
package androidx.core.app;

import android.app.Activity;

public class a_2 {
    public static void l(final Activity activity, final String[] permissions, final int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
