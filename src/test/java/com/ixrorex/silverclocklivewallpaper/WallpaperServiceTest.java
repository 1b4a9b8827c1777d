/*
 * Exercises WallpaperService's static engines array. An engine takes the lowest free slot as its
 * engineId and applies the stored options to LWP when created. It forwards touch and visibility to
 * LWP, and its slot is freed on destroy. With slots 0 to 2 taken, a further engine takes slot 2
 * over, and the engine it replaced no longer reaches LWP. A double tap opens the app only with
 * DoubleTapOption ticked.
 */
package com.ixrorex.silverclocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DoubleTapOption;
import unnamed.LwpLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {
    @After
    public void freeSlots() {
        // The array is static, so slots would otherwise carry engines into later tests and shift
        // the ids they expect.
        java.util.Arrays.fill(WallpaperService.engines, null);
    }

    @Test
    public void engineTakesASlotAppliesTheOptionsPassesTouchAndVisibilityAndFreesTheSlot() {
        WallpaperService service = Robolectric.setupService(WallpaperService.class);
        int mark = LwpLog.mark();
        // started mirrors the system's order, onCreateEngine then onCreate.
        WallpaperService.WallpaperEngine engine = started(service);
        assertEquals(0, engine.engineId);
        assertSame(engine, WallpaperService.engines[0]);
        List<String> created = LwpLog.since(mark);
        assertTrue(created.toString(), created.contains("createEngine 0"));
        // These are the default options: scroll, second hand and sparkles on, 30 fps, every other
        // touch and background effect off.
        for (String call : new String[]{"setScroll 1", "setFPS 30", "setSecondHand 1", "setTouchNoEffect 0 -1",
                "setTouchSparkles 1 5 -1", "setTouchSnowflakes 0 5 -1", "setTouchWater 0 5.0 -1",
                "setTouchLightBeam 0 5.0 -1", "setBgNoEffect 0 -1", "setBgSparkles 1 5 -1", "setBgRain 0 5 -1",
                "setBgLightBeam 0 5 -1"}) {
            assertTrue(call + " in " + created, created.contains(call));
        }

        // The second engine gets id 1 from onCreateEngine alone, while slot 0 is still held.
        WallpaperService.WallpaperEngine second = (WallpaperService.WallpaperEngine) service.onCreateEngine();
        assertEquals(1, second.engineId);

        mark = LwpLog.mark();
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 20f, 0));
        engine.onVisibilityChanged(false);
        engine.onDestroy();
        List<String> calls = LwpLog.since(mark);
        assertTrue(calls.toString(), calls.contains("onActionDown 0 10.0 20.0"));
        assertTrue(calls.toString(), calls.contains("onActionUp 0 10.0 20.0"));
        assertTrue(calls.toString(), calls.contains("onVisibilityChanged 0 0"));
        assertTrue(calls.toString(), calls.contains("destroyEngine 0"));
        // After destroy slot 0 is empty again, and the next engine reuses id 0.
        assertNull(WallpaperService.engines[0]);
        assertEquals(0, ((WallpaperService.WallpaperEngine) service.onCreateEngine()).engineId);
    }

    @Test
    public void aFourthEngineTakesTheLastSlotOverFromTheEngineThere() {
        WallpaperService service = Robolectric.setupService(WallpaperService.class);
        WallpaperService.WallpaperEngine last = null;
        for (int i = 0; i < 3; i++) {
            last = started(service);
        }
        int mark = LwpLog.mark();
        WallpaperService.WallpaperEngine fourth = started(service);
        assertEquals(2, fourth.engineId);
        assertSame(fourth, WallpaperService.engines[2]);
        List<String> calls = LwpLog.since(mark);
        // The old LWP engine with id 2 is destroyed before the new one is created under that id.
        assertTrue(calls.toString(), calls.indexOf("destroyEngine 2") < calls.indexOf("createEngine 2"));

        // The engine that gave its slot up no longer reaches the LWP engine or the slot.
        mark = LwpLog.mark();
        last.onVisibilityChanged(false);
        last.onDestroy();
        assertTrue(LwpLog.since(mark).isEmpty());
        assertSame(fourth, WallpaperService.engines[2]);
    }

    /** An engine as the system starts one: created by the service, then its onCreate. */
    static WallpaperService.WallpaperEngine started(WallpaperService service) {
        WallpaperService.WallpaperEngine engine = (WallpaperService.WallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        return engine;
    }

    /**
     * One tap is a down, then an up 50 ms later at the same point.
     */
    static void tap(WallpaperService.WallpaperEngine engine, long at) {
        engine.onTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        engine.onTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 10f, 20f, 0));
    }

    @Test
    public void aDoubleTapOpensTheAppOnlyWithTheOptionTicked() {
        WallpaperService service = Robolectric.setupService(WallpaperService.class);
        WallpaperService.WallpaperEngine engine = started(service);
        long now = SystemClock.uptimeMillis();
        // Two taps 100 ms apart form a double tap, yet nothing opens while DoubleTapOption is
        // unticked.
        tap(engine, now);
        tap(engine, now + 100);
        assertNull(shadowOf(service).getNextStartedActivity());

        new DoubleTapOption().setChecked(true);
        // The 1000 ms gap keeps this tap from pairing with the earlier ones, so it opens nothing
        // alone. The tap 100 ms later starts SplashIntroActivity with FLAG_ACTIVITY_NEW_TASK,
        // since it is started from a service.
        tap(engine, now + 1000);
        assertNull(shadowOf(service).getNextStartedActivity());
        tap(engine, now + 1100);
        Intent started = shadowOf(service).getNextStartedActivity();
        assertEquals(SplashIntroActivity.class.getName(), started.getComponent().getClassName());
        assertFalse((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0);
    }
}
