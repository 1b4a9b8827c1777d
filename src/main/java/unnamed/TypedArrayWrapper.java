/*
 * Wraps a TypedArray together with the Context it came from, so resource-backed attribute values
 * can be resolved through AppCompat helpers instead of the raw array. The static obtain methods
 * create the array from an attribute set, from a style resource, or with default styles. The
 * getters then read by attribute index, and recycle must be called once when reading is done.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

public class TypedArrayWrapper {
    public final Context context;

    public final TypedArray typedArray;

    /**
     * Reused TypedValue for font lookups; getFont creates it on first use.
     */
    public TypedValue tmpValue;

    public TypedArrayWrapper(Context context, TypedArray array) {
        this.context = context;
        typedArray = array;
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet set,
                                           int[] attrs) {
        return new TypedArrayWrapper(context,
                context.obtainStyledAttributes(set, attrs));
    }

    /**
     * An attribute that names a resource is loaded through AppCompatResources. An inline value, or
     * one with no resource id, falls back to the raw array.
     */
    public Drawable getDrawable(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                return AppCompatResources.getDrawable(context, resId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Unlike getDrawable there is no fallback. It returns null when the attribute is absent or has
     * no resource id, and otherwise the result of TintManager.getDrawableIfKnown for that id.
     */
    public Drawable getCachedDrawable(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                return TintManager.getInstance().getDrawableIfKnown(
                        context, resId, true);
            }
        }
        return null;
    }

    public String getString(int index) {
        return typedArray.getString(index);
    }

    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    public int getLayoutDimension(int index, int defValue) {
        return typedArray.getLayoutDimension(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    /**
     * defStyleAttr and defStyleRes supply fallback values from the theme and from a style resource
     * for attributes the set does not give.
     */
    public static TypedArrayWrapper obtainWithDefaults(Context context, AttributeSet set,
                                                       int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(
                set, attrs, defStyleAttr, defStyleRes));
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public int getInteger(int index, int defValue) {
        return typedArray.getInteger(index, defValue);
    }

    public CharSequence[] getTextArray(int index) {
        return typedArray.getTextArray(index);
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    /**
     * Reads attributes from a style resource instead of an AttributeSet.
     */
    public static TypedArrayWrapper obtainFromResource(Context context, int resourceId,
                                                       int[] attrs) {
        return new TypedArrayWrapper(context,
                context.obtainStyledAttributes(resourceId, attrs));
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return typedArray.getDimensionPixelSize(index, defValue);
    }

    /**
     * A resource id of 0 means there is no font reference, so null is returned without touching
     * the callback.
     */
    public Typeface getFont(int index, int style, ResourcesCompat.FontCallback callback) {
        int resourceId = this.typedArray.getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (this.tmpValue == null) {
            this.tmpValue = new TypedValue();
        }
        return ResourcesCompat.getFont(this.context, resourceId, this.tmpValue, style, callback);
    }

    public float getFloat(int index, float defValue) {
        return typedArray.getFloat(index, defValue);
    }

    public int getDimensionPixelOffset(int index, int defValue) {
        return typedArray.getDimensionPixelOffset(index, defValue);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }

    public int getColor(int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }

    public ColorStateList getColorStateList(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                // A resource id whose AppCompat lookup gives null still falls through to the raw
                // array, as does an inline color.
                ColorStateList value = AppCompatResources.getColorStateList(context, resId);
                if (value != null) {
                    return value;
                }
            }
        }

        return typedArray.getColorStateList(index);
    }

    public float getDimension(int index, float defValue) {
        return typedArray.getDimension(index, defValue);
    }

    /**
     * Returns the array to the system pool; no getter may be called afterwards.
     */
    public void recycle() {
        typedArray.recycle();
    }
}
