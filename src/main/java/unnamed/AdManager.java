package unnamed;

import com.network.model.ConfigModel;

/**
 * The app's ads: one shared interstitial, off for pro users and when disabled, with the ad config
 * (the default one until the API's config arrives).
 */
public class AdManager {
    public static AdManager instance;

    public final LoadedAd interstitial = new LoadedAd();
    public ConfigModel config = ConfigModel.defaultConfig();
    public boolean enabled = true;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
            // Only the first getInstance call starts loading, so the interstitial can be ready
            // before it is shown.
            instance.interstitial.load();
        }
        return instance;
    }

    public LoadedAd getInterstitial() {
        return interstitial;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean showInterstitial() {
        // Short-circuits, so show() runs only while ads are on and the app is not unlocked.
        return enabled && !FeatureAccess.isUnlocked() && interstitial.show();
    }
}
