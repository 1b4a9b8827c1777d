/*
 * Supplies EffectsFragment with the touch page's layout, its none row and option, and four effect
 * rows with matching options and pro flags. The row ids, option objects and pro flags all list
 * sparkles, snowflakes, water and light beam in the same order.
 */
package unnamed;

import com.ixrorex.silverclocklivewallpaper.R;

/**
 * The touch effects page: none, sparkles, snowflakes (pro), water (pro) and light beam.
 */
public class TouchEffectsFragment extends EffectsFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_touch_effects;
    }

    @Override
    public int getNoneRowId() {
        return R.id.touch_none;
    }

    @Override
    public CheckBoxOption createNoneOption() {
        return new TouchNoEffectOption();
    }

    @Override
    public int[] getEffectRowIds() {
        return new int[]{R.id.touch_sparkles, R.id.touch_snowflakes, R.id.touch_water, R.id.touch_light_beam};
    }

    @Override
    public CheckableSeekBarOption[] createEffects() {
        return new CheckableSeekBarOption[]{new TouchSparklesOption(), new TouchSnowflakesOption(),
                new TouchWaterOption(), new TouchLightBeamOption()};
    }

    @Override
    public boolean[] getProOnly() {
        // Index by index with the rows above, so snowflakes and water are pro and sparkles and
        // light beam are not.
        return new boolean[]{false, true, true, false};
    }
}
