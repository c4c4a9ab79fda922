package app.common;

import android.content.Context;

/**
 * Holds the application's Context for the code that has none of its own
 */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();
    private volatile Context context;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public static void setActivity(final Context context) {
        // Stores the application context, so no Activity is held here; a null argument throws
        // NullPointerException.
        INSTANCE.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
