package com.google.android.gms.ads.internal;

import android.util.Log;

/**
 * Stand-in for the ad SDK's internal service registry: zzla() gives its exception reporter, which
 * logs each caught exception with the place that caught it.
 */
public final class zzq {
    private static final ExceptionReporter exceptionReporter = new ExceptionReporter();

    public static ExceptionReporter zzla() {
        return exceptionReporter;
    }

    public static final class ExceptionReporter {
        public void a(Throwable exception, String place) {
            Log.e("Ads", place, exception);
        }
    }
}
