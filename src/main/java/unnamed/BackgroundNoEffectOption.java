/*
 * Stores the none choice under bg_none, unchecked by default.
 */
package unnamed;

/**
 * No background effect.
 */
public class BackgroundNoEffectOption extends CheckBoxOption {
    public BackgroundNoEffectOption() {
        super("bg_none", false);
    }
}
