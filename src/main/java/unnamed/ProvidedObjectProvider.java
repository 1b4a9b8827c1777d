/*
 * On each get(), asks serviceModule for a ServiceClient, passes it to z93.a with a message that
 * forbids null, and returns it.
 */
package unnamed;

public final class ProvidedObjectProvider implements ObjectFactory {

    public final ServiceModule serviceModule;

    public ProvidedObjectProvider(ServiceModule serviceModule) {
        this.serviceModule = serviceModule;
    }

    @Override
    public final Object get() {
        ServiceClient service = serviceModule.provideService();
        z93.a(service, "Cannot return null from a non-@Nullable @Provides method");

        return service;
    }
}
