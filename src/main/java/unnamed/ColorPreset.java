package unnamed;

import android.content.Context;

import com.ixrorex.silverclocklivewallpaper.BasicApplication;

/**
 * A colouring of the artwork: its key, which also names its string resource, and the shifts of
 * red, green and blue that BitmapColorizer applies.
 */
public class ColorPreset {
    public final String key;
    public final int red;
    public final int green;
    public final int blue;

    public ColorPreset(String key, int red, int green, int blue) {
        this.key = key;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public String getKey() {
        return key;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public String getName() {
        Context context = BasicApplication.appContext;
        // The key must name a string resource; otherwise getIdentifier gives 0 and getString
        // throws.
        return context.getString(context.getResources().getIdentifier(key, "string", context.getPackageName()));
    }
}
