package unnamed;

/**
 * Frames per second of the wallpaper, 10 to 60.
 */
public class FpsOption extends SeekBarOption {
    public FpsOption() {
        // Progress 40 of 100 gives 10 + 50 * 40 / 100 = 30 fps.
        super("fps", 40, 10, 60);
    }

    public int getFps() {
        return getValue();
    }
}
