/*
 * Runs the live wallpaper as OpenGL ES 2 engines, each stored in one of three static slots whose
 * index becomes its engine id. onCreateEngine takes the first free slot, or destroys the engine in
 * the last slot and reuses that slot. WallpaperEngine.onDestroy empties its own slot, and both
 * lock on the shared array. Each engine draws through a WallpaperRenderer only when a render is
 * requested, and passes its id to LWP on creation and on visibility changes.
 */
package com.ixrorex.silverclocklivewallpaper;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.valdario.nat.LWP;

import unnamed.WallpaperRenderer;
import unnamed.WallpaperRuntime;

public class WallpaperService extends GLWallpaperService
{
	public WallpaperService()
	{
		super();
	}
	
	/**
	 * Static, so it is shared across service instances; the static block creates it with three
	 * empty slots.
	 */
	public static WallpaperEngine[] engines;
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		BasicApplication.acquireActivity();
	}

	@Override
	public void onDestroy()
	{		
		super.onDestroy();
		
		BasicApplication.releaseActivity();
	}

	public static WallpaperEngine[] getEngines()
	{
		return engines;
	}
	
	// returns -1 when every slot is taken
	public final int findFreeSlot()
	{
		int result = -1;
		
		synchronized(engines)
		{
			for(int i = 0; i<engines.length; i++)
			{
				if(engines[i]==null)
				{
					result = i;					
					break;
				}
			}
		}		
		
		return result;
	}
	
	@Override
	public Engine onCreateEngine()
	{
		int freeSlot = findFreeSlot();
		if(freeSlot<0)
		{
			// Every slot is taken: the engine in the last slot is destroyed to free it.
			freeSlot = engines.length - 1;
			// That engine's onDestroy nulls the slot and releases its renderer before the new
			// engine takes over the same slot index.
			engines[freeSlot].onDestroy();
		}
		WallpaperEngine engine = new WallpaperEngine(freeSlot);
		synchronized(engines)
		{
			engines[freeSlot] = engine;
		}
		return engine;
	}
	
	static
	{
		engines = new WallpaperEngine[3];
	}

	public class WallpaperEngine extends GLEngine implements WallpaperRenderer.RenderListener
	{	
		/**
		 * Slot index from onCreateEngine; it is passed to WallpaperRenderer and LWP.
		 */
		public int engineId;
		public WallpaperRenderer renderer;
		
		public WallpaperEngine(int engineId)
		{
			super();
			this.engineId = engineId;
			setOffsetNotificationsEnabled(false);
		}

		@Override
		public void onRenderRequested()
		{
			requestRender();
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			setEGLContextClientVersion(2);
			setEGLConfigChooser(8, 8, 8, 8, 0, 0);
			setPreserveEGLContextOnPause(true);
			renderer = new WallpaperRenderer(BasicApplication.appContext, engineId, this);
			setRenderer(renderer);
			// In RENDERMODE_WHEN_DIRTY a frame is drawn only when requestRender runs, which
			// onRenderRequested does when the renderer asks.
			setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
			
			setTouchEventsEnabled(true);

			LWP.createEngine(engineId);
			
			WallpaperRuntime.initializeAll();

			BasicApplication.showInterstitial();
		}

		@Override
		public void onDestroy()
		{		
			synchronized(WallpaperService.getEngines())
			{
				for(int i=0; i<WallpaperService.getEngines().length;i++)
				{
					if(WallpaperService.getEngines()[i]==this)
					{
						WallpaperService.getEngines()[i] = null;						
						break;
					}
				}
			}
			
			if(renderer!=null)
			{
				renderer.release();
				renderer = null;
			}

			setTouchEventsEnabled(false);

			super.onDestroy();
		}

		@Override
		public void onTouchEvent(MotionEvent event)
		{
	    	super.onTouchEvent(event);
	    	renderer.queueTouchEvent(event);
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			super.onVisibilityChanged(visible);
			// an engine whose slot was taken over has no renderer and no longer owns its LWP engine
			if(renderer!=null)
			{
				LWP.onVisibilityChanged(engineId, visible);
			}
		}
	}
}
