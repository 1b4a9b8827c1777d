package unnamed;

import android.os.Binder;

public final class IdentityHelper {

  /**
   * Runs the callable; if it throws a {@link SecurityException}, runs it again with the binder
   * calling identity cleared, restoring the identity afterwards.
   *
   * @param callable The call to run.
   * @return The return value of {@code callable}.
   */
  public static <V> V callWithClearedIdentity(
      IdentityCallable<V> callable) {
    try {
      return callable.call();
    } catch (SecurityException e) {
      final long token = Binder.clearCallingIdentity();
      try {
        return callable.call();
      } finally {
        // The finally block restores the caller's identity even when the retried call throws.
        Binder.restoreCallingIdentity(token);
      }
    }
  }
}
