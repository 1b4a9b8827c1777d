/*
 * Builds a horizontal settings row in code: a fixed-size checkbox on the left and a label that
 * fills the rest of the width. The label text comes from the titleText attribute. Every
 * constructor funnels into readAttributes, which creates both children, so checkBox and label
 * exist once construction ends. The checkbox takes no taps itself; the row dims while pressed, and
 * its state is changed from outside through setChecked.
 */
package com.ixrorex.silverclocklivewallpaper.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.ixrorex.silverclocklivewallpaper.R;

import unnamed.DensityUtil;

public class CheckBoxSimpleView extends LinearLayout {

    public BehavingCheckBox checkBox;
    public TextView label;

    public final void init() {
        setupTouchFeedback();

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Setups the click touching feedback.
     */
    public final void setupTouchFeedback() {
        // Dims the whole row to half opacity on press and restores it on release or cancel.
        // Returning false leaves the event to the view's own handling, so click listeners set on
        // the row still run.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    setAlpha(1.0f);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    setAlpha(1.0f);
                }
                return false;
            }
        });
    }

    public void setChecked(boolean checked) {
        // Needs construction to have finished, since checkBox is created in readAttributes.
        checkBox.setChecked(checked);
    }

    public CheckBoxSimpleView(Context context) {
        super(context);

        readAttributes(null);
    }

    public CheckBoxSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    /**
     * Used by the constructors to build the whole row, from XML attributes when given.
     */
    public final void readAttributes(AttributeSet attrs) {
        setupTouchFeedback();

        // Get the attributes
        // Index 0 of the styleable array is read as the label text. A missing attribute leaves the
        // text null.
        TypedArray ta = getContext().getTheme().
                obtainStyledAttributes(attrs, R.styleable.CheckBoxSimpleView, 0, 0);

        // Default values
        String textValue = null;

        LayoutParams lparams;

        lparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A weight sum of 1.0 matches the one weighted child, the label with weight 1.0, so the
        // label takes all the width the checkbox leaves.
        setWeightSum(1.0f);
        setLayoutParams(lparams);

        // Orientation
        setOrientation(LinearLayout.HORIZONTAL);

        // Only the title text is read; with no attrs or no titleText it stays null and the label
        // shows nothing.
        try {
            // Text
            textValue = ta.getString(R.styleable.CheckBoxSimpleView_titleText);

        } finally {
            // Use recycle as soon as the variable no longer needs to be used, to free up memory.
            // Take this into account when recycling your TypedArray.
            ta.recycle();
        }

        // CheckBox add and setup
        checkBox = new BehavingCheckBox(getContext());
        lparams = new LayoutParams(
                DensityUtil.toPx(getContext(), 30),
                DensityUtil.toPx(getContext(), 30));
        lparams.gravity = Gravity.CENTER_VERTICAL;
        checkBox.setLayoutParams(lparams);
        final Drawable checkBoxDrawable = DrawableCompat
                .wrap(getResources().getDrawable(R.drawable.checkbox_selector));
        // The first state spec, with a negated state_checked, matches an unchecked box and the
        // second a checked one. Both map to the same colour, so the tint stays the same whichever
        // way the box is checked.
        DrawableCompat.setTintList(
                checkBoxDrawable,
                new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_checked},
                                new int[]{android.R.attr.state_checked}
                        },
                        new int[]{
                                getResources().getColor(R.color.theme_settings_title_color),
                                getResources().getColor(R.color.theme_settings_title_color)
                        })
        );
        checkBox.setButtonDrawable(checkBoxDrawable);
        checkBox.setChecked(false);
        // Not clickable, so taps fall through to the row and the box changes only through
        // setChecked.
        checkBox.setClickable(false);
        addView(checkBox);

        // Label
        label = new TextView(getContext());
        label.setText(textValue);
        label.setTextSize(15.0f);
        label.setTextColor(getResources().getColor(R.color.theme_settings_title_color));
        // Zero width plus weight 1.0 lets the label stretch over whatever horizontal space remains
        // after the checkbox.
        lparams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lparams.weight = 1.0f;
        lparams.gravity = Gravity.CENTER_VERTICAL;
        label.setLayoutParams(lparams);
        addView(label);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CheckBoxSimpleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CheckBoxSimpleView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        readAttributes(attrs);
    }
}
