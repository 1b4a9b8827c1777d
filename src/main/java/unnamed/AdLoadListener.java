package unnamed;

/**
 * Hears how loading and showing an ad ends.
 */
public interface AdLoadListener<T> {
    void onAdLoaded(T ad);

    /**
     * Called with the same ad when it fails to load or show.
     */
    void onAdFailed(T ad);

    /**
     * Called once the shown ad is dismissed.
     */
    void onAdClosed(T ad);
}
