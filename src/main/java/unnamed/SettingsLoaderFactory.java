/*
 * Turns each load request into a result future: createLoader asks the component for a new
 * SchedulerBuilder, fills the shared params builder with the request and extras, applies the fixed
 * retry policy, then builds the scheduler and starts its loader. The single paramsBuilder is
 * reused, so each call overwrites the previous request and extras.
 */
package unnamed;

import android.os.Bundle;

/**
 * Loads the settings result through a scheduler built from the component.
 */

public final class SettingsLoaderFactory extends LoaderFactory<SettingsResult> {
  public final BaseComponent component;
  public final LoadParams.Builder paramsBuilder;
  public final RetryPolicy retryPolicy;

  public SettingsLoaderFactory(BaseComponent component, LoadParams.Builder paramsBuilder,
      RetryPolicy retryPolicy) {
    this.component = component;
    this.paramsBuilder = paramsBuilder;
    this.retryPolicy = retryPolicy;
  }

  @Override public final ResultFuture<SettingsResult> createLoader(LoadRequest request, Bundle extras) {
    SchedulerBuilder scheduler = component.createScheduler();
    paramsBuilder.setRequest(request);
    paramsBuilder.setExtras(extras);
    scheduler.setParams(paramsBuilder.build());
    scheduler.setRetryPolicy(retryPolicy);
    return scheduler.build().loader().load();
  }
}
