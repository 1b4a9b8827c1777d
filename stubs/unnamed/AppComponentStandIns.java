/*
 * Supplies the values and factories an ad graph is wired from. Most types are empty classes or
 * BuiltValue shells over their constructor inputs, and most factories just pass those inputs to a
 * constructor. Beyond that, the executors, the daemon thread factory, the context-derived values
 * and NoFillAdLoader do work of their own, and the loader makes no network call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.internal.zza;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

// Stand-ins for the ad SDK internals that AppComponent wires: its modules, the values its
// providers hand out and the factories that build them. No ad service is reached: the ad loader
// answers "no fill".

abstract class BaseComponent {
    public abstract Executor getExecutor();

    public abstract ScheduledExecutorService getSchedulerService();

    public abstract Executor getBackgroundExecutor();

    public abstract SessionStore getSessionStore();

    public abstract Dispatcher createDispatcher();

    public abstract TaskRunner getTaskRunner();

    public abstract Policy getPolicy();

    public abstract Navigator createNavigator();

    public abstract Logger createLogger();

    public abstract Tracker createTracker();

    public abstract ImageLoader createImageLoader();

    public abstract Router createRouter();

    public abstract SchedulerBuilder createScheduler();

    public abstract Cache createCache();

    public abstract Subscriber createSubscriber();

    public abstract ResultSource<LoadResult> getResultSource();

    public abstract Subcomponent createSubcomponent(AppContainer appContainer);
}

/** The app's side of the ad graph: its context. */
final class AppModule {
    final Context context;

    AppModule(Context context) {
        this.context = context;
    }
}

final class ModuleComponent { }
final class ApiModule { }
final class AnalyticsModule { }
final class OrderModule { }
final class AppComponentMarker { }
final class AppContainer { }
interface Navigator extends RetryPolicy { }
interface Logger { }
interface Tracker { }
interface ImageLoader { }
interface Router { }
interface Cache { }
interface Subscriber { }
interface Subcomponent { }

final class NavigatorImpl extends BuiltValue implements Navigator { NavigatorImpl(Object... inputs) { super(inputs); } }
final class LoggerImpl extends BuiltValue implements Logger { LoggerImpl(Object... inputs) { super(inputs); } }
final class TrackerImpl extends BuiltValue implements Tracker { TrackerImpl(Object... inputs) { super(inputs); } }
final class ImageLoaderImpl extends BuiltValue implements ImageLoader { ImageLoaderImpl(Object... inputs) { super(inputs); } }
final class RouterImpl extends BuiltValue implements Router { RouterImpl(Object... inputs) { super(inputs); } }
final class CacheImpl extends BuiltValue implements Cache { CacheImpl(Object... inputs) { super(inputs); } }
final class SubscriberImpl extends BuiltValue implements Subscriber { SubscriberImpl(Object... inputs) { super(inputs); } }
final class SubcomponentImpl extends BuiltValue implements Subcomponent { SubcomponentImpl(Object... inputs) { super(inputs); } }

final class ApiRequest { }
final class ApiResponse { }
final class SignalResponse { }
final class LoadResult { }
final class CacheRequest { }
final class CacheUpdate { }
final class RegistryEntry { }

