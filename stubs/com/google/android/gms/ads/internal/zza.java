package com.google.android.gms.ads.internal;

/** Stand-in for the ad SDK's internal entry point that the ad graph provides. */
public final class zza {
}
