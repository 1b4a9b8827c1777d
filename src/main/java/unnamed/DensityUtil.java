/*
 * Static helpers for screen metrics, the current day and the Play Store pages. Density and sizes
 * come from the context's display metrics. openStorePage tries the store app's market link first
 * and falls back to the web page when no activity handles that link.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen and store helpers.
 */
public class DensityUtil {
    /** What the API is told of the screen. */
    public static class DisplayInfo {
        public final String dpi;

        public DisplayInfo(String dpi) {
            this.dpi = dpi;
        }

        public String getDpi() {
            return dpi;
        }
    }

    public static DisplayInfo getDisplayInfo(Context context) {
        // densityDpi is the screen's density bucket in dots per inch, such as 480, and is passed
        // on as text.
        return new DisplayInfo(String.valueOf(context.getResources().getDisplayMetrics().densityDpi));
    }

    public static int dpToPx(Context context, int dp) {
        // density is the dp-to-px scale: 24 dp at density 2.75 gives 66 px after rounding.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int toPx(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getCurrentDay() {
        // Locale.US keeps the digits and pattern independent of the device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String marketUrl(String packageName) {
        return "market://details?id=" + packageName;
    }

    public static String webStoreUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    /** Opens the store app on the package, or the store's web page without one. */
    public static void openStorePage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl(packageName))));
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles market: links.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webStoreUrl(packageName))));
        }
    }

    /** The extension of the file that the url names, without the dot. */
    public static String getFileExtension(String url) {
        return MimeTypeMap.getFileExtensionFromUrl(url);
    }
}
