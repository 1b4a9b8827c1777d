/*
 * On each get, builds a new AdsCoreHolder from the provider's context and the value of
 * zzq.zzlk().b(), checks it is non-null and returns it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzq;

public final class AdsCoreProvider implements ObjectFactory {
    public final ObjectProvider<Context> contextProvider;

    public AdsCoreProvider(ObjectProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        AdsCoreHolder holder = new AdsCoreHolder(context, zzq.zzlk().b());
        // Follows the rule for non-@Nullable provider methods; a freshly constructed object is
        // never null, so this does not throw here.
        Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }
}
