/*
 * A settings row that lays itself out as a vertical LinearLayout. When inflated from XML it builds
 * a horizontal wrapper holding an optional icon and a vertical text column (title above summary),
 * with a 1dp separator line under the wrapper. Each constructor installs touch feedback that dims
 * the row while it is pressed. The Context-only constructor sets only background, orientation and
 * gravity and creates no child views, so setTvText, getTitle and getSummary need a row built by
 * one of the attribute constructors.
 */
package com.ixrorex.silverclocklivewallpaper.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrorex.silverclocklivewallpaper.R;

import unnamed.DensityUtil;

public class TitleSummaryWithIconView extends LinearLayout {

    /**
     * Read from the showIcon attribute, defaulting to false; the code-only constructor also leaves
     * it false, so iconView and iconDrawable stay null in that case.
     */
    public boolean hasIcon;
    /**
     * Vertical column that receives the title view first and then the summary view; it is null
     * unless initFromAttributes has run.
     */
    public LinearLayout contentLayout;
    public ImageView iconView;
    /**
     * The colour filter is applied to this drawable object itself, not to a copy made here.
     */
    public Drawable iconDrawable;
    public TextView summaryView;
    public TextView titleView;

    /**
     * Used when the row is created in code; no title, summary or icon views are built on this
     * path.
     */
    public TitleSummaryWithIconView(Context context) {
        super(context);
        initLayout();
    }

    /**
     * Inflation constructor; all children and texts come from the XML attributes.
     */
    public TitleSummaryWithIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initFromAttributes(attributeSet);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TitleSummaryWithIconView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        initFromAttributes(attributeSet);
    }

    /**
     * The four-argument super constructor exists only from API 21, so this path can run only on
     * Lollipop or later.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitleSummaryWithIconView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);

        initFromAttributes(attributeSet);
    }

    /**
     * Builds the whole row from XML attributes. The styleable indices used below (1 hasIcon, 2
     * colorize, 3 drawable, 6 summary, 7 color, 8 title) must match the order in
     * R.styleable.TitleSummaryWithIconView.
     */
    public final void initFromAttributes(AttributeSet attributeSet) {
        // Touch feedback is installed before any children exist; it changes the alpha of the whole
        // row.
        setupTouchFeedback();

        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rowLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWeightSum(1);
        setLayoutParams(rowLayoutParams);
        setBackgroundResource(R.drawable.custom_option_appearance);

        LinearLayout contentWrapperLayout = new LinearLayout(getContext());
        contentWrapperLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
        contentWrapperLayout.setGravity(Gravity.CENTER_VERTICAL);
        contentWrapperLayout.setOrientation(LinearLayout.HORIZONTAL);

        View separator = new View(getContext());
        // 1dp tall, indented 10dp from the left so it lines up with the icon's left margin and the
        // text padding.
        LinearLayout.LayoutParams separatorLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 1), 1);
        separatorLayoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 10);
        separator.setLayoutParams(separatorLayoutParams);
        separator.setBackgroundColor(getResources().getColor(R.color.theme_settings_background_separator_color));

        // Adding the wrapper before the separator places the line beneath the content in this
        // vertical layout.
        addView(contentWrapperLayout);
        addView(separator);

        // Passing 0 for both defStyleAttr and defStyleRes means the defStyle values given to the
        // constructors play no part; values come only from the attribute set and the theme.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attributeSet,
                R.styleable.TitleSummaryWithIconView,
                0, 0);
        this.hasIcon = typedArray.getBoolean(R.styleable.TitleSummaryWithIconView_showIcon, false);
        if(hasIcon) {
            iconView = new ImageView(getContext());
            // A fixed 45dp square with 3dp above and below, so a row with an icon is at least 51dp
            // tall before the separator.
            LinearLayout.LayoutParams iconLayoutParams = new LayoutParams(DensityUtil.dpToPx(getContext(), 45), DensityUtil.dpToPx(getContext(), 45));
            iconLayoutParams.bottomMargin = DensityUtil.dpToPx(getContext(), 3);
            iconLayoutParams.topMargin = DensityUtil.dpToPx(getContext(), 3);
            iconLayoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 10);
            iconView.setLayoutParams(iconLayoutParams);
            iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            iconDrawable = typedArray.getDrawable(R.styleable.TitleSummaryWithIconView_iconSrc);
            // SRC_IN keeps the icon's alpha shape and replaces every visible pixel with the chosen
            // colour.
            boolean should_colorize_icon = typedArray.getBoolean(R.styleable.TitleSummaryWithIconView_colorizeIcon, false);
            if(should_colorize_icon) {
                // Falls back to the app's colorAccent when no iconColor is given.
                int desired_accent_color = typedArray.getColor(R.styleable.TitleSummaryWithIconView_iconColor, getResources().getColor(R.color.colorAccent));
                iconDrawable.setColorFilter(desired_accent_color, PorterDuff.Mode.SRC_IN);
            }

            iconView.setImageDrawable(iconDrawable);
            contentWrapperLayout.addView(iconView);
        }

        contentLayout = new LinearLayout(getContext());
        // Weight 1 lets the text column take the width left over beside the 45dp icon, or the full
        // width when there is no icon.
        contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        contentLayout.setPadding(
                DensityUtil.dpToPx(getContext(), 10),
                DensityUtil.dpToPx(getContext(), 8),
                0,
                DensityUtil.dpToPx(getContext(), 8)
        );
        contentWrapperLayout.addView(contentLayout);

        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // getString yields null when titleText is absent, which the TextView shows as empty text.
        String title = typedArray.getString(R.styleable.TitleSummaryWithIconView_titleText);
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setTextColor(getResources().getColor(R.color.theme_settings_title_color));
        contentLayout.addView(titleView);

        String summary = typedArray.getString(R.styleable.TitleSummaryWithIconView_summaryText);
        // Must run after contentLayout and titleView exist, because setSummary appends to
        // contentLayout and relies on that order to put the summary under the title.
        setSummary(summary);

        // Recycled only after the last attribute read; reading from it afterwards is not allowed.
        typedArray.recycle();
    }

    /**
     * Code-only setup: no TypedArray is read and no child views are added.
     */
    public final void initLayout() {
        setupTouchFeedback();
        setBackgroundResource(R.drawable.custom_option_appearance);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.hasIcon = false;
    }

    /**
     * The listener returns false, so events still reach normal click handling and it only changes
     * alpha. A press sets 0.5 and up or cancel restores 1; move events leave alpha unchanged.
     */
    public final void setupTouchFeedback() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Dim while pressed, restore on release or cancel
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    setAlpha(0.5f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    setAlpha(1f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    setAlpha(1f);
                }
                return false;
            }
        });
    }

    public void setTvText(String text) {
        titleView.setText(text);
    }

    /**
     * Creates and appends a new TextView on every call, so it is called once from
     * initFromAttributes; the 12 is in sp, smaller than the 17sp title.
     */
    private void setSummary(String summary) {
        summaryView = new TextView(getContext());
        summaryView.setText(summary);
        summaryView.setTextSize(12);
        summaryView.setTextColor(getResources().getColor(R.color.theme_settings_summary_color));
        contentLayout.addView(summaryView);
    }

    /**
     * Returns the text currently shown, which is an empty string when the summary attribute was
     * missing.
     */
    public String getSummary() {
        return summaryView.getText().toString();
    }

    public String getTitle() {
        return titleView.getText().toString();
    }
}
