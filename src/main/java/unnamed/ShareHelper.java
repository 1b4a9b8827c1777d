package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ixrorex.silverclocklivewallpaper.R;

/**
 * Sharing through the system's chooser.
 */
public class ShareHelper {
    /** Shares the app's store link. */
    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + " "
                + DensityUtil.webStoreUrl(activity.getPackageName()));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
