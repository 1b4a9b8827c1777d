package com.ixrorex.silverclocklivewallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrorex.silverclocklivewallpaper.views.ARSpinner;

import unnamed.AdLoadListener;
import unnamed.AdManager;
import unnamed.LoadedAd;
import unnamed.ProStatus;

public abstract class SplashActivity extends AppCompatActivity {
    // how long to wait for an ad before continuing
    final private static int INTERSTITIAL_TIMEOUT = 3000;

    // intent extra that opens the demo wallpaper directly
    final private static String GAP_ID = "gapid";

    // proceeds if the ad takes too long to load
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message message) {
            // Stop processing any extra messages
            this.removeCallbacksAndMessages(null);

            switch (message.what) {
                case MESSAGE_PROCEED:
                    proceedToNext();
                    break;
            }
        }
    };

    /**
     * The value is arbitrary; it only needs to be unique among this handler's messages.
     */
    private final static int
            MESSAGE_PROCEED = 1010;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // show the splash layout and its spinner
        setContentView(R.layout.splash_activity);
        final ARSpinner spinner = findViewById(R.id.arSpinner);
        spinner.show();

        // load ad or proceed relative to if the user is a pro user or not
        if(getIntent() != null && getIntent().getStringExtra(GAP_ID) != null) {
            startActivity(new Intent(this, DemoLWP.class));
            finish();
        } else if (savedInstanceState != null) {
            // recreated while waiting: wait again for the ad already loading, dont start another
            checkAdThenProceed();
        } else {
            if(ProStatus.isPro()){
                proceedToNext();
            } else {
                checkAdThenProceed();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // a closed or recreated splash no longer proceeds or hears the interstitial
        handler.removeCallbacksAndMessages(null);
        AdManager.getInstance().getInterstitial().clearListener();
        super.onDestroy();
    }

    public final void launchTargetActivity() {
        // Launch the target activity, passing along our extras
        final Intent targetIntent = new Intent(this, getTargetActivity());
        // All incoming extras such as ShowRate are passed through to the target activity.
        if (getIntent() != null && getIntent().getExtras() != null) {
            targetIntent.putExtras(getIntent().getExtras());
        }

        if (isFinishAfterLaunch()) {
            startActivity(targetIntent);
            finish();
        } else {
            // Used when isFinishAfterLaunch is false; the splash stays in the back stack under
            // request code 0.
            startActivityForResult(targetIntent, 0);
        }
    }

    public final void proceedToNext() {
        // dont proceed if finishing
        if (isFinishing()) {
            return;
        }

        // Detaches this activity from the shared interstitial so later ad callbacks no longer
        // reach it.
        AdManager.getInstance().getInterstitial().clearListener();

        launchTargetActivity();
    }

    public final void checkAdThenProceed() {
        // An ad that is already loaded skips waiting entirely.
        if (AdManager.getInstance().getInterstitial().isReady()) {
            proceedToNext();
        } else {
            // Start timeout, if anything still hasn't finished loading, just launch the main menu
            loadAdWithTimeout();
        }
    }

    public final void loadAdWithTimeout() {
        // register for the success or failure of load, proceeds to next
        AdManager.getInstance().getInterstitial().setListener(new AdLoadListener<LoadedAd>() {
            @Override
            public void onAdLoaded(LoadedAd interstitial) {
                // Loading and failing both proceed; whichever of these or the timeout happens
                // first wins.
                proceedToNext();
            }
            @Override
            public void onAdFailed(LoadedAd interstitial) {
                proceedToNext();
            }
            @Override
            public void onAdClosed(LoadedAd interstitial) { }
        });

        // Caps the wait at 3000 ms.
        scheduleTimeout(INTERSTITIAL_TIMEOUT);
    }

    public final void scheduleTimeout(long duration) {
        handler.removeCallbacksAndMessages(null);

        // wait for timeout
        if (duration < 500) {
            handler.sendEmptyMessage(MESSAGE_PROCEED);
        } else {
            handler.sendEmptyMessageDelayed(MESSAGE_PROCEED, duration);
        }
    }

    /**
     * Specifies if the activity should {@link #finish()} after launching the
     * target activity
     *
     * @return true to if you want to {@link #finish()}, otherwise false
     */
    public boolean isFinishAfterLaunch() {
        return true;
    }

    /**
     * The target activity to launch
     *
     * @return the type of activity to start after showing the splash
     */
    public abstract Class getTargetActivity();
}
