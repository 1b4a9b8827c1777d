package unnamed;

/**
 * Water ripples where the screen is touched (pro).
 */
public class TouchWaterOption extends CheckableSeekBarOption {
    public TouchWaterOption() {
        // Pro only, per TouchEffectsFragment.getProOnly, and built with false.
        super("touch_water", false, 50, 1, 10);
    }
}
