/*
 * Builds the custom colour page from three seek bars whose progress holds the shift plus 100,
 * seeded from the stored custom colour or from zero shifts when no custom colour is in use. A drag
 * by the user calls applyColor, which sets a new ColorOption to the three shifts, turns it on,
 * turns the colour cycle off and sends the option to the running wallpaper. Letting go of a bar
 * saves a fresh ColorOption through the host activity. updateViews enables the bars only for pro
 * users and shows the locked notice otherwise.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrorex.silverclocklivewallpaper.R;

/**
 * The custom colour editor (pro only): red, green and blue shifts of -100 to 100. A change turns
 * the custom colour on instead of the default colours, reaches the wallpaper and is kept.
 */
public class CustomColorFragment extends BaseFragment {
    public SeekBar[] seekBars;
    public TextView lockedView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_color;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        lockedView = view.findViewById(R.id.custom_color_locked);
        seekBars = new SeekBar[]{(SeekBar) view.findViewById(R.id.red_seek_bar),
                (SeekBar) view.findViewById(R.id.green_seek_bar), (SeekBar) view.findViewById(R.id.blue_seek_bar)};
        ColorOption option = new ColorOption();
        // Without a custom colour in use, the bars start centred at shifts of 0.
        ColorPreset color = option.usesCustomColor() ? option.getCustomColor() : new ColorPreset(ColorOption.CUSTOM_KEY, 0, 0, 0);
        int[] shifts = {color.getRed(), color.getGreen(), color.getBlue()};
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code is ignored, so only drags reach the wallpaper.
                if (fromUser) {
                    applyColor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving waits until the drag ends, so it happens once per gesture rather than on
                // every progress step.
                hostActivity.saveOption(new ColorOption());
            }
        };
        for (int i = 0; i < seekBars.length; i++) {
            // The offset keeps progress non-negative: a shift of -30 is set as 70.
            seekBars[i].setProgress(shifts[i] + 100);
            seekBars[i].setOnSeekBarChangeListener(listener);
        }
        updateViews();
        return view;
    }

    public void applyColor() {
        // Without pro nothing changes; updateViews also disables the bars in that case.
        if (!ProStatus.isPro()) {
            return;
        }
        ColorOption option = new ColorOption();
        // Reverses the offset, so progress 130 gives a shift of 30.
        option.setCustomColor(seekBars[0].getProgress() - 100, seekBars[1].getProgress() - 100,
                seekBars[2].getProgress() - 100);
        option.setChecked(true);
        // The custom colour takes the place of the colour cycle, so the cycle is switched off
        // before the option is sent.
        new ColorCycleOptions().setChecked(false);
        WallpaperRuntime.dispatchOption(option);
    }

    @Override
    public void updateViews() {
        super.updateViews();
        boolean unlocked = ProStatus.isPro();
        for (SeekBar seekBar : seekBars) {
            seekBar.setEnabled(unlocked);
        }
        lockedView.setVisibility(unlocked ? View.GONE : View.VISIBLE);
    }
}
