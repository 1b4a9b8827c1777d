package unnamed;

/**
 * The shared interstitial: loads one ad from the ad network and shows it once it is ready.
 */
public class LoadedAd implements AdNetwork.Callback {
    public AdLoadListener<LoadedAd> listener;
    public boolean loading;
    public boolean ready;

    public boolean isReady() {
        return ready;
    }

    public void setListener(AdLoadListener<LoadedAd> listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    public void load() {
        // While a request is in flight or an ad is waiting, no second request is made.
        if (loading || ready) {
            return;
        }
        loading = true;
        AdNetwork.requestInterstitial(this);
    }

    /**
     * Shows the ad when one is ready and loads the next; else asks for one. Returns whether an
     * ad was shown.
     */
    public boolean show() {
        if (!ready) {
            load();
            return false;
        }
        // Cleared first, so the load() below asks for the next ad instead of returning early.
        ready = false;
        AdNetwork.showInterstitial();
        if (listener != null) {
            // The listener hears onAdClosed right after showInterstitial returns.
            listener.onAdClosed(this);
        }
        load();
        return true;
    }

    @Override
    public void onLoaded() {
        loading = false;
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    @Override
    public void onNoFill() {
        // Only loading is cleared, so the next show() or load() asks again.
        loading = false;
        if (listener != null) {
            listener.onAdFailed(this);
        }
    }
}
