/*
 * Runs Android runtime permission requests for camera (code 1010) and storage (code 1011) through
 * one shared instance. If the permission is already held, a request reports granted at once.
 * Otherwise it stores the callback and asks the system. handlePermissionResult, called with the
 * same code once the system answers, rechecks the permission, reports granted or denied, and
 * clears the stored callback. Every callback is posted to the main looper rather than called
 * directly.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    public static PermissionHelper INSTANCE =
        new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Holds at most one waiting callback: requestPermission sets it and handlePermissionResult
     * clears it.
     */
    public PermissionCallback pendingCallback;

    public void requestStoragePermission( Activity activity, PermissionCallback callback ) {
        requestPermission( 1011, activity, callback );
    }

    public static boolean hasStoragePermission( Context context ) {
        return ContextCompat.checkSelfPermission( context, Manifest.permission.WRITE_EXTERNAL_STORAGE ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Any code other than 1010 or 1011 counts as not granted.
     */
    public final boolean hasPermission( int requestCode, Activity activity ) {
        switch( requestCode ) {
            case 1010: {
                return hasCameraPermission( activity );
            }
            case 1011: {
                return hasStoragePermission( activity );
            }
        }

        return false;
    }

    public void requestPermission( int requestCode, Activity activity, PermissionCallback callback ) {
        String permissionString = null;
        switch( requestCode ) {
            case 1010: {
                permissionString = Manifest.permission.CAMERA;
                break;
            }
            case 1011: {
                permissionString = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            }
        }

        // validate android permissions
        if( hasPermission( requestCode, activity ) ) {
            notifyGranted( callback );
        } else {
            pendingCallback = callback;
            ActivityCompat.requestPermissions( activity, new String[]{ permissionString }, requestCode );
        }
    }

    public final void notifyGranted(final PermissionCallback listener) {
        // Posting means the listener runs on the main thread after the current call returns, even
        // when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGranted();
            }
        });
    }

    public static boolean hasCameraPermission( Context context ) {
        return ContextCompat.checkSelfPermission( context, Manifest.permission.CAMERA ) == PackageManager.PERMISSION_GRANTED;
    }

    public void handlePermissionResult( int requestCode, Activity activity ) {
        // Without a waiting request there is no one to notify, so the result is ignored.
        if( pendingCallback == null )
            return;

        // now double-check that the permission has been granted:
        if( hasPermission( requestCode, activity ) ) {
            notifyGranted( pendingCallback );
        } else {
            notifyDenied( pendingCallback );
        }

        // Cleared after posting; the Runnable already holds the listener, so the next result
        // cannot reach it again.
        pendingCallback = null;
    }

    public final void notifyDenied(final PermissionCallback listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDenied();
            }
        });
    }
}
