/*
 * Reports a failed ad load by handing the originating request to the dispatcher with no ad and
 * with the response config's data.
 */
package unnamed;

public final class AdFailureHandler implements AdRequestListener {
    public final AdRequest adRequest;
    public final AdCallbackDispatcher callback;
    public final AdConfig adConfig;

    public AdFailureHandler(AdRequest adRequest, AdCallbackDispatcher callback) {
        this.adRequest = adRequest;
        this.callback = callback;
        this.adConfig = adRequest.response.config;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is not passed on; the dispatcher gets null in the ad slot.
        callback.dispatch(adRequest, null, adConfig.data);
    }
}
