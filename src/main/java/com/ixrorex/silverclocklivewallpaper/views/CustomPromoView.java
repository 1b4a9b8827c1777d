/*
 * Builds a vertical promo row from XML attributes. The row holds a horizontal content row,
 * containing an optional icon and a column of shimmering title and summary text, followed by an
 * optional separator and an optional bottom shadow. Every constructor ends in initFromAttributes,
 * which also starts both shimmer animations at once. Afterwards, setTvText and updateSummary
 * replace the texts, and setIconBitmap reveals the icon slot that was reserved but invisible.
 */
package com.ixrorex.silverclocklivewallpaper.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrorex.silverclocklivewallpaper.R;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import unnamed.DensityUtil;

public class CustomPromoView extends LinearLayout {

    public LinearLayout contentColumn;

    /**
     * True only when the showIcon attribute was set; iconView is created only then, so
     * setIconBitmap depends on it being true.
     */
    public boolean showIcon;

    public ShimmerTextView summaryView;
    public ShimmerTextView titleView;

    public ImageView iconView;

    /**
     * Animations started once in initFromAttributes on titleView and summaryView respectively; the
     * getters expose them so callers can control them.
     */
    public Shimmer titleShimmer;
    public Shimmer summaryShimmer;


    /**
     * Returns the same title animation as getShimmerAnimationTitle; the two summary getters
     * likewise return one shared object.
     */
    public Shimmer getShimmerAnimation() {
        return titleShimmer;
    }

    public Shimmer getShimmerAnimationSummary() {
        return summaryShimmer;
    }

    public Shimmer getShimmerAnimationTitle() {
        return titleShimmer;
    }

    public Shimmer getShimmerSummaryAnimation() {
        return summaryShimmer;
    }

