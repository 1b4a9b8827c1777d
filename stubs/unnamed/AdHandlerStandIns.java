package unnamed;

import android.app.Application;
import android.view.View;

import com.google.android.gms.ads.internal.zze;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

// Stand-ins for the ad SDK internals around its requests, loaders and handlers (AdViewBinder,
// AdFailureHandler, AdEventHandler, AdLoaderFactory, ActiveViewTracker, ActivityCreatedDispatcher).
// No ad is ever loaded: the ad network answers "no fill".

class xi2 { }

final class AdRequest extends xi2 {
    final AdResponse response;

    AdRequest(AdResponse response) {
        this.response = response;
    }
}

final class AdResponse {
    final AdConfig config;

    AdResponse(AdConfig config) {
        this.config = config;
    }
}

final class AdConfig {
    final String data;

    AdConfig(String data) {
        this.data = data;
    }
}

final class AdTarget {
    final String adUnitId;

    AdTarget(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}

final class AdRequestParams {
    final AdRequest request;
    final AdTarget target;

    AdRequestParams(AdRequest request, AdTarget target, Object marker) {
        this.request = request;
        this.target = target;
    }
}

interface AdRequestListener {
    void onAdFailedToLoad(int errorCode);
}

interface AdLoader {
    AdFuture load(AdRequestParams params, AdRequestListener listener);
}

/** The loaded ad, or null when the network had none. */
final class AdFuture extends CompletableFuture<Object> {
    Object result() {
        return join();
    }
}

interface ViewAdBinder {
    Object bindView(AdRequest request, AdTarget target, View view, AdResultCallback callback);
}

enum ViewLoadDefaults {
    INSTANCE
}

/** A view ad that fails to load leaves its view as it is. */
final class ViewLoadListener implements AdRequestListener {
    ViewLoadListener(AdViewBinder binder, ViewLoadDefaults defaults) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}

/** The view events of a bound ad; with no ad loaded there is nothing to hand them to. */
final class AdResultBinding implements zze {
    final AdFuture future;

    AdResultBinding(AdViewBinder binder, AdFuture future) {
        this.future = future;
    }

    @Override
    public void zzh(View view) {
    }

    @Override
    public void zzjy() {
    }

    @Override
    public void zzjz() {
    }
}

/** Receives a request's outcome: the ad (null when it failed) and the config's data. */
interface AdCallbackDispatcher {
    void dispatch(AdRequest request, Object ad, String data);
}

interface ImpressionSink {
    void recordImpression();
}

abstract class BaseAdEventHandler {
    BaseAdEventHandler(ClickHandler clickHandler, LoadHandler loadHandler, ErrorHandler errorHandler,
            RenderHandler renderHandler, ViewHandler viewHandler, ReportHandler reportHandler,
            SignalHandler signalHandler, TouchHandler touchHandler, ListenerHandler listenerHandler,
            ImpressionSink impressionSink) {
    }

    public abstract void onAdImpression();
}

final class LoadHandler { }
final class ErrorHandler { }
final class RenderHandler { }
final class ViewHandler { }
final class ReportHandler { }
final class SignalHandler { }
final class ListenerHandler { }

interface AdClock { }
interface AdLoaderConfiguration { }
interface SlotIdProvider { }
interface AdSource<AdT> { }

final class AdRequestLoader<AdT> extends BuiltValue { AdRequestLoader(Object... inputs) { super(inputs); } }

// The active view messages of an ad's web view.

interface MessageHandler<T> {
    void handle(T source, Map<String, String> params);
}

/** The message channel of an ad's web view, handed in by its owner. */
interface MessageSource {
    void registerHandler(String path, MessageHandler<?> handler);

    void unregisterHandler(String path, MessageHandler<?> handler);
}

interface MessageBus extends MessageSource { }

interface ActiveViewListener {
    void onUpdate(Map<String, String> params);

    void onUntrack();
}

final class UpdateActiveViewHandler implements MessageHandler<Object> {
    private final ActiveViewTracker tracker;

    UpdateActiveViewHandler(ActiveViewTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void handle(Object source, Map<String, String> params) {
        if (ActiveViewTracker.checkHashMatch(tracker, params)) {
            ActiveViewTracker.getExecutor(tracker).execute(() -> ActiveViewTracker.getListener(tracker).onUpdate(params));
        }
    }
}

final class UntrackActiveViewHandler implements MessageHandler<Object> {
    private final ActiveViewTracker tracker;

    UntrackActiveViewHandler(ActiveViewTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void handle(Object source, Map<String, String> params) {
        if (ActiveViewTracker.checkHashMatch(tracker, params)) {
            ActiveViewTracker.getExecutor(tracker).execute(() -> ActiveViewTracker.getListener(tracker).onUntrack());
        }
    }
}

interface LifecycleCallbackDispatch {
    void dispatchActivityCreated(Application.ActivityLifecycleCallbacks callback);
}

final class LifecycleCallbacksRegistry { }
