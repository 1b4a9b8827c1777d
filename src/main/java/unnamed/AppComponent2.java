package unnamed;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzo;

import java.util.Set;

public final class AppComponent2 extends AdComponent {
    public final RootComponent parentComponent;
    public final SubscriptionTracker subscriptionTracker = new SubscriptionTracker();
    public ObjectProvider<AdTarget> contextProvider;
    public ObjectProvider scopeProvider;
    public ObjectProvider<ListenerPair<PrimaryListener>> primaryListenerProvider;
    public ObjectProvider<Set<ListenerPair<PrimaryListener>>> primaryListenerSet;
    public ObjectProvider<PrimaryEventEmitter> processorProvider;
    public ObjectProvider<xi2> bindingProvider;
    public ObjectProvider<View> viewProvider;
    public ObjectProvider<AdAdapter> adapterProvider;
    public ObjectProvider<ListenerPair<SecondaryListener>> secondaryListenerProvider;
    public ObjectProvider<Set<ListenerPair<SecondaryListener>>> secondaryListenerSet;
    public ObjectProvider<SecondaryEventEmitter> factoryProvider;
    public ObjectProvider<ListenerPair<TertiaryListener>> tertiaryListenerProvider;
    public ObjectProvider<Set<ListenerPair<TertiaryListener>>> tertiaryListenerSet;
    public ObjectProvider<TertiaryEventEmitter> repositoryProvider;
    public ObjectProvider<NetworkMonitor> networkProvider;
    public ObjectProvider<ListenerPair<LifecycleListener>> networkLifecycleListenerProvider;
    public ObjectProvider<SessionState> sessionProvider;
    public ObjectProvider<ListenerPair<DispatchListener>> sessionDispatchListenerProvider;
    public ObjectProvider<Set<ListenerPair<DispatchListener>>> dispatchListenerSet;
    public ObjectProvider<DispatchEventEmitter> dispatcherProvider;
    public ObjectProvider<ListenerPair<LifecycleListener>> dispatchLifecycleListenerProvider;
    public ObjectProvider<ListenerPair<LifecycleListener>> adapterLifecycleListenerProvider;
    public ObjectProvider<Set<ListenerPair<LifecycleListener>>> lifecycleListenerSet;
    public ObjectProvider<LifecycleEventEmitter> lifecycleCoordinatorProvider;
    public ObjectProvider<AdScheduler> schedulerProvider;
    public ObjectProvider<ListenerPair<ScheduleListener>> scheduleListenerProvider;
    public ObjectProvider<Set<ListenerPair<ScheduleListener>>> scheduleListenerSet;
    public ObjectProvider<ScheduleEventEmitter> schedulingProvider;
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
    public ObjectProvider<String> stringProvider;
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
    public ObjectProvider<AdController> controllerProvider;
    public ObjectProvider<ImpressionHandler> impressionHandlerProvider;
    public ObjectProvider<ClickHandler> clickHandlerProvider;
    public ObjectProvider<VisibilityHandler> visibilityHandlerProvider;
    public ObjectProvider<TouchHandler> touchHandlerProvider;
    public ObjectProvider<ReportingHandler> reportingHandlerProvider;
    public ObjectProvider<OverlayHelper> overlayHelperProvider;

