package com.google.android.gms.ads.internal;

import android.util.Log;

/**
 * Stand-in for the ad SDK's internal service registry: zzla() gives its exception reporter, which
 * logs each caught exception with the place that caught it; zzlk() gives the clock the ad graph
 * reads.
 */
public final class zzq {
    private static final ExceptionReporter exceptionReporter = new ExceptionReporter();
    private static final Clock CLOCK = new Clock();

    public static ExceptionReporter zzla() {
        return exceptionReporter;
    }

    public static Clock zzlk() {
        return CLOCK;
    }

    public static final class ExceptionReporter {
        public void a(Throwable exception, String place) {
            Log.e("Ads", place, exception);
        }
    }

    public static final class Clock {
        /** The current time in milliseconds. */
        public long b() {
            return System.currentTimeMillis();
        }
    }
}
