/*
 * Builds a settings row bound to a CheckBoxOption: a label on the left, a fixed-size checkbox on
 * the right and a thin separator line below. Every constructor calls readAttributes, which creates
 * the nested layouts and reads showBackground and titleText from XML. The checkbox ignores taps,
 * and the option object holds the real state. setOption, setOptionChecked and refresh each write
 * or read that option, then copy its isChecked value onto the checkbox. setOption must come before
 * the other option methods, because they dereference the option field.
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

import unnamed.CheckBoxOption;
import unnamed.DensityUtil;
import unnamed.Option;
import unnamed.OptionView;

public class CheckBoxView extends LinearLayout implements OptionView {

    /**
     * Null until setOption is called.
     */
    public CheckBoxOption option;
    public BehavingCheckBox checkBox;
    public TextView label;
    public LinearLayout container;

    public final void init() {
        setupTouchFeedback();

        setBackgroundResource(R.drawable.custom_option_appearance);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Setups the click touching feedback.
     */
    public final void setupTouchFeedback() {
        // Dims the row to half opacity on press and restores full opacity on release or cancel.
        // Returning false leaves the touch to the view's normal handling, so a click listener on
        // the row still fires.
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

    /**
     * Toggles the option first, then shows the state that results from the toggle.
     */
    public void refresh() {
        // The option changes first, and the checkbox is then set from what the option reports, so
        // the box mirrors the option rather than flipping on its own.
        option.toggle();
        checkBox.setChecked(option.isChecked());
    }

    @Override
    public Option getOption() {
        return option;
    }

    public String getText() {
        return label.getText().toString();
    }

    @Override
    public void setOption(Option opt) {
        // The cast throws ClassCastException for any Option that is not a CheckBoxOption.
        option = (CheckBoxOption) opt;

        checkBox.setChecked(option.isChecked());
    }

    @Override
    public void setOptionChecked(boolean checked) {
        // The value is read back from the option instead of reusing the argument, so the box shows
        // what the option actually stored.
        option.setChecked(checked);

        checkBox.setChecked(option.isChecked());
    }

    public CheckBoxView(Context context) {
        super(context);

        readAttributes(null);
    }

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        setupTouchFeedback();

        // Get the attributes
        TypedArray ta = getContext().getTheme().
                obtainStyledAttributes(attrs, R.styleable.CheckBoxView, 0, 0);

        boolean showBg = true;
        String textValue = null;

        LayoutParams lparams;

        lparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setWeightSum(1.0f);
        setLayoutParams(lparams);

        // Orientation
        setOrientation(LinearLayout.VERTICAL);

        // The vertical root holds this horizontal row first and the separator second; the row in
        // turn wraps the padded container that holds the label and the checkbox.
        LinearLayout horizontalContainer = new LinearLayout(getContext());
        lparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
        horizontalContainer.setLayoutParams(lparams);
        horizontalContainer.setGravity(Gravity.CENTER_VERTICAL);
        horizontalContainer.setOrientation(HORIZONTAL);

        View separator = new View(getContext());
        lparams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                DensityUtil.toPx(getContext(), 1),
                1.0f);
        // The left margin matches the container's left padding, so the separator starts in line
        // with the label rather than at the row's edge.
        lparams.leftMargin = DensityUtil.toPx(getContext(), 10);
        separator.setLayoutParams(lparams);
        separator.setBackgroundColor(getResources().getColor(R.color.theme_settings_background_separator_color));

        addView(horizontalContainer);
        addView(separator);

        container = new LinearLayout(getContext());
        lparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
        container.setLayoutParams(lparams);
        container.setPadding(
                DensityUtil.toPx(getContext(), 10),
                DensityUtil.toPx(getContext(), 12),
                DensityUtil.toPx(getContext(), 10),
                DensityUtil.toPx(getContext(), 12));

        // The background defaults to shown when the attribute is absent; titleText defaults to
        // null, which leaves an empty label.
        try {
            // Show background
            showBg = ta.getBoolean(R.styleable.CheckBoxView_showBackground, true);

            // Text
            textValue = ta.getString(R.styleable.CheckBoxView_titleText);

        } finally {
            // Use recycle as soon as the variable no longer needs to be used, to free up memory.
            // Take this into account when recycling your TypedArray.
            ta.recycle();
        }

        // Set the background appearance only if the attribute asks for it
        if (showBg) {
            setBackgroundResource(R.drawable.custom_option_appearance);
        }

        horizontalContainer.addView(container);

        // Orientation
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);

        // Label
        label = new TextView(getContext());
        label.setText(textValue);
        label.setTextSize(17.0f);
        label.setTextColor(getResources().getColor(R.color.theme_settings_title_color));
        // Zero width with weight 1.0 makes the label take all the width the checkbox does not,
        // pushing the checkbox to the right edge.
        lparams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lparams.weight = 1.0f;
        lparams.gravity = Gravity.CENTER_VERTICAL;
        label.setLayoutParams(lparams);
        container.addView(label);

        // CheckBox add and setup
        checkBox = new BehavingCheckBox(getContext());
        lparams = new LayoutParams(
                DensityUtil.toPx(getContext(), 30),
                DensityUtil.toPx(getContext(), 30));
        lparams.gravity = Gravity.CENTER_VERTICAL;
        checkBox.setLayoutParams(lparams);
        final Drawable checkBoxDrawable = DrawableCompat
                .wrap(getResources().getDrawable(R.drawable.checkbox_selector));
        // The negated state_checked entry matches the unchecked state and the other entry the
        // checked state. Both get the same colour, so the tint does not change when the box
        // toggles.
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
        // Starts checked until setOption or setOptionChecked copies the option's real value onto
        // it.
        checkBox.setChecked(true);
        // Not clickable, so a tap reaches the row instead of flipping the box apart from the
        // option.
        checkBox.setClickable(false);
        container.addView(checkBox);
    }
}
