/*
 * Supplies EffectsFragment with the background page's layout, its none row and option, and three
 * effect rows with their options and pro flags.
 */
package unnamed;

import com.ixrorex.silverclocklivewallpaper.R;

/**
 * The background effects page: none, sparkles, rain (pro) and light beam.
 */
public class BackgroundEffectsFragment extends EffectsFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_bg_effects;
    }

    @Override
    public int getNoneRowId() {
        return R.id.bg_none;
    }

    @Override
    public CheckBoxOption createNoneOption() {
        return new BackgroundNoEffectOption();
    }

    @Override
    public int[] getEffectRowIds() {
        // These ids, createEffects and getProOnly are matched by index, so row i shows option i.
        // Adding an effect means adding it to all three arrays in the same order.
        return new int[]{R.id.bg_sparkles, R.id.bg_rain, R.id.bg_light_beam};
    }

    @Override
    public CheckableSeekBarOption[] createEffects() {
        return new CheckableSeekBarOption[]{new BackgroundSparklesOption(), new BackgroundRainOption(),
                new BackgroundLightBeamOption()};
    }

    @Override
    public boolean[] getProOnly() {
        // Index 1 is rain, the only pro-only background effect.
        return new boolean[]{false, true, false};
    }
}
