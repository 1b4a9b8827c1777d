package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// Stand-ins for the ad SDK internals of its screen and settings components (AppComponentBuilder,
// ScreenCreator, SessionFactory, SettingsLoaderFactory, the scoped component builders) and of
// the small object factories beside them.

interface ScreenComponentBuilder {
    ScreenComponent build();

    Object create();

    ScreenComponentBuilder withScreenState(ScreenState screenState);

    ScreenComponentBuilder withExtensionModule(ExtensionModule extensionModule);

    ScreenComponentBuilder withListenerModule(ListenerModule listenerModule);

    ScreenComponentBuilder withAdRequest(AdRequest adRequest);

    ScreenComponentBuilder withNavigator(Navigator navigator);

    ScreenComponentBuilder withRequestModule(RequestModule requestModule);

    ScreenComponentBuilder withResourceModule(ResourceModule resourceModule);

    ScreenComponentBuilder withContainerModule(ContainerModule containerModule);

    ScreenComponentBuilder withEventBus(EventBus eventBus);
}

abstract class ScreenComponent extends BaseComponent {
    abstract ScreenComponentBuilder newBuilder();

    abstract ScreenContent getContent();
}

/** A screen's component: its modules, over the app component that it hands the rest on to. */
final class AppComponentImpl extends ScreenComponent {
    final AppComponent parent;
    final RequestModule requestModule;
    final BuiltValue modules;

    AppComponentImpl(AppComponent parent, ContainerModule containerModule, EventBus eventBus,
            UtilModule utilModule, NetworkModule networkModule, StorageModule storageModule,
            ClockModule clockModule, Navigator navigator, RequestModule requestModule,
            PolicyModule policyModule, ScreenState screenState, ResourceModule resourceModule,
            AdRequest adRequest, ListenerModule listenerModule, ExtensionModule extensionModule,
            AppComponentHelper marker) {
        this.parent = parent;
        this.requestModule = requestModule;
        modules = new BuiltValue(containerModule, eventBus, utilModule, networkModule, storageModule,
                clockModule, navigator, policyModule, screenState, resourceModule, adRequest,
                listenerModule, extensionModule);
    }

    @Override
    ScreenComponentBuilder newBuilder() {
        return new AppComponentBuilder(parent);
    }

    @Override
    ScreenContent getContent() {
        return new ScreenContent(this);
    }

    @Override
    public Executor getExecutor() {
        return parent.getExecutor();
    }

    @Override
    public ScheduledExecutorService getSchedulerService() {
        return parent.getSchedulerService();
    }

    @Override
    public Executor getBackgroundExecutor() {
        return parent.getBackgroundExecutor();
    }

    @Override
    public SessionStore getSessionStore() {
        return parent.getSessionStore();
    }

    @Override
    public Dispatcher createDispatcher() {
        return parent.createDispatcher();
    }

    @Override
    public TaskRunner getTaskRunner() {
        return parent.getTaskRunner();
    }

    @Override
    public Policy getPolicy() {
        return parent.getPolicy();
    }

    @Override
    public Navigator createNavigator() {
        return parent.createNavigator();
    }

    @Override
    public Logger createLogger() {
        return parent.createLogger();
    }

    @Override
    public Tracker createTracker() {
        return parent.createTracker();
    }

    @Override
    public ImageLoader createImageLoader() {
        return parent.createImageLoader();
    }

    @Override
    public Router createRouter() {
        return parent.createRouter();
    }

    @Override
    public SchedulerBuilder createScheduler() {
        return parent.createScheduler();
    }

    @Override
    public Cache createCache() {
        return parent.createCache();
    }

    @Override
    public Subscriber createSubscriber() {
        return parent.createSubscriber();
    }

    @Override
    public ResultSource<LoadResult> getResultSource() {
        return parent.getResultSource();
    }

    @Override
    public Subcomponent createSubcomponent(AppContainer appContainer) {
        return parent.createSubcomponent(appContainer);
    }
}

final class ScreenContent {
    final AppComponentImpl component;

    ScreenContent(AppComponentImpl component) {
        this.component = component;
    }

    ScreenObservable<ScreenContent> observable() {
        return new ScreenObservable<>(this);
    }
}

final class ScreenObservable<T> {
    final T value;

    ScreenObservable(T value) {
        this.value = value;
    }
}

abstract class ScreenFactory<T> {
    public abstract ScreenObservable<T> createScreen(ScreenKey key, Bundle savedState);
}

/** Carries a screen's key and saved state into its component. */
class RequestModule {
    final ScreenKey key;
    final Bundle savedState;

    RequestModule(ScreenKey key, Bundle savedState) {
        this.key = key;
        this.savedState = savedState;
    }
}

final class ParentComponent extends RequestModule {
    ParentComponent(ScreenKey key, Bundle savedState) {
        super(key, savedState);
    }

