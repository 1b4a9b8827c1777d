/*
 * Checks the tint helpers under Robolectric in a context themed with AppCompat Light.
 * BackgroundTintHelper must read backgroundTint and backgroundTintMode from a view's attributes.
 * It must also apply a tint list and mode set on it to the background as a colour filter.
 * TintManager must give a tint list for the checkbox drawable and none for an unrelated platform
 * drawable. It must also tint the seek bar track's progress layer with the theme accent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TintHelpersTest {
    /**
     * The theme wrapper supplies the AppCompat attributes and colours that the tint lookups
     * resolve against.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void backgroundTintComesFromTheViewsAttributes() {
        // A red background gives the view a drawable. The expected green and multiply must come
        // from the AppCompat backgroundTint attributes.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "#ffff0000")
                .addAttribute(androidx.appcompat.R.attr.backgroundTint, "#ff00ff00")
                .addAttribute(androidx.appcompat.R.attr.backgroundTintMode, "multiply")
                .build();
        View view = new View(context, attrs);
        new BackgroundTintHelper(view).loadFromAttributes(attrs, 0);
        // Read back through the view's own getters, so the helper must pass the tint on to the
        // view.
        assertEquals(Color.GREEN, view.getBackgroundTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.MULTIPLY, view.getBackgroundTintMode());
    }

    @Test
    public void tintManagerKnowsCheckableTintsAndNoUnknownOnes() {
        ColorStateList tint = TintManager.getInstance().getColorStateList(context,
                androidx.appcompat.R.drawable.abc_btn_check_material);
        // With enabled and checked as the state, the list must give the accent; 0 is only the
        // fallback for an unmatched state.
        int[] checked = {android.R.attr.state_enabled, android.R.attr.state_checked};
        assertEquals(accent(), tint.getColorForState(checked, 0));
        assertNull(TintManager.getInstance().getColorStateList(context, android.R.drawable.btn_default));
    }

    @Test
    public void tintManagerTintsTheSeekBarTrackLayers() {
        LayerDrawable track = (LayerDrawable) TintManager.getInstance().getDrawable(context,
                androidx.appcompat.R.drawable.abc_seekbar_track_material);
        // The progress layer is a wrapper, so getDrawable and then getCurrent reach the drawable
        // whose filter carries the accent in SRC_IN.
        DrawableWrapper progress = (DrawableWrapper) track.findDrawableByLayerId(android.R.id.progress);
        assertEquals(new PorterDuffColorFilter(accent(), PorterDuff.Mode.SRC_IN),
                progress.getDrawable().getCurrent().getColorFilter());
    }

    @Test
    public void backgroundTintHelperTintsWithItsListAndMode() {
        View view = new View(context);
        view.setBackground(new ColorDrawable(Color.WHITE));
        BackgroundTintHelper helper = new BackgroundTintHelper(view);
        helper.setSupportBackgroundTintList(ColorStateList.valueOf(Color.BLUE));
        // With only a tint list set, the filter must use SRC_IN.
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN),
                view.getBackground().getColorFilter());
        helper.setSupportBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
        assertEquals(PorterDuff.Mode.SRC_OVER, helper.getBackgroundTintMode());
        // Changing the mode must rebuild the filter with the same blue and the new mode.
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_OVER),
                view.getBackground().getColorFilter());
    }

    /** The light AppCompat theme's accent, which it uses as colorControlActivated. */
    private int accent() {
        return context.getColor(androidx.appcompat.R.color.accent_material_light);
    }
}
