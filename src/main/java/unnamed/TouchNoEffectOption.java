package unnamed;

/**
 * No effect on touch.
 */
public class TouchNoEffectOption extends CheckBoxOption {
    public TouchNoEffectOption() {
        // Built with false, while sparkles is built with true.
        super("touch_none", false);
    }
}
