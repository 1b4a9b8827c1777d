package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Passes one activity's {@code onActivityCreated} call, with its saved state, to a lifecycle
 * callback.
 */

public final class ActivityCreatedDispatcher implements LifecycleCallbackDispatch {

  public final Activity activity;
  public final Bundle savedState;

  /**
   * The registry argument is not stored; only the activity and its saved state are kept for
   * dispatch.
   */
  public ActivityCreatedDispatcher(LifecycleCallbacksRegistry registry, Activity activity, Bundle savedState) {
    this.activity = activity;
    this.savedState = savedState;
  }

  @Override
  public final void dispatchActivityCreated(Application.ActivityLifecycleCallbacks callback) {
    // savedState may be null, as it is for a first creation, and is passed on unchanged.
    callback.onActivityCreated(activity, savedState);
  }
}
