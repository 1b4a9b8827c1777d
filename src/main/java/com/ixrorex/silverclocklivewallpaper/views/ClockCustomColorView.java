/*
 * Builds, in code, a settings row for a custom clock color. From top to bottom it holds a header
 * (title, summary, pro button, premium icon and a checkbox), a pro-only notice row, an edit button
 * row and a 1 dp separator. A ColorOption supplied through setOption holds the checked state.
 * Tapping the header checks it through applyChecked, which enables the edit button and then tells
 * the delegate onSelected; the edit button later reports onEditRequested. The notice row is stored
 * in the inherited proRow field so the parent class can hide it for pro users.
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

import unnamed.ColorOption;
import unnamed.DensityUtil;

/**
 * Extends CustomProLinearLayout so that setIapActivity and refreshProVisibility act on the notice
 * row that setProSummary builds here.
 */
public class ClockCustomColorView extends CustomProLinearLayout {

    /**
     * Receives the row's two user actions: selecting the color option and asking to edit it.
     */
    public static interface ColorDelegate {

        /**
         * Called only when a header tap moves the option from unchecked to checked, after the
         * checkbox and edit button have been updated.
         */
        void onSelected();

        /**
         * Called when editRow is tapped while editing is enabled, which setChooseColorEnabled
         * allows only while the option is checked.
         */
        void onEditRequested();
    }

    /**
     * Shared no-op delegate, used as the default and as the replacement for null, so click
     * handlers can call delegate without a null check.
     */
    public static ColorDelegate emptyDelegate = new ColorDelegate() {
        @Override
        public void onSelected() {
        }

        @Override
        public void onEditRequested() {

        }
    };


    /**
     * Icon and label inside buttonRow; setChooseColorEnabled recolors both between the title color
     * and the disabled color.
     */
    public ImageView colorIcon;
    public TextView editLabel;
    /**
     * editRow is the full-width click target for editing; buttonRow is its wrap-content child that
     * carries the outlined background.
     */
    public LinearLayout editRow;
    public LinearLayout buttonRow;

    /**
     * Backing model for the checked state. It stays null until setOption is called, and both the
     * header click handler and applyChecked dereference it, so setOption must come first.
     */
    public ColorOption option;
    public ColorDelegate delegate = emptyDelegate;

    /**
     * Display-only checkbox: initLayout makes it non-clickable, so its state changes only through
     * setOption, setChecked or applyChecked.
     */
    public BehavingCheckBox checkBox;
    public TextView titleView;

    /**
     * Zero-width, weight-1 column, so the title and summary take the header width left over after
     * the pro button, icon and checkbox.
     */
    public LinearLayout textColumn;

