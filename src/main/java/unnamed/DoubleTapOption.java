package unnamed;

/**
 * Double tap on the wallpaper; kept only, the renderer takes no part in it.
 */
public class DoubleTapOption extends CheckBoxOption implements PassiveOption {
    public DoubleTapOption() {
        super("double_tap", false);
    }
}
