package unnamed;

import android.util.Log;

/**
 * Logs the app's events.
 */
public class Analytics {
    public static void logEvent(String event, String value) {
        Log.i("Analytics", event + ": " + value);
    }
}
