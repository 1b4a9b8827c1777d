package unnamed;

/**
 * An on/off option shown as a checkbox row.
 */
public class CheckBoxOption extends ToggleOption {
    public CheckBoxOption(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    public boolean isChecked() {
        // The checked state is the toggle's stored value.
        return getValue();
    }

    public void setChecked(boolean checked) {
        setValue(checked);
    }
}
