/*
 * Builds the component for one screen: createScreen puts the key and saved state into the shared
 * parent builder, builds that into the request module, adds the navigator, state, event bus,
 * resource provider and container, and returns the observable of the built component's content.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

public final class ScreenCreator extends ScreenFactory<ScreenContent> {

  /**
   * One builder instance serves every createScreen call, and each call sets its key and bundle
   * again before building.
   */
  public final ParentComponent.ComponentBuilder builder;
  public final ScreenComponent component;
  public final ScreenState screenState;
  public final Navigator navigator;
  public final EventBus eventBus;
  public final ResourceProvider resourceProvider;
  public final ViewGroup container;

  public ScreenCreator(
      ScreenComponent component,
      ParentComponent.ComponentBuilder builder,
      ScreenState screenState,
      Navigator navigator,
      EventBus eventBus,
      ResourceProvider resourceProvider,
      ViewGroup container
  ) {
    this.component = component;
    this.builder = builder;
    this.screenState = screenState;
    this.navigator = navigator;
    this.eventBus = eventBus;
    this.resourceProvider = resourceProvider;
    this.container = container;
  }

  @Override
  public final ScreenObservable<ScreenContent> createScreen(ScreenKey key, Bundle savedState) {
    ScreenComponentBuilder screenComponentBuilder = component.newBuilder();

    builder.setScreenKey(key);
    builder.setBundle(savedState);

    // Key and bundle are set before build so that the request module carries this call's values.
    screenComponentBuilder.withRequestModule(builder.build());

    screenComponentBuilder.withNavigator(navigator);
    screenComponentBuilder.withScreenState(screenState);
    screenComponentBuilder.withEventBus(eventBus);
    screenComponentBuilder.withResourceModule(new ResourceModule(resourceProvider));
    screenComponentBuilder.withContainerModule(new ContainerModule(container));

    return screenComponentBuilder.build().getContent().observable();
  }

}
