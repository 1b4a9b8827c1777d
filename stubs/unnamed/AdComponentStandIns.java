package unnamed;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzo;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

// Stand-ins for the ad SDK internals that AdComponentImpl wires under its parent (RootComponent):
// the listener kinds, the listeners and emitters built from them, and the factories of the ad's
// loader, renderer, trackers, handlers and controller. Each factory builds a new value from its
// providers; no ad service is reached.

abstract class AdComponent {
    public abstract PrimaryEventEmitter getPrimaryEventEmitter();

    public abstract SecondaryEventEmitter getSecondaryEventEmitter();

    public abstract TertiaryEventEmitter getTertiaryEventEmitter();

    public abstract LifecycleEventEmitter getLifecycleEventEmitter();

    public abstract ScheduleEventEmitter getScheduleEventEmitter();

    public abstract AdListenerBundle createAdListenerBundle();

    public abstract AdEventBundle createAdEventBundle();

    public abstract AdController getAdController();
}

/**
 * The ad's parent: the app component's context, clock and package, the ad config, and the
 * listeners registered above the ad, which are only the app's event relay.
 */
final class RootComponent {
    final AppComponent appComponent;
    final ObjectProvider<AdConfig> adConfig;
    final ObjectProvider<AppEventEmitter> appEvents = InstanceProvider.of(new AppEventEmitter());
    final ObjectProvider<ListenerPair<AppEventEmitter>> appListener =
            CachedProvider.of(new ListenerPairFactory<>(appEvents, BackgroundExecutorFactory.create()));
    final ObjectProvider<Set<Object>> noListeners = InstanceProvider.of(Collections.emptySet());
    final ObjectProvider<AdOptions> options = InstanceProvider.of(new AdOptions());

    RootComponent(AppComponent appComponent, AdConfig adConfig) {
        this.appComponent = appComponent;
        this.adConfig = InstanceProvider.of(adConfig);
    }

    static ObjectProvider getAdConfigProvider(RootComponent root) { return root.adConfig; }
    static ObjectProvider getContextProvider(RootComponent root) { return AppComponent.getContext(root.appComponent); }
    static ObjectProvider getTimeProvider(RootComponent root) { return AppComponent.getClockProvider(root.appComponent); }
    static ObjectProvider getHostProvider(RootComponent root) { return AppComponent.getPackageName(root.appComponent); }
    static ObjectProvider getAppEventEmitterProvider(RootComponent root) { return root.appEvents; }
    static ObjectProvider getLoadOptionsProvider(RootComponent root) { return root.options; }
    static ObjectProvider getRegistryOptionsProvider(RootComponent root) { return root.options; }
    static ObjectProvider getControllerOptionsProvider(RootComponent root) { return root.options; }
    static ObjectProvider getSecondaryListener(RootComponent root) { return root.appListener; }
    static ObjectProvider getTertiaryListener(RootComponent root) { return root.appListener; }
    static ObjectProvider getAdditionalTertiaryListener(RootComponent root) { return root.appListener; }
    static ObjectProvider getLifecycleListener(RootComponent root) { return root.appListener; }
    static ObjectProvider getAdditionalLifecycleListener(RootComponent root) { return root.appListener; }
    static ObjectProvider getOverlayListener(RootComponent root) { return root.appListener; }
    static ObjectProvider getAdditionalOverlayListener(RootComponent root) { return root.appListener; }
    static ObjectProvider getExtraOverlayListener(RootComponent root) { return root.appListener; }
    static ObjectProvider getSupplementalOverlayListener(RootComponent root) { return root.appListener; }
    static ObjectProvider getPrimaryListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getAdditionalPrimaryListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getSecondaryListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getAdditionalSecondaryListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getTertiaryListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getAdditionalTertiaryListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getDispatchListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getLifecycleListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getAdditionalLifecycleListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getScheduleListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getOverlayListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getAdditionalOverlayListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getExtraOverlayListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getAdOverlayListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getVideoLifecycleListeners(RootComponent root) { return root.noListeners; }
    static ObjectProvider getMetadataListeners(RootComponent root) { return root.noListeners; }
}

/** The ad's view and the loader that fills it. */
final class AdViewModule {
    final View view;
    final AdLoader loader;

    AdViewModule(View view, AdLoader loader) {
        this.view = view;
        this.loader = loader;
    }
}

final class AdViewContainer {
    final AdViewModule module;

    AdViewContainer(AdViewModule module) {
        this.module = module;
    }
}

