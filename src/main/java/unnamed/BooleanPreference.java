/*
 * Boolean setting held in memory and persisted through PreferenceStore under the inherited key;
 * setValue, toggle and reset write to the store, while restore reads from it without writing back.
 */
package unnamed;

public class BooleanPreference extends BasePreference {

    public boolean value;
    public final boolean defaultValue;

    public BooleanPreference(boolean defaultValue) {
        this(defaultValue, true);
    }

    /**
     * With load true, any stored value replaces the default right away; pass false to defer
     * restore until later.
     */
    public BooleanPreference(boolean defaultValue, boolean load) {
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        if (load) {
            restore();
        }
    }

    public void setValue(boolean value) {
        assignValue(value, true);
    }

    public void assignValue(boolean value, boolean save) {
        this.value = value;
        if (save) save();
    }

    @Override
    public void reset() {
        setValue(this.defaultValue);
    }

    public void restore() {
        // A null result means nothing is stored, so the current value stays. Saving is skipped
        // because the value just came from the store.
        Object[] values = PreferenceStore.load(key, new PreferenceStore.ValueType[]{PreferenceStore.ValueType.boolT});
        if (values != null) {
            assignValue((Boolean) values[0], false);
        }
    }

    public boolean getValue() {
        return value;
    }

    public void save() {
        PreferenceStore.store(key, value);
    }

    public void toggle() {
        setValue(!value);
    }
}
