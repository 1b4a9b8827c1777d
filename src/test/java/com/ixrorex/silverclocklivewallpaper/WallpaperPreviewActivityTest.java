/*
 * Opens WallpaperPreviewActivity on four URLs served by the local API and waits for its loading
 * dialog to close. Each action is then tapped and its outcome checked through Robolectric shadows:
 * the system wallpaper bitmap, the bytes written to the media store, the permission dialog, the
 * share intent, the failure toast and the options panel's slide. Glide is torn down after each
 * test so loads from one cannot reach the next.
 */
package com.ixrorex.silverclocklivewallpaper;

import static com.ixrorex.silverclocklivewallpaper.WallpapersActivityTest.text;
import static com.ixrorex.silverclocklivewallpaper.WallpapersActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import apiserver.LocalApi;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewActivityTest {
    /**
     * The save is expected to write exactly this many bytes, the size of the served image file on
     * disk.
     */
    static final long IMAGE_SIZE = new File("stubs/apiserver/data/wallpapers/wallpaper_1.png").length();
    WallpaperPreviewActivity activity;

    @Before
    public void open() throws Exception {
        String base = LocalApi.start() + "/wallpapers/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperPreviewActivity.class)
                .putExtra("thumb_wallpaper", base + "thumb/wallpaper_1.png")
                .putExtra("preview_wallpaper", base + "prev/wallpaper_1.png")
                .putExtra("full_wallpaper", base + "full/wallpaper_1.png")
                .putExtra("max_wallpaper", base + "max/wallpaper_1.png");
        activity = Robolectric.buildActivity(WallpaperPreviewActivity.class, intent).setup().get();
        // Actions are tapped only after the loading dialog has closed.
        waitFor(() -> !activity.loadingDialog.dialog.isShowing());
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
    }

    void waitForToast(int id) throws InterruptedException {
        // Polls until the latest toast's text equals the given string resource.
        waitFor(() -> text(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void setWallpaperReachesWallpaperManagerAndToasts() throws Exception {
        tap(R.id.ll_set_wallpaper);
        waitForToast(R.string.wallpaper_set_successfully);
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(false, activity.loadingDialog.dialog.isShowing());
    }

    @Test
    public void saveWithThePermissionWritesTheImageToTheMediaStore() throws Exception {
        // With the write permission granted, the save goes ahead without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowContentResolver resolver = shadowOf(activity.getApplicationContext().getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The stream is registered for the URI the first insert is expected to return, so the
        // written bytes land in saved.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        tap(R.id.ll_save_wall);
        waitForToast(R.string.save_wallpaper_success);
        assertEquals(IMAGE_SIZE, saved.size());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void aRefusedPermissionShowsTheDialogToTheAppsSettings() throws Exception {
        // No permission is granted here, so the tap asks for it; the request is answered as
        // denied, and then the dialog's positive button is pressed.
        tap(R.id.ll_save_wall);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.permission_denied), shadowOf(dialog).getMessage().toString());
        // Clearing earlier starts leaves the settings intent from the dialog's button as the next
        // one.
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void shareSendsTheImageWithItsExtension() throws Exception {
        tap(R.id.ll_send_wall);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent is a chooser; the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through a file provider named after the package, and it keeps the
        // .png extension of its URL.
        assertEquals(activity.getPackageName() + ".fileprovider", image.getAuthority());
        assertTrue(image.getPath(), image.getPath().endsWith(".png"));
    }

    @Test
    public void aFailedDownloadShowsItsToast() throws Exception {
        // Pointing the max URL at a missing file makes the download fail, so the toast is shown
        // and nothing is started.
        activity.maxUrl = activity.maxUrl.replace("wallpaper_1", "missing");
        tap(R.id.ll_send_wall);
        waitForToast(R.string.cannot_download_image);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theOptionsPanelShowsAndHidesAfterItsSlideOut() {
        View options = activity.findViewById(R.id.options_container);
        assertEquals(View.GONE, options.getVisibility());
        tap(R.id.ll_more_actions);
        assertEquals(View.VISIBLE, options.getVisibility());
        tap(R.id.ll_more_actions);
        // The second tap starts the hide: the panel stays visible while sliding out and is gone
        // once 300 ms of main-looper time have passed.
        assertEquals(View.VISIBLE, options.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, options.getVisibility());
    }
}
