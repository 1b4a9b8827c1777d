/*
 * Defines four colour presets as the choices of a ChoiceOption and exposes them along with the
 * current selection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class ColorCycleOptions extends ChoiceOption<ColorPreset> {
    public ColorCycleOptions() {
        super(
                new ColorPreset[] {
                        new ColorPreset("sunrise_color", 135, 0, 0),
                        new ColorPreset("daylight_color", 0, 0, 0),
                        new ColorPreset("sunset_color", 24, 0, 0),
                        new ColorPreset("night_color", 20, -45, -20)
                }, 1, true);
    }

    public ArrayList<ColorPreset> getColors() {
        // Copying into a new ArrayList lets callers change the returned list without touching the
        // choices array.
        return new ArrayList<>(Arrays.asList(choices));
    }

    public ColorPreset getSelectedColor() {
        return getSelection();
    }
}
