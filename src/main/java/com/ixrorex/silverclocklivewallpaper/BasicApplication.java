/*
 * Sets up process-wide state at start: it stores the application context, creates the notification
 * channel on Android 8 and later, builds the clock artwork and creates AdManager, whose first
 * creation starts loading the interstitial. A static count of holders drives a once-a-second tick
 * on the main looper. The tick sends the current time to LWP and posts a RenderChangedEvent;
 * acquireActivity starts it for the first holder and releaseActivity stops it when the count
 * returns to zero. The other static helpers wrap AdManager and Glide with the stored context.
 */
package com.ixrorex.silverclocklivewallpaper;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valdario.nat.LWP;

import java.io.File;
import java.util.Calendar;

import unnamed.AdManager;
import unnamed.ClockResources;
import unnamed.RenderChangedEvent;
import unnamed.RenderEvents;
import unnamed.WallpaperRuntime;

/**
 * Builds the artwork once at start. While a wallpaper or an activity showing it is active, the
 * clock time is handed to LWP every second.
 */
public class BasicApplication extends Application {
    public static Context appContext;
    /**
     * Each acquireActivity must be matched by exactly one releaseActivity, or the tick keeps
     * running or stops while a holder is still active.
     */
    public static int activeCount;
    public static final Handler clockHandler = new Handler(Looper.getMainLooper());

    public static final Runnable clockTick = new Runnable() {
        @Override
        public void run() {
            Calendar now = Calendar.getInstance();
            // Calendar.HOUR is the 12-hour field (0 to 11), so 15:30:05 is passed as 3, 30, 5.
            LWP.setClockTime(now.get(Calendar.HOUR), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
            RenderEvents.getInstance().post(new RenderChangedEvent());
            // Rescheduling from inside the runnable keeps it going until releaseActivity removes
            // it. The delay counts from this moment, so the ticks fall a little after each whole
            // second.
            clockHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, because WallpaperRuntime, the clock resources and the static helpers below
        // all use this context.
        appContext = getApplicationContext();
        WallpaperRuntime.setContext(appContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel of the rate notification
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    "LLW_CHANNEL", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        ClockResources.initialize(appContext);
        // Called only for its side effect: the first call creates the shared instance and starts
        // its interstitial loading.
        AdManager.getInstance();
    }

    public static void acquireActivity() {
        // With post-increment, only the call that moves the count from 0 to 1 runs the tick, which
        // then keeps itself going. Later callers only add to the count.
        if (activeCount++ == 0) {
            clockTick.run();
        }
    }

    public static void releaseActivity() {
        // Only the release that brings the count to exactly zero removes the pending tick.
        if (--activeCount == 0) {
            clockHandler.removeCallbacks(clockTick);
        }
    }

    /** What the billing service is set up with. */
    public static Context getIapHelper() {
        return appContext;
    }

    public static void showInterstitial() {
        AdManager.getInstance().showInterstitial();
    }

    public static RequestBuilder<Bitmap> loadBitmap(String url) {
        return Glide.with(appContext).asBitmap().load(url);
    }

    public static RequestBuilder<Drawable> loadDrawable(String url) {
        return Glide.with(appContext).load(url);
    }

    /** The downloaded file itself, as Glide's disk cache keeps it. */
    public static RequestBuilder<File> loadFile(String url) {
        return Glide.with(appContext).downloadOnly().load(url);
    }
}