    /**
     * Switches the edit button between its active and inactive look and wiring. When enabled, the
     * listener reads the delegate field at click time, so a delegate set later is still the one
     * notified. When disabled, the listener is removed, so taps on editRow call nothing.
     */
    private void setChooseColorEnabled(boolean enabled) {
        if (enabled) {
            editLabel.setTextColor(getResources().getColor(R.color.theme_settings_title_color));
            colorIcon.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
            buttonRow.setBackgroundDrawable(getResources().getDrawable(R.drawable.outline_transparent_button_selector));
            editRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delegate.onEditRequested();
                }
            });
        } else {
            editLabel.setTextColor(getResources().getColor(R.color.disable_color));
            colorIcon.setColorFilter(getResources().getColor(R.color.disable_color), PorterDuff.Mode.SRC_IN);
            buttonRow.setBackgroundDrawable(getResources().getDrawable(R.drawable.outline_transparent_button_disable));
            editRow.setOnClickListener(null);
        }


    }

    /**
     * Builds the notice row, a 20 dp tinted icon followed by the summary text, and appends it as
     * the next child of this view. initLayout calls it right after adding headerRow, so the notice
     * sits between the header and the edit row.
     */
    private void setProSummary(String text) {

        ImageView proIcon;

        TextView proSummary = new TextView(this.getContext());
        // Zero width with weight 1 lets the text fill the width that remains after the icon and
        // its 3 dp right margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        layoutParams.weight = 1.0f;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        proSummary.setLayoutParams(layoutParams);
        proSummary.setText(text);
        proSummary.setTextSize(12);
        proSummary.setTextColor(this.getResources().getColor(R.color.theme_settings_summary_color));

        proIcon = new ImageView(this.getContext());
        LinearLayout.LayoutParams proIconLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(this.getContext(), 20), DensityUtil.dpToPx(this.getContext(), 20));
        proIconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        proIconLayoutParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 3);
        proIcon.setLayoutParams(proIconLayoutParams);
        proIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);


        Drawable proNoticeDrawable = this.getResources().getDrawable(R.drawable.only_pro_version);
        proNoticeDrawable.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
        proIcon.setImageDrawable(proNoticeDrawable);

        // refreshProVisibility in the parent dereferences proRow, so this assignment must happen
        // before setIapActivity is called.
        proRow = new LinearLayout(this.getContext());
        LinearLayout.LayoutParams proRowLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        proRowLayoutParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 10);
        proRowLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 10);
        proRowLayoutParams.bottomMargin = DensityUtil.dpToPx(this.getContext(), 5);
        proRowLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        proRow.setLayoutParams(proRowLayoutParams);
        proRow.setGravity(Gravity.CENTER_VERTICAL);
        proRow.setOrientation(LinearLayout.HORIZONTAL);

        proRow.addView(proIcon);
        proRow.addView(proSummary);

        this.addView(proRow);

    }

    /**
     * Dims the whole view to half opacity on touch down and restores full opacity on up or cancel;
     * other actions, such as moves, leave the alpha unchanged.
     */
    public final void setPressFeedback() {
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClockCustomColorView.this.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ClockCustomColorView.this.setAlpha(1f);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    ClockCustomColorView.this.setAlpha(1f);
                }
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs after the alpha change.
                return false;
            }
        });
    }

    /**
     * Inflation constructors build the full child hierarchy through initLayout; attrs is passed
     * on, but initLayout never reads it.
     */
    public ClockCustomColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ClockCustomColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClockCustomColorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(attrs);
    }

    /**
     * Builds and attaches all children in the order headerRow, notice row, editRow, separator.
     * Editing starts disabled because no option has been set yet. It runs after super so the
     * LinearLayout is ready to accept children.
     */
    public final void initLayout(AttributeSet attrs) {
        setPressFeedback();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout headerRow = new LinearLayout(this.getContext());
        LinearLayout.LayoutParams headerRowLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
        headerRowLayoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 10);
        headerRowLayoutParams.topMargin = DensityUtil.dpToPx(getContext(), 10);
        headerRow.setLayoutParams(headerRowLayoutParams);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        textColumn = new LinearLayout(getContext());
        LinearLayout.LayoutParams mainContentLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        mainContentLayoutParams.weight = 1.0f;
        textColumn.setLayoutParams(mainContentLayoutParams);
        textColumn.setGravity(Gravity.CENTER_VERTICAL);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(getContext());
        titleView.setText(getResources().getString(R.string.custom_color_effects_title));
        titleView.setTextSize(17);
        titleView.setTextColor(getResources().getColor(R.color.theme_settings_title_color));
        LinearLayout.LayoutParams titleViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        titleView.setLayoutParams(titleViewLayoutParams);
        textColumn.addView(titleView);
        TextView summaryView = new TextView(getContext());
        summaryView.setText(getResources().getString(R.string.custom_color_effects_summary));
        summaryView.setTextSize(13);
        summaryView.setTextColor(getResources().getColor(R.color.theme_settings_summary_color));
        LinearLayout.LayoutParams summaryViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        summaryViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        summaryView.setLayoutParams(summaryViewLayoutParams);
        textColumn.addView(summaryView);
        headerRow.addView(textColumn);
        // The inflated pro button sits between the text column and the premium icon in the header.
        addProButton(headerRow);
        ImageView proIcon = new ImageView(this.getContext());
        LinearLayout.LayoutParams premiumIconLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(this.getContext(), 24), DensityUtil.dpToPx(this.getContext(), 24));
        premiumIconLayoutParams.gravity = Gravity.CENTER;
        premiumIconLayoutParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 5);
        premiumIconLayoutParams.leftMargin = DensityUtil.dpToPx(this.getContext(), 5);
        proIcon.setLayoutParams(premiumIconLayoutParams);
        proIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Drawable premiumDrawable = this.getResources().getDrawable(R.drawable.ic_premium);
        premiumDrawable.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
        proIcon.setImageDrawable(premiumDrawable);

        proIcon.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
        headerRow.addView(proIcon);
        checkBox = new BehavingCheckBox(getContext());
        LinearLayout.LayoutParams checkBoxLp = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 30), DensityUtil.dpToPx(getContext(), 30));
        checkBoxLp.gravity = Gravity.CENTER_VERTICAL;
        checkBoxLp.rightMargin = DensityUtil.dpToPx(getContext(), 10);
        checkBox.setLayoutParams(checkBoxLp);

        Drawable tintedCheckbox = DrawableCompat.wrap(getResources().getDrawable(R.drawable.checkbox_selector));
        // The unchecked and checked states map to the same title color, so the tint stays uniform
        // and only the selector drawable itself shows the state.
        int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
        int[] colors = new int[]{getResources().getColor(R.color.theme_settings_title_color), getResources().getColor(R.color.theme_settings_title_color)};

        DrawableCompat.setTintList(tintedCheckbox, new ColorStateList(states, colors));
        checkBox.setButtonDrawable(tintedCheckbox);
        checkBox.setChecked(false);
        // Not clickable, so taps over the checkbox fall through to headerRow's listener instead of
        // toggling the box directly.
        checkBox.setClickable(false);
        headerRow.addView(checkBox);
        editRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams editRowlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        editRowlp.leftMargin = DensityUtil.dpToPx(getContext(), 10);
        editRowlp.topMargin = DensityUtil.dpToPx(getContext(), 5);
        editRowlp.bottomMargin = DensityUtil.dpToPx(getContext(), 5);
        editRow.setLayoutParams(editRowlp);
        editRow.setGravity(Gravity.CENTER);
        editRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow = new LinearLayout(getContext());
        buttonRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        buttonRow.setGravity(Gravity.CENTER);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setPadding(DensityUtil.dpToPx(getContext(), 13), DensityUtil.dpToPx(getContext(), 5), DensityUtil.dpToPx(getContext(), 15), DensityUtil.dpToPx(getContext(), 5));
        buttonRow.setBackgroundDrawable(getResources().getDrawable(R.drawable.outline_transparent_button_selector));
        colorIcon = new ImageView(this.getContext());
        LinearLayout.LayoutParams colorIconLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(this.getContext(), 22), DensityUtil.dpToPx(this.getContext(), 22));
        colorIconLayoutParams.gravity = Gravity.CENTER;
        colorIconLayoutParams.rightMargin = DensityUtil.dpToPx(this.getContext(), 5);
        colorIcon.setLayoutParams(colorIconLayoutParams);
        colorIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Drawable colorIconDrawable = this.getResources().getDrawable(R.drawable.ic_color_icon);
        colorIconDrawable.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
        colorIcon.setImageDrawable(colorIconDrawable);
        colorIcon.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
        editLabel = new TextView(getContext());
        editLabel.setText(getResources().getString(R.string.edit_custom_color));
        editLabel.setTextSize(13);
        editLabel.setGravity(Gravity.CENTER);
        editLabel.setAllCaps(true);
        editLabel.setTextColor(getResources().getColor(R.color.theme_settings_title_color));
        LinearLayout.LayoutParams editlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        editlp.topMargin = DensityUtil.dpToPx(getContext(), 3);
        editlp.bottomMargin = DensityUtil.dpToPx(getContext(), 3);
        editlp.gravity = Gravity.CENTER;
        editLabel.setLayoutParams(editlp);
        buttonRow.addView(colorIcon);
        buttonRow.addView(editLabel);
        editRow.addView(buttonRow);

        View separator = new View(getContext());
        LinearLayout.LayoutParams separatorlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 1));
        separatorlp.leftMargin = DensityUtil.dpToPx(getContext(), 10);
        separator.setLayoutParams(separatorlp);
        separator.setBackgroundColor(getResources().getColor(R.color.theme_settings_background_separator_color));
        // Start disabled; setOption or applyChecked enables editing once the option reports
        // checked.
        setChooseColorEnabled(false);

        addView(headerRow);
        setProSummary(getResources().getString(R.string.only_pro_summary));
        addView(editRow);
        addView(separator);
        headerRow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap on an already checked option is ignored. The header can select but never
                // unselect, and onSelected fires only on the unchecked-to-checked transition.
                if (option.isChecked())
                    return;

                applyChecked(true);

                delegate.onSelected();
            }
        });
    }

    /**
     * Sets only press feedback, background, horizontal orientation and centering. It creates no
     * children, so checkBox, titleView, editRow and the other child fields stay null for views
     * built with the single-argument constructor.
     */
    public final void setupAppearance() {
        setPressFeedback();
        this.setBackgroundResource(R.drawable.custom_option_appearance);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    public ClockCustomColorView(Context context) {
        super(context);
        setupAppearance();
    }

    public ColorOption getOption() {
        return option;
    }

    /**
     * Reads the title label, which initLayout fills from a string resource.
     */
    public String getText() {
        return this.titleView.getText().toString();
    }

    /**
     * Writes the requested state into option first, then mirrors option's resulting state into the
     * checkbox and edit button, so the UI shows whatever the option holds. Example:
     * applyChecked(true) on an unchecked option checks the box and enables the edit button.
     */
    public void applyChecked(boolean checked) {
        option.setChecked(checked);
        this.checkBox.setChecked(option.isChecked());

        setChooseColorEnabled(option.isChecked());
    }

    /**
     * Updates only the checkbox and edit button; unlike applyChecked, it leaves the option's
     * stored state unchanged.
     */
    public void setChecked(boolean checked) {
        this.checkBox.setChecked(checked);
        setChooseColorEnabled(checked);
    }

    /**
     * A null argument is replaced by emptyDelegate, keeping the delegate field non-null.
     */
    public void setDelegate(ColorDelegate delegate) {
        this.delegate = delegate;
        if (delegate == null) {
            this.delegate = emptyDelegate;
        }
    }

    /**
     * Binds the model and syncs the checkbox and edit button to its current state without
     * notifying the delegate; option must be non-null.
     */
    public void setOption(ColorOption option) {
        this.option = option;
        this.checkBox.setChecked(this.option.isChecked());
        setChooseColorEnabled(this.option.isChecked());
    }
}
