package com.google.android.gms.ads;

/** Stand-in for the ad SDK's video controller: the callbacks type the ad graph pairs. */
public final class VideoController {
    /**
     * Empty interface here; in the SDK it is an abstract class with video callbacks.
     */
    public interface VideoLifecycleCallbacks {
    }
}
