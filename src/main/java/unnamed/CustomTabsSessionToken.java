package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;

public class CustomTabsSessionToken {

    public final SessionCallbackBinder callbackBinder;
    public final PendingIntent pendingCallback;

    public CustomTabsSessionToken(SessionCallbackBinder callback, PendingIntent pendingCallback) {
        if (callback == null && pendingCallback == null) {
            throw new IllegalStateException("CustomTabsSessionToken must have " +
                    "either a session id or a callback (or both).");
        }
        callbackBinder = callback;
        this.pendingCallback = pendingCallback;
        if (callback != null) {
            new SessionCallback() {};
        }
    }

    /**
     * Returns the binder of the callback this token was created with, or null if there is none.
     */
    public IBinder getCallbackBinder() {
        if (callbackBinder == null) {
            return null;
        }
        return callbackBinder.asBinder();
    }

    public final IBinder requireCallbackBinder() {
        if (callbackBinder == null) {
            throw new IllegalStateException(
                    "CustomTabSessionToken must have valid binder or pending session");
        }
        return callbackBinder.asBinder();
    }

    /**
     * Returns the {@link PendingIntent} this token was created with, or null if there is none.
     */
    public PendingIntent getPendingCallback() {
        return pendingCallback;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CustomTabsSessionToken)) {
            return false;
        }
        CustomTabsSessionToken other = (CustomTabsSessionToken) o;
        PendingIntent otherCallback = other.getPendingCallback();

        // See if one or the other either doesn't have a callback intent or both
        // don't have a callback intent.
        if ((pendingCallback == null) != (otherCallback == null))  {
            return false;
        }

        // if one's callback intent is our callback intent, their callback intents
        // are equal.
        if (pendingCallback != null) {
            return pendingCallback.equals(otherCallback);
        } else  {
            // since both callback intents are null, the comparison will come down to their
            // callback binders
            return requireCallbackBinder().equals(other.requireCallbackBinder());
        }

    }

    @Override
    public int hashCode() {
        if (pendingCallback != null) {
            return pendingCallback.hashCode();
        } else {
            return requireCallbackBinder().hashCode();
        }
    }
}