final class SessionStore extends BuiltValue { SessionStore(Object... inputs) { super(inputs); } }
final class ConfigSource extends BuiltValue { ConfigSource(Object... inputs) { super(inputs); } }
final class TaskQueue extends BuiltValue { TaskQueue(Object... inputs) { super(inputs); } }
final class TaskRunner extends BuiltValue { TaskRunner(Object... inputs) { super(inputs); } }
final class TokenStore extends BuiltValue { TokenStore(Object... inputs) { super(inputs); } }
final class ApiClient<RequestT, ResponseT> extends BuiltValue { ApiClient(Object... inputs) { super(inputs); } }
final class RemoteClient extends BuiltValue { RemoteClient(Object... inputs) { super(inputs); } }
final class ResourceSource extends BuiltValue { ResourceSource(Object... inputs) { super(inputs); } }
final class DataStore extends BuiltValue { DataStore(Object... inputs) { super(inputs); } }
final class SettingsStore extends BuiltValue { SettingsStore(Object... inputs) { super(inputs); } }
final class Repository extends BuiltValue { Repository(Object... inputs) { super(inputs); } }
final class AdAnalytics extends BuiltValue { AdAnalytics(Object... inputs) { super(inputs); } }
final class EventLogger extends BuiltValue { EventLogger(Object... inputs) { super(inputs); } }
final class Policy extends BuiltValue { Policy(Object... inputs) { super(inputs); } }
final class Clock extends BuiltValue { Clock(Object... inputs) { super(inputs); } }
final class AdLoaderOptions extends BuiltValue { AdLoaderOptions(Object... inputs) { super(inputs); } }
final class ResultSource<T> extends BuiltValue { ResultSource(Object... inputs) { super(inputs); } }
final class AdPrefetch extends BuiltValue { AdPrefetch(Object... inputs) { super(inputs); } }
final class BillingState extends BuiltValue { BillingState(Object... inputs) { super(inputs); } }
final class SharedPrefs extends BuiltValue { SharedPrefs(Object... inputs) { super(inputs); } }
final class LocationSource extends BuiltValue { LocationSource(Object... inputs) { super(inputs); } }
final class PermissionGate extends BuiltValue { PermissionGate(Object... inputs) { super(inputs); } }
final class Notifier extends BuiltValue { Notifier(Object... inputs) { super(inputs); } }
final class DialogHelper extends BuiltValue { DialogHelper(Object... inputs) { super(inputs); } }
final class CacheChannel<T> extends BuiltValue { CacheChannel(Object... inputs) { super(inputs); } }
final class PixelTracker extends BuiltValue { PixelTracker(Object... inputs) { super(inputs); } }
final class OrderSource extends BuiltValue { OrderSource(Object... inputs) { super(inputs); } }
final class WebClient extends BuiltValue { WebClient(Object... inputs) { super(inputs); } }
final class FeatureFlags extends BuiltValue { FeatureFlags(Object... inputs) { super(inputs); } }
final class JobSource extends BuiltValue { JobSource(Object... inputs) { super(inputs); } }
final class MediaSource extends BuiltValue { MediaSource(Object... inputs) { super(inputs); } }
final class TrackerSource extends BuiltValue { TrackerSource(Object... inputs) { super(inputs); } }
final class ThemeSource extends BuiltValue { ThemeSource(Object... inputs) { super(inputs); } }
final class ChartSource extends BuiltValue { ChartSource(Object... inputs) { super(inputs); } }
final class Dispatcher extends BuiltValue { Dispatcher(Object... inputs) { super(inputs); } }
final class Gateway extends BuiltValue { Gateway(Object... inputs) { super(inputs); } }
final class SyncClient extends BuiltValue { SyncClient(Object... inputs) { super(inputs); } }
final class ContextHolder extends BuiltValue { ContextHolder(Object... inputs) { super(inputs); } }

/** The ad loader the graph hands out: the ad network stand-in, which answers "no fill". */
final class NoFillAdLoader extends BuiltValue implements AdLoader {
    /**
     * This is the same value as the public AdRequest.ERROR_CODE_NO_FILL in the Google Mobile Ads
     * SDK.
     */
    static final int ERROR_CODE_NO_FILL = 3;

    NoFillAdLoader(Object... inputs) {
        super(inputs);
    }

    @Override
    public AdFuture load(AdRequestParams params, AdRequestListener listener) {
        // Unlike a real ad loader, nothing is fetched. A task on the executor given as the second
        // input reports no fill to the listener and then completes the future with null, so
        // AdFuture.result() returns null once the failure callback has run.
        AdFuture future = new AdFuture();
        ((Executor) inputs.get(1)).execute(() -> {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            future.complete(null);
        });
        return future;
    }
}

final class ExecutorFactory extends InputFactory<Executor> {
    static ExecutorFactory create() {
        return new ExecutorFactory();
    }

    ExecutorFactory() {
        super(in -> Executors.newCachedThreadPool(ThreadFactoryFactory.create().get()));
    }
}

final class ScheduledExecutorFactory extends InputFactory<ScheduledExecutorService> {
    ScheduledExecutorFactory(Object... inputs) {
        super(in -> Executors.newScheduledThreadPool(1, (ThreadFactory) in[0]), inputs);
    }
}

/** One background executor shared by the whole graph. */
final class BackgroundExecutorFactory extends InputFactory<Executor> {
    private static final BackgroundExecutorFactory INSTANCE = new BackgroundExecutorFactory();
    private static final ExecutorService EXECUTOR =
            Executors.newSingleThreadExecutor(ThreadFactoryFactory.create().get());

    static BackgroundExecutorFactory create() {
        return INSTANCE;
    }

    static Executor executor() {
        return EXECUTOR;
    }

