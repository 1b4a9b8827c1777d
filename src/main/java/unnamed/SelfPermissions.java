package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class SelfPermissions {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
