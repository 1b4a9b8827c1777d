package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.valdario.nat.Texture;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void initializeBuildsTheTexturesAndAPresetRetintsThem() throws Exception {
        int mark = LwpLog.mark();
        ClockResources.initialize(context);
        List<String> calls = LwpLog.since(mark);
        assertTrue(calls.toString(), calls.contains("initialize assets=8"));
        assertTrue(calls.toString(), calls.contains("addTextures 1 2"));
        assertTrue(calls.toString(), calls.contains("addAnalogClock clock=set"));
        assertEquals(ScreenUtil.getScreenWidth(context), ClockResources.backgroundBitmaps[0].getWidth());
        assertEquals(4, ClockResources.handBitmaps.length);

        ColorCycleOptions cycle = new ColorCycleOptions();
        Texture daylight = WallpaperRuntime.buildTextures(cycle.getSelection(), true, false)[0][0];
        cycle.select(0);
        Texture sunrise = WallpaperRuntime.buildTextures(cycle.getSelection(), true, false)[0][0];
        int pixel = daylight.data.length / 2 & ~3;
        assertTrue((sunrise.data[pixel] & 255) > (daylight.data[pixel] & 255));
        assertEquals(daylight.data[pixel + 1], sunrise.data[pixel + 1]);

        // A preset change shows the half-size textures at once, then loads the full-size ones.
        mark = LwpLog.mark();
        WallpaperRuntime.dispatchOption(cycle);
        assertTrue(LwpLog.since(mark).contains("updateImages 1 2 4"));
        assertEquals("sunrise_color_true_true", WallpaperRuntime.lastKey);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        for (int i = 0; i < 100 && !WallpaperRuntime.pendingKeys.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("sunrise_color_true_false", WallpaperRuntime.lastKey);
    }
}
