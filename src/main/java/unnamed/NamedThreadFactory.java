/*
 * Creates threads through the platform default thread factory, wrapping each task in a
 * RunnableWrapper with the default priority constant.
 */
package unnamed;

import android.os.Process;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
  public final ThreadFactory delegate = Executors.defaultThreadFactory();
  public final String threadName;

  public NamedThreadFactory(String threadName) {
    this(threadName, 0);
  }

  // The mode argument is accepted but not used.
  public NamedThreadFactory(String threadName, int mode) {
    Objects.requireNonNull(threadName, "Name must not be null");
    this.threadName = threadName;
  }

  @Override
  public Thread newThread(Runnable r) {
    Thread thread = delegate.newThread(new RunnableWrapper(r, Process.THREAD_PRIORITY_DEFAULT));
    // Every thread from one factory gets the same fixed name, so the name alone cannot tell those
    // threads apart.
    thread.setName(threadName);
    return thread;
  }
}
