package com.google.android.gms.ads.internal;

/** Stand-in for the ad SDK's holder of shared internals: the clock that the ad graph reads. */
public final class zzq {
    private static final Clock CLOCK = new Clock();

    public static Clock zzlk() {
        return CLOCK;
    }

    public static final class Clock {
        /** The current time in milliseconds. */
        public long b() {
            return System.currentTimeMillis();
        }
    }
}
