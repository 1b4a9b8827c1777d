/*
 * Builds the object graph for one ad from the request params, two modules and a parent component.
 * It creates providers for the ad target, adapter, network monitor, session, scheduler, renderer
 * and controller. For each event kind it merges listener pairs from the parent component with
 * local ones into a set that feeds one emitter. The constructor wires everything in dependency
 * order, because each factory takes provider references as they stand when it is called. The
 * controller and its handlers need each other, so a delegating provider is created first and bound
 * last. After construction, the getters and bundle methods only read providers.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzo;

import java.util.Set;

public final class AdComponentImpl extends AdComponent {
    /**
     * Source of the shared providers, read through static RootComponent accessors and, through its
     * appComponent field, through AppComponent accessors.
     */
    public final RootComponent parentComponent;
    /**
     * One tracker is shared by the primary, overlay and ad-overlay listener factories, so all
     * three listeners work against the same subscription state.
     */
    public final SubscriptionTracker subscriptionTracker = new SubscriptionTracker();
    public ObjectProvider<AdTarget> adTargetProvider;
    /**
     * Raw-typed provider built from the ad config, the ad target and the theme; the primary and
     * overlay listener factories both take it.
     */
    public ObjectProvider scopeProvider;
    public ObjectProvider<ListenerPair<PrimaryListener>> primaryListenerProvider;
    /**
     * Each listener-set field holds the merged listener pairs for one event kind, and the emitter
     * provider built from that set is the single route to those listeners.
     */
    public ObjectProvider<Set<ListenerPair<PrimaryListener>>> primaryListenerSet;
    public ObjectProvider<PrimaryEventEmitter> primaryEmitterProvider;
    public ObjectProvider<xi2> bindingProvider;
    public ObjectProvider<View> viewProvider;
    /**
     * The secondary, tertiary, lifecycle and overlay adapter listeners all receive this one cached
     * provider, so they reach the same adapter source.
     */
    public ObjectProvider<AdAdapter> adapterProvider;
    public ObjectProvider<ListenerPair<SecondaryListener>> secondaryListenerProvider;
    public ObjectProvider<Set<ListenerPair<SecondaryListener>>> secondaryListenerSet;
    public ObjectProvider<SecondaryEventEmitter> secondaryEmitterProvider;
    public ObjectProvider<ListenerPair<TertiaryListener>> tertiaryListenerProvider;
    public ObjectProvider<Set<ListenerPair<TertiaryListener>>> tertiaryListenerSet;
    public ObjectProvider<TertiaryEventEmitter> tertiaryEmitterProvider;
    /**
     * Feeds three listeners built below: the network lifecycle listener, the network listener and
     * the connection listener.
     */
    public ObjectProvider<NetworkMonitor> networkProvider;
    public ObjectProvider<ListenerPair<LifecycleListener>> networkLifecycleListenerProvider;
    /**
     * Shared by the session dispatch listener and the controller, so both work from the same
     * provider.
     */
    public ObjectProvider<SessionState> sessionProvider;
    public ObjectProvider<ListenerPair<DispatchListener>> sessionDispatchListenerProvider;
    public ObjectProvider<Set<ListenerPair<DispatchListener>>> dispatchListenerSet;
    public ObjectProvider<DispatchEventEmitter> dispatchEmitterProvider;
    public ObjectProvider<ListenerPair<LifecycleListener>> dispatchLifecycleListenerProvider;
    public ObjectProvider<ListenerPair<LifecycleListener>> adapterLifecycleListenerProvider;
    public ObjectProvider<Set<ListenerPair<LifecycleListener>>> lifecycleListenerSet;
    public ObjectProvider<LifecycleEventEmitter> lifecycleEmitterProvider;
    public ObjectProvider<AdScheduler> schedulerProvider;
    public ObjectProvider<ListenerPair<ScheduleListener>> scheduleListenerProvider;
    public ObjectProvider<Set<ListenerPair<ScheduleListener>>> scheduleListenerSet;
    public ObjectProvider<ScheduleEventEmitter> scheduleEmitterProvider;
    public ObjectProvider<ListenerPair<OverlayListener>> overlayListenerProvider;
    public ObjectProvider<ListenerPair<OverlayListener>> adapterOverlayListenerProvider;
    public ObjectProvider<Set<ListenerPair<OverlayListener>>> overlayListenerSet;
    public ObjectProvider<OverlayEventEmitter> overlayEmitterProvider;
    public ObjectProvider<SdkBridge> sdkProvider;
    public ObjectProvider<ListenerPair<zzo>> adOverlayListenerProvider;
    public ObjectProvider<Set<ListenerPair<zzo>>> adOverlayListenerSet;
    public ObjectProvider<AdOverlayEventEmitter> adOverlayEmitterProvider;
    public ObjectProvider<AdViewContainer> adViewContainerProvider;
    public ObjectProvider<VideoEventBridge> videoEventBridgeProvider;
    public ObjectProvider<ListenerPair<VideoController.VideoLifecycleCallbacks>> videoLifecycleListenerProvider;
    public ObjectProvider<Set<ListenerPair<VideoController.VideoLifecycleCallbacks>>> videoLifecycleListenerSet;
    public ObjectProvider<VideoLifecycleEmitter> videoLifecycleEmitterProvider;
    public ObjectProvider<ListenerPair<NetworkListener>> networkListenerProvider;
    public ObjectProvider<Set<ListenerPair<NetworkListener>>> networkListenerSet;
    public ObjectProvider<NetworkEventEmitter> networkEmitterProvider;
    public ObjectProvider<Set<ListenerPair<MetadataListener>>> metadataListenerSet;
    public ObjectProvider<MetadataEventEmitter> metadataEmitterProvider;
    public ObjectProvider<ListenerPair<ConnectionListener>> connectionListenerProvider;
    public ObjectProvider<Set<ListenerPair<ConnectionListener>>> connectionListenerSet;
    public ObjectProvider<ConnectionEventEmitter> connectionEmitterProvider;
    /**
     * Derived from the request params; the ad unit info and the impression, click and visibility
     * handlers use it.
     */
    public ObjectProvider<String> adUnitIdProvider;
    public ObjectProvider<AdUnitInfo> adUnitInfoProvider;
    public ObjectProvider<AdLoadTask> adLoadTaskProvider;
    public ObjectProvider<RenderOptions> renderOptionsProvider;
    public ObjectProvider<LayoutOptions> layoutOptionsProvider;
    public ObjectProvider<MediaOptions> mediaOptionsProvider;
    public ObjectProvider<AdRenderer> rendererProvider;
    public ObjectProvider<RendererHost> rendererHostProvider;
    public ObjectProvider<ClickTracker> clickTrackerProvider;
    public ObjectProvider<ViewTracker> viewTrackerProvider;
    public ObjectProvider<AdViewBinder> viewBinderProvider;
    public ObjectProvider<BindingCache> bindingCacheProvider;
    public ObjectProvider<ViewRegistry> viewRegistryProvider;
    /**
     * Declared as a plain ObjectProvider, but it holds a DelegatingProvider whose target is set
     * only at the very end of the constructor.
     */
    public ObjectProvider<AdController> controllerProvider;
    public ObjectProvider<ImpressionHandler> impressionHandlerProvider;
    public ObjectProvider<ClickHandler> clickHandlerProvider;
    public ObjectProvider<VisibilityHandler> visibilityHandlerProvider;
    public ObjectProvider<TouchHandler> touchHandlerProvider;
    public ObjectProvider<ReportingHandler> reportingHandlerProvider;
    public ObjectProvider<OverlayHelper> overlayHelperProvider;

    public AdComponentImpl(
        RootComponent component, AdRequestParams params,
        AdViewModule viewModule, DisplayModule displayModule
    ) {
        this.parentComponent = component;

        // A provider field must be assigned before any line passes it to a factory; otherwise that
        // factory receives null. The ad target is used by many providers below, so it comes first.
        this.adTargetProvider = AdTargetFactory.create(params);
        // The scope is wrapped in CachedProvider and reused by both the primary listener and the
        // subscription overlay listener.
        this.scopeProvider = CachedProvider.of(
            ScopeFactory.create(
                RootComponent.getAdConfigProvider(parentComponent),
                adTargetProvider,
                AppComponent.getThemeProvider(parentComponent.appComponent)
            )
        );

        primaryListenerProvider = CachedProvider.of(PrimaryListenerFactory.create(subscriptionTracker, scopeProvider));
        // The two builder arguments match the single and collection providers added afterwards.
        // Here that is one addProvider and two addCollectionProvider calls. Every builder below
        // follows the same pairing; for example, the tertiary builder(3, 2) is followed by three
        // single providers and two collections. Adding or removing a contribution therefore means
        // updating these counts.
        ProviderSetBuilder primaryListeners = ProviderSet.builder(1, 2);
        primaryListeners.addCollectionProvider(RootComponent.getPrimaryListeners(parentComponent));
        primaryListeners.addCollectionProvider(RootComponent.getAdditionalPrimaryListeners(parentComponent));
        primaryListeners.addProvider(primaryListenerProvider);
        // The set merges the parent component's contributions with the local listener, and the
        // emitter on the next line is built from it.
        primaryListenerSet = primaryListeners.build();

        primaryEmitterProvider = CachedProvider.of(PrimaryEventEmitterFactory.create(primaryListenerSet));

        bindingProvider = BindingFactory.create( params );
        viewProvider = AdViewFactory.create(viewModule);

        // Combines the context, binding, ad target, time, view and clock providers; it is wrapped
        // in CachedProvider because four listener factories below take it.
        adapterProvider = CachedProvider.of(AdAdapterFactory.create(
            RootComponent.getContextProvider(parentComponent), bindingProvider, adTargetProvider,
            RootComponent.getTimeProvider(parentComponent), viewProvider, AppComponent.getClockProvider(parentComponent.appComponent)
        ));

        // Each adapter-backed listener pairs the adapter with a fresh background executor
        // provider; this listener itself is not wrapped in CachedProvider.
        secondaryListenerProvider = AdapterSecondaryListenerFactory.create(adapterProvider, BackgroundExecutorFactory.create());

        ProviderSetBuilder secondaryListeners = ProviderSet.builder(2, 2);
        secondaryListeners.addProvider(RootComponent.getSecondaryListener(parentComponent));
        secondaryListeners.addCollectionProvider(RootComponent.getSecondaryListeners(parentComponent));
        secondaryListeners.addCollectionProvider(RootComponent.getAdditionalSecondaryListeners(parentComponent));
        secondaryListeners.addProvider(secondaryListenerProvider);
        secondaryListenerSet = secondaryListeners.build();

        secondaryEmitterProvider = CachedProvider.of(SecondaryEventEmitterFactory.create(secondaryListenerSet));

        tertiaryListenerProvider = AdapterTertiaryListenerFactory.create(adapterProvider, BackgroundExecutorFactory.create());

        ProviderSetBuilder tertiaryListeners = ProviderSet.builder(3, 2);
        tertiaryListeners.addProvider(RootComponent.getTertiaryListener(parentComponent));
        tertiaryListeners.addProvider(RootComponent.getAdditionalTertiaryListener(parentComponent));
        tertiaryListeners.addCollectionProvider(RootComponent.getTertiaryListeners(parentComponent));
        tertiaryListeners.addCollectionProvider(RootComponent.getAdditionalTertiaryListeners(parentComponent));
        tertiaryListeners.addProvider(tertiaryListenerProvider);
        tertiaryListenerSet = tertiaryListeners.build();

        tertiaryEmitterProvider = CachedProvider.of(TertiaryEventEmitterFactory.create(tertiaryListenerSet));

        // The monitor combines the context, token store, media provider, binding and ad target.
        networkProvider = CachedProvider.of(NetworkMonitorFactory.create(
            RootComponent.getContextProvider(parentComponent),
            AppComponent.getTokenStore(parentComponent.appComponent),
            AppComponent.getMediaProvider(parentComponent.appComponent),
            bindingProvider, adTargetProvider
        ));

        networkLifecycleListenerProvider = CachedProvider.of(
            NetworkLifecycleListenerFactory.create(networkProvider, BackgroundExecutorFactory.create())
        );

        sessionProvider = CachedProvider.of(SessionStateFactory.create());
        // The session dispatch listener is built on the cached session, which the controller also
        // takes at the end.
        sessionDispatchListenerProvider =
            SessionDispatchListenerFactory.create(sessionProvider, BackgroundExecutorFactory.create());

        ProviderSetBuilder dispatchListeners = ProviderSet.builder(1, 1);
        dispatchListeners.addCollectionProvider(RootComponent.getDispatchListeners(parentComponent));
        dispatchListeners.addProvider(sessionDispatchListenerProvider);
        dispatchListenerSet = dispatchListeners.build();

        // Unlike the other emitters, the dispatch emitter also receives the ad target provider.
        dispatchEmitterProvider = CachedProvider.of(DispatchEventEmitterFactory.create(dispatchListenerSet, adTargetProvider));

        // The dispatch emitter is wrapped as a lifecycle listener. The whole dispatch chain must
        // therefore exist before the lifecycle set is built.
        dispatchLifecycleListenerProvider =
            DispatchLifecycleListenerFactory.create(dispatchEmitterProvider, BackgroundExecutorFactory.create());
        adapterLifecycleListenerProvider =
            AdapterLifecycleListenerFactory.create(adapterProvider, BackgroundExecutorFactory.create());

        // Five single providers (two from the parent, plus the network, dispatch and adapter
        // listeners) and two parent collections make up the lifecycle set.
        ProviderSetBuilder lifecycleListeners = ProviderSet.builder(5, 2);

        lifecycleListeners.addProvider(RootComponent.getLifecycleListener(parentComponent));
        lifecycleListeners.addProvider(RootComponent.getAdditionalLifecycleListener(parentComponent));
        lifecycleListeners.addCollectionProvider(RootComponent.getLifecycleListeners(parentComponent));
        lifecycleListeners.addCollectionProvider(RootComponent.getAdditionalLifecycleListeners(parentComponent));

        lifecycleListeners.addProvider(networkLifecycleListenerProvider);
        lifecycleListeners.addProvider(dispatchLifecycleListenerProvider);
        lifecycleListeners.addProvider(adapterLifecycleListenerProvider);

        lifecycleListenerSet = lifecycleListeners.build();
        lifecycleEmitterProvider = CachedProvider.of(LifecycleEventEmitterFactory.create(lifecycleListenerSet));

        // The scheduler uses the ad target and the parent's time provider, and its listener joins
        // the schedule set below.
        schedulerProvider = CachedProvider.of(AdSchedulerFactory.create(
            adTargetProvider,
            RootComponent.getTimeProvider(parentComponent)
        ));

        scheduleListenerProvider =
            SchedulerScheduleListenerFactory.create(schedulerProvider, BackgroundExecutorFactory.create());

        ProviderSetBuilder scheduleListeners = ProviderSet.builder(1, 1);
        scheduleListeners.addCollectionProvider(RootComponent.getScheduleListeners(parentComponent));
        scheduleListeners.addProvider(scheduleListenerProvider);
        scheduleListenerSet = scheduleListeners.build();

        scheduleEmitterProvider = CachedProvider.of(ScheduleEventEmitterFactory.create(scheduleListenerSet));

        overlayListenerProvider = CachedProvider.of(SubscriptionOverlayListenerFactory.create(subscriptionTracker, scopeProvider));
        adapterOverlayListenerProvider =
            AdapterOverlayListenerFactory.create(adapterProvider, BackgroundExecutorFactory.create());

        // The overlay set has six single providers (four from the parent, plus the subscription
        // and adapter listeners) and three parent collections.
        ProviderSetBuilder overlayListeners = ProviderSet.builder(6, 3);

        overlayListeners.addProvider(RootComponent.getOverlayListener(parentComponent));
        overlayListeners.addProvider(RootComponent.getAdditionalOverlayListener(parentComponent));
        overlayListeners.addProvider(RootComponent.getExtraOverlayListener(parentComponent));
        overlayListeners.addCollectionProvider(RootComponent.getOverlayListeners(parentComponent));
        overlayListeners.addCollectionProvider(RootComponent.getAdditionalOverlayListeners(parentComponent));
        overlayListeners.addCollectionProvider(RootComponent.getExtraOverlayListeners(parentComponent));
        overlayListeners.addProvider(RootComponent.getSupplementalOverlayListener(parentComponent));
        overlayListeners.addProvider(overlayListenerProvider);
        overlayListeners.addProvider(adapterOverlayListenerProvider);

        overlayListenerSet = overlayListeners.build();

        overlayEmitterProvider = CachedProvider.of(OverlayEventEmitterFactory.create(overlayListenerSet));

        // The SDK bridge is built on the secondary emitter, so the secondary chain must be
        // complete first. The ad-overlay listener built from it uses the shared subscription
        // tracker.
        sdkProvider = CachedProvider.of(SdkBridgeFactory.create(secondaryEmitterProvider));
        adOverlayListenerProvider = SdkAdOverlayListenerFactory.create(subscriptionTracker, sdkProvider);

        ProviderSetBuilder adOverlayListeners = ProviderSet.builder(1, 1);
        adOverlayListeners.addCollectionProvider(RootComponent.getAdOverlayListeners(parentComponent));
        adOverlayListeners.addProvider(adOverlayListenerProvider);
        adOverlayListenerSet = adOverlayListeners.build();

        adOverlayEmitterProvider = CachedProvider.of(AdOverlayEventEmitterFactory.create(adOverlayListenerSet));

        // The container comes from viewModule and is not cached here. The video bridge, view
        // binder, registry, handlers and controller all take it.
        adViewContainerProvider = AdViewContainerFactory.create(viewModule);
        videoEventBridgeProvider = new VideoEventBridgeFactory(adViewContainerProvider);

        // This listener runs with the app executor from AppComponent rather than a background
        // executor provider.
        videoLifecycleListenerProvider = new VideoLifecycleListenerFactory(displayModule, videoEventBridgeProvider, AppComponent.getExecutor(parentComponent.appComponent));

        ProviderSetBuilder videoLifecycleListeners = ProviderSet.builder(1, 1);
        videoLifecycleListeners.addCollectionProvider(RootComponent.getVideoLifecycleListeners(parentComponent));
        videoLifecycleListeners.addProvider(videoLifecycleListenerProvider);
        videoLifecycleListenerSet = videoLifecycleListeners.build();

        videoLifecycleEmitterProvider = CachedProvider.of(VideoLifecycleEmitterFactory.create(videoLifecycleListenerSet));

        networkListenerProvider = CachedProvider.of(
            NetworkListenerFactory.create(networkProvider, BackgroundExecutorFactory.create())
        );

        // The network set holds only the local listener, hence builder(1, 0). The metadata set
        // below holds only the parent collection, hence builder(0, 1).
        ProviderSetBuilder networkListeners = ProviderSet.builder(1, 0);
        networkListeners.addProvider(networkListenerProvider);
        networkListenerSet = networkListeners.build();
        networkEmitterProvider = CachedProvider.of(NetworkEventEmitterFactory.create(networkListenerSet));

        ProviderSetBuilder metadataListeners = ProviderSet.builder(0, 1);
        metadataListeners.addCollectionProvider(RootComponent.getMetadataListeners(parentComponent));
        metadataListenerSet = metadataListeners.build();
        // Unlike the other emitters, the metadata emitter is not wrapped in CachedProvider; the
        // connection emitter below receives it directly.
        metadataEmitterProvider = MetadataEventEmitterFactory.create(metadataListenerSet);

        connectionListenerProvider = CachedProvider.of(
            ConnectionListenerFactory.create(networkProvider, BackgroundExecutorFactory.create())
        );

        ProviderSetBuilder connectionListeners = ProviderSet.builder(1, 0);
        connectionListeners.addProvider(connectionListenerProvider);
        connectionListenerSet = connectionListeners.build();

        // The connection emitter combines the metadata emitter, the connection listener set and a
        // background executor provider.
        connectionEmitterProvider = CachedProvider.of(ConnectionEventEmitterFactory.create(
            metadataEmitterProvider, connectionListenerSet, BackgroundExecutorFactory.create()
        ));

        adUnitIdProvider = AdUnitIdFactory.create(params);

        adUnitInfoProvider = AdUnitInfoFactory.create(adTargetProvider, adUnitIdProvider);

        // The load task draws on the binding, ad target, primary and overlay emitters, load
        // options and ad unit info, and only the controller receives it.
        adLoadTaskProvider = AdLoadTaskFactory.create(
            bindingProvider, adTargetProvider, primaryEmitterProvider,
            overlayEmitterProvider, RootComponent.getLoadOptionsProvider(parentComponent), adUnitInfoProvider
        );

        // The render, layout and media options all come from displayModule and are used only by
        // the renderer factory.
        renderOptionsProvider = new RenderOptionsFactory(displayModule);
        layoutOptionsProvider = new LayoutOptionsFactory(displayModule);

        mediaOptionsProvider = new MediaOptionsFactory(displayModule);

        // The renderer takes the lifecycle and tertiary emitters, so both of those chains must
        // already be built. It is cached, and the host on the next line wraps it.
        rendererProvider = CachedProvider.of(
            new AdRendererFactory(renderOptionsProvider, layoutOptionsProvider, mediaOptionsProvider, lifecycleEmitterProvider,
            tertiaryEmitterProvider, RootComponent.getAdConfigProvider(parentComponent), this.adTargetProvider,
            AppComponent.getContext(parentComponent.appComponent),
            RootComponent.getHostProvider(parentComponent))
        );

        rendererHostProvider = new RendererHostFactory(displayModule, rendererProvider);

        clickTrackerProvider = CachedProvider.of(new ClickTrackerFactory(adTargetProvider));

        viewTrackerProvider = new ViewTrackerFactory(displayModule);

        // viewBinderProvider is assigned inside the argument list, so it is set in the same
        // statement that builds the binding cache.
        bindingCacheProvider = CachedProvider.of(
            BindingCacheFactory.create(viewBinderProvider = AdViewBinderFactory.create(adViewContainerProvider))
        );

        // The registry receives both the app executor and a background executor provider, plus the
        // binding cache. The reporting handler and the controller reuse it.
        viewRegistryProvider = ViewRegistryFactory.create(
            RootComponent.getRegistryOptionsProvider(parentComponent), RootComponent.getHostProvider(parentComponent),
            clickTrackerProvider, adViewContainerProvider, viewTrackerProvider, AppComponent.getExecutor(parentComponent.appComponent),
            BackgroundExecutorFactory.create(), bindingCacheProvider
        );

        // the controller is bound later, once its dependents exist
        controllerProvider = new DelegatingProvider<>();
        // Each handler receives controllerProvider before its target is bound. Nothing in this
        // constructor calls get() on it, and it resolves only after setDelegate below.
        impressionHandlerProvider = CachedProvider.of(ImpressionHandlerFactory.create(adUnitIdProvider, controllerProvider, adViewContainerProvider));
        clickHandlerProvider = CachedProvider.of(ClickHandlerFactory.create(adUnitIdProvider, controllerProvider, adViewContainerProvider));
        visibilityHandlerProvider = CachedProvider.of(VisibilityHandlerFactory.create(adUnitIdProvider, controllerProvider, adViewContainerProvider));
        touchHandlerProvider = CachedProvider.of(TouchHandlerFactory.create(controllerProvider, adViewContainerProvider));
        reportingHandlerProvider = CachedProvider.of(ReportingHandlerFactory.create(
            RootComponent.getContextProvider(parentComponent), adViewContainerProvider, viewRegistryProvider, controllerProvider
        ));

        overlayHelperProvider = OverlayHelperFactory.create(
            viewModule, RootComponent.getContextProvider(parentComponent), RootComponent.getHostProvider(parentComponent)
        );
        // Binding the delegate closes the cycle: the controller takes all five handlers, and each
        // of them holds controllerProvider. Once the constructor returns, the delegating provider
        // always has its target.
        DelegatingProvider.setDelegate(controllerProvider, CachedProvider.of(
            AdControllerFactory.create(
                adLoadTaskProvider, AppComponent.getExecutor(parentComponent.appComponent),
                adViewContainerProvider, rendererHostProvider, viewRegistryProvider, clickTrackerProvider,
                RootComponent.getControllerOptionsProvider(parentComponent),
                impressionHandlerProvider, clickHandlerProvider, visibilityHandlerProvider, touchHandlerProvider, reportingHandlerProvider,
                overlayHelperProvider, AppComponent.getClockProvider(parentComponent.appComponent),
                AppComponent.getContext(parentComponent.appComponent),
                RootComponent.getContextProvider(parentComponent),
                bindingCacheProvider, sessionProvider
            )
        ));
    }

    /**
     * Each getter returns the emitter from its cached provider and builds nothing of its own.
     */
    @Override
    public final PrimaryEventEmitter getPrimaryEventEmitter() {
        return primaryEmitterProvider.get();
    }

    @Override
    public final SecondaryEventEmitter getSecondaryEventEmitter() {
        return secondaryEmitterProvider.get();
    }

    @Override
    public final TertiaryEventEmitter getTertiaryEventEmitter() {
        return tertiaryEmitterProvider.get();
    }

    @Override
    public final LifecycleEventEmitter getLifecycleEventEmitter() {
        return lifecycleEmitterProvider.get();
    }

    @Override
    public final ScheduleEventEmitter getScheduleEventEmitter() {
        return scheduleEmitterProvider.get();
    }

    @Override
    public final AdListenerBundle createAdListenerBundle() {
        // Bundle arguments are positional in this order: tertiary, lifecycle, secondary, overlay,
        // app events, ad overlay, video, network, connection. They must match the bundle
        // constructor's parameter order.
        TertiaryEventEmitter tertiary = tertiaryEmitterProvider.get();

        LifecycleEventEmitter lifecycle = lifecycleEmitterProvider.get();

        SecondaryEventEmitter secondary = secondaryEmitterProvider.get();

        OverlayEventEmitter overlay = overlayEmitterProvider.get();

        // The app event emitter is the only bundle member taken from the parent component. Its
        // provider is untyped here, hence the cast, which throws ClassCastException if the
        // provider yields another type.
        AppEventEmitter appEvents = (AppEventEmitter) RootComponent.getAppEventEmitterProvider(parentComponent).get();

        AdOverlayEventEmitter adOverlay = adOverlayEmitterProvider.get();

        VideoLifecycleEmitter video = videoLifecycleEmitterProvider.get();

        NetworkEventEmitter network = networkEmitterProvider.get();

        ConnectionEventEmitter connection = connectionEmitterProvider.get();

        return new AdListenerBundle( tertiary, lifecycle, secondary, overlay, appEvents, adOverlay, video, network, connection );
    }

    @Override
    public final AdEventBundle createAdEventBundle() {
        // Gathers the same nine emitters in the same order as createAdListenerBundle, so a change
        // to one method should be mirrored in the other.
        TertiaryEventEmitter tertiary = tertiaryEmitterProvider.get();

        LifecycleEventEmitter lifecycle = lifecycleEmitterProvider.get();

        SecondaryEventEmitter secondary = secondaryEmitterProvider.get();

        OverlayEventEmitter overlay = overlayEmitterProvider.get();

        AppEventEmitter appEvents = (AppEventEmitter) RootComponent.getAppEventEmitterProvider(parentComponent).get();

        AdOverlayEventEmitter adOverlay = adOverlayEmitterProvider.get();

        VideoLifecycleEmitter video = videoLifecycleEmitterProvider.get();

        NetworkEventEmitter network = networkEmitterProvider.get();

        ConnectionEventEmitter connection = connectionEmitterProvider.get();

        return new AdEventBundle( tertiary, lifecycle, secondary, overlay, appEvents, adOverlay, video, network, connection );
    }

    @Override
    public final AdController getAdController() {
        // Resolves through the delegating provider, which the constructor has already bound to the
        // cached controller factory.
        return controllerProvider.get();
    }

    public AdComponentImpl(
        RootComponent component, AdRequestParams params,
        AdViewModule viewModule, DisplayModule displayModule, ComponentCreator creator
    ) {
        // Forwards to the four-argument constructor, where all wiring happens.
        this(component, params, viewModule, displayModule);
    }
}
