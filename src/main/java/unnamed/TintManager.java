/*
 * Keeps one shared instance that wraps DrawableManager and supplies AppCompat's drawable tinting
 * rules to it as a hook. create builds the instance once and installs a hook that maps drawable
 * resource ids to composed drawables, tint lists, tint modes and color filters. getDrawable,
 * getDrawableIfKnown, clearCaches and getColorStateList then forward to the delegate under the
 * instance lock. The static color filter and state tinting helpers forward to DrawableManager
 * directly. All colors come from theme attributes that ThemeColors reads through the given
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.graphics.ColorUtils;

/**
 * Helper class for tinting Drawables.
 */
public final class TintManager {

    /**
     * SRC_IN keeps the drawable's shape, taken from its alpha, and replaces its color with the
     * tint color; it is used wherever no other mode is given.
     */
    public static final PorterDuff.Mode defaultMode = PorterDuff.Mode.SRC_IN;

    public static PorterDuff.Mode getDefaultMode() {
        return defaultMode;
    }

    /**
     * Created lazily by getInstance or create; it is null before either runs.
     */
    public static TintManager instance;

    /**
     * Class-level lock shared with create, so two threads cannot both build an instance.
     */
    public static synchronized TintManager getInstance() {
        if (instance == null) {
            create();
        }
        return instance;
    }

