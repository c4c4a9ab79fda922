package app.dongle;

import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Утилиты, вспомогательные методы
 */
public class Utils {

    /**
     * Swallows only IOException; any other exception still propagates.
     */
    public static void closeQuietly(@Nullable final Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    public static void clearCache(@Nullable final File cacheDir, @Nullable final File externalCacheDir) {
        // Any Exception from the file system is caught and printed, so a failed cache wipe does
        // not reach the caller.
        try {
            deleteRecursively(cacheDir);
            deleteRecursively(externalCacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops at the first child that cannot be deleted and returns false, leaving the rest in
     * place. A null or missing path gives false.
     */
    public static boolean deleteRecursively(@Nullable final File directory) {
        boolean success;
        if (null != directory && directory.isDirectory()) {
            String[] children = directory.list();
            // list() returns null on an I/O error. It is treated as empty here, and the directory
            // delete then fails if children remain.
            if (null == children) {
                children = new String[]{};
            }
            for (String child : children) {
                final boolean deleted = deleteRecursively(new File(directory, child));
                if (!deleted) {
                    return false;
                }
            }
            success = directory.delete();
        } else success = null != directory && directory.isFile() && directory.delete();
        return success;
    }

    /**
     * && binds tighter than ||, so any failing URL containing "/dongle" counts as a connection
     * error whatever the errorCode.
     */
    public static boolean isConnectionError(final int errorCode, @NonNull final String failingUrl) {
        return errorCode == WebViewClient.ERROR_UNKNOWN && failingUrl.contains("/json")
                || failingUrl.contains("/dongle");
    }

    public static URL toUrl(@NonNull final String str) {
        URL url;
        try {
            url = new URL(str);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        return url;
    }

}
