package com.ixrorex.silverclocklivewallpaper;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import unnamed.DoubleTapOption;

/**
 * A wallpaper service whose engines draw with OpenGL: each engine runs a GLSurfaceView's GL
 * thread on the engine's own surface. With the double tap option ticked, a double tap on an
 * engine opens the app.
 */
public abstract class GLWallpaperService extends android.service.wallpaper.WallpaperService {

    public class GLEngine extends Engine {
        public EngineSurfaceView surfaceView;
        public GestureDetector gestureDetector;

        /** A GLSurfaceView that draws on the engine's surface instead of a window's. */
        public class EngineSurfaceView extends GLSurfaceView {
            public EngineSurfaceView(Context context) {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder() {
                // GLSurfaceView makes its EGL surface from this holder, so frames land on the
                // wallpaper's surface.
                return getSurfaceHolder();
            }

            public void release() {
                // GLSurfaceView stops its GL thread in onDetachedFromWindow. With no window the
                // system never calls it, so the engine does.
                onDetachedFromWindow();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Made in onCreate so the set* methods below work from then on. GLSurfaceView needs
            // the EGL settings before setRenderer, setRenderer only once, and setRenderMode after
            // it.
            surfaceView = new EngineSurfaceView(GLWallpaperService.this);
            gestureDetector = new GestureDetector(GLWallpaperService.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent event) {
                    if (new DoubleTapOption().isChecked()) {
                        // A wallpaper has no activity of its own: the launcher activity opens in a new task.
                        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    // True marks the double tap as handled, whether or not the app opened.
                    return true;
                }
            });
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                // The GL thread pauses while the wallpaper is hidden, so nothing is drawn off
                // screen.
                surfaceView.onResume();
            } else {
                surfaceView.onPause();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            surfaceView.release();
        }

        public void setEGLContextClientVersion(int version) {
            surfaceView.setEGLContextClientVersion(version);
        }

        public void setEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
            surfaceView.setEGLConfigChooser(red, green, blue, alpha, depth, stencil);
        }

        public void setPreserveEGLContextOnPause(boolean preserve) {
            surfaceView.setPreserveEGLContextOnPause(preserve);
        }

        public void setRenderer(GLSurfaceView.Renderer renderer) {
            surfaceView.setRenderer(renderer);
        }

        public void setRenderMode(int renderMode) {
            surfaceView.setRenderMode(renderMode);
        }

        public void requestRender() {
            // Needed with RENDERMODE_WHEN_DIRTY; in continuous mode frames come regardless.
            surfaceView.requestRender();
        }
    }
}
