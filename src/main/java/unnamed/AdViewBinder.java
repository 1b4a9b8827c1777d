/*
 * Binds an ad to a view by starting a load for the request and target, attaching the pending load
 * to the caller's callback, then returning the load's result.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class AdViewBinder implements ViewAdBinder {
    public final AdLoader loader;

    public AdViewBinder(Context context, AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object bindView(AdRequest request, AdTarget target, View view, AdResultCallback callback) {
        ViewLoadListener listener = new ViewLoadListener(this, ViewLoadDefaults.INSTANCE);
        AdFuture future = loader.load(new AdRequestParams(request, target, null), listener);
        // The binding pairs this binder with the future, so the callback can reach the running
        // load.
        callback.setDelegate(new AdResultBinding(this, future));
        return future.result();
    }
}
