/*
 * Checks PermissionHelper against a Robolectric activity. Code 1010 asks for CAMERA, and the
 * storage request uses code 1011 with WRITE_EXTERNAL_STORAGE. A result reaches the pending
 * callback once, and only after the main looper runs. Once the permission is granted, a new
 * storage request is answered at once without asking the system again.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    /**
     * Records answers in order, so the test checks both how many came and which.
     */
    final List<String> answers = new ArrayList<>();
    final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted() {
            answers.add("granted");
        }

        @Override
        public void onDenied() {
            answers.add("denied");
        }
    };

    @Test
    public void eachCodeAsksForItsPermissionAndOnlyThePendingCallbackIsAnsweredOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        PermissionHelper helper = new PermissionHelper();

        helper.requestPermission(1010, activity, callback);
        assertEquals(1010, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadow.getLastRequestedPermission().requestedPermissions);
        helper.requestStoragePermission(activity, callback);
        assertEquals(1011, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadow.getLastRequestedPermission().requestedPermissions);

        helper.handlePermissionResult(1011, activity);
        // The repeated result for the same code must add nothing, leaving a single "denied".
        helper.handlePermissionResult(1011, activity);
        // Callbacks are posted to the main looper, so it is drained before the answers are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("denied"), answers);

        helper.requestStoragePermission(activity, callback);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        helper.handlePermissionResult(1011, activity);
        // The last system request is kept so the test can show that the request made after the
        // grant reaches the system no more: the shadow still holds this same object, and the
        // callback gets "granted" straight away.
        ShadowActivity.PermissionsRequest last = shadow.getLastRequestedPermission();
        helper.requestStoragePermission(activity, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("denied", "granted", "granted"), answers);
        assertSame(last, shadow.getLastRequestedPermission());
    }
}
