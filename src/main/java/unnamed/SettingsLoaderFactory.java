package unnamed;

import android.os.Bundle;

/**
 * Loads the settings result through a scheduler built from the component.
 */

public final class SettingsLoaderFactory extends LoaderFactory<SettingsResult> {
  public final BaseComponent activity;
  public final LoadParams.Builder factoryProvider;
  public final RetryPolicy retryPolicy;

  public SettingsLoaderFactory(BaseComponent activity, LoadParams.Builder factoryProvider,
      RetryPolicy retryPolicy) {
    this.activity = activity;
    this.factoryProvider = factoryProvider;
    this.retryPolicy = retryPolicy;
  }

  /**
   * The builder is shared and mutated here. Concurrent calls on one factory would interleave
   * setRequest and setExtras before build().
   */
  @Override public final ResultFuture<SettingsResult> createLoader(LoadRequest b, Bundle bundle) {
    // A new scheduler is taken from the component on every call, so retry settings do not carry
    // over between loads.
    SchedulerBuilder jobsFacade = activity.createScheduler();
    factoryProvider.setRequest(b);
    factoryProvider.setExtras(bundle);
    jobsFacade.setParams(factoryProvider.build());
    jobsFacade.setRetryPolicy(retryPolicy);
    return jobsFacade.build().loader().load();
  }
}
