/*
 * Draws the wallpaper with a WallpaperRenderer only on demand: a frame is rendered each time the
 * renderer calls onRenderRequested. Setup creates the native engine, initializes the runtime and
 * sets the starting offset. Attach and detach register the renderer for render events and acquire
 * or release the activity on BasicApplication, and touch and visibility changes are passed on.
 */
package com.ixrorex.silverclocklivewallpaper;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valdario.nat.LWP;

import unnamed.RenderEvents;
import unnamed.WallpaperRenderer;
import unnamed.WallpaperRuntime;

/**
 * GLSurfaceView that renders the live wallpaper inside an activity.
 *
 */
public class LWPView extends GLSurfaceView implements WallpaperRenderer.RenderListener {
    /**
     * Created in setupRenderer, which both constructors call.
     */
    public WallpaperRenderer renderer;

    public LWPView(final Context context) {
        super(context);
        setupRenderer();
    }

    @Override
    public void onRenderRequested() {
        // With RENDERMODE_WHEN_DIRTY, frames are drawn only after this request.
        requestRender();
    }

    public final void setupRenderer() {
        // We need OpenGL ES 2.0
        setEGLContextClientVersion(2);
        // Asks to keep the EGL context across a pause so GL resources need not be rebuilt.
        setPreserveEGLContextOnPause(true);
        // 8 bits for each RGBA channel with no depth or stencil buffer, matching the RGBA_8888
        // surface format on the next line.
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);

        renderer = new WallpaperRenderer(BasicApplication.appContext, 2, this);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);

        // The 2 here is the same value given to the renderer and to each LWP call in this view.
        LWP.createEngine(2);

        WallpaperRuntime.initializeAll();

        // Assume home screen is in view at beginning
        LWP.onOffsetsChanged(2, 0.5f);

        BasicApplication.showInterstitial();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister and releaseActivity in onDetachedFromWindow.
        RenderEvents.getInstance().register(renderer);

        BasicApplication.acquireActivity();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BasicApplication.releaseActivity();
        RenderEvents.getInstance().unregister(renderer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true always keeps this view receiving the rest of each gesture, such as move
        // and up events.
        super.onTouchEvent(event);

        // Pass touch events to the renderer
        renderer.queueTouchEvent(event);

        // Handled all touch events
        return true;
    }

    /**
     * Forward visibility changes to the native engine
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Only VISIBLE counts as shown; INVISIBLE and GONE both pass false.
        LWP.onVisibilityChanged(2, visibility == View.VISIBLE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Constructor for inflation from XML, with the same setup.
     */
    public LWPView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupRenderer();
    }
}
