package unnamed;

/**
 * An option whose value is a number.
 */
public abstract class SliderOption extends Option {
    public SliderOption(String key) {
        super(key);
    }

    /**
     * The value in the option's own units, not the raw control position.
     */
    public abstract int getValue();
}
