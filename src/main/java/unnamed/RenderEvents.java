/*
 * Wraps one shared EventBus that neither logs nor posts a special event when an event has no
 * subscriber.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus. Registering a subscriber twice is ignored.
 */
public class RenderEvents {
    public static final RenderEvents instance = new RenderEvents();

    public final EventBus bus = EventBus.builder()
            .logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false)
            .build();

    public static RenderEvents getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        // EventBus throws when a subscriber registers a second time, so this check makes repeated
        // register calls harmless.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
