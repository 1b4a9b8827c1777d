package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The API's answer to the wallpaper list request.
 */
public class WallpaperListResponse {
    @SerializedName("wallpapers")
    public ArrayList<Wallpaper> wallpapers;

    public ArrayList<Wallpaper> getWallpapers() {
        // Null when the JSON has no "wallpapers" field.
        return wallpapers;
    }
}
