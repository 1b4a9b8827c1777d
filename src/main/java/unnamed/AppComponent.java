/*
 * Builds an object graph in the constructor: each field holds a ValueProvider, most of them a
 * factory wrapped by CachedProvider.of, and each factory is handed the provider fields it depends
 * on. Factories are therefore wired to other providers rather than to values. The five module
 * parameters are the roots, and moduleComponent and appModule are also kept as fields. Other code
 * reaches the graph in two ways: static getX(instance) methods return a provider object itself,
 * while the overridden BaseComponent methods call get() on a provider or build a new object around
 * this. The order of the constructor's steps matters, because a factory captures a field's
 * reference at the moment it is built.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zza;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AppComponent extends BaseComponent {

  /**
   * Given directly to AdsInternalFactory, LocationSourceFactory, TrackerSourceFactory and
   * ChartSourceFactory, and returned by getModuleComponent.
   */
  public final ModuleComponent moduleComponent;

  /**
   * Given directly to the factories for context, token store, package and version name, clock,
   * billing, signals and web client, and returned by getAppModule.
   */
  public final AppModule appModule;

  public ValueProvider<Executor> executor;

  public ValueProvider<ThreadFactory> threadFactory;

  public ValueProvider<ScheduledExecutorService> scheduledExecutor;

  public ValueProvider<SessionStore> sessionStore;

  public ValueProvider<ConfigSource> configProvider;

  public ValueProvider<TaskQueue> taskQueue;

  public ValueProvider<TaskRunner> taskRunner;

  public ValueProvider<Context> context;

  public ValueProvider<TokenStore> tokenStore;

  public ValueProvider<ApiClient<ApiRequest, ApiResponse>> apiClientProvider;

  public ValueProvider<RemoteClient> remoteClient;

  public ValueProvider<WeakReference<Context>> weakContext;

  public ValueProvider<String> packageName;

  public ValueProvider<String> versionName;

  public ValueProvider<ResourceSource> resourceProvider;

  public ValueProvider<DataStore> dataStore;

  public ValueProvider<SettingsStore> settingsStore;

  public ValueProvider<Repository> repository;

  public ValueProvider<AdAnalytics> analytics;

  public ValueProvider<EventLogger> logger;

  public ValueProvider<Policy> policyProvider;

  public ValueProvider<BaseComponent> componentSelf;

  public ValueProvider<Clock> clockProvider;

  public ValueProvider<zza> adsInternal;

  public ValueProvider<AdLoader> adLoader;

  public ValueProvider<ResultSource<LoadResult>> resultSource;

  public ValueProvider<BillingState> billingProvider;

  /**
   * Raw-typed provider, unlike most fields here; its value type is set only by SharedPrefsFactory.
   */
  public ValueProvider sharedPrefs;

  public ValueProvider<LocationSource> locationProvider;

  public ValueProvider<PermissionGate> permissionGate;

  public ValueProvider<Notifier> notifier;

  public ValueProvider<SessionStore> sessionCache;

  /**
   * Raw-typed; holds the DialogHelperFactory object itself, with no CachedProvider wrapper.
   */
  public ValueProvider dialogHelper;

  public ValueProvider<CacheChannel<CacheRequest>> cacheRequests;

  public ValueProvider<PixelTracker> pixelTracker;

  public ValueProvider<CacheChannel<CacheUpdate>> cacheUpdates;

  public ValueProvider<OrderSource> orderProvider;

  public ValueProvider<WebClient> webClient;

  public ValueProvider<FeatureFlags> featureFlags;

  public ValueProvider<HashMap<String, RegistryEntry>> registry;

  public ValueProvider<JobSource> jobProvider;

  public ValueProvider<MediaSource> mediaProvider;

  public ValueProvider<ApiClient<ApiRequest, SignalResponse>> signalProvider;

  public ValueProvider<TrackerSource> trackerProvider;

  public ValueProvider<ThemeSource> themeProvider;

  public ValueProvider<ChartSource> chartProvider;

  public ValueProvider<Dispatcher> dispatcher;

  public ValueProvider<Gateway> gateway;

  public ValueProvider<SyncClient> syncClient;

  public ValueProvider<ContextHolder> contextRef;

  public AppComponent(
      final AppModule appModule,
      final ModuleComponent moduleComponent,
      final ApiModule apiModule,
      final AnalyticsModule analyticsModule,
      final OrderModule orderModule) {
    this.moduleComponent = moduleComponent;
    this.appModule = appModule;

    // Every field is null until it is assigned, and each factory below receives a field's current
    // reference, so a provider must be assigned before any factory that names it.
    executor = CachedProvider.of(ExecutorFactory.create());

    threadFactory = CachedProvider.of(ThreadFactoryFactory.create());

    // This needs threadFactory, which is assigned on the line above; swapping the two would hand
    // ScheduledExecutorFactory a null provider.
    scheduledExecutor =
        CachedProvider.of(new ScheduledExecutorFactory(threadFactory));

    sessionStore = CachedProvider.of(SessionStoreFactory.create());

    configProvider =
        CachedProvider.of(new ConfigSourceFactory(orderModule));

    taskQueue = CachedProvider.of(TaskQueueFactory.create());

    taskRunner =
        CachedProvider.of(new TaskRunnerFactory(taskQueue));

    // context and tokenStore are stored as bare factories without CachedProvider.of, and many
    // later factories depend on both, so these two come early.
    context = new ContextFactory(appModule);

    tokenStore = new TokenStoreFactory(appModule);

    apiClientProvider =
        CachedProvider.of(new ApiClientFactory(appModule, taskRunner));

    // BackgroundExecutorFactory.create() is called afresh for each factory that needs it, here and
    // below, rather than being shared through a field.
    remoteClient =
        CachedProvider.of(new RemoteClientFactory(BackgroundExecutorFactory.create()));

    weakContext = new WeakContextFactory(appModule);

    packageName =
        CachedProvider.of(new PackageNameFactory(appModule));

    versionName = CachedProvider.of(new VersionNameFactory(appModule));

    // Wrapped by SingleCachedProvider.of instead of CachedProvider.of, the only such provider in
    // this component; it depends on versionName, which is assigned just above.
    resourceProvider =
        SingleCachedProvider.of(new ResourceSourceFactory(versionName));

    // Depends on resourceProvider, context and tokenStore, so it comes after all three;
    // settingsStore and mediaProvider depend on it in turn.
    dataStore =
        CachedProvider.of(new DataStoreFactory(BackgroundExecutorFactory.create(),
            resourceProvider, context, tokenStore));

    settingsStore =
        CachedProvider.of(new SettingsStoreFactory(packageName, dataStore));

    // Takes eight providers, all assigned above; policyProvider then needs repository, analytics
    // and logger, so those three must come first.
    repository =
        CachedProvider.of(new RepositoryFactory(executor, context,
            weakContext, BackgroundExecutorFactory.create(),
            taskRunner, scheduledExecutor, settingsStore,
            tokenStore));

    analytics = CachedProvider.of(new AdAnalyticsFactory(analyticsModule));

    logger = CachedProvider.of(new EventLoggerFactory(BackgroundExecutorFactory.create()));

    policyProvider =
        CachedProvider.of(new PolicyFactory(context, tokenStore,
            taskRunner, apiClientProvider,
            remoteClient, repository,
            analytics, logger));

    // The provider wraps this before the constructor has finished; it is handed to
    // AdPrefetchFactory and WebClientFactory and returned by getComponentSelf.
    componentSelf = InstanceProvider.of(this);

    clockProvider = CachedProvider.of(new ClockProviderFactory(appModule));

    // Kept in a local of its concrete type because AppAdLoaderFactory takes the factory itself;
    // adsInternal stores the same object with no CachedProvider wrapper.
    AdsInternalFactory adsInternalFactory = new AdsInternalFactory(moduleComponent);
    adsInternal = adsInternalFactory;

    adLoader =
        CachedProvider.of(new AppAdLoaderFactory(context, executor,
            clockProvider, tokenStore,
            adsInternalFactory,
            AdLoaderOptionsFactory.create()));

    // Depends on adLoader; getResultSource() returns this provider's current value.
    resultSource =
        CachedProvider.of(new ResultSourceFactory(adLoader,
            BackgroundExecutorFactory.create()));

    // The prefetch provider is built here but not stored.
    CachedProvider.of(new AdPrefetchFactory(componentSelf,
        context, clockProvider,
        tokenStore, resultSource,
        BackgroundExecutorFactory.create(), scheduledExecutor));

    billingProvider = CachedProvider.of(new BillingStateFactory(appModule));

    sharedPrefs =
        CachedProvider.of(new SharedPrefsFactory(context));

    // locationProvider, trackerProvider and chartProvider are bare factories built from
    // moduleComponent.
    locationProvider = new LocationSourceFactory(moduleComponent);

    // Needs billingProvider, which is assigned just above.
    permissionGate =
        CachedProvider.of(new PermissionGateFactory(context,
            tokenStore,
            billingProvider));

    notifier =
        CachedProvider.of(new NotifierFactory(configProvider));

    sessionCache = CachedProvider.of(SessionCacheFactory.create());

    // As with adsInternal, the concrete factory is kept so that CacheRequestsFactory can take it
    // directly; the dialogHelper field holds the same unwrapped object.
    DialogHelperFactory dialogHelperFactory =
        new DialogHelperFactory(BackgroundExecutorFactory.create(),
            context);
    dialogHelper = dialogHelperFactory;

    cacheRequests =
        CachedProvider.of(new CacheRequestsFactory(dialogHelperFactory,
            configProvider));

    // Same pattern as dialogHelper: pixelTracker holds the bare factory and CacheUpdatesFactory
    // receives it directly.
    PixelTrackerFactory pixelTrackerFactory =
        new PixelTrackerFactory(BackgroundExecutorFactory.create(),
            context);
    pixelTracker = pixelTrackerFactory;

    cacheUpdates =
        CachedProvider.of(new CacheUpdatesFactory(pixelTrackerFactory,
            configProvider));

    orderProvider =
        CachedProvider.of(new OrderSourceFactory(configProvider));

    // Receives componentSelf, so the web client factory reaches this component through that
    // provider.
    webClient = new WebClientFactory(appModule, componentSelf);

    featureFlags = new FeatureFlagsFactory(context);

    registry = CachedProvider.of(RegistryFactory.create());

    jobProvider = CachedProvider.of(JobSourceFactory.create());

    mediaProvider =
        CachedProvider.of(new MediaSourceFactory(dataStore, BackgroundExecutorFactory.create()));

    signalProvider =
        CachedProvider.of(new SignalClientFactory(appModule, taskRunner));

    trackerProvider = new TrackerSourceFactory(moduleComponent);

    themeProvider =
        CachedProvider.of(new ThemeSourceFactory(apiModule, context,
            tokenStore));

    chartProvider = new ChartSourceFactory(moduleComponent);

    // Stored as a bare factory; createDispatcher does not read this field but calls
    // DispatcherFactory.create with current values.
    dispatcher =
        new DispatcherFactory(scheduledExecutor,
            configProvider);

    gateway = CachedProvider.of(GatewayFactory.create());

    syncClient = CachedProvider.of(SyncClientFactory.create());

    contextRef =
        CachedProvider.of(new ContextHolderFactory(context));
  }

  /**
   * Static accessors like this one return the provider object and not its value, so the caller
   * decides when get() runs.
   */
  public static ValueProvider getPackageName(AppComponent instance) {
    return instance.packageName;
  }

  public static ValueProvider getCacheRequests(AppComponent instance) {
    return instance.cacheRequests;
  }

  public static ValueProvider getTaskRunner(AppComponent instance) {
    return instance.taskRunner;
  }

  public static ValueProvider getAnalytics(AppComponent instance) {
    return instance.analytics;
  }

  public static ValueProvider getRemoteClient(AppComponent instance) {
    return instance.remoteClient;
  }

  public static ValueProvider getCacheUpdates(AppComponent instance) {
    return instance.cacheUpdates;
  }

  public static ValueProvider getPermissionGate(AppComponent instance) {
    return instance.permissionGate;
  }

  public static ValueProvider getTokenStore(AppComponent instance) {
    return instance.tokenStore;
  }

  public static ValueProvider getDataStore(AppComponent instance) {
    return instance.dataStore;
  }

  public static ValueProvider getNotifier(AppComponent instance) {
    return instance.notifier;
  }

  public static ValueProvider getComponentSelf(AppComponent instance) {
    return instance.componentSelf;
  }

  public static ValueProvider getConfigProvider(AppComponent instance) {
    return instance.configProvider;
  }

  public static ValueProvider getClockProvider(AppComponent instance) {
    return instance.clockProvider;
  }

  public static ValueProvider getSessionStore(AppComponent instance) {
    return instance.sessionStore;
  }

  public static ValueProvider getRepository(AppComponent instance) {
    return instance.repository;
  }

  public static ValueProvider getExecutor(AppComponent instance) {
    return instance.executor;
  }

  public static ValueProvider getWebClient(AppComponent instance) {
    return instance.webClient;
  }

  public static ValueProvider getResultSource(AppComponent instance) {
    return instance.resultSource;
  }

  public static ValueProvider getApiClientProvider(AppComponent instance) {
    return instance.apiClientProvider;
  }

  /**
   * Returns the plain module object stored at construction, unlike the accessors that return
   * providers.
   */
  public static ModuleComponent getModuleComponent(
      AppComponent instance) {
    return instance.moduleComponent;
  }

  public static AppModule getAppModule(
      AppComponent instance) {
    return instance.appModule;
  }

  public static ValueProvider getBillingProvider(AppComponent instance) {
    return instance.billingProvider;
  }

  public static ValueProvider getSharedPrefs(AppComponent instance) {
    return instance.sharedPrefs;
  }

  public static ValueProvider getContext(AppComponent instance) {
    return instance.context;
  }

  public static ValueProvider getLocationProvider(AppComponent instance) {
    return instance.locationProvider;
  }

  public static ValueProvider getOrderProvider(AppComponent instance) {
    return instance.orderProvider;
  }

  public static ValueProvider getSessionCache(AppComponent instance) {
    return instance.sessionCache;
  }

  /**
   * This override and the others that follow it call get() on a provider at each call, so they
   * return whatever that provider yields at that moment.
   */
  @Override
  public final Executor getExecutor() {
    return executor.get();
  }

  @Override
  public final ScheduledExecutorService getSchedulerService() {
    return scheduledExecutor.get();
  }

  /**
   * Reads the executor from BackgroundExecutorFactory.executor() directly; no field of this
   * component holds it.
   */
  @Override
  public final Executor getBackgroundExecutor() {
    return BackgroundExecutorFactory.executor();
  }

  @Override
  public final SessionStore getSessionStore() {
    return sessionStore.get();
  }

  /**
   * Builds a new Dispatcher at each call from the current scheduled executor and config source,
   * instead of going through the dispatcher field.
   */
  @Override
  public final Dispatcher createDispatcher() {
    return DispatcherFactory.create(scheduledExecutor.get(),
        configProvider.get());
  }

  @Override
  public final TaskRunner getTaskRunner() {
    return taskRunner.get();
  }

  @Override
  public final Policy getPolicy() {
    return policyProvider.get();
  }

  /**
   * This create method and the ones after it return a new object bound to this component, with
   * null as the second constructor argument.
   */
  @Override
  public final Navigator createNavigator() {
    return new NavigatorImpl(this, null);
  }

  @Override
  public final Logger createLogger() {
    return new LoggerImpl(this, null);
  }

  @Override
  public final Tracker createTracker() {
    return new TrackerImpl(this, null);
  }

  @Override
  public final ImageLoader createImageLoader() {
    return new ImageLoaderImpl(this, null);
  }

  @Override
  public final Router createRouter() {
    return new RouterImpl(this, null);
  }

  @Override
  public final SchedulerBuilder createScheduler() {
    return new SchedulerBuilderImpl(this, null);
  }

  @Override
  public final Cache createCache() {
    return new CacheImpl(this, null);
  }

  @Override
  public final Subscriber createSubscriber() {
    return new SubscriberImpl(this, null);
  }

  @Override
  public final ResultSource<LoadResult> getResultSource() {
    return resultSource.get();
  }

  public static ValueProvider getFeatureFlags(AppComponent instance) {
    return instance.featureFlags;
  }

  public static ValueProvider getRegistry(AppComponent instance) {
    return instance.registry;
  }

  public static ValueProvider getJobProvider(AppComponent instance) {
    return instance.jobProvider;
  }

  public static ValueProvider getTaskQueue(AppComponent instance) {
    return instance.taskQueue;
  }

  public static ValueProvider getMediaProvider(AppComponent instance) {
    return instance.mediaProvider;
  }

  public static ValueProvider getResourceProvider(AppComponent instance) {
    return instance.resourceProvider;
  }

  public static ValueProvider getAdsInternal(AppComponent instance) {
    return instance.adsInternal;
  }

  public static ValueProvider getSignalProvider(AppComponent instance) {
    return instance.signalProvider;
  }

  public static ValueProvider getTrackerProvider(AppComponent instance) {
    return instance.trackerProvider;
  }

  public static ValueProvider getThemeProvider(AppComponent instance) {
    return instance.themeProvider;
  }

  public static ValueProvider getChartProvider(AppComponent instance) {
    return instance.chartProvider;
  }

  public static ValueProvider getDispatcher(AppComponent instance) {
    return instance.dispatcher;
  }

  public static ValueProvider getGateway(AppComponent instance) {
    return instance.gateway;
  }

  public static ValueProvider getSyncClient(AppComponent instance) {
    return instance.syncClient;
  }

  public static ValueProvider getContextRef(AppComponent instance) {
    return instance.contextRef;
  }

  /**
   * appContainer goes through NullChecks.checkNotNull before the new SubcomponentImpl is built
   * from this component, the container and null.
   */
  @Override
  public final Subcomponent createSubcomponent(AppContainer appContainer) {
    NullChecks.checkNotNull(appContainer);
    return new SubcomponentImpl(this, appContainer, null);
  }

  public static ValueProvider getScheduledExecutor(AppComponent instance) {
    return instance.scheduledExecutor;
  }

  // Overload taking an extra marker argument that is ignored.
  public AppComponent(
      AppModule appModule,
      ModuleComponent moduleComponent,
      ApiModule apiModule,
      AnalyticsModule analyticsModule,
      OrderModule orderModule,
      AppComponentMarker marker) {
    // All wiring happens in the five-argument constructor.
    this(appModule, moduleComponent, apiModule, analyticsModule, orderModule);
  }
}
