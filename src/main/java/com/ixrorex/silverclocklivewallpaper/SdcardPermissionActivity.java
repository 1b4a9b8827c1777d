/*
 * Requests storage permission through the PermissionHelper singleton and reacts to the outcome
 * through a callback. A grant calls onPermissionGranted, which only logs an event unless a
 * subclass overrides it. A denial shows a dialog whose positive button opens this app's system
 * details settings screen. System permission results go through onRequestPermissionsResult, which
 * passes the request code and this activity to the helper.
 */
package com.ixrorex.silverclocklivewallpaper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.Analytics;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;

public abstract class SdcardPermissionActivity extends AdsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Requests storage permission; calls onPermissionGranted or shows the denied dialog */
    public void requestStoragePermission() {
        PermissionHelper.getInstance().requestStoragePermission(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                onPermissionGranted();
            }

            @Override
            public void onDenied() {
                showPermissionDeniedDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Subclasses can override this to act on the grant; the base class only logs it.
     */
    public void onPermissionGranted() {
        Analytics.logEvent("AskForPermission", "PermissionGranted");
    }

    /**
     * Only the request code and the activity reach the helper; the permissions and grantResults
     * arrays are not passed on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Call parent implementation
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handle requests from PermissionsHelper
        PermissionHelper.getInstance().handlePermissionResult(requestCode, this);
    }

    public void showPermissionDeniedDialog() {
        showPermissionDialog(getString(R.string.permission_denied_title_storage),
                getString(R.string.permission_denied),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent();
                // Opens the system app details screen, identified by a "package:" URI built from
                // this app's package name.
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // NEW_TASK starts the settings screen in its own task; NO_HISTORY and
                // EXCLUDE_FROM_RECENTS keep it out of the back stack and the recents list after
                // the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
    }

    public final void showPermissionDialog(String title,
                                           String message,
                                           DialogInterface.OnClickListener onClickListener) {
        // Logged each time a permission dialog is shown, before the dialog is built.
        Analytics.logEvent("AskForPermission", "ShowSettings");
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        // Not cancelable, so back presses and outside taps don't close it; only the two buttons
        // do, and the negative one just cancels the dialog.
        builder
                .setMessage(message).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.permission_settings), onClickListener)
                .setNegativeButton(getResources().getString(R.string.permission_close), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
