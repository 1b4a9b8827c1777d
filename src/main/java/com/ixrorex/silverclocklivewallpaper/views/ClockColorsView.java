/*
 * Lays out a colour-cycle setting that can be switched on and keeps it in step with a
 * ColorCycleOptions object. The constructors build the fixed header (title, summary and checkbox)
 * and an empty colours strip. setOption then stores the option and calls populateOptions, which
 * rebuilds the strip from scratch on every change. The option object is the shared state: the
 * header click and each column click write to it, redraw from what it reports and notify the
 * delegate. Columns react to taps only while the option is checked, and the header can switch it
 * on but never off.
 */
package com.ixrorex.silverclocklivewallpaper.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.ixrorex.silverclocklivewallpaper.R;

import java.util.ArrayList;

import unnamed.ColorCycleOptions;
import unnamed.ColorPreset;
import unnamed.DensityUtil;

/**
 * Settings row with a title, a summary and a checkbox, and below them one column per colour from a
 * ColorCycleOptions. Tapping the header enables the option; tapping a column selects that colour.
 */
public class ClockColorsView extends LinearLayout {
    /**
     * Callbacks fired after the option has been updated: onEditStarted when the header enables the
     * option, and onColorSelected after a column has changed the selection and the summary.
     */
    public interface ClockColorsDelegate {
        void onEditStarted();
        void onColorSelected();
    }

    /**
     * Default delegate whose methods do nothing, so notifications can be sent without a null
     * check.
     */
    public static ClockColorsDelegate NO_OP_DELEGATE = new ClockColorsDelegate() {
        @Override
        public void onEditStarted() {}

        @Override
        public void onColorSelected() {}
    };
    public ClockColorsDelegate delegate = NO_OP_DELEGATE;

    /**
     * Null until setOption; populateOptions, setOptionChecked and both click listeners dereference
     * it, so setOption must run first.
     */
    public ColorCycleOptions option;

    /**
     * Four drawables in column order. populateOptions takes column i's icon from index i, so the
     * option may offer at most four colours, or icons.get throws IndexOutOfBoundsException.
     */
    public ArrayList<Drawable> icons;
    public BehavingCheckBox checkBox;
    public TextView title;
    public TextView summary;
    public LinearLayout colorsContainer;

