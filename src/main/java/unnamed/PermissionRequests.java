package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class PermissionRequests {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
