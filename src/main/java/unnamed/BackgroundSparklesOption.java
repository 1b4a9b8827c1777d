/*
 * Sparkles, stored under bg_sparkles, is the only background effect switched on by default.
 */
package unnamed;

/**
 * Sparkles over the background.
 */
public class BackgroundSparklesOption extends CheckableSeekBarOption {
    public BackgroundSparklesOption() {
        super("bg_sparkles", true, 50, 1, 10);
    }
}
