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
    CacheSettingsSource settingsSource = new ContextModule(context);
    CacheImpl cacheImpl = new CacheImpl(context, settingsSource.getCacheSettings());
    Preconditions.checkNotNull(cacheImpl,
        "Cannot return null from a non-@Nullable @Provides method");
    return cacheImpl;
  }
}
