package com.ixrorex.silverclocklivewallpaper.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixrorex.silverclocklivewallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckableSeekBarOption;
import unnamed.ColorCycleOptions;
import unnamed.FpsOption;
import unnamed.ScrollableOption;

@RunWith(RobolectricTestRunner.class)
public class OptionRowsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void clockColorsSelectOnTapAndLockWhileUnchecked() {
        // Built from an empty attribute set, as inflation without attributes would.
        ClockColorsView view = new ClockColorsView(context, Robolectric.buildAttributeSet().build());
        final List<String> calls = new ArrayList<>();
        view.setDelegate(new ClockColorsView.ClockColorsDelegate() {
            @Override
            public void onEditStarted() { calls.add("edit"); }

            @Override
            public void onColorSelected() { calls.add("selected"); }
        });
        view.setOption(new ColorCycleOptions());
        // The default selection is index 1, shown as "Daylight".
        assertEquals("Daylight", view.summary.getText().toString());

        column(view, 2).performClick();
        assertEquals(2, new ColorCycleOptions().getSelectedIndex());
        assertEquals("Sunset", view.summary.getText().toString());
        // Each column has a view tagged CHECK_MARK; only the selected column shows it.
        assertEquals(View.VISIBLE, column(view, 2).findViewWithTag("CHECK_MARK").getVisibility());
        assertEquals(View.GONE, column(view, 1).findViewWithTag("CHECK_MARK").getVisibility());

        view.setOptionChecked(false);
        assertFalse(view.checkBox.isChecked());
        assertFalse(new ColorCycleOptions().isChecked());
        // All four columns lose their click listeners while the option is unchecked.
        for (int i = 0; i < 4; i++) {
            assertFalse(column(view, i).hasOnClickListeners());
        }

        // A tap on the header turns the colours back on and starts the edit.
        ((ViewGroup) view.getChildAt(0)).performClick();
        assertTrue(new ColorCycleOptions().isChecked());
        assertTrue(view.checkBox.isChecked());
        assertTrue(column(view, 0).hasOnClickListeners());
        // The colour is reported as selected before the edit is reported as started.
        assertEquals(List.of("selected", "edit"), calls);
    }

    @Test
    public void seekBarRowFollowsItsCheckableOptionAndShowsTheValue() {
        TitleSummarySeekBarPro view = new TitleSummarySeekBarPro(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.showSummary, "true").build());
        assertEquals(100, view.seekBar.getMax());

        // Progress 50 shows "5" in the summary, and 80 later shows "8".
        view.setOption(new CheckableSeekBarOption("level", false, 50, 0, 10));
        assertEquals(50, view.seekBar.getProgress());
        assertFalse(view.checkBox.isChecked());
        assertFalse(view.seekBar.isEnabled());
        assertEquals("5", view.summaryView.getText().toString());

        view.seekBar.setProgress(80);
        // saveProgress stores the progress, so a new option with the same key reads 80 back.
        view.saveProgress();
        assertEquals("8", view.summaryView.getText().toString());
        assertEquals(80, new CheckableSeekBarOption("level", false, 50, 0, 10).getProgress());

        view.setOptionChecked(true);
        assertTrue(view.checkBox.isChecked());
        assertTrue(view.seekBar.isEnabled());
        assertTrue(new CheckableSeekBarOption("level", false, 50, 0, 10).isChecked());

        // A plain option has no checked state: the row shows its value and ignores the flag.
        view.setOption(new FpsOption());
        view.setOptionChecked(false);
        assertFalse(view.isChecked());
        assertEquals("30", view.summaryView.getText().toString());
    }

    @Test
    public void checkBoxRowTogglesItsOptionOnEachRefresh() {
        CheckBoxView view = new CheckBoxView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "Scroll").build());
        view.setOption(new ScrollableOption());
        assertTrue(view.checkBox.isChecked());
        assertEquals("Scroll", view.getText());

        // Each refresh flips the stored value: true, then false, then true again.
        view.refresh();
        assertFalse(view.checkBox.isChecked());
        assertFalse(new ScrollableOption().isChecked());

        view.refresh();
        assertTrue(view.checkBox.isChecked());
        assertTrue(new ScrollableOption().isChecked());
    }

    @Test
    public void rowsMadeFromCodeWithOnlyAContextBindTheirOption() {
        // The constructors that take only a context must still bind their option.
        CheckBoxView checkBoxRow = new CheckBoxView(context);
        checkBoxRow.setOption(new ScrollableOption());
        assertTrue(checkBoxRow.checkBox.isChecked());

        ClockColorsView colorsRow = new ClockColorsView(context);
        colorsRow.setOption(new ColorCycleOptions());
        assertEquals("Daylight", colorsRow.summary.getText().toString());
        assertEquals(View.VISIBLE, column(colorsRow, 1).findViewWithTag("CHECK_MARK").getVisibility());

        TitleSummarySeekBarPro seekBarRow = new TitleSummarySeekBarPro(context);
        seekBarRow.setOption(new FpsOption());
        assertEquals(new FpsOption().getProgress(), seekBarRow.seekBar.getProgress());
    }

    private static View column(ClockColorsView view, int index) {
        // Colour columns use their index, 0 to 3, as view id inside the colors container.
        return view.colorsContainer.findViewById(index);
    }
}
