package com.ixrorex.silverclocklivewallpaper;

/**
 * Splash activity that opens the IntroActivity
 *
 */
public class SplashIntroActivity extends SplashActivity {

    @Override
    public Class getTargetActivity() {
        // Opens the main menu activity after the splash screen.
        return IntroActivity.class;
    }
}
