package unnamed;

/**
 * Base of the main menu screen: reports each time it is shown.
 */
public abstract class BaseIntroFragment extends BaseFragment {
    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, including returns from other activities.
        trackEvent("Show", "Screen");
    }

    public void trackEvent(String event, String label) {
        Analytics.logEvent(event, label);
    }
}