    public final void init() {
        setupTouchFeedback();

        setBackgroundResource(R.drawable.custom_option_appearance);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public ColorCycleOptions getOption() {
        return option;
    }

    public String getText() {
        return title.getText().toString();
    }

    public void setDelegate(ClockColorsDelegate delegate) {
        this.delegate = delegate;

        // Passing null restores the no-op delegate instead of storing null.
        if (this.delegate == null) {
            this.delegate = NO_OP_DELEGATE;
        }
    }

    public void setOption(ColorCycleOptions opt) {
        option = opt;

        // Builds the columns before the checkbox and summary are updated; the summary then shows
        // the selected colour's name in place of the default text.
        populateOptions(option.getSelectedIndex(), option.isChecked());

        checkBox.setChecked(option.isChecked());
        setSummary(option.getSelectedColor().getName());
    }

    /**
     * Setups the click touching feedback.
     */
    public final void setupTouchFeedback() {
        // Dims the whole view to half opacity on press and restores it on release or cancel.
        // Returning false leaves the touch to the normal handlers, so the header and column click
        // listeners still fire.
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

    public ClockColorsView(Context context) {
        super(context);

        readAttributes(null);
    }

    public ClockColorsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ClockColorsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClockColorsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        // The attrs argument is not read; title, summary text and sizes come from resources and
        // fixed values.
        setupTouchFeedback();
        // These drawables are kept and reused by every populateOptions call, which recolours them
        // in place.
        icons = new ArrayList<>();
        icons.add(getResources().getDrawable(R.drawable.ic_sunrise));
        icons.add(getResources().getDrawable(R.drawable.ic_daylight));
        icons.add(getResources().getDrawable(R.drawable.ic_sunset));
        icons.add(getResources().getDrawable(R.drawable.ic_night));

        LayoutParams lparams;

        lparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lparams);

        // Orientation
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout horizontalContainer = new LinearLayout(getContext());
        lparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
        lparams.leftMargin = DensityUtil.toPx(getContext(), 10);
        lparams.topMargin = DensityUtil.toPx(getContext(), 10);
        horizontalContainer.setLayoutParams(lparams);
        horizontalContainer.setGravity(Gravity.CENTER_VERTICAL);
        horizontalContainer.setOrientation(HORIZONTAL);

        LinearLayout textContainer = new LinearLayout(getContext());
        lparams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lparams.weight = 1.0f;
        textContainer.setLayoutParams(lparams);
        textContainer.setGravity(Gravity.CENTER_VERTICAL);
        textContainer.setOrientation(VERTICAL);

        // Text
        title = new TextView(getContext());
        title.setText(getResources().getString(R.string.color_effects_title));
        title.setTextSize(17.0f);
        title.setTextColor(getResources().getColor(R.color.theme_settings_title_color));
        lparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lparams.gravity = Gravity.CENTER_VERTICAL;
        title.setLayoutParams(lparams);
        textContainer.addView(title);

        // Summary
        summary = new TextView(getContext());
        // Summary text shown until setOption replaces it with the selected colour's name.
        summary.setText(getResources().getString(R.string.daylight_color));
        summary.setTextSize(13.0f);
        summary.setTextColor(getResources().getColor(R.color.theme_settings_summary_color));
        lparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lparams.gravity = Gravity.CENTER_VERTICAL;
        summary.setLayoutParams(lparams);
        textContainer.addView(summary);

        horizontalContainer.addView(textContainer);

        // CheckBox add and setup
        checkBox = new BehavingCheckBox(getContext());
        lparams = new LayoutParams(
                DensityUtil.toPx(getContext(), 30),
                DensityUtil.toPx(getContext(), 30));
        lparams.gravity = Gravity.CENTER_VERTICAL;
        lparams.rightMargin = DensityUtil.toPx(getContext(), 10);
        checkBox.setLayoutParams(lparams);
        final Drawable checkBoxDrawable = DrawableCompat
                .wrap(getResources().getDrawable(R.drawable.checkbox_selector));
        // A negated state_checked matches the unchecked state. Both states map to the same colour,
        // so the tint does not change with the checked flag.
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
        checkBox.setChecked(true);
        // Not clickable, so taps land on the header row, whose listener enables the option.
        checkBox.setClickable(false);
        horizontalContainer.addView(checkBox);

        // Empty here; populateOptions fills it once an option is set.
        colorsContainer = new LinearLayout(getContext());
        lparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
        lparams.leftMargin = DensityUtil.toPx(getContext(), 10);
        lparams.topMargin = DensityUtil.toPx(getContext(), 5);
        colorsContainer.setLayoutParams(lparams);
        colorsContainer.setGravity(Gravity.CENTER_VERTICAL);
        colorsContainer.setOrientation(HORIZONTAL);

        View separator = new View(getContext());
        lparams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.toPx(getContext(), 1));
        lparams.leftMargin = DensityUtil.toPx(getContext(), 10);
        separator.setLayoutParams(lparams);
        separator.setBackgroundColor(getResources().getColor(R.color.theme_settings_background_separator_color));

        addView(horizontalContainer);
        addView(colorsContainer);
        addView(separator);