    public static synchronized void create() {
        if (instance == null) {
            // Create and install the DrawableManager
            instance = new TintManager();

            // The delegate is the DrawableManager returned by its own getInstance; it must be
            // assigned before setHooks is called on it below.
            instance.delegate = DrawableManager.getInstance();

            // The hook decides tinting per resource id, and the arrays below are the id groups its
            // lookups test against.
            instance.delegate.setHooks(new DrawableManager.Hook() {
                // tintDrawable colors these with colorControlNormal in SRC_IN.
                public final int[] normalTintIds = {
                        R.drawable.abc_textfield_search_default_mtrl_alpha,
                        R.drawable.abc_textfield_default_mtrl_alpha,
                        R.drawable.abc_ab_share_pack_mtrl_alpha
                };
                // getTintList gives these the colorControlNormal color state list.
                public final int[] iconTintIds = {
                        R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                        R.drawable.abc_seekbar_tick_mark_material,
                        R.drawable.abc_ic_menu_share_mtrl_alpha,
                        R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                        R.drawable.abc_ic_menu_cut_mtrl_alpha,
                        R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                        R.drawable.abc_ic_menu_paste_mtrl_am_alpha
                };
                // tintDrawable colors these with colorControlActivated.
                public final int[] activatedIds = {
                        R.drawable.abc_textfield_activated_mtrl_alpha,
                        R.drawable.abc_textfield_search_activated_mtrl_alpha,
                        R.drawable.abc_cab_background_top_mtrl_alpha,
                        R.drawable.abc_text_cursor_material,
                        R.drawable.abc_text_select_handle_left_mtrl_dark,
                        R.drawable.abc_text_select_handle_middle_mtrl_dark,
                        R.drawable.abc_text_select_handle_right_mtrl_dark,
                        R.drawable.abc_text_select_handle_left_mtrl_light,
                        R.drawable.abc_text_select_handle_middle_mtrl_light,
                        R.drawable.abc_text_select_handle_right_mtrl_light
                };
                // tintDrawable keeps the colorBackground attribute for these but switches the mode
                // to MULTIPLY.
                public final int[] multiplyIds = {
                        R.drawable.abc_popup_background_mtrl_mult,
                        R.drawable.abc_cab_background_internal_bg,
                        R.drawable.abc_menu_hardkey_panel_mtrl_mult
                };
                // getTintList gives these abc_tint_default.
                public final int[] defaultTintIds = {
                        R.drawable.abc_tab_indicator_material,
                        R.drawable.abc_textfield_search_material
                };
                // getTintList gives these abc_tint_btn_checkable.
                public final int[] checkableIds = {
                        R.drawable.abc_btn_check_material,
                        R.drawable.abc_btn_radio_material,
                        R.drawable.abc_btn_check_material_anim,
                        R.drawable.abc_btn_radio_material_anim
                };

                // Only abc_cab_background_top_material is composed here. It becomes a two-layer
                // drawable with the internal background drawn first, under the top alpha layer.
                // Every other id returns null.
                @Override
                public Drawable createDrawable(DrawableManager drawableManager,
                                  Context context,
                                  int resId) {
                    if (resId == R.drawable.abc_cab_background_top_material) {
                        return new LayerDrawable(new Drawable[]{
                                drawableManager
                                        .getDrawable(context, R.drawable.abc_cab_background_internal_bg),
                                drawableManager
                                        .getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)
                        });
                    }
                    return null;
                }

                @Override
                public ColorStateList getTintList(Context context,
                                                           int resId) {
                    // Ids are tested in a fixed order and the first match wins: single ids first,
                    // then the icon, default and checkable groups, then the seek bar thumb. null
                    // means the id has no tint list.
                    if (resId == R.drawable.abc_edit_text_material) {
                        return AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);
                    } else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
                        return AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track);
                    } else if (resId == R.drawable.abc_switch_thumb_material) {
                        return switchThumbTint(context);
                    } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
                        return defaultButtonTint(context);
                    } else if (resId == R.drawable.abc_btn_borderless_material) {
                        return borderlessTint(context);
                    } else if (resId == R.drawable.abc_btn_colored_material) {
                        return coloredButtonTint(context);
                    } else if (resId == R.drawable.abc_spinner_mtrl_am_alpha
                            || resId == R.drawable.abc_spinner_textfield_background_material) {
                        return AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner);
                    } else if (containsId(iconTintIds, resId)) {
                        return ThemeColors.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
                    } else if (containsId(defaultTintIds, resId)) {
                        return AppCompatResources.getColorStateList(context, R.color.abc_tint_default);
                    } else if (containsId(checkableIds, resId)) {
                        return AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
                    } else if (resId == R.drawable.abc_seekbar_thumb_material) {
                        return AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
                    }
                    return null;
                }

                @Override
                public PorterDuff.Mode getTintMode(int resId) {
                    // Only the switch thumb uses MULTIPLY; every other id returns null.
                    return resId == R.drawable.abc_switch_thumb_material
                            ? PorterDuff.Mode.MULTIPLY : null;
                }

                @Override
                public boolean tintLayeredDrawable(Context context,
                                                      int resId, Drawable drawable) {
                    // Tints individual layers of the seek bar track and the three rating bar
                    // drawables by layer id and returns true; other ids return false untouched.
                    // For these ids the drawable must be a LayerDrawable, or the cast throws.
                    if (resId == R.drawable.abc_seekbar_track_material) {
                        LayerDrawable ld = (LayerDrawable) drawable;
                        // Seek bar: the background and secondary progress layers get
                        // colorControlNormal, and the progress layer gets colorControlActivated.
                        applyColorFilter(ld.findDrawableByLayerId(android.R.id.background),
                                ThemeColors.getThemeAttrColor(context, R.attr.colorControlNormal), TintManager.getDefaultMode());
                        applyColorFilter(ld.findDrawableByLayerId(android.R.id.secondaryProgress),
                                ThemeColors.getThemeAttrColor(context, R.attr.colorControlNormal), TintManager.getDefaultMode());
                        applyColorFilter(ld.findDrawableByLayerId(android.R.id.progress),
                                ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), TintManager.getDefaultMode());
                        return true;
                    } else if (resId == R.drawable.abc_ratingbar_indicator_material ||
                            resId == R.drawable.abc_ratingbar_small_material ||
                            resId == R.drawable.abc_ratingbar_material) {
                        LayerDrawable ld = (LayerDrawable) drawable;
                        // Rating bars: the background layer gets the disabled form of
                        // colorControlNormal, and both progress layers get colorControlActivated.
                        applyColorFilter(ld.findDrawableByLayerId(android.R.id.background),
                                ThemeColors.getDisabledThemeAttrColor(context, R.attr.colorControlNormal), TintManager.getDefaultMode());
                        applyColorFilter(ld.findDrawableByLayerId(android.R.id.secondaryProgress),
                                ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), TintManager.getDefaultMode());
                        applyColorFilter(ld.findDrawableByLayerId(android.R.id.progress),
                                ThemeColors.getThemeAttrColor(context, R.attr.colorControlActivated), TintManager.getDefaultMode());
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean tintDrawable(Context context, int resId,
                                                       Drawable drawable) {
                    // Starts from SRC_IN and colorBackground, with alpha -1 meaning leave the
                    // alpha as it is; each matching branch sets colorAttrSet.
                    PorterDuff.Mode tintMode = TintManager.getDefaultMode();

                    boolean colorAttrSet = false;
                    int colorAttr = android.R.attr.colorBackground;
                    int alpha = -1;

                    if (containsId(normalTintIds, resId)) {
                        colorAttr = R.attr.colorControlNormal;
                        colorAttrSet = true;
                    } else if (containsId(activatedIds, resId)) {
                        colorAttr = R.attr.colorControlActivated;
                        colorAttrSet = true;
                    } else if (containsId(multiplyIds, resId)) {
                        tintMode = PorterDuff.Mode.MULTIPLY;
                        colorAttrSet = true;
                    } else if (resId == R.drawable.abc_list_divider_mtrl_alpha) {
                        colorAttr = android.R.attr.colorForeground;
                        // 0.16 × 255 = 40.8, which rounds to 41 out of 255.
                        alpha = Math.round(0.16f * 255);
                        colorAttrSet = true;
                    } else if (resId == R.drawable.abc_dialog_material_background) {
                        colorAttrSet = true;
                    }

                    if (colorAttrSet) {
                        // mutate gives this drawable its own state, so the filter does not reach
                        // other drawables sharing it; the step is skipped when DrawableUtils says
                        // mutating this drawable is not safe.
                        if (DrawableUtils.canSafelyMutateDrawable(drawable)) {
                            drawable = drawable.mutate();
                        }

                        final int color = ThemeColors.getThemeAttrColor(context, colorAttr);
                        drawable.setColorFilter(TintManager.createColorFilter(color, tintMode));

                        if (alpha != -1) {
                            drawable.setAlpha(alpha);
                        }

                        // true reports that this id was handled here.
                        return true;
                    }
                    return false;
                }

                // Builds four entries in the order disabled, pressed, focused, default.
                // ColorStateList uses the first entry whose state set matches, so EMPTY_STATE_SET
                // must stay last as the catch-all.
                public final ColorStateList createButtonTint(Context context, int baseColor) {
                    final int[][] states = new int[4][];
                    final int[] colors = new int[4];
                    int i = 0;

                    final int colorControlHighlight = ThemeColors.getThemeAttrColor(context,
                            R.attr.colorControlHighlight);
                    // The disabled color is the disabled form of colorButtonNormal, whatever
                    // baseColor is.
                    final int colorButtonNormal = ThemeColors.getDisabledThemeAttrColor(context,
                            R.attr.colorButtonNormal);

                    // Disabled state
                    states[i] = ThemeColors.DISABLED_STATE_SET;
                    colors[i] = colorButtonNormal;
                    i++;

                    states[i] = ThemeColors.PRESSED_STATE_SET;
                    // Pressed and focused both draw colorControlHighlight over baseColor. With the
                    // borderless baseColor of 0, which is fully transparent, the result is just
                    // the highlight.
                    colors[i] = ColorUtils.compositeColors(colorControlHighlight, baseColor);
                    i++;

                    states[i] = ThemeColors.FOCUSED_STATE_SET;
                    colors[i] = ColorUtils.compositeColors(colorControlHighlight, baseColor);
                    i++;

                    // Default enabled state
                    states[i] = ThemeColors.EMPTY_STATE_SET;
                    colors[i] = baseColor;
                    i++;

                    return new ColorStateList(states, colors);
                }

                public final ColorStateList borderlessTint(Context context) {
                    // 0 is a transparent base, so the borderless button shows no color at rest.
                    return createButtonTint(context, 0);
                }

                public final ColorStateList coloredButtonTint(Context context) {
                    return createButtonTint(context,
                            ThemeColors.getThemeAttrColor(context, R.attr.colorAccent));
                }

                public final ColorStateList defaultButtonTint(Context context) {
                    return createButtonTint(context,
                            ThemeColors.getThemeAttrColor(context, R.attr.colorButtonNormal));
                }

                // Builds three entries: disabled, checked and default. When colorSwitchThumbNormal
                // resolves to a stateful list, that list supplies the disabled and default colors.
                // Otherwise the attribute's single color and its disabled form are used. Checked
                // uses colorControlActivated in both cases.
                public final ColorStateList switchThumbTint(Context context) {
                    final int[][] states = new int[3][];
                    final int[] colors = new int[3];
                    int i = 0;

                    final ColorStateList thumbColor = ThemeColors.getThemeAttrColorStateList(context,
                            R.attr.colorSwitchThumbNormal);

                    if (thumbColor != null && thumbColor.isStateful()) {
                        // If colorSwitchThumbNormal is a valid ColorStateList we'll use it for the
                        // disabled state

                        // Disabled state
                        states[i] = ThemeColors.DISABLED_STATE_SET;
                        // 0 is returned if the list has no entry for the disabled state.
                        colors[i] = thumbColor.getColorForState(states[i], 0);
                        i++;

                        // Checked state
                        states[i] = ThemeColors.CHECKED_STATE_SET;
                        colors[i] = ThemeColors.getThemeAttrColor(context,
                                R.attr.colorControlActivated);
                        i++;

                        // Default enabled state
                        states[i] = ThemeColors.EMPTY_STATE_SET;
                        colors[i] = thumbColor.getDefaultColor();
                        i++;
                    } else {
                        // Else we'll use an approximation using the default disabled alpha

                        // Disabled state
                        states[i] = ThemeColors.DISABLED_STATE_SET;
                        colors[i] = ThemeColors.getDisabledThemeAttrColor(context,
                                R.attr.colorSwitchThumbNormal);
                        i++;

                        // Checked state
                        states[i] = ThemeColors.CHECKED_STATE_SET;
                        colors[i] = ThemeColors.getThemeAttrColor(context,
                                R.attr.colorControlActivated);
                        i++;

                        // Default enabled state
                        states[i] = ThemeColors.EMPTY_STATE_SET;
                        colors[i] = ThemeColors.getThemeAttrColor(context,
                                R.attr.colorSwitchThumbNormal);
                        i++;
                    }

                    return new ColorStateList(states, colors);
                }

                // Linear scan over a group of at most ten ids; an empty array gives false.
                public final boolean containsId(int[] array, int value) {
                    for (int id : array) {
                        if (id == value) {
                            return true;
                        }
                    }
                    return false;
                }

                /**
                 * Applies the specified tint to <code>target</code>.
                 * <p>
                 * Sets the color filter to the specified <var>tintColor</var>.
                 * <p>
                 * Uses {@link PorterDuff.Mode#SRC_IN} as the default mode, but can be overridden
                 * via <var>tintMode</var>
                 */
                public final void applyColorFilter(Drawable target,
                                              int tintColor, PorterDuff.Mode tintMode) {
                    // Same mutate step as in tintDrawable, so the filter stays on this layer only.
                    if (DrawableUtils.canSafelyMutateDrawable(target)) {
                        target = target.mutate();
                    }
                    if (tintMode == null) {
                        tintMode = TintManager.getDefaultMode();
                    }
                    target.setColorFilter(TintManager.createColorFilter(tintColor, tintMode));
                }
            });
        }
    }

    /**
     * Instance methods lock on the TintManager and forward to the delegate, which is set only in
     * create.
     */
    public synchronized Drawable getDrawable(Context context,
                                             int resId) {
        return delegate.getDrawable(context, resId);
    }

    public synchronized Drawable getDrawableIfKnown(Context context,
                                                                  int resId, boolean failIfNotKnown) {
        return delegate.getDrawableIfKnown(context, resId, failIfNotKnown);
    }

    /**
     * Assigned once in create and not replaced afterwards.
     */
    public DrawableManager delegate;

    public synchronized void clearCaches(final Context context) {
        delegate.clearCaches(context);
    }

    public synchronized ColorStateList getColorStateList(Context context,
                                                                       int resId) {
        // Forwards to the delegate's getTintList.
        return delegate.getTintList(context, resId);
    }

    /**
     * Static and unlocked, so it works without the shared instance.
     */
    public static void tintDrawable(Drawable target, TintInfo tintInfo, int[] state) {
        DrawableManager.tintDrawable(target, tintInfo, state);
    }

    /**
     * Locks on the TintManager class, the same lock used by getInstance and create.
     */
    public static synchronized PorterDuffColorFilter createColorFilter(int color,
                                                                        PorterDuff.Mode mode) {
        return DrawableManager.createColorFilter(color, mode);
    }
}
