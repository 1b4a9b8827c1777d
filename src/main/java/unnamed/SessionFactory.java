package unnamed;

public final class SessionFactory implements ObjectFactory {
    public final ObjectProvider<ScreenComponent> configProvider;
    public final ObjectProvider<ComponentConfig.ComponentBuilder> builderProvider;
    public final ObjectProvider<Navigator> settingsProvider;

    public SessionFactory(
            ObjectProvider<ScreenComponent> config,
            ObjectProvider<ComponentConfig.ComponentBuilder> builder,
            ObjectProvider<Navigator> settings
    ) {
        this.configProvider = config;
        this.builderProvider = builder;
        this.settingsProvider = settings;
    }

    @Override
    public final Object get() {
        ScreenComponent config = (ScreenComponent)configProvider.get();
        ComponentConfig.ComponentBuilder builder = (ComponentConfig.ComponentBuilder)builderProvider.get();
        Navigator settings = (Navigator)settingsProvider.get();

        return new SettingsLoaderFactory( config, builder, settings );
    }
}
