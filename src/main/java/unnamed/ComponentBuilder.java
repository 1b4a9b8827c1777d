/*
 * Fluent builder: a(Context) and a(String) store the context and tag and return this, and a()
 * passes module, context and tag to a new f21. The context goes through z93.a when it is set and
 * again, with Context.class, at build time.
 */
package unnamed;

import android.content.Context;

public final class ComponentBuilder implements bi2 {
    public final l11 module;
    public Context context;
    public String tag;

    public ComponentBuilder(l11 module) {
        this.module = module;
    }

    @Override
    public final bi2 a(Context context) {
        z93.a(context);
        this.context = context;
        return this;
    }

    @Override
    public final bi2 a(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public final ci2 a() {
        z93.a(this.context, Context.class);
        return new f21(this.module, this.context, this.tag, null);
    }

    /**
     * The k11 argument is ignored; this overload only delegates.
     */
    public ComponentBuilder(l11 module, k11 marker) {
        this(module);
    }
}
