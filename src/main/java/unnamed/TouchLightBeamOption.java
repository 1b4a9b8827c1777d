package unnamed;

/**
 * A light beam where the screen is touched.
 */
public class TouchLightBeamOption extends CheckableSeekBarOption {
    public TouchLightBeamOption() {
        // The last touch effect and not pro only; built with false.
        super("touch_light_beam", false, 50, 1, 10);
    }
}
