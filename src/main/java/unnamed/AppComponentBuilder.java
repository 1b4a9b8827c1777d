/*
 * Collects modules and state for a screen-level component and turns them into an AppComponentImpl
 * tied to the parent AppComponent. Each with* method stores its argument and returns this for
 * chaining. Six of them (navigator, request module, screen state, resource module, container
 * module and event bus) reject null when set, and build checks the same six again, so a field that
 * was never set is caught. adRequest, listenerModule and extensionModule are optional and may stay
 * null. UtilModule, NetworkModule, StorageModule, ClockModule and PolicyModule are created fresh
 * on each build call.
 */
package unnamed;

public final class AppComponentBuilder implements ScreenComponentBuilder {
    public Navigator navigator;

    public RequestModule requestModule;

    public ScreenState screenState;

    public ResourceModule resourceModule;

    public ContainerModule containerModule;

    public EventBus eventBus;
    public AdRequest adRequest;
    public ListenerModule listenerModule;
    public ExtensionModule extensionModule;

    /**
     * The parent of every component this builder makes; fixed at construction.
     */
    public final AppComponent parentComponent;

    public AppComponentBuilder(AppComponent appComponent) {
        this.parentComponent = appComponent;
    }

    @Override
    public final ScreenComponent build() {
        // All required fields are checked before any module is created or the component is
        // constructed.
        Preconditions.checkBuilderRequirement(navigator, Navigator.class);
        Preconditions.checkBuilderRequirement(requestModule, RequestModule.class);
        Preconditions.checkBuilderRequirement(screenState, ScreenState.class);
        Preconditions.checkBuilderRequirement(resourceModule, ResourceModule.class);
        Preconditions.checkBuilderRequirement(containerModule, ContainerModule.class);
        Preconditions.checkBuilderRequirement(eventBus, EventBus.class);
        // Argument order must match the AppComponentImpl constructor; the final argument is passed
        // as null.
        return new AppComponentImpl(parentComponent, containerModule, eventBus, new UtilModule(), new NetworkModule(), new StorageModule(), new ClockModule(), navigator, requestModule, new PolicyModule(), screenState, resourceModule, adRequest, listenerModule, extensionModule, null);
    }

    @Override
    public final Object create() {
        // The untyped form of build, running the same checks.
        return build();
    }

    @Override
    public final ScreenComponentBuilder withScreenState(ScreenState screenState) {
        Preconditions.checkNotNull(screenState);
        this.screenState = screenState;
        return this;
    }

    @Override
    public final ScreenComponentBuilder withExtensionModule(ExtensionModule extensionModule) {
        // Optional field: there is no null check, so passing null clears an earlier value.
        this.extensionModule = extensionModule;
        return this;
    }

    @Override
    public final ScreenComponentBuilder withListenerModule(ListenerModule listenerModule) {
        this.listenerModule = listenerModule;
        return this;
    }

    @Override
    public final ScreenComponentBuilder withAdRequest(AdRequest adRequest) {
        this.adRequest = adRequest;
        return this;
    }

    @Override
    public final ScreenComponentBuilder withNavigator(Navigator navigator) {
        Preconditions.checkNotNull(navigator);
        this.navigator = navigator;
        return this;
    }

    @Override
    public final ScreenComponentBuilder withRequestModule(RequestModule requestModule) {
        Preconditions.checkNotNull(requestModule);
        this.requestModule = requestModule;
        return this;
    }

    @Override
    public final ScreenComponentBuilder withResourceModule(ResourceModule resourceModule) {
        Preconditions.checkNotNull(resourceModule);
        this.resourceModule = resourceModule;
        return this;
    }

    @Override
    public final ScreenComponentBuilder withContainerModule(ContainerModule containerModule) {
        Preconditions.checkNotNull(containerModule);
        this.containerModule = containerModule;
        return this;
    }

    @Override
    public final ScreenComponentBuilder withEventBus(EventBus bus) {
        Preconditions.checkNotNull(bus);
        this.eventBus = bus;
        return this;
    }

    /**
     * Ignores its second argument and behaves like the one-argument constructor.
     */
    public AppComponentBuilder(AppComponent appComponent, AppComponentHelper appComponentHelper) {
        this(appComponent);
    }
}