    public String getSummary() {
        return summaryView.getText().toString();
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * Same press feedback as the settings rows: half opacity on down, full opacity on up or
     * cancel. Returning false leaves the event for normal touch handling.
     */
    public final void setupTouch() {
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    CustomPromoView.this.setAlpha(0.5f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    CustomPromoView.this.setAlpha(1f);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    CustomPromoView.this.setAlpha(1f);
                }
                return false;
            }
        });
    }

    /**
     * Changes the text of the summary view created during initialization; it does not create or
     * add another view.
     */
    public void updateSummary(String summary) {
        summaryView.setText(summary);
    }

    /**
     * Sets the row's touch feedback and appearance; it builds no children.
     */
    public final void init() {
        setupTouch();
        this.setBackgroundResource(R.drawable.custom_option_appearance);
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.showIcon = false;
    }

    /**
     * Works only if showIcon was true at construction, since iconView is null otherwise. Going
     * from INVISIBLE to VISIBLE does not shift the layout, because the slot already held its
     * space.
     */
    public void setIconBitmap(Bitmap icon) {
        iconView.setVisibility(VISIBLE);
        iconView.setImageBitmap(icon);
    }

    public CustomPromoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CustomPromoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    /**
     * Creates the summary view, adds it below the title and assigns summaryView.
     * initFromAttributes calls it once with the text "none" before starting summaryShimmer, which
     * needs the view to exist.
     */
    private void setSummary(String summary) {
        summaryView = new ShimmerTextView(getContext());
        summaryView.setText(summary);
        summaryView.setTextSize(12);
        summaryView.setTextColor(this.getResources().getColor(R.color.theme_settings_summary_color));
        summaryView.setReflectionColor(getResources().getColor(R.color.splashSpinner));
        contentColumn.addView(summaryView);
    }

    public void setTvText(String text) {
        titleView.setText(text);

    }

    /**
     * Reads every attribute before the final recycle and builds children in the order contentRow,
     * optional separator, optional shadow. Defaults are showSeparator true, showShadow false,
     * compact false, showIcon false and a transparent row background.
     */
    public final void initFromAttributes(AttributeSet attrs) {
        setupTouch();
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setWeightSum(1.0f);
        setLayoutParams(lp);
        LinearLayout contentRow = new LinearLayout(getContext());
        contentRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        contentRow.setGravity(Gravity.CENTER_VERTICAL);
        contentRow.setOrientation(LinearLayout.HORIZONTAL);
        contentRow.setPadding(DensityUtil.dpToPx(getContext(), 7), 0, 0, 0);
        View separator = new View(getContext());
        LinearLayout.LayoutParams seperatorLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 1), 1);
        seperatorLayoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 10);
        separator.setLayoutParams(seperatorLayoutParams);
        separator.setBackgroundColor(this.getResources().getColor(R.color.theme_settings_background_separator_color));
        // Attributes are read by their index in the CustomPromoView styleable array
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomPromoView,
                0, 0);
        boolean hasGradient = attributes.getBoolean(R.styleable.CustomPromoView_showShadow, false);
        addView(contentRow);
        if (attributes.getBoolean(R.styleable.CustomPromoView_showSeparator, true)) {
            addView(separator);
        }
        if (hasGradient) {
            View shadow = new View(getContext());
            shadow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 3)));
            shadow.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bottom_shadow));
            addView(shadow);
        }
        contentRow.setBackgroundColor(attributes.getColor(R.styleable.CustomPromoView_rowBackgroundColor, getResources().getColor(R.color.transparent)));
        boolean isMini = attributes.getBoolean(R.styleable.CustomPromoView_compact, false);
        showIcon = attributes.getBoolean(R.styleable.CustomPromoView_showIcon, false);
        if (showIcon) {
            iconView = new ImageView(getContext());
            // Compact rows use a 50 dp icon with 1 dp top and bottom margins; others use 58 dp
            // with 2 dp. The icon starts INVISIBLE so it keeps its space until setIconBitmap.
            int size = isMini ? 50 : 58;
            int margin = isMini ? 1 : 2;
            LayoutParams iconLayoutParameters = new LayoutParams(DensityUtil.dpToPx(this.getContext(), size), DensityUtil.dpToPx(getContext(), size));
            iconLayoutParameters.topMargin = DensityUtil.dpToPx(getContext(), margin);
            iconLayoutParameters.bottomMargin = DensityUtil.dpToPx(getContext(), margin);
            iconView.setLayoutParams(iconLayoutParameters);
            iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconView.setVisibility(INVISIBLE);
            contentRow.addView(iconView);
        }
        contentColumn = new LinearLayout(getContext());
        contentColumn.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        contentColumn.setPadding(DensityUtil.dpToPx(getContext(), 5), DensityUtil.dpToPx(getContext(), 8),
                0, DensityUtil.dpToPx(getContext(), 8));
        contentRow.addView(contentColumn);
        contentColumn.setOrientation(LinearLayout.VERTICAL);
        // Null when titleText is absent; TextView treats null text as empty.
        String titleText = attributes.getString(R.styleable.CustomPromoView_titleText);

        contentColumn.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new ShimmerTextView(getContext());
        setTvText(titleText);
        // setTextSize takes sp, so compact titles are 16 sp and others 18 sp.
        int titleSize = isMini ? 16 : 18;
        titleView.setTextSize(titleSize);
        titleView.setTextColor(getResources().getColor(R.color.theme_settings_title_color));
        titleView.setReflectionColor(getResources().getColor(R.color.splashSpinner));
        contentColumn.addView(titleView);
        titleShimmer = new Shimmer();
        // Each sweep lasts 1500 ms after a 300 ms start delay; the summary shimmer below uses the
        // same timing.
        titleShimmer.setDuration(1500L);
        titleShimmer.setStartDelay(300L);
        titleShimmer.start(titleView);
        setSummary("none");
        summaryShimmer = new Shimmer();
        summaryShimmer.setDuration(1500L);
        summaryShimmer.setStartDelay(300L);
        summaryShimmer.start(summaryView);
        // Recycled last, after every attribute read; the TypedArray must not be used after this
        // point.
        attributes.recycle();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomPromoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(attrs);
    }


    /**
     * Passes null attributes, so no XML values exist and the getter defaults apply unless the
     * theme supplies values.
     */
    public CustomPromoView(Context context) {
        super(context);
        initFromAttributes(null);
    }


}
