package unnamed;

/**
 * The pro features are unlocked only by a stored purchase of the pro version.
 */
public class FeatureAccess {
    /**
     * Reads the stored flag only. It stays false until the purchase flow stores true.
     */
    public static boolean isUnlocked() {
        return PurchasePrefs.isPurchased(IapCallback.PRO_VERSION.getSku());
    }
}
