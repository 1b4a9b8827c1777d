package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment with a banner place, refreshed when the ad state changes.
 */
public class BannerFragment extends Fragment {
    /**
     * Each fragment gets its own banner place, created with it.
     */
    public final BannerAds bannerAds = new BannerAds();
}
