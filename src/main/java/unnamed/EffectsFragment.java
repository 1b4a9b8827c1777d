package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.ixrorex.silverclocklivewallpaper.R;
import com.ixrorex.silverclocklivewallpaper.views.CheckBoxView;
import com.ixrorex.silverclocklivewallpaper.views.TitleSummarySeekBarPro;

/**
 * A settings page of effects of which one at a time is on: a "none" row and a row per effect
 * with its level. Each change reaches the wallpaper and is kept; a pro-only effect is refused
 * without pro.
 */
public abstract class EffectsFragment extends BaseFragment {
    public CheckBoxView noneRow;
    public TitleSummarySeekBarPro[] effectRows;
    public CheckableSeekBarOption[] effects;
    public boolean[] proOnly;

    /** The "none" row's id and option. */
    public abstract int getNoneRowId();

    public abstract CheckBoxOption createNoneOption();

    /** The effect rows' ids, their options and which of them are pro-only, in one order. */
    public abstract int[] getEffectRowIds();

    public abstract CheckableSeekBarOption[] createEffects();

    public abstract boolean[] getProOnly();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        noneRow = view.findViewById(getNoneRowId());
        noneRow.setOption(createNoneOption());
        noneRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 stands for the none row.
                select(-1);
            }
        });
        int[] ids = getEffectRowIds();
        effects = createEffects();
        proOnly = getProOnly();
        effectRows = new TitleSummarySeekBarPro[ids.length];
        // ids, effects and proOnly must have the same length and order.
        for (int i = 0; i < ids.length; i++) {
            final int index = i;
            final TitleSummarySeekBarPro row = view.findViewById(ids[i]);
            effectRows[i] = row;
            row.setOption(effects[i]);
            if (proOnly[i]) {
                // Pro-only rows get the purchase flow for the pro version.
                row.setIapActivity(hostActivity, IapCallback.PRO_VERSION);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            row.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Each drag step is stored on the row and sent to the wallpaper; saveOption
                    // runs once when the drag ends.
                    if (fromUser) {
                        row.saveProgress();
                        WallpaperRuntime.dispatchOption(effects[index]);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    hostActivity.saveOption(effects[index]);
                }
            });
        }
        updateViews();
        return view;
    }

    public boolean isLocked(int index) {
        // Rows that are not pro-only are never locked.
        return proOnly[index] && !ProStatus.isPro();
    }

    /** Turns on the effect at index, or none for -1, and the others off. */
    public void select(int index) {
        // The none row is never locked; a locked effect shows a toast and changes nothing.
        if (index >= 0 && isLocked(index)) {
            Toast.makeText(hostActivity, R.string.only_pro_summary, Toast.LENGTH_SHORT).show();
            return;
        }
        CheckBoxOption none = (CheckBoxOption) noneRow.getOption();
        // Only options whose state changes are applied, so unchanged ones are neither resent nor
        // saved.
        if (none.isChecked() != (index == -1)) {
            noneRow.setOptionChecked(index == -1);
            apply(none);
        }
        for (int i = 0; i < effects.length; i++) {
            if (effects[i].isChecked() != (i == index)) {
                // At most the effect at index ends checked; choosing one already checked changes
                // nothing.
                effectRows[i].setOptionChecked(i == index);
                apply(effects[i]);
            }
        }
    }

    public void apply(Option option) {
        // The wallpaper gets the change first, then it is stored.
        WallpaperRuntime.dispatchOption(option);
        hostActivity.saveOption(option);
    }

    @Override
    public void updateViews() {
        super.updateViews();
        for (int i = 0; i < effectRows.length; i++) {
            // Locked rows are disabled until the user has pro.
            effectRows[i].setEnabled(!isLocked(i));
            if (proOnly[i]) {
                effectRows[i].refreshProVisibility();
            }
        }
    }
}
