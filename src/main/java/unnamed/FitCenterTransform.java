package unnamed;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/**
 * Glide's fit-center scaling.
 */
public class FitCenterTransform extends FitCenter {
    public FitCenterTransform(Context context) {
    }
}
