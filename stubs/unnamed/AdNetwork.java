package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network's interstitial service. It is not rebuilt: every request answers
 * "no fill" on the main thread, so no ad is ever shown.
 */
public class AdNetwork {
    public interface Callback {
        void onLoaded();

        void onNoFill();
    }

    public static void requestInterstitial(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onNoFill();
            }
        });
    }

    public static void showInterstitial() {
    }
}