    public AppComponent2(
        RootComponent component, AdRequestParams params,
        AdViewModule viewModule, DisplayModule displayModule
    ) {
        this.parentComponent = component;

        this.contextProvider = AdTargetFactory.create(params);
        this.scopeProvider = CachedProvider.of(
            ScopeFactory.create(
                RootComponent.getAdConfigProvider(parentComponent),
                contextProvider,
                AppComponent.getThemeProvider(parentComponent.appComponent)
            )
        );

        primaryListenerProvider = CachedProvider.of(PrimaryListenerFactory.create(subscriptionTracker, scopeProvider));
        ProviderSetBuilder primaryListeners = ProviderSet.builder(1, 2);
        primaryListeners.addCollectionProvider(RootComponent.getPrimaryListeners(parentComponent));
        primaryListeners.addCollectionProvider(RootComponent.getAdditionalPrimaryListeners(parentComponent));
        primaryListeners.addProvider(primaryListenerProvider);
        primaryListenerSet = primaryListeners.build();

        processorProvider = CachedProvider.of(PrimaryEventEmitterFactory.create(primaryListenerSet));

        bindingProvider = BindingFactory.create( params );
        viewProvider = AdViewFactory.create(viewModule);

        adapterProvider = CachedProvider.of(AdAdapterFactory.create(
            RootComponent.getContextProvider(parentComponent), bindingProvider, contextProvider,
            RootComponent.getTimeProvider(parentComponent), viewProvider, AppComponent.getClockProvider(parentComponent.appComponent)
        ));

        secondaryListenerProvider = AdapterSecondaryListenerFactory.create(adapterProvider, (ObjectProvider) BackgroundExecutorFactory.create());

        ProviderSetBuilder secondaryListeners = ProviderSet.builder(2, 2);
        secondaryListeners.addProvider(RootComponent.getSecondaryListener(parentComponent));
        secondaryListeners.addCollectionProvider(RootComponent.getSecondaryListeners(parentComponent));
        secondaryListeners.addCollectionProvider(RootComponent.getAdditionalSecondaryListeners(parentComponent));
        secondaryListeners.addProvider(secondaryListenerProvider);
        secondaryListenerSet = secondaryListeners.build();

        factoryProvider = CachedProvider.of(SecondaryEventEmitterFactory.create(secondaryListenerSet));

        tertiaryListenerProvider = AdapterTertiaryListenerFactory.create(adapterProvider, (ObjectProvider) BackgroundExecutorFactory.create());

        ProviderSetBuilder tertiaryListeners = ProviderSet.builder(3, 2);
        tertiaryListeners.addProvider(RootComponent.getTertiaryListener(parentComponent));
        tertiaryListeners.addProvider(RootComponent.getAdditionalTertiaryListener(parentComponent));
        tertiaryListeners.addCollectionProvider(RootComponent.getTertiaryListeners(parentComponent));
        tertiaryListeners.addCollectionProvider(RootComponent.getAdditionalTertiaryListeners(parentComponent));
        tertiaryListeners.addProvider(tertiaryListenerProvider);
        tertiaryListenerSet = tertiaryListeners.build();

        repositoryProvider = CachedProvider.of(TertiaryEventEmitterFactory.create(tertiaryListenerSet));

        networkProvider = CachedProvider.of(NetworkMonitorFactory.create(
            RootComponent.getContextProvider(parentComponent),
            AppComponent.getTokenStore(parentComponent.appComponent),
            AppComponent.getMediaProvider(parentComponent.appComponent),
            bindingProvider, contextProvider
        ));

        networkLifecycleListenerProvider = CachedProvider.of(
            NetworkLifecycleListenerFactory.create(networkProvider, (ObjectProvider) BackgroundExecutorFactory.create())
        );

        sessionProvider = CachedProvider.of(SessionStateFactory.create());
        sessionDispatchListenerProvider =
            SessionDispatchListenerFactory.create(sessionProvider, (ObjectProvider) BackgroundExecutorFactory.create());

        ProviderSetBuilder dispatchListeners = ProviderSet.builder(1, 1);
        dispatchListeners.addCollectionProvider(RootComponent.getDispatchListeners(parentComponent));
        dispatchListeners.addProvider(sessionDispatchListenerProvider);
        dispatchListenerSet = dispatchListeners.build();

        dispatcherProvider = CachedProvider.of(DispatchEventEmitterFactory.create(dispatchListenerSet, contextProvider));

        dispatchLifecycleListenerProvider =
            DispatchLifecycleListenerFactory.create(dispatcherProvider, (ObjectProvider) BackgroundExecutorFactory.create());
        adapterLifecycleListenerProvider =
            AdapterLifecycleListenerFactory.create(adapterProvider, (ObjectProvider) BackgroundExecutorFactory.create());

        ProviderSetBuilder lifecycleListeners = ProviderSet.builder(5, 2);

        lifecycleListeners.addProvider(RootComponent.getLifecycleListener(parentComponent));
        lifecycleListeners.addProvider(RootComponent.getAdditionalLifecycleListener(parentComponent));
        lifecycleListeners.addCollectionProvider(RootComponent.getLifecycleListeners(parentComponent));
        lifecycleListeners.addCollectionProvider(RootComponent.getAdditionalLifecycleListeners(parentComponent));

        lifecycleListeners.addProvider(networkLifecycleListenerProvider);
        lifecycleListeners.addProvider(dispatchLifecycleListenerProvider);
        lifecycleListeners.addProvider(adapterLifecycleListenerProvider);

        lifecycleListenerSet = lifecycleListeners.build();
        lifecycleCoordinatorProvider = CachedProvider.of(LifecycleEventEmitterFactory.create(lifecycleListenerSet));

        schedulerProvider = CachedProvider.of(AdSchedulerFactory.create(
            contextProvider,
            RootComponent.getTimeProvider(parentComponent)
        ));

        scheduleListenerProvider =
            SchedulerScheduleListenerFactory.create(schedulerProvider, (ObjectProvider) BackgroundExecutorFactory.create());

        ProviderSetBuilder scheduleListeners = ProviderSet.builder(1, 1);
        scheduleListeners.addCollectionProvider(RootComponent.getScheduleListeners(parentComponent));
        scheduleListeners.addProvider(scheduleListenerProvider);
        scheduleListenerSet = scheduleListeners.build();

        schedulingProvider = CachedProvider.of(ScheduleEventEmitterFactory.create(scheduleListenerSet));

        overlayListenerProvider = CachedProvider.of(SubscriptionOverlayListenerFactory.create(subscriptionTracker, scopeProvider));
        adapterOverlayListenerProvider =
            AdapterOverlayListenerFactory.create(adapterProvider, (ObjectProvider) BackgroundExecutorFactory.create());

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

        sdkProvider = CachedProvider.of(SdkBridgeFactory.create(factoryProvider));
        adOverlayListenerProvider = SdkAdOverlayListenerFactory.create(subscriptionTracker, sdkProvider);

        ProviderSetBuilder adOverlayListeners = ProviderSet.builder(1, 1);
        adOverlayListeners.addCollectionProvider(RootComponent.getAdOverlayListeners(parentComponent));
        adOverlayListeners.addProvider(adOverlayListenerProvider);
        adOverlayListenerSet = adOverlayListeners.build();

        adOverlayEmitterProvider = CachedProvider.of(AdOverlayEventEmitterFactory.create(adOverlayListenerSet));

        AdViewContainerFactory containerFactory =
            (AdViewContainerFactory) (adViewContainerProvider = AdViewContainerFactory.create(viewModule));
        VideoEventBridgeFactory bridgeFactory =
            (VideoEventBridgeFactory) (videoEventBridgeProvider = new VideoEventBridgeFactory(containerFactory));

        ObjectProvider ioExecutor = AppComponent.getExecutor(parentComponent.appComponent);
        videoLifecycleListenerProvider = new VideoLifecycleListenerFactory(displayModule, bridgeFactory, ioExecutor);

        ProviderSetBuilder videoLifecycleListeners = ProviderSet.builder(1, 1);
        videoLifecycleListeners.addCollectionProvider(RootComponent.getVideoLifecycleListeners(parentComponent));
        videoLifecycleListeners.addProvider(videoLifecycleListenerProvider);
        videoLifecycleListenerSet = videoLifecycleListeners.build();

        videoLifecycleEmitterProvider = CachedProvider.of(VideoLifecycleEmitterFactory.create(videoLifecycleListenerSet));

        networkListenerProvider = CachedProvider.of(
            NetworkListenerFactory.create(networkProvider, (ObjectProvider) BackgroundExecutorFactory.create())
        );

        ProviderSetBuilder networkListeners = ProviderSet.builder(1, 0);
        networkListeners.addProvider(networkListenerProvider);
        networkListenerSet = networkListeners.build();
        networkEmitterProvider = CachedProvider.of(NetworkEventEmitterFactory.create(networkListenerSet));

        ProviderSetBuilder metadataListeners = ProviderSet.builder(0, 1);
        metadataListeners.addCollectionProvider(RootComponent.getMetadataListeners(parentComponent));
        metadataListenerSet = metadataListeners.build();
        metadataEmitterProvider = MetadataEventEmitterFactory.create(metadataListenerSet);

        connectionListenerProvider = CachedProvider.of(
            ConnectionListenerFactory.create(networkProvider, (ObjectProvider) BackgroundExecutorFactory.create())
        );

        ProviderSetBuilder connectionListeners = ProviderSet.builder(1, 0);
        connectionListeners.addProvider(connectionListenerProvider);
        ProviderSet connectionSet = (ProviderSet) (connectionListenerSet = connectionListeners.build());

        connectionEmitterProvider = CachedProvider.of(ConnectionEventEmitterFactory.create(
            metadataEmitterProvider, connectionSet, (ObjectProvider) BackgroundExecutorFactory.create()
        ));

        AdUnitIdFactory adUnitIds = (AdUnitIdFactory) (stringProvider = AdUnitIdFactory.create(params));

        adUnitInfoProvider = AdUnitInfoFactory.create(contextProvider, adUnitIds);

        adLoadTaskProvider = AdLoadTaskFactory.create(
            bindingProvider, contextProvider, processorProvider,
            overlayEmitterProvider, RootComponent.getLoadOptionsProvider(parentComponent), adUnitInfoProvider
        );

        renderOptionsProvider = new RenderOptionsFactory(displayModule);
        layoutOptionsProvider = new LayoutOptionsFactory(displayModule);

        MediaOptionsFactory mediaOptions = (MediaOptionsFactory) (mediaOptionsProvider = new MediaOptionsFactory(displayModule));

        rendererProvider = CachedProvider.of(
            new AdRendererFactory(renderOptionsProvider, layoutOptionsProvider, mediaOptions, lifecycleCoordinatorProvider,
            repositoryProvider, RootComponent.getAdConfigProvider(parentComponent), this.contextProvider,
            AppComponent.getContext(parentComponent.appComponent),
            RootComponent.getHostProvider(parentComponent))
        );

        rendererHostProvider = new RendererHostFactory(displayModule, rendererProvider);

        clickTrackerProvider = CachedProvider.of(new ClickTrackerFactory(contextProvider));

        viewTrackerProvider = new ViewTrackerFactory(displayModule);

        bindingCacheProvider = CachedProvider.of(
            BindingCacheFactory.create(viewBinderProvider = AdViewBinderFactory.create(adViewContainerProvider))
        );

        viewRegistryProvider = ViewRegistryFactory.create(
            RootComponent.getRegistryOptionsProvider(parentComponent), RootComponent.getHostProvider(parentComponent),
            clickTrackerProvider, adViewContainerProvider, viewTrackerProvider, AppComponent.getExecutor(parentComponent.appComponent),
            (ObjectProvider) BackgroundExecutorFactory.create(), bindingCacheProvider
        );

        // the controller is bound later, once its dependents exist
        DelegatingProvider controller = (DelegatingProvider) (controllerProvider = new DelegatingProvider<>());
        impressionHandlerProvider = CachedProvider.of(ImpressionHandlerFactory.create(stringProvider, controller, adViewContainerProvider));
        clickHandlerProvider = CachedProvider.of(ClickHandlerFactory.create(stringProvider, controllerProvider, adViewContainerProvider));
        visibilityHandlerProvider = CachedProvider.of(VisibilityHandlerFactory.create(stringProvider, controllerProvider, adViewContainerProvider));
        touchHandlerProvider = CachedProvider.of(TouchHandlerFactory.create(controllerProvider, adViewContainerProvider));
        reportingHandlerProvider = CachedProvider.of(ReportingHandlerFactory.create(
            RootComponent.getContextProvider(parentComponent), adViewContainerProvider, viewRegistryProvider, controllerProvider
        ));

        overlayHelperProvider = OverlayHelperFactory.create(
            viewModule, RootComponent.getContextProvider(parentComponent), RootComponent.getHostProvider(parentComponent)
        );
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

    @Override
    public final PrimaryEventEmitter getPrimaryEventEmitter() {
        return processorProvider.get();
    }

    @Override
    public final SecondaryEventEmitter getSecondaryEventEmitter() {
        return factoryProvider.get();
    }

    @Override
    public final TertiaryEventEmitter getTertiaryEventEmitter() {
        return repositoryProvider.get();
    }

    @Override
    public final LifecycleEventEmitter getLifecycleEventEmitter() {
        return lifecycleCoordinatorProvider.get();
    }

    @Override
    public final ScheduleEventEmitter getScheduleEventEmitter() {
        return schedulingProvider.get();
    }

    @Override
    public final AdListenerBundle createAdListenerBundle() {
        TertiaryEventEmitter repo = (TertiaryEventEmitter)repositoryProvider.get();

        LifecycleEventEmitter lifecycle = (LifecycleEventEmitter)lifecycleCoordinatorProvider.get();

        SecondaryEventEmitter factory = (SecondaryEventEmitter)factoryProvider.get();

        OverlayEventEmitter overlay = (OverlayEventEmitter)overlayEmitterProvider.get();

        AppEventEmitter appEvents = (AppEventEmitter) RootComponent.getAppEventEmitterProvider(parentComponent).get();

        AdOverlayEventEmitter adOverlay = (AdOverlayEventEmitter)adOverlayEmitterProvider.get();

        VideoLifecycleEmitter video = (VideoLifecycleEmitter)videoLifecycleEmitterProvider.get();

        NetworkEventEmitter network = (NetworkEventEmitter)networkEmitterProvider.get();

        ConnectionEventEmitter connection = (ConnectionEventEmitter)connectionEmitterProvider.get();

        return new AdListenerBundle( repo, lifecycle, factory, overlay, appEvents, adOverlay, video, network, connection );
    }

    @Override
    public final AdEventBundle createAdEventBundle() {
        TertiaryEventEmitter repo = (TertiaryEventEmitter)repositoryProvider.get();

        LifecycleEventEmitter lifecycle = (LifecycleEventEmitter)lifecycleCoordinatorProvider.get();

        SecondaryEventEmitter factory = (SecondaryEventEmitter)factoryProvider.get();

        OverlayEventEmitter overlay = (OverlayEventEmitter)overlayEmitterProvider.get();

        AppEventEmitter appEvents = (AppEventEmitter) RootComponent.getAppEventEmitterProvider(parentComponent).get();

        AdOverlayEventEmitter adOverlay = (AdOverlayEventEmitter)adOverlayEmitterProvider.get();

        VideoLifecycleEmitter video = (VideoLifecycleEmitter)videoLifecycleEmitterProvider.get();

        NetworkEventEmitter network = (NetworkEventEmitter)networkEmitterProvider.get();

        ConnectionEventEmitter connection = (ConnectionEventEmitter)connectionEmitterProvider.get();

        return new AdEventBundle( repo, lifecycle, factory, overlay, appEvents, adOverlay, video, network, connection );
    }

    @Override
    public final AdController getAdController() {
        ObjectProvider<AdController> controllerProvider = this.controllerProvider;
        return controllerProvider.get();
    }

    public AppComponent2(
        RootComponent component, AdRequestParams params,
        AdViewModule viewModule, DisplayModule displayModule, ComponentCreator creator
    ) {
        this(component, params, viewModule, displayModule);
    }
}
