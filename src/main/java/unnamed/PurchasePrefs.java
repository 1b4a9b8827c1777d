/*
 * Keeps one boolean per SKU in the private purchases preferences; FeatureAccess reads it to unlock
 * the pro features.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrorex.silverclocklivewallpaper.BasicApplication;

/**
 * The purchase state per SKU, as the purchase flow stores it.
 */
public class PurchasePrefs {
    public static SharedPreferences getPreferences() {
        return BasicApplication.appContext.getSharedPreferences("purchases", Context.MODE_PRIVATE);
    }

    public static boolean isPurchased(String sku) {
        // A SKU that was never stored reads as not purchased.
        return getPreferences().getBoolean(sku, false);
    }

    public static void setPurchased(String sku, boolean purchased) {
        // apply saves asynchronously, but later reads see the new value at once.
        getPreferences().edit().putBoolean(sku, purchased).apply();
    }
}
