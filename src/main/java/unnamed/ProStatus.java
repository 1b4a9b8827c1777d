package unnamed;

/**
 * Whether the user bought the pro version.
 */
public class ProStatus {
    /**
     * Gives the same answer as FeatureAccess.isUnlocked: whether the pro SKU's purchase is stored.
     */
    public static boolean isPro() {
        return FeatureAccess.isUnlocked();
    }
}
