package unnamed;

/**
 * The pro-only custom colour: when checked, the artwork takes the colour set on the custom colour
 * page, or the chosen default preset's colour while none was set.
 */
public class ColorOption extends CheckBoxOption {
    public static final String CUSTOM_KEY = "custom_color";
    public static final String SHIFTS_KEY = "custom_color_shifts";

    public ColorOption() {
        super(CUSTOM_KEY, false);
    }

    public Object[] loadShifts() {
        return PreferenceStore.load(SHIFTS_KEY, new PreferenceStore.ValueType[]{
                PreferenceStore.ValueType.intT, PreferenceStore.ValueType.intT, PreferenceStore.ValueType.intT});
    }

    public boolean usesCustomColor() {
        // The custom colour counts as set once setCustomColor has stored shifts.
        return loadShifts() != null;
    }

    public ColorPreset getCustomColor() {
        Object[] shifts = loadShifts();
        // Only valid while usesCustomColor is true; otherwise shifts is null.
        return new ColorPreset(CUSTOM_KEY, (Integer) shifts[0], (Integer) shifts[1], (Integer) shifts[2]);
    }

    public void setCustomColor(int red, int green, int blue) {
        PreferenceStore.store(SHIFTS_KEY, red, green, blue);
    }

    public ColorPreset getPresetColor() {
        // Whichever preset ColorCycleOptions holds as selected.
        return new ColorCycleOptions().getSelection();
    }
}
