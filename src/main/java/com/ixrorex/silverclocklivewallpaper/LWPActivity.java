package com.ixrorex.silverclocklivewallpaper;

import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * Base for activities that show the live wallpaper behind their own layout.
 */
public abstract class LWPActivity extends AdsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTranslucentStatusBar();

        final ViewGroup viewGroup = findViewById(android.R.id.content);
        // The layout's root view must be a RelativeLayout or this cast fails.
        RelativeLayout content = (RelativeLayout) viewGroup.getChildAt(0);
        GLSurfaceView lwpView = new LWPView(this);
        lwpView.setLayoutParams(
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        // Index 0 puts the GL view beneath every existing child, so the menu draws over the
        // wallpaper.
        content.addView(lwpView, 0);
    }

    public void setTranslucentStatusBar() {
        // Ensures content draw behind the status bar, this ensures status bar is drawn over
        // the glsurfaceview

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // kitkat and above use the translucent status flag
            // Without this flag the status bar would be opaque and hide the top of the wallpaper.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // older versions clear the flag
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
