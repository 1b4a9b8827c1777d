/*
 * Pairs a SeekBarOption's level with an on/off BooleanPreference stored under the same key plus
 * "_on", so bg_rain's switch is bg_rain_on. reset restores both.
 */
package unnamed;

/**
 * A seek bar option that is also switched on or off; an effect with its level.
 */
public class CheckableSeekBarOption extends SeekBarOption {
    public final BooleanPreference checked;

    public CheckableSeekBarOption(String key, boolean defaultChecked, int defaultProgress, int min, int max) {
        super(key, defaultProgress, min, max);
        checked = new BooleanPreference(defaultChecked, false);
        checked.key = key + "_on";
        checked.restore();
    }

    public boolean isChecked() {
        return checked.getValue();
    }

    public void setChecked(boolean isChecked) {
        checked.setValue(isChecked);
    }

    /**
     * Active depends on the switch alone; the level plays no part.
     */
    public boolean isActive() {
        return isChecked();
    }

    public int getLevel() {
        return getValue();
    }

    @Override
    public void reset() {
        super.reset();
        checked.reset();
    }
}
