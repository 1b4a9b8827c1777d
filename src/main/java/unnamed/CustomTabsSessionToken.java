package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;

public class CustomTabsSessionToken {

    public final SessionCallbackBinder a;
    public final PendingIntent b;

    public CustomTabsSessionToken(SessionCallbackBinder callback, PendingIntent pendingCallback) {
        if (callback == null && pendingCallback == null) {
            throw new IllegalStateException("CustomTabsSessionToken must have " +
                    "either a session id or a callback (or both).");
        }
        a = callback;
        b = pendingCallback;
        if (callback != null) {
            new SessionCallback() {};
        }
    }

    /**
     * Returns the binder of the callback this token was created with, or null if there is none.
     */
    public IBinder a() {
        if (a == null) {
            return null;
        }
        return a.asBinder();
    }

    public final IBinder b() {
        if (a == null) {
            throw new IllegalStateException(
                    "CustomTabSessionToken must have valid binder or pending session");
        }
        return a.asBinder();
    }

    /**
     * Returns the {@link PendingIntent} this token was created with, or null if there is none.
     */
    public PendingIntent c() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CustomTabsSessionToken)) {
            return false;
        }
        CustomTabsSessionToken other = (CustomTabsSessionToken) o;
        PendingIntent otherCallback = other.c();

        // See if one or the other either doesn't have a callback intent or both
        // don't have a callback intent.
        if ((b == null) != (otherCallback == null))  {
            return false;
        }

        // if one's callback intent is our callback intent, their callback intents
        // are equal.
        if (b != null) {
            return b.equals(otherCallback);
        } else  {
            // since both callback intents are null, the comparison will come down to their
            // callback binders
            return b().equals(other.b());
        }

    }

    @Override
    public int hashCode() {
        if (b != null) {
            return b.hashCode();
        } else {
            return b().hashCode();
        }
    }
}
