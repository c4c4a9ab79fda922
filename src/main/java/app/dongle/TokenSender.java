package app.dongle;

import android.content.ContentResolver;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppHolder;

/**
 * вспомогательный класс для отправки токена на сервер в фоновом потоке
 */
public class TokenSender implements Runnable {
    private final JSONObject payload;
    private final Runnable callback;
    private final URL endpoint;
    /**
     * One worker thread runs the sends one at a time, in submission order.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public TokenSender(final JSONObject payload, final URL endpoint, final Runnable callback) {
        this.payload = payload;
        this.callback = callback;
        this.endpoint = endpoint;
    }

    public static void sendToken(final String token, final URL url, String version) {
        final ContentResolver contentResolver = AppHolder.getInstance().getContext().getContentResolver();
        final String androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        // json is created before the puts, so a failed put leaves it partly filled rather than
        // null.
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("i", androidId);
            json.put("t", token);
            json.put("v", version);
        } catch (JSONException e) {
            Log.e(TokenSender.class.getSimpleName(), e.getMessage(), e);
        }
        // Runs on the worker thread and only after an HTTP 200. Until then handleToken keeps
        // resending on each resume.
        final Runnable callback = () -> DongleApplication.putToken("TOKEN", token);
        EXECUTOR.execute(new TokenSender(json, url, callback));
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        BufferedWriter writer = null;
        InputStream inputStream = null;
        try {
            conn = (HttpURLConnection) endpoint.openConnection();
            // The read timeout is 20 s and the connect timeout is 30 s.
            conn.setReadTimeout(20000);
            conn.setConnectTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            writer.write(payload.toString());
            writer.flush();
            int status = conn.getResponseCode();
            Log.d(TokenSender.class.getSimpleName(), "Token registration status: " + status);
            // Any other status, or any exception, is only logged. Nothing retries until the next
            // resume or token refresh.
            if (status == HttpURLConnection.HTTP_OK) {
                inputStream = conn.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int chr;
                // The body is read in full before the callback. It is logged, not parsed.
                while (-1 != (chr = inputStream.read())) {
                    baos.write(chr);
                }
                final String replyString = new String(baos.toByteArray(), "UTF-8");
                Log.d(TokenSender.class.getSimpleName(), "Token registration server response: " + replyString);
                callback.run();
            }
        } catch (Exception e) {
            Log.e(TokenSender.class.getSimpleName(), e.getMessage(), e);
        } finally {
            // Streams are closed before disconnect, and each step ignores its own failure.
            Utils.closeQuietly(inputStream);
            Utils.closeQuietly(writer);
            if (null != conn) {
                try {
                    conn.disconnect();
                } catch (Exception e2) {
                    // nothing
                }
            }
        }
    }
}
