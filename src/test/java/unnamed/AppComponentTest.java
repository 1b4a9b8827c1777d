package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppComponent app = new AppComponent(new AppModule(context), new ModuleComponent(),
            new ApiModule(), new AnalyticsModule(), new OrderModule());

    private ScreenComponentBuilder screenBuilder() {
        return new AppComponentBuilder(app).withNavigator(app.createNavigator())
                .withRequestModule(new RequestModule(new ScreenKey(), null))
                .withScreenState(new ScreenState()).withResourceModule(new ResourceModule())
                .withContainerModule(new ContainerModule(new FrameLayout(context)));
    }

    @Test
    public void appComponentHandsOutItsGraphAndAnAdComponentUnderIt() throws Exception {
        CountDownLatch ran = new CountDownLatch(2);
        app.getExecutor().execute(ran::countDown);
        app.getSchedulerService().schedule(ran::countDown, 10, TimeUnit.MILLISECONDS);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertSame(app.getTaskRunner(), app.getTaskRunner());
        Dispatcher dispatcher = app.createDispatcher();
        assertNotSame(dispatcher, app.createDispatcher());
        assertEquals(Arrays.asList(app.getSchedulerService(), app.configProvider.get()), dispatcher.inputs);

        AdComponentImpl ad = new AdComponentImpl(new RootComponent(app, new AdConfig("config")),
                new AdRequestParams(new AdRequest(null), new AdTarget("unit"), null),
                new AdViewModule(new View(context), app.adLoader.get()), new DisplayModule());
        AdController controller = ad.getAdController();
        assertSame(controller, ad.getAdController());
        assertTrue(controller.inputs.contains(app.getExecutor()));
        // The impression handler is built before the controller and reaches it through its provider.
        assertSame(controller, ((ObjectProvider<?>) ad.impressionHandlerProvider.get().inputs.get(1)).get());

        AdListenerBundle listeners = ad.createAdListenerBundle();
        assertEquals(listeners.inputs, ad.createAdEventBundle().inputs);
        assertSame(ad.getLifecycleEventEmitter(), listeners.inputs.get(1));
        Set<Object> lifecycleListeners = new HashSet<>();
        for (Object pair : (Set<?>) ad.getLifecycleEventEmitter().inputs.get(0)) {
            lifecycleListeners.add(((ListenerPair<?>) pair).listener);
        }
        assertEquals(new HashSet<>(Arrays.asList(ad.networkProvider.get(), ad.dispatchEmitterProvider.get(),
                ad.adapterProvider.get(), listeners.inputs.get(4))), lifecycleListeners);
    }

    @Test
    public void builderRefusesAMissingRequiredModule() {
        ScreenComponentBuilder builder = screenBuilder();
        IllegalStateException missing = assertThrows(IllegalStateException.class, builder::build);
        assertEquals("unnamed.EventBus must be set", missing.getMessage());
        assertThrows(NullPointerException.class, () -> builder.withEventBus(null));
        assertSame(app, ((AppComponentImpl) builder.withEventBus(new EventBus()).build()).parent);
    }

    @Test
    public void screenCreatorSetsKeyAndBundleBeforeItBuilds() {
        ScreenCreator creator = new ScreenCreator(screenBuilder().withEventBus(new EventBus()).build(),
                new ParentComponent.ComponentBuilder(), new ScreenState(), app.createNavigator(),
                new EventBus(), new ResourceProvider(), new FrameLayout(context));
        creator.createScreen(new ScreenKey(), new Bundle());
        ScreenKey key = new ScreenKey();
        Bundle savedState = new Bundle();
        RequestModule request = creator.createScreen(key, savedState).value.component.requestModule;
        assertSame(key, request.key);
        assertSame(savedState, request.savedState);
    }

    @Test
    public void settingsLoaderHandsRequestExtrasAndRetryPolicyToAFreshScheduler() throws Exception {
        Navigator retryPolicy = app.createNavigator();
        SettingsLoaderFactory loaders = (SettingsLoaderFactory) new SessionFactory(
                InstanceProvider.of(screenBuilder().withEventBus(new EventBus()).build()),
                InstanceProvider.of(new ComponentConfig.ComponentBuilder()),
                InstanceProvider.of(retryPolicy)).get();
        LoadRequest request = new LoadRequest();
        Bundle extras = new Bundle();
        SettingsResult result = loaders.createLoader(request, extras).get(5, TimeUnit.SECONDS);
        assertSame(request, result.params.request);
        assertSame(extras, result.params.extras);
        assertSame(retryPolicy, result.retryPolicy);
    }
}
