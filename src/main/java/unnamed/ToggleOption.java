/*
 * Keeps an on/off value in a BooleanPreference under the option's key, restored when the option is
 * constructed. Each getter, setter, toggle and reset passes straight through to that preference.
 */
package unnamed;

/**
 * An on/off option kept through a BooleanPreference.
 */
public class ToggleOption extends Option {
    public final BooleanPreference preference;

    public ToggleOption(String key, boolean defaultValue) {
        super(key);
        preference = new BooleanPreference(defaultValue, false);
        preference.key = key;
        preference.restore();
    }

    public boolean getValue() {
        return preference.getValue();
    }

    public boolean isEnabled() {
        return preference.getValue();
    }

    public void setValue(boolean value) {
        preference.setValue(value);
    }

    public void toggle() {
        preference.toggle();
    }

    @Override
    public void reset() {
        preference.reset();
    }
}
