package unnamed;

/**
 * Shows the clock's second hand.
 */
public class SecondHandOption extends CheckBoxOption {
    public SecondHandOption() {
        // Shown by default, and kept under the key "second_hand".
        super("second_hand", true);
    }
}
