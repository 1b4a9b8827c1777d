package unnamed;

/**
 * Snowflakes where the screen is touched (pro).
 */
public class TouchSnowflakesOption extends CheckableSeekBarOption {
    public TouchSnowflakesOption() {
        // Pro only, per TouchEffectsFragment.getProOnly, and built with false.
        super("touch_snowflakes", false, 50, 1, 10);
    }
}
