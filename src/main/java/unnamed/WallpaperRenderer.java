/*
 * Forwards GLSurfaceView lifecycle calls and touch events to the LWP engine named by engineId. It
 * turns the booleans LWP returns into onRenderRequested callbacks. The constructor subscribes the
 * instance to RenderEvents, so release must be called to unsubscribe it and destroy its engine.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.valdario.nat.LWP;

import org.greenrobot.eventbus.Subscribe;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one LWP engine on a GL surface. A frame is asked of the callback while LWP reports one
 * pending, after a touch LWP takes, and on each RenderChangedEvent.
 */
public class WallpaperRenderer implements GLSurfaceView.Renderer {
    public interface RenderListener {
        void onRenderRequested();
    }

    public final Context context;
    public final int engineId;
    public RenderListener callback;

    public WallpaperRenderer(Context context, int engineId, RenderListener callback) {
        this.context = context;
        this.engineId = engineId;
        this.callback = callback;
        RenderEvents.getInstance().register(this);
    }

    public void requestRender() {
        // Read once into a local so a release that nulls callback between the check and the call
        // cannot cause a null dereference.
        RenderListener target = callback;
        if (target != null) {
            target.onRenderRequested();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        LWP.onSurfaceCreated(engineId);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        LWP.onSurfaceChanged(engineId, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // A true return asks for the next frame at once, so frames keep coming until LWP returns
        // false.
        if (LWP.onDrawFrame(engineId)) {
            requestRender();
        }
    }

    public void queueTouchEvent(MotionEvent event) {
        boolean redraw;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                redraw = LWP.onActionDown(engineId, event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                redraw = LWP.onActionMove(engineId, event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            // A cancel is passed on as a lift at the event's position, so LWP sees the touch end.
            case MotionEvent.ACTION_CANCEL:
                redraw = LWP.onActionUp(engineId, event.getX(), event.getY());
                break;
            // Other actions, such as extra pointers, reach LWP not at all and ask no frame.
            default:
                redraw = false;
        }
        if (redraw) {
            requestRender();
        }
    }

    /**
     * Reached through the RenderEvents registration made in the constructor; each
     * RenderChangedEvent asks for one redraw.
     */
    @Subscribe
    public void onRenderChanged(RenderChangedEvent event) {
        requestRender();
    }

    /** Stops the redraws and frees the LWP engine. */
    public void release() {
        // Unregistering and clearing callback come before the engine is destroyed, so neither an
        // event nor a draw in progress can request frames from a freed engine.
        RenderEvents.getInstance().unregister(this);
        callback = null;
        LWP.destroyEngine(engineId);
    }
}
