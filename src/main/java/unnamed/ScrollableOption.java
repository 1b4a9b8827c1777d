package unnamed;

/**
 * Scrolling the artwork with the home screen pages.
 */
public class ScrollableOption extends CheckBoxOption {
    public ScrollableOption() {
        // On by default, and kept under the key "scroll".
        super("scroll", true);
    }
}