        // A header tap only ever turns the option on: when it is already checked the tap is
        // ignored, so it never unchecks it. onEditStarted fires after setOptionChecked has redrawn
        // the view from the option.
        horizontalContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionOf(ClockColorsView.this).isChecked()) {
                    return;
                }

                setOptionChecked(true);

                delegateOf(ClockColorsView.this).onEditStarted();
            }
        });
    }

    /**
     * Static accessors the anonymous listeners use to reach the current option and delegate of a
     * given view.
     */
    public static ColorCycleOptions optionOf(ClockColorsView view) { return view.option; }

    public static ClockColorsDelegate delegateOf(ClockColorsView view) { return view.delegate; }

    public void populateOptions(int selectedIndex, boolean checked) {
        // Every call discards the previous columns and their listeners and builds new ones, so
        // callers pass the state to draw rather than patching views.
        colorsContainer.removeAllViews();

        LayoutParams lparams;
        final ArrayList<ColorPreset> colors = option.getColors();

        for (int i = 0; i < colors.size(); ++i) {
            LinearLayout optionWrapper = new LinearLayout(getContext());
            // Each column gets an equal share of the width; with four colours the weight is 0.25.
            // The separators between columns carry no weight, so they keep their fixed width and
            // the columns split the rest.
            lparams = new LayoutParams(0, LayoutParams.WRAP_CONTENT,
                    1.0f / colors.size());
            optionWrapper.setLayoutParams(lparams);
            optionWrapper.setGravity(Gravity.CENTER);
            optionWrapper.setOrientation(LinearLayout.VERTICAL);
            optionWrapper.setPadding(
                    DensityUtil.toPx(getContext(), 3),
                    DensityUtil.toPx(getContext(), 3),
                    DensityUtil.toPx(getContext(), 3),
                    DensityUtil.toPx(getContext(), 3));

            LinearLayout content = new LinearLayout(getContext());
            lparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            content.setLayoutParams(lparams);
            content.setGravity(Gravity.CENTER);
            content.setOrientation(HORIZONTAL);

            ImageView icon = new ImageView(getContext());
            lparams = new LayoutParams(
                    DensityUtil.toPx(getContext(), 20),
                    DensityUtil.toPx(getContext(), 20));
            lparams.gravity = Gravity.CENTER;
            lparams.rightMargin = DensityUtil.toPx(getContext(), 3);
            icon.setLayoutParams(lparams);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The filter is set on the kept icon drawable itself, so the latest call's enabled or
            // disabled colour applies wherever that drawable is shown.
            Drawable drawable = icons.get(i);
            // SRC_ATOP paints the colour over the drawable's opaque pixels. The result is the
            // theme colour when checked and the disabled colour otherwise.
            drawable.setColorFilter(
                    checked ?
                    getResources().getColor(R.color.theme_settings_title_color) :
                    getResources().getColor(R.color.disable_color),
                    PorterDuff.Mode.SRC_ATOP);
            icon.setImageDrawable(drawable);

            TextView colorName = new TextView(getContext());
            colorName.setText(i == colors.size() ? "none" : colors.get(i).getName());
            colorName.setTextSize(12.0f);
            colorName.setGravity(Gravity.CENTER);
            colorName.setAllCaps(true);
            colorName.setTextColor(
                    checked ?
                    getResources().getColor(R.color.theme_settings_title_color) :
                    getResources().getColor(R.color.disable_color));
            lparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lparams.gravity = Gravity.CENTER;
            colorName.setLayoutParams(lparams);

            ImageView checkMark = new ImageView(getContext());
            lparams = new LayoutParams(
                    DensityUtil.toPx(getContext(), 20),
                    DensityUtil.toPx(getContext(), 20));
            lparams.gravity = Gravity.CENTER;
            lparams.topMargin = DensityUtil.toPx(getContext(), 3);
            checkMark.setLayoutParams(lparams);
            checkMark.setScaleType(ImageView.ScaleType.FIT_CENTER);
            checkMark.setTag("CHECK_MARK");
            drawable = getResources().getDrawable(R.drawable.check_mark);
            drawable.setColorFilter(
                    checked ?
                    getResources().getColor(R.color.theme_settings_title_color) :
                    getResources().getColor(R.color.disable_color),
                    PorterDuff.Mode.SRC_ATOP);
            checkMark.setImageDrawable(drawable);
            // Only the selected column shows its check mark; GONE removes the others from the
            // layout entirely.
            checkMark.setVisibility(i == selectedIndex ? View.VISIBLE : View.GONE);

            View separator = new View(getContext());
            lparams = new LayoutParams(DensityUtil.toPx(getContext(), 1), LayoutParams.MATCH_PARENT);
            lparams.topMargin = DensityUtil.toPx(getContext(), 8);
            lparams.bottomMargin = DensityUtil.toPx(getContext(), 8);
            separator.setLayoutParams(lparams);
            separator.setBackgroundColor(getResources().getColor(R.color.theme_settings_background_separator_color));

            content.addView(icon);
            content.addView(colorName);
            optionWrapper.addView(content);
            optionWrapper.addView(checkMark);
            // The column's id is its index, which the click listener passes to select and to
            // populateOptions.
            optionWrapper.setId(i);
            // No listener is attached while the option is unchecked, so disabled columns ignore
            // taps.
            if (checked) {
                optionWrapper.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The option is updated first, so the summary and the delegate see the new
                        // selection. The strip is then rebuilt with the tapped index so its check
                        // mark moves. Tapping column 2 selects index 2, shows that colour's name
                        // in the summary and redraws with the mark under column 2.
                        optionOf(ClockColorsView.this).select(v.getId());

                        setSummary(optionOf(ClockColorsView.this).getSelectedColor().getName());

                        delegateOf(ClockColorsView.this).onColorSelected();

                        populateOptions(v.getId(), true);
                    }
                });
            }

            colorsContainer.addView(optionWrapper);

            // Separators go only between columns: four colours give three separators, with none
            // after the last.
            if (i != colors.size() - 1) {
                colorsContainer.addView(separator);
            }
        }
    }

    public void setSummary(String summaryText) {
        summary.setText(summaryText);
    }

    public void setOptionChecked(boolean check) {
        option.setChecked(check);

        // The columns are rebuilt from the stored option. Switching it on attaches click
        // listeners, switching it off leaves the columns without them, and the colours change to
        // match.
        populateOptions(option.getSelectedIndex(), option.isChecked());

        checkBox.setChecked(option.isChecked());
    }
}