/** Runs the tasks of the ad's own subscriptions on the calling thread. */
final class SubscriptionTracker implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}

final class ListenerPair<L> {
    final L listener;
    final Executor executor;

    ListenerPair(L listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

class ListenerPairFactory<L> extends InputFactory<ListenerPair<L>> {
    @SuppressWarnings("unchecked")
    ListenerPairFactory(Object listener, Object executor) {
        super(in -> new ListenerPair<>((L) in[0], (Executor) in[1]), listener, executor);
    }
}

final class DisplayModule { }
final class ComponentCreator { }
interface PrimaryListener { }
interface SecondaryListener { }
interface TertiaryListener { }
interface LifecycleListener { }
interface DispatchListener { }
interface ScheduleListener { }
interface OverlayListener { }
interface NetworkListener { }
interface MetadataListener { }
interface ConnectionListener { }

final class AdScope extends BuiltValue implements PrimaryListener, OverlayListener { AdScope(Object... inputs) { super(inputs); } }
final class AdAdapter extends BuiltValue implements SecondaryListener, TertiaryListener, LifecycleListener, OverlayListener { AdAdapter(Object... inputs) { super(inputs); } }
final class AppEventEmitter extends BuiltValue implements SecondaryListener, TertiaryListener, LifecycleListener, OverlayListener { AppEventEmitter(Object... inputs) { super(inputs); } }
final class NetworkMonitor extends BuiltValue implements LifecycleListener, NetworkListener, ConnectionListener { NetworkMonitor(Object... inputs) { super(inputs); } }
final class SessionState extends BuiltValue implements DispatchListener { SessionState(Object... inputs) { super(inputs); } }
final class AdScheduler extends BuiltValue implements ScheduleListener { AdScheduler(Object... inputs) { super(inputs); } }
final class SdkBridge extends BuiltValue implements zzo { SdkBridge(Object... inputs) { super(inputs); } }
final class PrimaryEventEmitter extends BuiltValue { PrimaryEventEmitter(Object... inputs) { super(inputs); } }
final class SecondaryEventEmitter extends BuiltValue { SecondaryEventEmitter(Object... inputs) { super(inputs); } }
final class TertiaryEventEmitter extends BuiltValue { TertiaryEventEmitter(Object... inputs) { super(inputs); } }
final class DispatchEventEmitter extends BuiltValue implements LifecycleListener { DispatchEventEmitter(Object... inputs) { super(inputs); } }
final class LifecycleEventEmitter extends BuiltValue { LifecycleEventEmitter(Object... inputs) { super(inputs); } }
final class ScheduleEventEmitter extends BuiltValue { ScheduleEventEmitter(Object... inputs) { super(inputs); } }
final class OverlayEventEmitter extends BuiltValue { OverlayEventEmitter(Object... inputs) { super(inputs); } }
final class AdOverlayEventEmitter extends BuiltValue { AdOverlayEventEmitter(Object... inputs) { super(inputs); } }
final class VideoLifecycleEmitter extends BuiltValue { VideoLifecycleEmitter(Object... inputs) { super(inputs); } }
final class NetworkEventEmitter extends BuiltValue { NetworkEventEmitter(Object... inputs) { super(inputs); } }
final class MetadataEventEmitter extends BuiltValue { MetadataEventEmitter(Object... inputs) { super(inputs); } }
final class ConnectionEventEmitter extends BuiltValue { ConnectionEventEmitter(Object... inputs) { super(inputs); } }
final class AdUnitInfo extends BuiltValue { AdUnitInfo(Object... inputs) { super(inputs); } }
final class AdLoadTask extends BuiltValue { AdLoadTask(Object... inputs) { super(inputs); } }
final class RenderOptions extends BuiltValue { RenderOptions(Object... inputs) { super(inputs); } }
final class LayoutOptions extends BuiltValue { LayoutOptions(Object... inputs) { super(inputs); } }
final class MediaOptions extends BuiltValue { MediaOptions(Object... inputs) { super(inputs); } }
final class AdRenderer extends BuiltValue { AdRenderer(Object... inputs) { super(inputs); } }
final class RendererHost extends BuiltValue { RendererHost(Object... inputs) { super(inputs); } }
final class ClickTracker extends BuiltValue { ClickTracker(Object... inputs) { super(inputs); } }
final class ViewTracker extends BuiltValue { ViewTracker(Object... inputs) { super(inputs); } }
final class BindingCache extends BuiltValue { BindingCache(Object... inputs) { super(inputs); } }
final class ViewRegistry extends BuiltValue { ViewRegistry(Object... inputs) { super(inputs); } }
final class ImpressionHandler extends BuiltValue { ImpressionHandler(Object... inputs) { super(inputs); } }
final class ClickHandler extends BuiltValue { ClickHandler(Object... inputs) { super(inputs); } }
final class VisibilityHandler extends BuiltValue { VisibilityHandler(Object... inputs) { super(inputs); } }
final class TouchHandler extends BuiltValue { TouchHandler(Object... inputs) { super(inputs); } }
final class ReportingHandler extends BuiltValue { ReportingHandler(Object... inputs) { super(inputs); } }
final class OverlayHelper extends BuiltValue { OverlayHelper(Object... inputs) { super(inputs); } }
final class AdController extends BuiltValue { AdController(Object... inputs) { super(inputs); } }
final class AdOptions extends BuiltValue { AdOptions(Object... inputs) { super(inputs); } }
final class AdListenerBundle extends BuiltValue { AdListenerBundle(Object... inputs) { super(inputs); } }
final class AdEventBundle extends BuiltValue { AdEventBundle(Object... inputs) { super(inputs); } }

final class VideoEventBridge implements VideoController.VideoLifecycleCallbacks {
    final AdViewContainer container;

    VideoEventBridge(AdViewContainer container) {
        this.container = container;
    }
}

final class AdTargetFactory extends InputFactory<AdTarget> {
    static AdTargetFactory create(Object... inputs) { return new AdTargetFactory(inputs); }
    AdTargetFactory(Object... inputs) { super(in -> ((AdRequestParams) in[0]).target, inputs); }
}

final class BindingFactory extends InputFactory<xi2> {
    static BindingFactory create(Object... inputs) { return new BindingFactory(inputs); }
    BindingFactory(Object... inputs) { super(in -> ((AdRequestParams) in[0]).request, inputs); }
}

final class AdUnitIdFactory extends InputFactory<String> {
    static AdUnitIdFactory create(Object... inputs) { return new AdUnitIdFactory(inputs); }
    AdUnitIdFactory(Object... inputs) { super(in -> ((AdRequestParams) in[0]).target.adUnitId, inputs); }
}

final class AdViewFactory extends InputFactory<View> {
    static AdViewFactory create(Object... inputs) { return new AdViewFactory(inputs); }
    AdViewFactory(Object... inputs) { super(in -> ((AdViewModule) in[0]).view, inputs); }
}

final class AdViewContainerFactory extends InputFactory<AdViewContainer> {
    static AdViewContainerFactory create(Object... inputs) { return new AdViewContainerFactory(inputs); }
    AdViewContainerFactory(Object... inputs) { super(in -> new AdViewContainer((AdViewModule) in[0]), inputs); }
}

final class AdViewBinderFactory extends InputFactory<AdViewBinder> {
    static AdViewBinderFactory create(Object... inputs) { return new AdViewBinderFactory(inputs); }
    AdViewBinderFactory(Object... inputs) { super(in -> binder(((AdViewContainer) in[0]).module), inputs); }

    private static AdViewBinder binder(AdViewModule module) {
        return new AdViewBinder(module.view.getContext(), module.loader);
    }
}

final class VideoEventBridgeFactory extends InputFactory<VideoEventBridge> {
    VideoEventBridgeFactory(Object... inputs) { super(in -> new VideoEventBridge((AdViewContainer) in[0]), inputs); }
}

final class ScopeFactory extends InputFactory<AdScope> {
    static ScopeFactory create(Object... inputs) { return new ScopeFactory(inputs); }
    ScopeFactory(Object... inputs) { super(AdScope::new, inputs); }
}

final class AdAdapterFactory extends InputFactory<AdAdapter> {
    static AdAdapterFactory create(Object... inputs) { return new AdAdapterFactory(inputs); }
    AdAdapterFactory(Object... inputs) { super(AdAdapter::new, inputs); }
}

final class NetworkMonitorFactory extends InputFactory<NetworkMonitor> {
    static NetworkMonitorFactory create(Object... inputs) { return new NetworkMonitorFactory(inputs); }
    NetworkMonitorFactory(Object... inputs) { super(NetworkMonitor::new, inputs); }
}

final class SessionStateFactory extends InputFactory<SessionState> {
    static SessionStateFactory create(Object... inputs) { return new SessionStateFactory(inputs); }
    SessionStateFactory(Object... inputs) { super(SessionState::new, inputs); }
}

final class AdSchedulerFactory extends InputFactory<AdScheduler> {
    static AdSchedulerFactory create(Object... inputs) { return new AdSchedulerFactory(inputs); }
    AdSchedulerFactory(Object... inputs) { super(AdScheduler::new, inputs); }
}

final class SdkBridgeFactory extends InputFactory<SdkBridge> {
    static SdkBridgeFactory create(Object... inputs) { return new SdkBridgeFactory(inputs); }
    SdkBridgeFactory(Object... inputs) { super(SdkBridge::new, inputs); }
}

final class PrimaryEventEmitterFactory extends InputFactory<PrimaryEventEmitter> {
    static PrimaryEventEmitterFactory create(Object... inputs) { return new PrimaryEventEmitterFactory(inputs); }
    PrimaryEventEmitterFactory(Object... inputs) { super(PrimaryEventEmitter::new, inputs); }
}

final class SecondaryEventEmitterFactory extends InputFactory<SecondaryEventEmitter> {
    static SecondaryEventEmitterFactory create(Object... inputs) { return new SecondaryEventEmitterFactory(inputs); }
    SecondaryEventEmitterFactory(Object... inputs) { super(SecondaryEventEmitter::new, inputs); }
}

final class TertiaryEventEmitterFactory extends InputFactory<TertiaryEventEmitter> {
    static TertiaryEventEmitterFactory create(Object... inputs) { return new TertiaryEventEmitterFactory(inputs); }
    TertiaryEventEmitterFactory(Object... inputs) { super(TertiaryEventEmitter::new, inputs); }
}

final class DispatchEventEmitterFactory extends InputFactory<DispatchEventEmitter> {
    static DispatchEventEmitterFactory create(Object... inputs) { return new DispatchEventEmitterFactory(inputs); }
    DispatchEventEmitterFactory(Object... inputs) { super(DispatchEventEmitter::new, inputs); }
}

final class LifecycleEventEmitterFactory extends InputFactory<LifecycleEventEmitter> {
    static LifecycleEventEmitterFactory create(Object... inputs) { return new LifecycleEventEmitterFactory(inputs); }
    LifecycleEventEmitterFactory(Object... inputs) { super(LifecycleEventEmitter::new, inputs); }
}

final class ScheduleEventEmitterFactory extends InputFactory<ScheduleEventEmitter> {
    static ScheduleEventEmitterFactory create(Object... inputs) { return new ScheduleEventEmitterFactory(inputs); }
    ScheduleEventEmitterFactory(Object... inputs) { super(ScheduleEventEmitter::new, inputs); }
}

final class OverlayEventEmitterFactory extends InputFactory<OverlayEventEmitter> {
    static OverlayEventEmitterFactory create(Object... inputs) { return new OverlayEventEmitterFactory(inputs); }
    OverlayEventEmitterFactory(Object... inputs) { super(OverlayEventEmitter::new, inputs); }
}

final class AdOverlayEventEmitterFactory extends InputFactory<AdOverlayEventEmitter> {
    static AdOverlayEventEmitterFactory create(Object... inputs) { return new AdOverlayEventEmitterFactory(inputs); }
    AdOverlayEventEmitterFactory(Object... inputs) { super(AdOverlayEventEmitter::new, inputs); }
}

final class VideoLifecycleEmitterFactory extends InputFactory<VideoLifecycleEmitter> {
    static VideoLifecycleEmitterFactory create(Object... inputs) { return new VideoLifecycleEmitterFactory(inputs); }
    VideoLifecycleEmitterFactory(Object... inputs) { super(VideoLifecycleEmitter::new, inputs); }
}

final class NetworkEventEmitterFactory extends InputFactory<NetworkEventEmitter> {
    static NetworkEventEmitterFactory create(Object... inputs) { return new NetworkEventEmitterFactory(inputs); }
    NetworkEventEmitterFactory(Object... inputs) { super(NetworkEventEmitter::new, inputs); }
}

final class MetadataEventEmitterFactory extends InputFactory<MetadataEventEmitter> {
    static MetadataEventEmitterFactory create(Object... inputs) { return new MetadataEventEmitterFactory(inputs); }
    MetadataEventEmitterFactory(Object... inputs) { super(MetadataEventEmitter::new, inputs); }
}

final class ConnectionEventEmitterFactory extends InputFactory<ConnectionEventEmitter> {
    static ConnectionEventEmitterFactory create(Object... inputs) { return new ConnectionEventEmitterFactory(inputs); }
    ConnectionEventEmitterFactory(Object... inputs) { super(ConnectionEventEmitter::new, inputs); }
}

final class AdUnitInfoFactory extends InputFactory<AdUnitInfo> {
    static AdUnitInfoFactory create(Object... inputs) { return new AdUnitInfoFactory(inputs); }
    AdUnitInfoFactory(Object... inputs) { super(AdUnitInfo::new, inputs); }
}

final class AdLoadTaskFactory extends InputFactory<AdLoadTask> {
    static AdLoadTaskFactory create(Object... inputs) { return new AdLoadTaskFactory(inputs); }
    AdLoadTaskFactory(Object... inputs) { super(AdLoadTask::new, inputs); }
}

final class BindingCacheFactory extends InputFactory<BindingCache> {
    static BindingCacheFactory create(Object... inputs) { return new BindingCacheFactory(inputs); }
    BindingCacheFactory(Object... inputs) { super(BindingCache::new, inputs); }
}

final class ViewRegistryFactory extends InputFactory<ViewRegistry> {
    static ViewRegistryFactory create(Object... inputs) { return new ViewRegistryFactory(inputs); }
    ViewRegistryFactory(Object... inputs) { super(ViewRegistry::new, inputs); }
}

final class ImpressionHandlerFactory extends InputFactory<ImpressionHandler> {
    static ImpressionHandlerFactory create(Object... inputs) { return new ImpressionHandlerFactory(inputs); }
    ImpressionHandlerFactory(Object... inputs) { super(ImpressionHandler::new, inputs); }
}

final class ClickHandlerFactory extends InputFactory<ClickHandler> {
    static ClickHandlerFactory create(Object... inputs) { return new ClickHandlerFactory(inputs); }
    ClickHandlerFactory(Object... inputs) { super(ClickHandler::new, inputs); }
}

final class VisibilityHandlerFactory extends InputFactory<VisibilityHandler> {
    static VisibilityHandlerFactory create(Object... inputs) { return new VisibilityHandlerFactory(inputs); }
    VisibilityHandlerFactory(Object... inputs) { super(VisibilityHandler::new, inputs); }
}

final class TouchHandlerFactory extends InputFactory<TouchHandler> {
    static TouchHandlerFactory create(Object... inputs) { return new TouchHandlerFactory(inputs); }
    TouchHandlerFactory(Object... inputs) { super(TouchHandler::new, inputs); }
}

final class ReportingHandlerFactory extends InputFactory<ReportingHandler> {
    static ReportingHandlerFactory create(Object... inputs) { return new ReportingHandlerFactory(inputs); }
    ReportingHandlerFactory(Object... inputs) { super(ReportingHandler::new, inputs); }
}

final class OverlayHelperFactory extends InputFactory<OverlayHelper> {
    static OverlayHelperFactory create(Object... inputs) { return new OverlayHelperFactory(inputs); }
    OverlayHelperFactory(Object... inputs) { super(OverlayHelper::new, inputs); }
}

final class AdControllerFactory extends InputFactory<AdController> {
    static AdControllerFactory create(Object... inputs) { return new AdControllerFactory(inputs); }
    AdControllerFactory(Object... inputs) { super(AdController::new, inputs); }
}

final class RenderOptionsFactory extends InputFactory<RenderOptions> {
    RenderOptionsFactory(Object... inputs) { super(RenderOptions::new, inputs); }
}

final class LayoutOptionsFactory extends InputFactory<LayoutOptions> {
    LayoutOptionsFactory(Object... inputs) { super(LayoutOptions::new, inputs); }
}

final class MediaOptionsFactory extends InputFactory<MediaOptions> {
    MediaOptionsFactory(Object... inputs) { super(MediaOptions::new, inputs); }
}

final class AdRendererFactory extends InputFactory<AdRenderer> {
    AdRendererFactory(Object... inputs) { super(AdRenderer::new, inputs); }
}

final class RendererHostFactory extends InputFactory<RendererHost> {
    RendererHostFactory(Object... inputs) { super(RendererHost::new, inputs); }
}

final class ClickTrackerFactory extends InputFactory<ClickTracker> {
    ClickTrackerFactory(Object... inputs) { super(ClickTracker::new, inputs); }
}

final class ViewTrackerFactory extends InputFactory<ViewTracker> {
    ViewTrackerFactory(Object... inputs) { super(ViewTracker::new, inputs); }
}

final class AdapterSecondaryListenerFactory extends ListenerPairFactory<SecondaryListener> {
    static AdapterSecondaryListenerFactory create(Object listener, Object executor) { return new AdapterSecondaryListenerFactory(listener, executor); }
    AdapterSecondaryListenerFactory(Object listener, Object executor) { super(listener, executor); }
}

final class AdapterTertiaryListenerFactory extends ListenerPairFactory<TertiaryListener> {
    static AdapterTertiaryListenerFactory create(Object listener, Object executor) { return new AdapterTertiaryListenerFactory(listener, executor); }
    AdapterTertiaryListenerFactory(Object listener, Object executor) { super(listener, executor); }
}

final class NetworkLifecycleListenerFactory extends ListenerPairFactory<LifecycleListener> {
    static NetworkLifecycleListenerFactory create(Object listener, Object executor) { return new NetworkLifecycleListenerFactory(listener, executor); }
    NetworkLifecycleListenerFactory(Object listener, Object executor) { super(listener, executor); }
}

final class SessionDispatchListenerFactory extends ListenerPairFactory<DispatchListener> {
    static SessionDispatchListenerFactory create(Object listener, Object executor) { return new SessionDispatchListenerFactory(listener, executor); }
    SessionDispatchListenerFactory(Object listener, Object executor) { super(listener, executor); }
}

final class DispatchLifecycleListenerFactory extends ListenerPairFactory<LifecycleListener> {
    static DispatchLifecycleListenerFactory create(Object listener, Object executor) { return new DispatchLifecycleListenerFactory(listener, executor); }
    DispatchLifecycleListenerFactory(Object listener, Object executor) { super(listener, executor); }
}

final class AdapterLifecycleListenerFactory extends ListenerPairFactory<LifecycleListener> {
    static AdapterLifecycleListenerFactory create(Object listener, Object executor) { return new AdapterLifecycleListenerFactory(listener, executor); }
    AdapterLifecycleListenerFactory(Object listener, Object executor) { super(listener, executor); }
}

final class SchedulerScheduleListenerFactory extends ListenerPairFactory<ScheduleListener> {
    static SchedulerScheduleListenerFactory create(Object listener, Object executor) { return new SchedulerScheduleListenerFactory(listener, executor); }
    SchedulerScheduleListenerFactory(Object listener, Object executor) { super(listener, executor); }
}

final class AdapterOverlayListenerFactory extends ListenerPairFactory<OverlayListener> {
    static AdapterOverlayListenerFactory create(Object listener, Object executor) { return new AdapterOverlayListenerFactory(listener, executor); }
    AdapterOverlayListenerFactory(Object listener, Object executor) { super(listener, executor); }
}

final class NetworkListenerFactory extends ListenerPairFactory<NetworkListener> {
    static NetworkListenerFactory create(Object listener, Object executor) { return new NetworkListenerFactory(listener, executor); }
    NetworkListenerFactory(Object listener, Object executor) { super(listener, executor); }
}

final class ConnectionListenerFactory extends ListenerPairFactory<ConnectionListener> {
    static ConnectionListenerFactory create(Object listener, Object executor) { return new ConnectionListenerFactory(listener, executor); }
    ConnectionListenerFactory(Object listener, Object executor) { super(listener, executor); }
}

// The ad's own subscriptions: the tracker runs them.
final class PrimaryListenerFactory extends ListenerPairFactory<PrimaryListener> {
    static PrimaryListenerFactory create(Object tracker, Object listener) { return new PrimaryListenerFactory(tracker, listener); }
    PrimaryListenerFactory(Object tracker, Object listener) { super(listener, tracker); }
}

final class SubscriptionOverlayListenerFactory extends ListenerPairFactory<OverlayListener> {
    static SubscriptionOverlayListenerFactory create(Object tracker, Object listener) { return new SubscriptionOverlayListenerFactory(tracker, listener); }
    SubscriptionOverlayListenerFactory(Object tracker, Object listener) { super(listener, tracker); }
}

final class SdkAdOverlayListenerFactory extends ListenerPairFactory<zzo> {
    static SdkAdOverlayListenerFactory create(Object tracker, Object listener) { return new SdkAdOverlayListenerFactory(tracker, listener); }
    SdkAdOverlayListenerFactory(Object tracker, Object listener) { super(listener, tracker); }
}

final class VideoLifecycleListenerFactory extends ListenerPairFactory<VideoController.VideoLifecycleCallbacks> {
    VideoLifecycleListenerFactory(DisplayModule module, Object listener, Object executor) { super(listener, executor); }
}
