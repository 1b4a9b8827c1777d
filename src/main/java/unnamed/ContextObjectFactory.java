/*
 * Each get call builds a new CacheImpl from the Context the provider returns and the cache
 * settings a ContextModule reads from that same Context, and rejects a null result.
 */
package unnamed;

import android.content.Context;

public final class ContextObjectFactory implements ObjectFactory {
  public final ObjectProvider<Context> contextProvider;

  public ContextObjectFactory(ObjectProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    CacheImpl cacheImpl = new CacheImpl(context, new ContextModule(context).getCacheSettings());
    Preconditions.checkNotNull(cacheImpl,
        "Cannot return null from a non-@Nullable @Provides method");
    return cacheImpl;
  }
}
