/*
 * On each get(), resolves the three providers in order (component, builder, navigator) and builds
 * a new SettingsLoaderFactory from their values.
 */
package unnamed;

public final class SessionFactory implements ObjectFactory {
    public final ObjectProvider<ScreenComponent> componentProvider;
    public final ObjectProvider<ComponentConfig.ComponentBuilder> builderProvider;
    public final ObjectProvider<Navigator> retryPolicyProvider;

    public SessionFactory(
            ObjectProvider<ScreenComponent> component,
            ObjectProvider<ComponentConfig.ComponentBuilder> builder,
            ObjectProvider<Navigator> retryPolicy
    ) {
        this.componentProvider = component;
        this.builderProvider = builder;
        this.retryPolicyProvider = retryPolicy;
    }

    @Override
    public final Object get() {
        // Providers are read at get() time rather than in the constructor, so each call uses
        // whatever they return at that moment.
        ScreenComponent component = componentProvider.get();
        ComponentConfig.ComponentBuilder builder = builderProvider.get();
        Navigator retryPolicy = retryPolicyProvider.get();

        return new SettingsLoaderFactory( component, builder, retryPolicy );
    }
}
