package unnamed;

import android.view.View;

/**
 * A banner place: shown while ads are on.
 */
public class BannerAds {
    public View view;

    public void refresh() {
        // Nothing happens until a view is attached; the ad state is read again on each refresh.
        if (view != null) {
            view.setVisibility(AdManager.getInstance().enabled ? View.VISIBLE : View.GONE);
        }
    }
}
