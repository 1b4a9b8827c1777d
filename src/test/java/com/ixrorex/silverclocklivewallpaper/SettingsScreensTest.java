/*
 * Opens the settings page from the main menu, then works its controls and sub-pages. Each change
 * is checked two ways: in the LWP calls logged since a LwpLog mark, and in the values that freshly
 * built option objects read back, which shows the choice was stored. The second test also checks
 * that pro-only touch effects and the custom color page stay unavailable without pro.
 */
package com.ixrorex.silverclocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.ixrorex.silverclocklivewallpaper.views.ClockCustomColorView;
import com.ixrorex.silverclocklivewallpaper.views.TitleSummarySeekBarPro;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdManager;
import unnamed.BackgroundEffectsFragment;
import unnamed.BackgroundNoEffectOption;
import unnamed.ColorCycleOptions;
import unnamed.ColorOption;
import unnamed.CustomColorFragment;
import unnamed.FpsOption;
import unnamed.LwpLog;
import unnamed.ScrollableOption;
import unnamed.SecondHandOption;
import unnamed.TouchEffectsFragment;
import unnamed.TouchLightBeamOption;
import unnamed.TouchSparklesOption;
import unnamed.TouchWaterOption;
import unnamed.UpdateNotifier;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @After
    public void reset() {
        AdManager.instance = null;
        UpdateNotifier.getInstance().release();
    }

    static IntroActivity settings() {
        IntroActivity activity = ScreensTest.intro(new Intent());
        activity.findViewById(R.id.button_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void open(IntroActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsControlsChangeTheirOptionsReachLwpAndAreKept() {
        IntroActivity activity = settings();
        // Only calls logged after this mark are read later, so those made while building the
        // screen are left out.
        int mark = LwpLog.mark();
        activity.findViewById(R.id.cb_scrollable).performClick();
        activity.findViewById(R.id.cb_show_second_hand).performClick();
        activity.findViewById(R.id.default_colors).findViewById(0).performClick();
        TitleSummarySeekBarPro fps = (TitleSummarySeekBarPro) activity.findViewById(R.id.fps);
        // setProgress alone reports fromUser false, so the listener is called directly with true;
        // progress 100 is expected to reach LWP as 60 fps.
        fps.seekBar.setProgress(100);
        shadowOf(fps.seekBar).getOnSeekBarChangeListener().onProgressChanged(fps.seekBar, 100, true);
        List<String> calls = LwpLog.since(mark);
        // Scroll and second hand are on by default, so one tap each sends 0; the first default
        // swatch sends updateImages 1 2 4 and stores index 0.
        assertTrue(calls.toString(), calls.containsAll(List.of("setScroll 0", "setSecondHand 0", "setFPS 60", "updateImages 1 2 4")));
        assertFalse(new ScrollableOption().isChecked());
        assertFalse(new SecondHandOption().isChecked());
        assertEquals(60, new FpsOption().getFps());
        assertEquals(0, new ColorCycleOptions().getSelectedIndex());

        ClockCustomColorView custom = (ClockCustomColorView) activity.findViewById(R.id.custom_colors);
        // Picking a custom swatch turns ColorOption off, ticks color cycling and shows the pro
        // row.
        custom.getChildAt(0).performClick();
        assertFalse(new ColorOption().isEnabled());
        assertTrue(new ColorCycleOptions().isChecked());
        assertEquals(android.view.View.VISIBLE, custom.proRow.getVisibility());
    }

    @Test
    public void pagesApplyAndKeepAChoiceAndRefuseProOnesWithoutPro() {
        IntroActivity activity = settings();
        open(activity, R.id.touch_effects);
        assertTrue(activity.currentFragment instanceof TouchEffectsFragment);
        int mark = LwpLog.mark();
        // Water is pro-only, so without pro the tap leaves it inactive. Light beam is not, so it
        // turns on, and sparkles, on by default, is switched off with it.
        activity.findViewById(R.id.touch_water).performClick();
        assertFalse(new TouchWaterOption().isActive());
        activity.findViewById(R.id.touch_light_beam).performClick();
        assertTrue(new TouchLightBeamOption().isActive());
        assertFalse(new TouchSparklesOption().isActive());
        assertTrue(LwpLog.since(mark).containsAll(List.of("setTouchSparkles 0 5 -1", "setTouchLightBeam 1 5.0 -1")));
        // Back plus an idle returns to the settings page so the next row can be opened.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        open(activity, R.id.bg_effects);
        assertTrue(activity.currentFragment instanceof BackgroundEffectsFragment);
        activity.findViewById(R.id.bg_none).performClick();
        assertTrue(new BackgroundNoEffectOption().isChecked());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The custom color page is opened directly; without pro its red seek bar is disabled and
        // no custom color is in use.
        activity.navigateForward(new CustomColorFragment());
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar red = (SeekBar) activity.findViewById(R.id.red_seek_bar);
        assertFalse(red.isEnabled());
        assertFalse(new ColorOption().usesCustomColor());
    }
}
