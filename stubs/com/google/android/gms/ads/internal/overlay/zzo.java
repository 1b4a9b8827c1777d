package com.google.android.gms.ads.internal.overlay;

/** Stand-in for the ad SDK's listener of ad overlays. */
public interface zzo {
}
