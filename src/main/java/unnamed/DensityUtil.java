package unnamed;

import android.content.Context;

/**
 * Sizes in dp turned into pixels for the views built in code.
 */
public class DensityUtil {
    /** Rounded to the nearest pixel. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int toPx(Context context, int dp) {
        return dpToPx(context, dp);
    }
}
