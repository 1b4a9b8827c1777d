package unnamed;

import android.app.Activity;

/**
 * The main menu's activity while it is in front, or null.
 */
public class ActivityTracker {
    public static final ActivityTracker instance = new ActivityTracker();
    public Activity activity;

    public static ActivityTracker getInstance() {
        return instance;
    }

    /**
     * A later attach replaces the earlier activity; detach clears whichever is held.
     */
    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void detach() {
        activity = null;
    }
}
