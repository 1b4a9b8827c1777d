package unnamed;

/**
 * A number between min and max, set by a seek bar whose progress runs from 0 to MAX_PROGRESS.
 */
public class SeekBarOption extends SliderOption {
    /** The max of layout_seek_bar. */
    public static final int MAX_PROGRESS = 100;

    public final int defaultProgress;
    public final int min;
    public final int max;
    public int progress;

    public SeekBarOption(String key, int defaultProgress, int min, int max) {
        super(key);
        this.defaultProgress = defaultProgress;
        this.min = min;
        this.max = max;
        Object[] values = PreferenceStore.load(key, new PreferenceStore.ValueType[]{PreferenceStore.ValueType.intT});
        // A saved progress wins over defaultProgress and is used as stored, without clamping.
        progress = values == null ? defaultProgress : (Integer) values[0];
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        PreferenceStore.store(key, progress);
    }

    @Override
    public int getValue() {
        // Maps progress 0..100 onto min..max, rounding down. With min 1 and max 10, progress 50
        // gives 1 + 9 * 50 / 100 = 5.
        return min + (max - min) * progress / MAX_PROGRESS;
    }

    @Override
    public void reset() {
        setProgress(defaultProgress);
    }
}