    private BackgroundExecutorFactory() {
        super(in -> executor());
    }
}

final class VersionNameFactory extends InputFactory<String> {
    VersionNameFactory(AppModule module) {
        super(in -> versionName(((AppModule) in[0]).context), module);
    }

    static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

final class DispatcherFactory extends InputFactory<Dispatcher> {
    DispatcherFactory(Object... inputs) {
        super(in -> create((ScheduledExecutorService) in[0], (ConfigSource) in[1]), inputs);
    }

    static Dispatcher create(ScheduledExecutorService scheduler, ConfigSource config) {
        return new Dispatcher(scheduler, config);
    }
}

/** Daemon threads, so that the graph's pools never keep the process alive. */
final class ThreadFactoryFactory extends InputFactory<ThreadFactory> {
    static ThreadFactoryFactory create() {
        return new ThreadFactoryFactory();
    }

    ThreadFactoryFactory() {
        super(in -> runnable -> {
            Thread thread = new Thread(runnable, "ads");
            thread.setDaemon(true);
            return thread;
        });
    }
}

final class SessionStoreFactory extends InputFactory<SessionStore> { static SessionStoreFactory create() { return new SessionStoreFactory(); } SessionStoreFactory() { super(SessionStore::new); } }
final class SessionCacheFactory extends InputFactory<SessionStore> { static SessionCacheFactory create() { return new SessionCacheFactory(); } SessionCacheFactory() { super(SessionStore::new); } }
final class TaskQueueFactory extends InputFactory<TaskQueue> { static TaskQueueFactory create() { return new TaskQueueFactory(); } TaskQueueFactory() { super(TaskQueue::new); } }
final class JobSourceFactory extends InputFactory<JobSource> { static JobSourceFactory create() { return new JobSourceFactory(); } JobSourceFactory() { super(JobSource::new); } }
final class GatewayFactory extends InputFactory<Gateway> { static GatewayFactory create() { return new GatewayFactory(); } GatewayFactory() { super(Gateway::new); } }
final class SyncClientFactory extends InputFactory<SyncClient> { static SyncClientFactory create() { return new SyncClientFactory(); } SyncClientFactory() { super(SyncClient::new); } }
final class AdLoaderOptionsFactory extends InputFactory<AdLoaderOptions> { static AdLoaderOptionsFactory create() { return new AdLoaderOptionsFactory(); } AdLoaderOptionsFactory() { super(AdLoaderOptions::new); } }
final class RegistryFactory extends InputFactory<HashMap<String, RegistryEntry>> { static RegistryFactory create() { return new RegistryFactory(); } RegistryFactory() { super(in -> new HashMap<>()); } }

final class ContextFactory extends InputFactory<Context> { ContextFactory(Object... inputs) { super(in -> ((AppModule) in[0]).context, inputs); } }
final class WeakContextFactory extends InputFactory<WeakReference<Context>> { WeakContextFactory(Object... inputs) { super(in -> new WeakReference<>(((AppModule) in[0]).context), inputs); } }
final class PackageNameFactory extends InputFactory<String> { PackageNameFactory(Object... inputs) { super(in -> ((AppModule) in[0]).context.getPackageName(), inputs); } }
/**
 * The inputs are ignored, and each run of the lambda constructs a new object.
 */
final class AdsInternalFactory extends InputFactory<zza> { AdsInternalFactory(Object... inputs) { super(in -> new zza(), inputs); } }

final class ConfigSourceFactory extends InputFactory<ConfigSource> { ConfigSourceFactory(Object... inputs) { super(ConfigSource::new, inputs); } }
final class TaskRunnerFactory extends InputFactory<TaskRunner> { TaskRunnerFactory(Object... inputs) { super(TaskRunner::new, inputs); } }
final class TokenStoreFactory extends InputFactory<TokenStore> { TokenStoreFactory(Object... inputs) { super(TokenStore::new, inputs); } }
final class ApiClientFactory extends InputFactory<ApiClient<ApiRequest, ApiResponse>> { ApiClientFactory(Object... inputs) { super(ApiClient::new, inputs); } }
final class SignalClientFactory extends InputFactory<ApiClient<ApiRequest, SignalResponse>> { SignalClientFactory(Object... inputs) { super(ApiClient::new, inputs); } }
final class RemoteClientFactory extends InputFactory<RemoteClient> { RemoteClientFactory(Object... inputs) { super(RemoteClient::new, inputs); } }
final class ResourceSourceFactory extends InputFactory<ResourceSource> { ResourceSourceFactory(Object... inputs) { super(ResourceSource::new, inputs); } }
final class DataStoreFactory extends InputFactory<DataStore> { DataStoreFactory(Object... inputs) { super(DataStore::new, inputs); } }
final class SettingsStoreFactory extends InputFactory<SettingsStore> { SettingsStoreFactory(Object... inputs) { super(SettingsStore::new, inputs); } }
final class RepositoryFactory extends InputFactory<Repository> { RepositoryFactory(Object... inputs) { super(Repository::new, inputs); } }
final class AdAnalyticsFactory extends InputFactory<AdAnalytics> { AdAnalyticsFactory(Object... inputs) { super(AdAnalytics::new, inputs); } }
final class EventLoggerFactory extends InputFactory<EventLogger> { EventLoggerFactory(Object... inputs) { super(EventLogger::new, inputs); } }
final class PolicyFactory extends InputFactory<Policy> { PolicyFactory(Object... inputs) { super(Policy::new, inputs); } }
final class ClockProviderFactory extends InputFactory<Clock> { ClockProviderFactory(Object... inputs) { super(Clock::new, inputs); } }
final class AppAdLoaderFactory extends InputFactory<AdLoader> { AppAdLoaderFactory(Object... inputs) { super(NoFillAdLoader::new, inputs); } }
final class ResultSourceFactory extends InputFactory<ResultSource<LoadResult>> { ResultSourceFactory(Object... inputs) { super(ResultSource::new, inputs); } }
final class AdPrefetchFactory extends InputFactory<AdPrefetch> { AdPrefetchFactory(Object... inputs) { super(AdPrefetch::new, inputs); } }
final class BillingStateFactory extends InputFactory<BillingState> { BillingStateFactory(Object... inputs) { super(BillingState::new, inputs); } }
final class SharedPrefsFactory extends InputFactory<SharedPrefs> { SharedPrefsFactory(Object... inputs) { super(SharedPrefs::new, inputs); } }
final class LocationSourceFactory extends InputFactory<LocationSource> { LocationSourceFactory(Object... inputs) { super(LocationSource::new, inputs); } }
final class PermissionGateFactory extends InputFactory<PermissionGate> { PermissionGateFactory(Object... inputs) { super(PermissionGate::new, inputs); } }
final class NotifierFactory extends InputFactory<Notifier> { NotifierFactory(Object... inputs) { super(Notifier::new, inputs); } }
final class DialogHelperFactory extends InputFactory<DialogHelper> { DialogHelperFactory(Object... inputs) { super(DialogHelper::new, inputs); } }
final class CacheRequestsFactory extends InputFactory<CacheChannel<CacheRequest>> { CacheRequestsFactory(Object... inputs) { super(CacheChannel::new, inputs); } }
final class PixelTrackerFactory extends InputFactory<PixelTracker> { PixelTrackerFactory(Object... inputs) { super(PixelTracker::new, inputs); } }
final class CacheUpdatesFactory extends InputFactory<CacheChannel<CacheUpdate>> { CacheUpdatesFactory(Object... inputs) { super(CacheChannel::new, inputs); } }
final class OrderSourceFactory extends InputFactory<OrderSource> { OrderSourceFactory(Object... inputs) { super(OrderSource::new, inputs); } }
final class WebClientFactory extends InputFactory<WebClient> { WebClientFactory(Object... inputs) { super(WebClient::new, inputs); } }
final class FeatureFlagsFactory extends InputFactory<FeatureFlags> { FeatureFlagsFactory(Object... inputs) { super(FeatureFlags::new, inputs); } }
final class MediaSourceFactory extends InputFactory<MediaSource> { MediaSourceFactory(Object... inputs) { super(MediaSource::new, inputs); } }
final class TrackerSourceFactory extends InputFactory<TrackerSource> { TrackerSourceFactory(Object... inputs) { super(TrackerSource::new, inputs); } }
final class ThemeSourceFactory extends InputFactory<ThemeSource> { ThemeSourceFactory(Object... inputs) { super(ThemeSource::new, inputs); } }
final class ChartSourceFactory extends InputFactory<ChartSource> { ChartSourceFactory(Object... inputs) { super(ChartSource::new, inputs); } }
final class ContextHolderFactory extends InputFactory<ContextHolder> { ContextHolderFactory(Object... inputs) { super(ContextHolder::new, inputs); } }
