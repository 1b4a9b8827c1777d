package com.ixrorex.silverclocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import apiserver.ApiServer;
import apiserver.LocalApi;

import com.bumptech.glide.Glide;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.WallpaperApi;

@RunWith(RobolectricTestRunner.class)
public class WallpapersActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Polls up to 400 times at 25 ms, about 10 s, idling the main looper so results posted from
     * other threads are delivered; then asserts once more.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, condition.getAsBoolean());
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void theServersListFillsTheGridAndATapOpensThePreviewWithItsFourUrls() throws Exception {
        String base = LocalApi.start();
        WallpapersActivity activity = Robolectric.buildActivity(WallpapersActivity.class).setup().get();
        // The stub data serves three wallpapers.
        waitFor(() -> activity.recyclerView.getChildCount() == 3);
        assertEquals(false, activity.loadingDialog.dialog.isShowing());

        activity.recyclerView.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperPreviewActivity.class.getName(), intent.getComponent().getClassName());
        String[][] extras = {{"thumb_wallpaper", "thumb"}, {"preview_wallpaper", "prev"},
                {"full_wallpaper", "full"}, {"max_wallpaper", "max"}};
        for (String[] extra : extras) {
            // The second item passes its four URLs, e.g. base +
            // "/wallpapers/thumb/wallpaper_2.png".
            assertEquals(base + "/wallpapers/" + extra[1] + "/wallpaper_2.png", intent.getStringExtra(extra[0]));
        }
    }

    @Test
    public void anEmptyAndAFailedAnswerShowTheRetryDialogAndRetryLoadsAgain() throws Exception {
        // An empty wallpapers folder makes the server answer with no wallpapers, which shows the
        // retry dialog.
        folder.newFolder("wallpapers");
        ApiServer empty = new ApiServer(0, folder.getRoot());
        WallpaperApi.baseUrl = empty.url();
        WallpapersActivity activity = Robolectric.buildActivity(WallpapersActivity.class).setup().get();
        // Waits until the latest dialog is something other than the loading dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != activity.loadingDialog.dialog);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.internet_error_message), shadowOf(first).getMessage().toString());

        // With the server stopped, the retry fails outright: a toast and a new retry dialog.
        empty.stop();
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first
                && ShadowAlertDialog.getLatestAlertDialog() != activity.loadingDialog.dialog);
        assertEquals(text(R.string.cannot_load_wallpapers), ShadowToast.getTextOfLatestToast());

        // Points baseUrl back at the stub server, so the next retry loads three wallpapers.
        LocalApi.start();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.adapter.getItemCount() == 3);
        assertNotSame(second, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(false, second.isShowing());
    }
}
