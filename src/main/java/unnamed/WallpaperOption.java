package unnamed;

/**
 * A setting that WallpaperRuntime.dispatchOption hands to the running wallpaper.
 */
public interface WallpaperOption extends SettingOption {
    /**
     * Option implementations return the same key as getKey.
     */
    String getName();
}
