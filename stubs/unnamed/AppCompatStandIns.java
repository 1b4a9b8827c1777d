/*
 * ThemeColors and createColorFilter pass straight to AppCompat's own helpers. DrawableManager is a
 * lazily made singleton that asks its hook for drawables, tint lists and tint modes, falls back to
 * ContextCompat, and keeps tint lists per context in a weak map.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.WeakHashMap;

// Stand-ins for the AppCompat internals that TintManager and BackgroundTintHelper use where
// AppCompat 1.2.0 keeps them package-private. The work is handed to AppCompat and androidx.core.

/**
 * Loads drawables and tints them through the hook TintManager installs: a tint list where the
 * hook has one, else the hook's layer or colour-filter tint.
 */
final class DrawableManager {
    private static DrawableManager instance;

    private final WeakHashMap<Context, SparseArray<ColorStateList>> tintLists = new WeakHashMap<>();
    private Hook hooks;

    interface Hook {
        Drawable createDrawable(DrawableManager drawableManager, Context context, int resId);

        ColorStateList getTintList(Context context, int resId);

        PorterDuff.Mode getTintMode(int resId);

        boolean tintLayeredDrawable(Context context, int resId, Drawable drawable);

        boolean tintDrawable(Context context, int resId, Drawable drawable);
    }

    static synchronized DrawableManager getInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    synchronized void setHooks(Hook hooks) {
        this.hooks = hooks;
    }

    synchronized Drawable getDrawable(Context context, int resId) {
        return getDrawableIfKnown(context, resId, false);
    }

    /** With failIfNotKnown, a drawable that the hook doesn't tint gives null. */
    synchronized Drawable getDrawableIfKnown(Context context, int resId, boolean failIfNotKnown) {
        // Unlike AppCompat's ResourceManagerInternal, which skips its hooks while they are unset
        // and caches the drawables it builds, this stub reads the hook with no null check and
        // keeps no drawable cache, so setHooks must run before the first lookup.
        Drawable drawable = hooks.createDrawable(this, context, resId);
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, resId);
        }
        if (drawable == null) {
            return null;
        }
        ColorStateList tintList = getTintList(context, resId);
        if (tintList != null) {
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTintList(drawable, tintList);
            PorterDuff.Mode mode = hooks.getTintMode(resId);
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
            return drawable;
        }
        if (hooks.tintLayeredDrawable(context, resId, drawable)
                || hooks.tintDrawable(context, resId, drawable) || !failIfNotKnown) {
            return drawable;
        }
        return null;
    }

    /** The hook's tint list for a drawable, kept per context until clearCaches. */
    synchronized ColorStateList getTintList(Context context, int resId) {
        SparseArray<ColorStateList> cache = tintLists.get(context);
        ColorStateList tint = cache != null ? cache.get(resId) : null;
        if (tint == null) {
            tint = hooks.getTintList(context, resId);
            if (tint != null) {
                if (cache == null) {
                    cache = new SparseArray<>();
                    tintLists.put(context, cache);
                }
                cache.put(resId, tint);
            }
        }
        return tint;
    }

    synchronized void clearCaches(Context context) {
        tintLists.remove(context);
    }

    /** Sets the tint's colour for the state as a colour filter, or clears it without a tint. */
    static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList tintList = tint.hasTintList ? tint.tintList : null;
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : TintManager.getDefaultMode();
            drawable.setColorFilter(tintList == null || mode == null ? null
                    : createColorFilter(tintList.getColorForState(state, 0), mode));
        } else {
            drawable.clearColorFilter();
        }
    }

    static PorterDuffColorFilter createColorFilter(int color, PorterDuff.Mode mode) {
        return ResourceManagerInternal.getPorterDuffColorFilter(color, mode);
    }
}

class TintInfo {
    ColorStateList tintList;
    PorterDuff.Mode tintMode;
    boolean hasTintList;
    boolean hasTintMode;

    void clear() {
        tintList = null;
        hasTintList = false;
        tintMode = null;
        hasTintMode = false;
    }
}

final class ThemeColors {
    static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    static final int[] EMPTY_STATE_SET = new int[0];

    static int getThemeAttrColor(Context context, int attr) {
        return ThemeUtils.getThemeAttrColor(context, attr);
    }

    static ColorStateList getThemeAttrColorStateList(Context context, int attr) {
        return ThemeUtils.getThemeAttrColorStateList(context, attr);
    }

    static int getDisabledThemeAttrColor(Context context, int attr) {
        return ThemeUtils.getDisabledThemeAttrColor(context, attr);
    }
}
