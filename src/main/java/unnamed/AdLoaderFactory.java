package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AdLoaderFactory<AdT> implements ObjectFactory<AdRequestLoader<AdT>> {
    public static <AdT> AdRequestLoader<AdT> create(AdClock clock, AdLoaderConfiguration adLoaderConfiguration, SlotIdProvider slotIdProvider,
                              AdCallbackDispatcher callbackDispatcher, AdSource<AdT> adSource, Executor executor,
                              ScheduledExecutorService scheduledExecutor) {
        return new AdRequestLoader<>(
                clock, adLoaderConfiguration, slotIdProvider, callbackDispatcher, adSource,
                executor, scheduledExecutor);
    }
}
