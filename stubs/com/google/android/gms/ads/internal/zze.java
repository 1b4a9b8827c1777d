package com.google.android.gms.ads.internal;

import android.view.View;

/** Stand-in for the ad SDK's callback of a bound ad view's events. */
public interface zze {
    void zzh(View view);

    void zzjy();

    void zzjz();
}
