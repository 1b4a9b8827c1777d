/*
 * Builds ACTION_SEND intents and opens them through the system chooser. The plain-text share
 * carries the app's name and its web store link. The image share passes a file exposed through the
 * app's FileProvider.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ixrorex.silverclocklivewallpaper.R;

import java.io.File;

/**
 * Sharing through the system's chooser.
 */
public class ShareHelper {
    /** Shares the app's store link. */
    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The text is the share message, a space and then the web store url, because the web link
        // opens for any recipient.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + " "
                + DensityUtil.webStoreUrl(activity.getPackageName()));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    /** Offers the image file to the apps that take one, through the app's FileProvider. */
    public static void shareImage(Activity activity, File file) {
        // The authority is the package name plus .fileprovider and must match the declared
        // provider; the file must lie in one of that provider's configured paths, or this call
        // throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the content uri without having storage access of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
