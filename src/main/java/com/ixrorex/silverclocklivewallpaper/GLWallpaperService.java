package com.ixrorex.silverclocklivewallpaper;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

/**
 * A wallpaper service whose engines draw with OpenGL: each engine runs a GLSurfaceView's GL
 * thread on the engine's own surface.
 */
public abstract class GLWallpaperService extends android.service.wallpaper.WallpaperService {

    public class GLEngine extends Engine {
        public EngineSurfaceView surfaceView;

        /** A GLSurfaceView that draws on the engine's surface instead of a window's. */
        public class EngineSurfaceView extends GLSurfaceView {
            public EngineSurfaceView(Context context) {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder() {
                return getSurfaceHolder();
            }

            public void release() {
                onDetachedFromWindow();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            surfaceView = new EngineSurfaceView(GLWallpaperService.this);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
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
            surfaceView.requestRender();
        }
    }
}
