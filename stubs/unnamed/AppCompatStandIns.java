package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

// Stand-ins for the AppCompat internals that TintManager, BackgroundTintHelper and
// TypedArrayWrapper use, under the names they use. The work is handed to AppCompat 1.2.0 and
// androidx.core; DrawableRes, TintListRes, AttrRes and Styleables are AppCompat's R.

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

/** TintInfo under the name BackgroundTintHelper uses. */
final class TintState extends TintInfo {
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

final class ColorMath {
    static int compositeColors(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}

class CompatResources {
    static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}

/** CompatResources under the name TintManager uses. */
final class TintListLoader extends CompatResources {
}

final class DrawableUtils {
    static boolean canSafelyMutate(Drawable drawable) {
        return androidx.appcompat.widget.DrawableUtils.canSafelyMutateDrawable(drawable);
    }
}

final class DrawableHelper {
    static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return androidx.appcompat.widget.DrawableUtils.parseTintMode(value, defaultMode);
    }
}

final class ViewTintCompat {
    static void setBackgroundTintList(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }

    static ColorStateList getBackgroundTintList(View view) {
        return ViewCompat.getBackgroundTintList(view);
    }

    static void setBackgroundTintMode(View view, PorterDuff.Mode mode) {
        ViewCompat.setBackgroundTintMode(view, mode);
    }

    static PorterDuff.Mode getBackgroundTintMode(View view) {
        return ViewCompat.getBackgroundTintMode(view);
    }
}

final class FontLoader {
    abstract static class Callback extends ResourcesCompat.FontCallback {
    }

    static Typeface loadFont(Context context, int resId, TypedValue value, int style, Callback callback) {
        return ResourcesCompat.getFont(context, resId, value, style, callback);
    }
}

final class DrawableRes {
    static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
    static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
    static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
    static final int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;
    static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
    static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
    static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
    static final int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;
    static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
    static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
    static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
    static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;
    static final int abc_edit_text_material = R.drawable.abc_edit_text_material;
    static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
    static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
    static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
    static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
    static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
    static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
    static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
    static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
    static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
    static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
    static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
    static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
    static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
    static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
    static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
    static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
    static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
    static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
    static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
    static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
    static final int abc_text_select_handle_left_mtrl_dark = R.drawable.abc_text_select_handle_left_mtrl_dark;
    static final int abc_text_select_handle_left_mtrl_light = R.drawable.abc_text_select_handle_left_mtrl_light;
    static final int abc_text_select_handle_middle_mtrl_dark = R.drawable.abc_text_select_handle_middle_mtrl_dark;
    static final int abc_text_select_handle_middle_mtrl_light = R.drawable.abc_text_select_handle_middle_mtrl_light;
    static final int abc_text_select_handle_right_mtrl_dark = R.drawable.abc_text_select_handle_right_mtrl_dark;
    static final int abc_text_select_handle_right_mtrl_light = R.drawable.abc_text_select_handle_right_mtrl_light;
    static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
    static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
    static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
    static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
    static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
}

final class TintListRes {
    static final int abc_tint_btn_checkable = R.color.abc_tint_btn_checkable;
    static final int abc_tint_default = R.color.abc_tint_default;
    static final int abc_tint_edittext = R.color.abc_tint_edittext;
    static final int abc_tint_seek_thumb = R.color.abc_tint_seek_thumb;
    static final int abc_tint_spinner = R.color.abc_tint_spinner;
    static final int abc_tint_switch_track = R.color.abc_tint_switch_track;
}

final class AttrRes {
    static final int colorAccent = R.attr.colorAccent;
    static final int colorButtonNormal = R.attr.colorButtonNormal;
    static final int colorControlActivated = R.attr.colorControlActivated;
    static final int colorControlHighlight = R.attr.colorControlHighlight;
    static final int colorControlNormal = R.attr.colorControlNormal;
    static final int colorSwitchThumbNormal = R.attr.colorSwitchThumbNormal;
}

final class Styleables {
    static final int[] ViewBackgroundHelper = R.styleable.ViewBackgroundHelper;
    static final int ViewBackgroundHelper_android_background = R.styleable.ViewBackgroundHelper_android_background;
    static final int ViewBackgroundHelper_backgroundTint = R.styleable.ViewBackgroundHelper_backgroundTint;
    static final int ViewBackgroundHelper_backgroundTintMode = R.styleable.ViewBackgroundHelper_backgroundTintMode;
}
