/*
 * CheckBox whose checked state survives an instance-state restore: the rest of the saved state is
 * applied, but the checked flag it held beforehand is put back.
 */
package com.ixrorex.silverclocklivewallpaper.views;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class BehavingCheckBox extends CheckBox {
    public BehavingCheckBox(Context context) {
        super(context);
    }
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Read before the super call, which may overwrite it.
        boolean checked = isChecked();
        super.onRestoreInstanceState(state);
        setChecked(checked);
    }

    public BehavingCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BehavingCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
