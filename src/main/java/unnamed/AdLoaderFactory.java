/*
 * Builds AdRequestLoader instances from seven dependencies, each held as a provider and resolved
 * only when get() runs. The loader is therefore assembled from whatever the providers supply at
 * that moment. The static create method does the same construction from already-resolved values,
 * so callers can bypass the providers.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AdLoaderFactory<AdT> implements ObjectFactory<AdRequestLoader<AdT>> {
    /**
     * Providers for the loader's collaborators. Each is asked for its value once per get() call,
     * in the order the constructor lists them.
     */
    public final ObjectProvider<AdClock> clock;
    public final ObjectProvider<AdLoaderConfiguration> adLoaderConfiguration;
    public final ObjectProvider<SlotIdProvider> slotIdProvider;
    public final ObjectProvider<AdCallbackDispatcher> callbackDispatcher;
    public final ObjectProvider<AdSource<AdT>> adSource;
    public final ObjectProvider<Executor> executor;
    public final ObjectProvider<ScheduledExecutorService> scheduledExecutor;

    public AdLoaderFactory(ObjectProvider<AdClock> clock, ObjectProvider<AdLoaderConfiguration> adLoaderConfiguration,
                           ObjectProvider<SlotIdProvider> slotIdProvider, ObjectProvider<AdCallbackDispatcher> callbackDispatcher,
                           ObjectProvider<AdSource<AdT>> adSource, ObjectProvider<Executor> executor,
                           ObjectProvider<ScheduledExecutorService> scheduledExecutor) {
        this.clock = clock;
        this.adLoaderConfiguration = adLoaderConfiguration;
        this.slotIdProvider = slotIdProvider;
        this.callbackDispatcher = callbackDispatcher;
        this.adSource = adSource;
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
    }

    /**
     * Every call constructs a new loader; this factory caches nothing.
     */
    @Override
    public final AdRequestLoader<AdT> get() {
        return create(clock.get(), adLoaderConfiguration.get(), slotIdProvider.get(), callbackDispatcher.get(),
                adSource.get(), executor.get(), scheduledExecutor.get());
    }

    public static <AdT> AdRequestLoader<AdT> create(AdClock clock, AdLoaderConfiguration adLoaderConfiguration, SlotIdProvider slotIdProvider,
                              AdCallbackDispatcher callbackDispatcher, AdSource<AdT> adSource, Executor executor,
                              ScheduledExecutorService scheduledExecutor) {
        return new AdRequestLoader<>(
                clock, adLoaderConfiguration, slotIdProvider, callbackDispatcher, adSource,
                executor, scheduledExecutor);
    }
}
