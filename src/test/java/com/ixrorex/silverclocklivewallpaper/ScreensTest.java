/*
 * Drives the splash, main menu and rate prompt through Robolectric. The main looper is idled to
 * run posted work, and the intents each activity started are read from its shadow. The main-menu
 * check points the app at the local API so the config and promotion arrive, polling with
 * PurchaseTest.waitFor. After each test the AdManager singleton is dropped and the update notifier
 * released, so neither carries state into the next.
 */
package com.ixrorex.silverclocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;

import apiserver.LocalApi;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdManager;
import unnamed.IntroFragment;
import unnamed.PurchaseTest;
import unnamed.RateDialogFragment;
import unnamed.SettingsFragment;
import unnamed.UpdateNotifier;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void reset() {
        AdManager.instance = null;
        UpdateNotifier.getInstance().release();
    }

    static IntroActivity intro(Intent intent) {
        // setup runs create, start and resume; idling afterwards runs whatever those posted before
        // the screen is read.
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void splashGoesOnWhenTheAdFailsOrAfterThreeSecondsAndGapidOpensTheDemo() {
        // A fresh singleton gives the first splash a new interstitial whose request fails; the
        // splash must then move on at once and carry ShowRate to IntroActivity.
        AdManager.instance = null;
        SplashIntroActivity splash = Robolectric.buildActivity(SplashIntroActivity.class,
                new Intent().putExtra("ShowRate", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ShowRate", false));
        assertTrue(splash.isFinishing());

        // Marking the interstitial as loading keeps the splash waiting: after 2900 ms nothing has
        // started, and 200 ms more, 3100 in all, shows the three-second timeout fired.
        AdManager.getInstance().getInterstitial().loading = true;
        SplashIntroActivity waiting = Robolectric.buildActivity(SplashIntroActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(waiting).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(IntroActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());

        // Recreating mid-wait checks that the timeout still finishes the splash across an activity
        // rebuild.
        ActivityController<SplashIntroActivity> rotated = Robolectric.buildActivity(SplashIntroActivity.class).setup();
        rotated.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(3100, TimeUnit.MILLISECONDS);
        assertTrue(rotated.get().isFinishing());

        // A splash finished and destroyed early must clear its listener on the shared
        // interstitial, so a late ad result cannot reach a dead activity.
        ActivityController<SplashIntroActivity> left = Robolectric.buildActivity(SplashIntroActivity.class).setup();
        left.get().finish();
        left.pause().stop().destroy();
        assertNull(AdManager.getInstance().getInterstitial().listener);

        // With a gapid extra the splash opens DemoLWP with no idling, so that choice is made
        // during setup itself.
        SplashIntroActivity demo = Robolectric.buildActivity(SplashIntroActivity.class,
                new Intent().putExtra("gapid", "1")).setup().get();
        assertEquals(DemoLWP.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainMenuOpensWhatEachButtonSaysAndShowsTheConfigsPromotion() throws Exception {
        // Started first so the activity's config request reaches the local server.
        LocalApi.start();
        IntroActivity activity = intro(new Intent());
        // The live wallpaper view is expected as the first child of the fragment container's
        // parent, behind the pages.
        assertTrue(((ViewGroup) activity.findViewById(R.id.fragment_container).getParent()).getChildAt(0) instanceof LWPView);
        PurchaseTest.waitFor(() -> activity.getConfig() != null);
        assertEquals("Golden Clock", activity.currentFragment.promoView.getTitle());

        // A first tap with default prefs opens the live wallpaper chooser and posts one
        // notification; once ShowAgain is stored false, a second tap posts none.
        activity.findViewById(R.id.button_set_live_wallpaper).performClick();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(activity).getNextStartedActivity().getAction());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        notifications.cancelAll();
        activity.getSharedPreferences("option_preferences", Context.MODE_PRIVATE).edit().putBoolean("ShowAgain", false).commit();
        activity.findViewById(R.id.button_set_live_wallpaper).performClick();
        assertEquals(0, shadowOf(notifications).size());

        activity.findViewById(R.id.ll_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.ll_wallpapers).performClick();
        assertEquals(WallpapersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_more_and_feedback).performClick();
        assertEquals(activity.getString(R.string.developer_link), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.button_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof SettingsFragment);
        SettingsFragment before = (SettingsFragment) activity.currentFragment;
        // A configuration change rebuilds the page as a new SettingsFragment; back then returns to
        // IntroFragment.
        activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
        assertTrue(activity.currentFragment instanceof SettingsFragment && activity.currentFragment != before);
        activity.onBackPressed();
        assertTrue(activity.currentFragment instanceof IntroFragment);
    }

    @Test
    public void ratePromptStoresShowAgainAndFinishes() {
        // Each IntroActivity built with ShowRate opens the rate dialog first.
        Intent showRate = new Intent().putExtra("ShowRate", true);
        IntroActivity activity = intro(showRate);
        assertTrue(activity.currentFragment instanceof RateDialogFragment);
        // Never stores ShowAgain false and finishes; cancel stores it true and finishes; ok stores
        // false and opens this package's store page. Each read uses the opposite default, so a key
        // that was never written fails its assertion.
        activity.findViewById(R.id.never_button).performClick();
        assertFalse(activity.getSharedPreferences("option_preferences", Context.MODE_PRIVATE).getBoolean("ShowAgain", true));
        assertTrue(activity.isFinishing());

        IntroActivity later = intro(showRate);
        later.findViewById(R.id.cancel_button).performClick();
        assertTrue(later.getSharedPreferences("option_preferences", Context.MODE_PRIVATE).getBoolean("ShowAgain", false));
        assertTrue(later.isFinishing());

        IntroActivity rate = intro(showRate);
        rate.findViewById(R.id.ok_button).performClick();
        assertFalse(rate.getSharedPreferences("option_preferences", Context.MODE_PRIVATE).getBoolean("ShowAgain", true));
        assertEquals("market://details?id=" + rate.getPackageName(), shadowOf(rate).getNextStartedActivity().getDataString());
    }
}
