/*
 * Checks the wallpaper option classes under Robolectric. A value written through one instance must
 * be read back by a fresh one, and reset must bring the default back. Pro-only effects must fall
 * back after WallpaperRuntime.initializeAll. WallpaperRuntime.dispatchOption must turn each option
 * into lines in the LwpLog file, or refuse an unknown option. Values persist between instances, so
 * every check reads through a newly built object. Logged calls are read by taking a mark first and
 * looking only at the lines after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    @Test
    public void valuesSurviveAReloadAndResetRestoresTheDefault() {
        // Progress 80 must read back as 50 fps from a new instance, and 30 after reset; the
        // mapping itself lives in FpsOption.
        new FpsOption().setProgress(80);
        assertEquals(50, new FpsOption().getFps());
        new FpsOption().reset();
        assertEquals(30, new FpsOption().getFps());

        ColorCycleOptions cycle = new ColorCycleOptions();
        cycle.select(3);
        cycle.setChecked(false);
        // The reloaded instance must keep index 3 while reporting no selection, so unchecking does
        // not lose the stored index.
        ColorCycleOptions reloaded = new ColorCycleOptions();
        assertEquals(3, reloaded.getSelectedIndex());
        assertFalse(reloaded.hasSelection());

        new ScrollableOption().toggle();
        assertFalse(new ScrollableOption().isChecked());
        new ScrollableOption().reset();
        assertTrue(new ScrollableOption().isChecked());
    }

    @Test
    public void proOnlyEffectsFallBackWithoutPro() {
        new TouchWaterOption().setChecked(true);
        new TouchSparklesOption().setChecked(false);
        new TouchLightBeamOption().setChecked(true);
        new BackgroundRainOption().setChecked(true);
        new BackgroundSparklesOption().setChecked(false);
        new ColorOption().setChecked(true);

        // The sparkles options were set unchecked yet must read as active afterwards, while water,
        // rain and the custom colour must end up off even though they were set on.
        WallpaperRuntime.initializeAll();

        assertFalse(new TouchWaterOption().isActive());
        assertTrue(new TouchSparklesOption().isActive());
        assertTrue(new TouchLightBeamOption().isActive());
        assertFalse(new BackgroundRainOption().isActive());
        assertTrue(new BackgroundSparklesOption().isActive());
        assertFalse(new ColorOption().isEnabled());
    }

    @Test
    public void dispatchOptionRoutesEachOptionAndRefusesAnUnknownOne() {
        int mark = LwpLog.mark();
        // Dispatching a double-tap option must write nothing to the log.
        WallpaperRuntime.dispatchOption(new DoubleTapOption());
        assertTrue(LwpLog.since(mark).isEmpty());

        ScrollableOption scroll = new ScrollableOption();
        scroll.setChecked(false);
        WallpaperRuntime.dispatchOption(scroll);
        TouchWaterOption water = new TouchWaterOption();
        water.setChecked(true);
        water.setProgress(100);
        WallpaperRuntime.dispatchOption(water);
        ColorOption custom = new ColorOption();
        custom.setCustomColor(10, 20, 30);
        custom.setChecked(true);
        WallpaperRuntime.dispatchOption(custom);
        List<String> calls = LwpLog.since(mark);
        // This traces the encoding. Scroll unchecked gives 0, and water checked with progress 100
        // gives 1 and 10.0 followed by -1. The colour line comes from dispatching the checked
        // custom colour.
        assertEquals("setScroll 0", calls.get(0));
        assertEquals("setTouchWater 1 10.0 -1", calls.get(1));
        assertEquals("updateImages 1 2 4", calls.get(2));
        assertEquals("custom_color_false_true", WallpaperRuntime.lastKey);

        // With neither the colours nor the custom colour chosen a refresh has nothing to load.
        ColorCycleOptions cycle = new ColorCycleOptions();
        cycle.setChecked(false);
        custom.setChecked(false);
        // The mark is taken after both boxes are cleared, so only what the refresh itself writes
        // is counted.
        mark = LwpLog.mark();
        WallpaperRuntime.refresh();
        assertTrue(LwpLog.since(mark).isEmpty());

        // An option whose key dispatchOption does not know must throw, with the key in the
        // message.
        RuntimeException error = assertThrows(RuntimeException.class,
                () -> WallpaperRuntime.dispatchOption(new CheckBoxOption("unknown", false)));
        assertEquals("Option not handled: unknown", error.getMessage());
    }
}
