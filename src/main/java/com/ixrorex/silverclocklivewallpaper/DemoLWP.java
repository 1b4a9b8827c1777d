package com.ixrorex.silverclocklivewallpaper;

/**
 * The live wallpaper full screen, with nothing over it.
 */
public class DemoLWP extends LWPActivity {
    @Override
    public int getLayoutResId() {
        // Only the layout differs; everything else comes from LWPActivity.
        return R.layout.activity_demo;
    }
}
