/*
 * Fetches a JSON version record over HTTP on a new thread and parses it with Gson into UpdateInfo.
 * Either the record or an UpdateError is then posted to the main thread through deliver. There,
 * nothing is reported if cancelled is set or no listener is present. Otherwise the record's
 * versionCode is compared with the installed package's long version code. Without a url, start
 * fails inside new URL and delivers an error.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads the latest version from a URL off the main thread and tells the listener, on the main
 * thread, whether it is newer than the installed one. A cancelled request tells nothing.
 */
public class UpdateRequest {
    public interface UpdateListener {
        void onResult(UpdateInfo info, Boolean isNewVersion);

        void onError(UpdateError error);
    }

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ResponseFormat responseFormat = ResponseFormat.JSON;
    public String url;
    public UpdateListener listener;
    /**
     * cancel only stops the listener call; the request thread still runs to its end.
     */
    public volatile boolean cancelled;

    public UpdateRequest(Context context) {
        // Keeps the application context rather than the one passed in, so the background request
        // holds no activity.
        this.context = context.getApplicationContext();
    }

    public void setResponseFormat(ResponseFormat responseFormat) {
        this.responseFormat = responseFormat;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Any status other than 200 delivers an error such as "HTTP 404" and skips
                    // parsing.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        deliver(null, new UpdateError("HTTP " + connection.getResponseCode()));
                        return;
                    }
                    UpdateInfo info;
                    // try-with-resources closes the reader and its stream once Gson has read the
                    // body as UTF-8.
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        info = new Gson().fromJson(reader, UpdateInfo.class);
                    }
                    deliver(info, null);
                } catch (Exception e) {
                    // Any failure, whether a bad URL, an I/O error or a JSON error, becomes an
                    // UpdateError; String.valueOf turns a null message into "null".
                    deliver(null, new UpdateError(String.valueOf(e.getMessage())));
                }
            }
        }).start();
    }

    public void deliver(final UpdateInfo info, final UpdateError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked at delivery time on the main thread, so a cancel made after start still
                // silences the outcome.
                if (cancelled || listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onError(error);
                } else {
                    // Example: a fetched versionCode of 12 against an installed 11 reports true;
                    // equal codes report false.
                    listener.onResult(info, info.versionCode > installedVersionCode());
                }
            }
        });
    }

    public long installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any positive fetched code reads as newer.
            return 0;
        }
    }
}
