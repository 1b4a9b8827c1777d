package unnamed;

/**
 * Rain over the background (pro).
 */
public class BackgroundRainOption extends CheckableSeekBarOption {
    public BackgroundRainOption() {
        // Starts unchecked; kept under "bg_rain" and "bg_rain_on".
        super("bg_rain", false, 50, 1, 10);
    }
}
