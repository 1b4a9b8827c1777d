package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {
    public int backgroundResId = -1;
    public final View view;
    public TintState implicitTintInfo;
    public TintState backgroundTintInfo;
    public TintState supportBackgroundTint;
    public final TintManager tintManager;

    public BackgroundTintHelper(View view) {
        this.view = view;
        tintManager = TintManager.getInstance();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArrayWrapper a = TypedArrayWrapper.obtainWithDefaults(view.getContext(), attrs,
                Styleables.ViewBackgroundHelper, defStyleAttr, 0);
        try {
            if (a.hasValue(Styleables.ViewBackgroundHelper_android_background)) {
                backgroundResId = a.getResourceId(Styleables.ViewBackgroundHelper_android_background, -1);
                ColorStateList tint = tintManager.getColorStateList(view.getContext(), backgroundResId);
                if (tint != null) {
                    setInternalBackgroundTint(tint);
                }
            }

            if (a.hasValue(Styleables.ViewBackgroundHelper_backgroundTint)) {
                ViewTintCompat.setBackgroundTintList(view, a.getColorStateList(
                        Styleables.ViewBackgroundHelper_backgroundTint));
            }

            if (a.hasValue(Styleables.ViewBackgroundHelper_backgroundTintMode)) {
                ViewTintCompat.setBackgroundTintMode(view, DrawableHelper.parseTintMode(a.getInt(
                        Styleables.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }

    }

    public void reset(Drawable background) {
        backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return backgroundTintInfo != null ? backgroundTintInfo.tintMode : null;
    }

    public final boolean shouldApplyFrameworkTint() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk > 21) {
            return supportBackgroundTint != null;
        } else {
            return sdk == 21;
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintInfo == null) {
            backgroundTintInfo = new TintState();
        }
        TintState info = backgroundTintInfo;
        info.tintMode = tintMode;
        info.hasTintMode = true;
        applySupportBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        return backgroundTintInfo != null ? backgroundTintInfo.tintList : null;
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundTintInfo == null) {
            backgroundTintInfo = new TintState();
        }
        TintState info = backgroundTintInfo;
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
            if (shouldApplyFrameworkTint() && applyFrameworkTint(background)) {
                return;
            }

            if (backgroundTintInfo != null) {
                TintManager.tintDrawable(background, backgroundTintInfo, view.getDrawableState());
            } else if (supportBackgroundTint != null) {
                TintManager.tintDrawable(background, supportBackgroundTint, view.getDrawableState());
            }
        }
    }

    public void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (supportBackgroundTint == null) {
                supportBackgroundTint = new TintState();
            }
            TintState info = supportBackgroundTint;
            info.tintList = tint;
            info.hasTintList = true;
        } else {
            supportBackgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    public final boolean applyFrameworkTint(Drawable background) {
        if (implicitTintInfo == null) {
            implicitTintInfo = new TintState();
        }
        TintState info = implicitTintInfo;
        info.clear();

        ColorStateList tintList = ViewTintCompat.getBackgroundTintList(view);
        if (tintList != null) {
            info.hasTintList = true;
            info.tintList = tintList;
        }

        PorterDuff.Mode mode = ViewTintCompat.getBackgroundTintMode(view);
        if (mode != null) {
            info.hasTintMode = true;
            info.tintMode = mode;
        }

        if (info.hasTintList || info.hasTintMode) {
            TintManager.tintDrawable(background, info, view.getDrawableState());
            return true;
        }

        return false;
    }
}