    static final class ComponentBuilder {
        private ScreenKey key;
        private Bundle savedState;

        void setScreenKey(ScreenKey key) {
            this.key = key;
        }

        void setBundle(Bundle savedState) {
            this.savedState = savedState;
        }

        ParentComponent build() {
            return new ParentComponent(key, savedState);
        }
    }
}

final class ResourceModule extends BuiltValue { ResourceModule(Object... inputs) { super(inputs); } }
final class ContainerModule extends BuiltValue { ContainerModule(ViewGroup container) { super(container); } }
final class ScreenKey { }
final class ScreenState { }
final class EventBus { }
final class ResourceProvider { }
final class ExtensionModule { }
final class ListenerModule { }
final class UtilModule { }
final class NetworkModule { }
final class StorageModule { }
final class ClockModule { }
final class PolicyModule { }
final class AppComponentHelper { }

// The settings load: a scheduler from the component runs it on the component's executor.

interface RetryPolicy { }

final class LoadRequest { }

final class LoadParams {
    final LoadRequest request;
    final Bundle extras;

    LoadParams(LoadRequest request, Bundle extras) {
        this.request = request;
        this.extras = extras;
    }

    static class Builder {
        private LoadRequest request;
        private Bundle extras;

        void setRequest(LoadRequest request) {
            this.request = request;
        }

        void setExtras(Bundle extras) {
            this.extras = extras;
        }

        LoadParams build() {
            return new LoadParams(request, extras);
        }
    }
}

final class ComponentConfig {
    static final class ComponentBuilder extends LoadParams.Builder { }
}

interface SchedulerBuilder {
    void setParams(LoadParams params);

    void setRetryPolicy(RetryPolicy retryPolicy);

    LoadJob build();
}

final class SchedulerBuilderImpl implements SchedulerBuilder {
    private final AppComponent component;
    private LoadParams params;
    private RetryPolicy retryPolicy;

    SchedulerBuilderImpl(AppComponent component, AppComponentMarker marker) {
        this.component = component;
    }

    @Override
    public void setParams(LoadParams params) {
        this.params = params;
    }

    @Override
    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    @Override
    public LoadJob build() {
        return new LoadJob(component.getExecutor(), params, retryPolicy);
    }
}

final class LoadJob {
    final Executor executor;
    final LoadParams params;
    final RetryPolicy retryPolicy;

    LoadJob(Executor executor, LoadParams params, RetryPolicy retryPolicy) {
        this.executor = executor;
        this.params = params;
        this.retryPolicy = retryPolicy;
    }

    SettingsLoader loader() {
        return new SettingsLoader(this);
    }
}

final class SettingsLoader {
    private final LoadJob job;

    SettingsLoader(LoadJob job) {
        this.job = job;
    }

    ResultFuture<SettingsResult> load() {
        ResultFuture<SettingsResult> future = new ResultFuture<>();
        job.executor.execute(() -> future.complete(new SettingsResult(job.params, job.retryPolicy)));
        return future;
    }
}

final class SettingsResult {
    final LoadParams params;
    final RetryPolicy retryPolicy;

    SettingsResult(LoadParams params, RetryPolicy retryPolicy) {
        this.params = params;
        this.retryPolicy = retryPolicy;
    }
}

final class ResultFuture<T> extends CompletableFuture<T> { }

abstract class LoaderFactory<T> {
    public abstract ResultFuture<T> createLoader(LoadRequest request, Bundle extras);
}

// The scoped component builders: ComponentFactoryBuilder's and ComponentBuilder's.

interface ScopedComponentBuilder {
    ScopedComponentBuilder setContext(Context context);

    ScopedComponentBuilder setName(String name);

    ScopedComponent build();
}

interface ScopedComponent { }

final class ScopedComponentImpl extends BuiltValue implements ScopedComponent { ScopedComponentImpl(Object... inputs) { super(inputs); } }
final class BuilderMarker { }

interface bi2 {
    bi2 a(Context context);

    bi2 a(String tag);

    ci2 a();
}

interface ci2 { }

final class f21 extends BuiltValue implements ci2 { f21(Object... inputs) { super(inputs); } }
final class l11 { }
final class k11 { }

// The object factories' values.

interface CacheSettingsSource {
    CacheSettings getCacheSettings();
}

final class ContextModule implements CacheSettingsSource {
    private final Context context;

    ContextModule(Context context) {
        this.context = context;
    }

    @Override
    public CacheSettings getCacheSettings() {
        return new CacheSettings(context);
    }
}

final class CacheSettings extends BuiltValue { CacheSettings(Object... inputs) { super(inputs); } }
final class AdsCoreHolder extends BuiltValue { AdsCoreHolder(Object... inputs) { super(inputs); } }
final class ServiceClient { }

final class ServiceModule {
    ServiceClient provideService() {
        return new ServiceClient();
    }
}
