/*
 * Keeps an index into a fixed array together with an on/off flag, stored as one record under the
 * subclass's simple class name. The constructor reads that record, or uses both defaults when
 * nothing is stored. select, setChecked and reset each write both fields back together.
 */
package unnamed;

/**
 * One of a fixed list of choices, which can also be switched off as a whole. The value is the
 * index of the chosen item.
 */
public class ChoiceOption<T> extends Option {
    public final T[] choices;
    public final int defaultIndex;
    public final boolean defaultChecked;
    public int index;
    public boolean checked;

    public ChoiceOption(T[] choices, int defaultIndex, boolean defaultChecked) {
        super(null);
        // Because the key is the class name, all instances of one subclass share one stored
        // record.
        key = getClass().getSimpleName();
        this.choices = choices;
        this.defaultIndex = defaultIndex;
        this.defaultChecked = defaultChecked;
        Object[] values = PreferenceStore.load(key, new PreferenceStore.ValueType[]{
                PreferenceStore.ValueType.intT, PreferenceStore.ValueType.boolT});
        // Both fields come from the same record, so a missing record restores both defaults
        // together.
        index = values == null ? defaultIndex : (Integer) values[0];
        checked = values == null ? defaultChecked : (Boolean) values[1];
    }

    public int getValue() {
        return index;
    }

    public int getSelectedIndex() {
        return index;
    }

    public void select(int index) {
        this.index = index;
        save();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        save();
    }

    public boolean hasSelection() {
        return checked;
    }

    public T getSelection() {
        // A stored index outside the choices array throws ArrayIndexOutOfBoundsException here.
        return choices[index];
    }

    public void save() {
        PreferenceStore.store(key, index, checked);
    }

    @Override
    public void reset() {
        index = defaultIndex;
        checked = defaultChecked;
        save();
    }
}
