/*
 * Routes the "/updateActiveView" and "/untrackActiveViewUnit" topics to two handler objects built
 * around this tracker. The tracker also keeps the unit hash, the listener and the executor.
 * attachListener registers both handlers on the bus given at construction and stores the listener.
 * registerWith and unregisterFrom add or remove the same pair on any other MessageSource, and
 * unregisterAll removes them from the bus. isHashMatch lets an incoming message be matched to this
 * unit by its "hashCode" entry, and static accessors expose the listener, executor and hash check
 * for a given tracker.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ActiveViewTracker {
    public final String unitHash;
    public final MessageBus messageBus;
    public final Executor executor;
    /**
     * Each handler is created once per tracker, and the same instance is passed to every register
     * and unregister call below.
     */
    public final MessageHandler<Object> updateActiveViewHandler = new UpdateActiveViewHandler(this);
    public final MessageHandler<Object> untrackActiveViewHandler = new UntrackActiveViewHandler(this);
    /**
     * Stays null until attachListener runs.
     */
    public ActiveViewListener listener = null;

    public ActiveViewTracker(String unitHash, MessageBus messageBus, Executor executor) {
        this.unitHash = unitHash;
        this.messageBus = messageBus;
        this.executor = executor;
    }

    public final void attachListener(ActiveViewListener activeViewListener) {
        this.messageBus.registerHandler("/updateActiveView", this.updateActiveViewHandler);
        this.messageBus.registerHandler("/untrackActiveViewUnit", this.untrackActiveViewHandler);
        // Replaces any earlier listener; getListener returns this value.
        this.listener = activeViewListener;
    }

    public final void registerWith(MessageSource messageSource) {
        messageSource.registerHandler("/updateActiveView", this.updateActiveViewHandler);
        messageSource.registerHandler("/untrackActiveViewUnit", this.untrackActiveViewHandler);
    }

    public final void unregisterFrom(MessageSource messageSource) {
        messageSource.unregisterHandler("/updateActiveView", this.updateActiveViewHandler);
        messageSource.unregisterHandler("/untrackActiveViewUnit", this.untrackActiveViewHandler);
    }

    public final void unregisterAll() {
        this.messageBus.unregisterHandler("/updateActiveView", this.updateActiveViewHandler);
        this.messageBus.unregisterHandler("/untrackActiveViewUnit", this.untrackActiveViewHandler);
    }

    /**
     * Returns true only for a non-null map whose "hashCode" value is non-empty and equal to
     * unitHash. For example, {"hashCode":"a1"} matches a tracker built with "a1", while a missing
     * key or a null map gives false.
     */
    public final boolean isHashMatch(Map<String, String> map) {
        if (map == null) {
            return false;
        }
        String hashCode = map.get("hashCode");
        // TextUtils.isEmpty covers both null and the empty string, so equals is only ever called
        // on a real string.
        return !TextUtils.isEmpty(hashCode) && hashCode.equals(this.unitHash);
    }

    /**
     * Static helpers that take the tracker as an argument; getListener returns null if
     * attachListener has not run.
     */
    public static ActiveViewListener getListener(ActiveViewTracker activeViewTracker) {
        return activeViewTracker.listener;
    }

    public static boolean checkHashMatch(ActiveViewTracker activeViewTracker, Map map) {
        return activeViewTracker.isHashMatch(map);
    }

    public static Executor getExecutor(ActiveViewTracker activeViewTracker) {
        return activeViewTracker.executor;
    }
}
