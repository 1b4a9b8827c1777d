package unnamed;

/**
 * A setting the main menu's activity logs and reports as changed under its key.
 */
public interface SettingOption {
    /**
     * Option implementations return their PreferenceStore key here.
     */
    String getKey();
}
