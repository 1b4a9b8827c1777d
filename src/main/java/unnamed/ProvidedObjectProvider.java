package unnamed;

public final class ProvidedObjectProvider implements ObjectFactory {

    public final ServiceModule moduleProvider;

    public ProvidedObjectProvider(ServiceModule moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public final Object get() {
        ServiceClient module = moduleProvider.provideService();
        z93.a(module, "Cannot return null from a non-@Nullable @Provides method");

        return module;
    }
}
