/*
 * Applies background tints to one view, choosing among three sources: the view's framework
 * background tint, a tint set through the support setters, and a tint derived from the background
 * resource through TintManager. Every mutator records its state and then calls
 * applySupportBackgroundTint, which re-tints the view's current background drawable.
 * loadFromAttributes is the entry point at inflation, while setBackgroundResource and reset keep
 * the derived tint in step with the background.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.view.ViewCompat;

public class BackgroundTintHelper {
    /**
     * -1 means no background resource is known. loadFromAttributes and setBackgroundResource set
     * it, and reset restores -1.
     */
    public int backgroundResId = -1;
    public final View view;
    /**
     * Scratch holder reused by applyFrameworkTint. It is cleared at the start of each use, so it
     * carries no meaning between calls.
     */
    public TintInfo implicitTintInfo;
    /**
     * Tint set through the support setters; it takes precedence over internalBackgroundTint. It
     * stays null until a setter is first called, so the getters return null until then.
     */
    public TintInfo backgroundTintInfo;
    /**
     * Tint looked up from the background resource id; null when that resource has no color state
     * list.
     */
    public TintInfo internalBackgroundTint;
    public final TintManager tintManager;

    public BackgroundTintHelper(View view) {
        this.view = view;
        tintManager = TintManager.getInstance();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArrayWrapper values = TypedArrayWrapper.obtainWithDefaults(view.getContext(), attrs,
                R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        try {
            // Only an explicit android:background attribute updates the resource id and the
            // derived tint; otherwise both keep their current values.
            if (values.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
                backgroundResId = values.getResourceId(R.styleable.ViewBackgroundHelper_android_background, -1);
                ColorStateList tint = tintManager.getColorStateList(view.getContext(), backgroundResId);
                if (tint != null) {
                    setInternalBackgroundTint(tint);
                }
            }

            if (values.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                ViewCompat.setBackgroundTintList(view, values.getColorStateList(
                        R.styleable.ViewBackgroundHelper_backgroundTint));
            }

            if (values.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                ViewCompat.setBackgroundTintMode(view, DrawableUtils.parseTintMode(values.getInt(
                        R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            // Recycling in finally releases the typed array even if a lookup throws.
            values.recycle();
        }

    }

    /**
     * Forgets the resource-derived tint and re-tints, so only the support tint or a framework tint
     * on the view still applies.
     */
    public void reset(Drawable background) {
        backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return backgroundTintInfo != null ? backgroundTintInfo.tintMode : null;
    }

    /**
     * Example: on API 21 this is true whatever the state; on API 23 it is true only when a
     * resource-derived tint exists; on API 19 it is always false.
     */
    public final boolean shouldApplyFrameworkTint() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk > Build.VERSION_CODES.LOLLIPOP) {
            return internalBackgroundTint != null;
        } else {
            return sdk == Build.VERSION_CODES.LOLLIPOP;
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintInfo == null) {
            backgroundTintInfo = new TintInfo();
        }
        TintInfo info = backgroundTintInfo;
        info.tintMode = tintMode;
        info.hasTintMode = true;
        applySupportBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        return backgroundTintInfo != null ? backgroundTintInfo.tintList : null;
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundTintInfo == null) {
            backgroundTintInfo = new TintInfo();
        }
        TintInfo info = backgroundTintInfo;
        info.tintList = tint;
        info.hasTintList = true;
        applySupportBackgroundTint();
    }

    public void setBackgroundResource(int resId) {
        backgroundResId = resId;
        ColorStateList tint = tintManager != null ? tintManager.getColorStateList(view.getContext(), resId) : null;
        setInternalBackgroundTint(tint);
        applySupportBackgroundTint();
    }

    public void applySupportBackgroundTint() {
        Drawable background = view.getBackground();
        if (background != null) {
            // A framework tint wins when allowed and the view carries a tint list or mode.
            // Otherwise the support tint is used, and the resource-derived tint only when there is
            // no support tint. With no background drawable nothing happens.
            if (shouldApplyFrameworkTint() && applyFrameworkTint(background)) {
                return;
            }

            if (backgroundTintInfo != null) {
                TintManager.tintDrawable(background, backgroundTintInfo, view.getDrawableState());
            } else if (internalBackgroundTint != null) {
                TintManager.tintDrawable(background, internalBackgroundTint, view.getDrawableState());
            }
        }
    }

    public void setInternalBackgroundTint(ColorStateList tint) {
        // A null tint drops the holder instead of clearing it, and shouldApplyFrameworkTint tests
        // exactly that on newer APIs.
        if (tint != null) {
            if (internalBackgroundTint == null) {
                internalBackgroundTint = new TintInfo();
            }
            TintInfo info = internalBackgroundTint;
            info.tintList = tint;
            info.hasTintList = true;
        } else {
            internalBackgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    public final boolean applyFrameworkTint(Drawable background) {
        if (implicitTintInfo == null) {
            implicitTintInfo = new TintInfo();
        }
        TintInfo info = implicitTintInfo;
        // Clearing first keeps a list or mode from an earlier call from leaking into this one.
        info.clear();

        ColorStateList tintList = ViewCompat.getBackgroundTintList(view);
        if (tintList != null) {
            info.hasTintList = true;
            info.tintList = tintList;
        }

        PorterDuff.Mode mode = ViewCompat.getBackgroundTintMode(view);
        if (mode != null) {
            info.hasTintMode = true;
            info.tintMode = mode;
        }

        if (info.hasTintList || info.hasTintMode) {
            TintManager.tintDrawable(background, info, view.getDrawableState());
            return true;
        }

        // False tells the caller the view has no framework tint, so it falls back to the support
        // or derived tint.
        return false;
    }
}
