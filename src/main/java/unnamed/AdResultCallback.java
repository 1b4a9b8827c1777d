/*
 * Forwards zzh, zzjy and zzjz to a delegate that can be set later; calls made while no delegate is
 * set are dropped.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.internal.zze;

public final class AdResultCallback implements zze {
    public zze delegate;

    /**
     * Shares the instance lock with the forwarding methods, so a delegate swap never happens
     * mid-call; setting null stops forwarding.
     */
    public final synchronized void setDelegate(zze zze) {
        this.delegate = zze;
    }

    @Override
    public final synchronized void zzh(View view) {
        if (this.delegate != null) {
            this.delegate.zzh(view);
        }
    }

    @Override
    public final synchronized void zzjy() {
        if (this.delegate != null) {
            this.delegate.zzjy();
        }
    }

    @Override
    public final synchronized void zzjz() {
        if (this.delegate != null) {
            this.delegate.zzjz();
        }
    }
}
