/*
 * Reads and writes option values in the private wallpaper_settings preferences, storing the value
 * at index i of a key as key_i. load uses the presence of key_0 to tell a stored option from one
 * that was never saved, and it reads each index by its declared type. store writes Booleans as
 * booleans and every other value as an int, all in one apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrorex.silverclocklivewallpaper.BasicApplication;

/**
 * Keeps each option's values in SharedPreferences, value i of a key under "key_i".
 */
public class PreferenceStore {
    public enum ValueType { boolT, intT }

    public static SharedPreferences getPreferences() {
        return BasicApplication.appContext.getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing was stored under key.
     */
    public static Object[] load(String key, ValueType[] types) {
        SharedPreferences preferences = getPreferences();
        if (!preferences.contains(key + "_0")) {
            return null;
        }
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            String name = key + "_" + i;
            // Later indices that are missing read as false or 0. For example, key fps with one
            // intT reads only fps_0.
            values[i] = types[i] == ValueType.boolT ? (Object) preferences.getBoolean(name, false) : (Object) preferences.getInt(name, 0);
        }
        return values;
    }

    public static void store(String key, Object... values) {
        SharedPreferences.Editor editor = getPreferences().edit();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Boolean) {
                editor.putBoolean(key + "_" + i, (Boolean) values[i]);
            } else {
                // Any value that is not a Boolean must be an Integer for this cast.
                editor.putInt(key + "_" + i, (Integer) values[i]);
            }
        }
        // apply writes to disk asynchronously, but a following load already sees the new values.
        editor.apply();
    }
}
