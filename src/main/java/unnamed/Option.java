package unnamed;

/**
 * Base of the wallpaper options. Each keeps its value in the PreferenceStore under its key, so a
 * new instance reads the value saved last.
 */
public abstract class Option implements WallpaperOption {
    /**
     * This is also the PreferenceStore key, and both getKey and getName return it.
     */
    public String key;

    public Option(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getName() {
        return key;
    }

    /** Restores and saves the default value. */
    public abstract void reset();
}
