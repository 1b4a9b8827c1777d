package unnamed;

/**
 * A value kept in the PreferenceStore under key.
 */
public abstract class BasePreference {
    /**
     * Assigned after construction in places, so it can be null until then.
     */
    public String key;

    public abstract void reset();
}
