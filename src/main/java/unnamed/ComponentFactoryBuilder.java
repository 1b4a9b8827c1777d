/*
 * Collects a Context and a name through chained setters, then passes them with the parent module
 * to a new ScopedComponentImpl when build is called.
 */
package unnamed;

import android.content.Context;

public final class ComponentFactoryBuilder implements ScopedComponentBuilder {
    public final ParentComponent module;
    public Context context;
    public String name;

    public ComponentFactoryBuilder(ParentComponent module) {
        this.module = module;
    }

    @Override
    public final ScopedComponentBuilder setContext(Context context) {
        z93.a(context);
        this.context = context;
        return this;
    }

    @Override
    public final ScopedComponentBuilder setName(String name) {
        z93.a(name);
        this.name = name;
        return this;
    }

    @Override
    public final ScopedComponent build() {
        z93.a(this.context, Context.class);
        z93.a(this.name, String.class);
        // The fourth constructor argument is always null here.
        return new ScopedComponentImpl(this.module, this.context, this.name, null);
    }

    /**
     * The marker argument is ignored; this overload delegates to the single-argument constructor.
     */
    public ComponentFactoryBuilder(ParentComponent module, BuilderMarker marker) {
        this(module);
    }
}
