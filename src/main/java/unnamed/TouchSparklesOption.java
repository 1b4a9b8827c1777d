package unnamed;

/**
 * Sparkles where the screen is touched.
 */
public class TouchSparklesOption extends CheckableSeekBarOption {
    public TouchSparklesOption() {
        // The only touch effect built with true as its second argument.
        super("touch_sparkles", true, 50, 1, 10);
    }
}
