/*
 * Writes events to Logcat under the tag Analytics. A screen event is logged as screen/event, so
 * Show on screen home with label x becomes "home/Show: x".
 */
package unnamed;

import android.util.Log;

/**
 * Logs the app's events.
 */
public class Analytics {
    public static void logEvent(String event, String value) {
        Log.i("Analytics", event + ": " + value);
    }

    public static void logScreenEvent(String event, String screen, String label) {
        logEvent(screen + "/" + event, label);
    }
}
