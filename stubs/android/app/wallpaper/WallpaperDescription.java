package android.app.wallpaper;

/**
 * Stand-in for the Android 16 framework class that Robolectric 4.18.1's WallpaperManager shadow
 * names in its method signatures. SDK 35's android-all lacks it, and without it WallpaperManager
 * can't load under Robolectric. Nothing on SDK 35 uses one.
 */
public final class WallpaperDescription {
}
