package unnamed;

/**
 * Double tap on the wallpaper opens the app (read by GLWallpaperService's engine); the renderer
 * takes no part in it.
 */
public class DoubleTapOption extends CheckBoxOption implements PassiveOption {
    public DoubleTapOption() {
        // Off by default; stored under "double_tap".
        super("double_tap", false);
    }
}
