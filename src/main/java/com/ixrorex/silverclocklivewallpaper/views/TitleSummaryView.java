/*
 * Builds a plain settings row in code: a title with a summary, an optional pro notice and an
 * optional trailing icon, with a 50 dp new tag aligned to the right edge over it and a 1 dp
 * separator below. Every constructor runs applyAttributes, which reads the TitleSummaryView
 * styleable shared with the seek bar row. Unlike that row, the summary view is always created
 * here, so getSummary and setEnabled can rely on it. setEnabled only recolors the title, summary
 * and icon, and setNewVisibility shows or hides the tag, which starts hidden.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrorex.silverclocklivewallpaper.R;

import unnamed.DensityUtil;

public class TitleSummaryView extends LinearLayout {

	public TitleSummaryView(Context context) {
		super(context);
		applyAttributes(null);
	}

	public TitleSummaryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public TitleSummaryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TitleSummaryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		applyAttributes(attrs);
	}

	public TextView titleView;
	public TextView summaryView;
	public ImageView iconView;
	/**
	 * Created hidden in applyAttributes; setNewVisibility switches it between VISIBLE and GONE.
	 */
	public ImageView newTagView;
	public Drawable iconDrawable;
	public Drawable disabledIconDrawable;
	public boolean hasIcon;

	/**
	 * Vertical column holding the title, summary and pro row; weight 1 lets it fill mainView
	 * beside the icon.
	 */
	public LinearLayout textContainer;
	/**
	 * Assigned only when showProButton is on and stays null otherwise.
	 */
	public LinearLayout proRow;

	/**
	 * Unlike the seek bar row, the text and badge views stay local here and only proRow is kept,
	 * so setEnabled never recolors the pro notice.
	 */
	private void setProSummary(String text) {
		TextView textView = new TextView(getContext());
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		textParams.gravity = Gravity.CENTER_VERTICAL;
		textView.setLayoutParams(textParams);
		textView.setText(text);
		textView.setTextSize(12);
		textView.setTextColor(getResources().getColor(R.color.theme_settings_summary_color));

		ImageView proIconView = new ImageView(getContext());
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 20), DensityUtil.dpToPx(getContext(), 20));
		iconParams.gravity = Gravity.CENTER_VERTICAL;
		iconParams.rightMargin = DensityUtil.dpToPx(getContext(), 3);
		proIconView.setLayoutParams(iconParams);
		proIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		Drawable drawable = getResources().getDrawable(R.drawable.only_pro_version);
		drawable.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_ATOP);
		proIconView.setImageDrawable(drawable);

		proRow = new LinearLayout(getContext());
		LinearLayout.LayoutParams proRowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		proRowLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		proRow.setLayoutParams(proRowLayoutParams);
		proRow.setGravity(Gravity.CENTER_VERTICAL);
		proRow.setOrientation(LinearLayout.HORIZONTAL);
		proRow.addView(proIconView);
		proRow.addView(textView);
		textContainer.addView(proRow);
	}

	/**
	 * Each call appends another TextView and repoints summaryView at it. applyAttributes calls it
	 * exactly once, so the row has one summary. A null text leaves that view empty.
	 */
	private void setSummary(String text) {
		summaryView = new TextView(getContext());
		summaryView.setText(text);
		summaryView.setTextSize(12);
		summaryView.setTextColor(getResources().getColor(R.color.theme_settings_summary_color));
		textContainer.addView(summaryView);
	}


	public final void init() {
		setPressAlphaListener();
		setBackgroundResource(R.drawable.custom_option_appearance);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_VERTICAL);
		hasIcon = false;
	}

	/**
	 * Half opacity while pressed and full opacity on up or cancel. Returning false leaves the
	 * row's own touch and click handling in place.
	 */
	public final void setPressAlphaListener() {
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					setAlpha(0.5f);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					setAlpha(1f);
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					setAlpha(1f);
				}
				return false;
			}
		});
	}

	/**
	 * summaryView always exists after construction, and an absent summaryText gives an empty
	 * string here rather than null.
	 */
	public String getSummary() {
		return summaryView.getText().toString();
	}

	public String getTitle() {
		return titleView.getText().toString();
	}

	/**
	 * Only colors and the icon drawable change. Children keep their own enabled state, and the pro
	 * notice and new tag are left as they are.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (enabled) {
			titleView.setTextColor(getResources().getColor(R.color.theme_settings_title_color));
			summaryView.setTextColor(getResources().getColor(R.color.theme_settings_summary_color));
			if (hasIcon) {
				iconView.setImageDrawable(iconDrawable);
				iconView.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
			}
		} else {
			titleView.setTextColor(getResources().getColor(R.color.disable_color));
			summaryView.setTextColor(getResources().getColor(R.color.disable_color));
			if (hasIcon) {
				iconView.setImageDrawable(disabledIconDrawable);
				iconView.setColorFilter(getResources().getColor(R.color.disable_color), PorterDuff.Mode.SRC_IN);
			}
		}
	}

	public void setNewVisibility(boolean visible) {
		newTagView.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setTvText(String text) {
		titleView.setText(text);
	}

	/**
	 * Builds the frame first (a wrapper holding mainView and the new tag, then the separator) and
	 * only afterwards reads attributes to fill mainView. Views added to mainView later still land
	 * inside the wrapper that is already attached.
	 */
	public final void applyAttributes(AttributeSet attributeSet) {
		setPressAlphaListener();
		setGravity(Gravity.CENTER_VERTICAL);
		setOrientation(LinearLayout.VERTICAL);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setWeightSum(1);
		setLayoutParams(layoutParams);

		RelativeLayout wrapper = new RelativeLayout(getContext());
		LinearLayout.LayoutParams wrapperLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		wrapperLayoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 10);
		wrapper.setLayoutParams(wrapperLayoutParams);

		LinearLayout mainView = new LinearLayout(getContext());
		LinearLayout.LayoutParams mainViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
		mainView.setLayoutParams(mainViewLayoutParams);
		// These margins are set after setLayoutParams, but on the same params object and before
		// wrapper.addView, so they still take effect.
		mainViewLayoutParams.topMargin = DensityUtil.dpToPx(getContext(), 10);
		mainViewLayoutParams.bottomMargin = DensityUtil.dpToPx(getContext(), 10);
		mainView.setOrientation(LinearLayout.HORIZONTAL);

		newTagView = new ImageView(getContext());
		RelativeLayout.LayoutParams newTagViewLayoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 50), DensityUtil.dpToPx(getContext(), 50));
		// RelativeLayout stacks children that have no positioning rules, so aligning the tag to
		// the parent's right edge overlays it on the right end of mainView instead of placing it
		// beside mainView.
		newTagViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		newTagView.setLayoutParams(newTagViewLayoutParams);
		newTagView.setImageDrawable(getResources().getDrawable(R.drawable.new_tag));
		newTagView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The tag starts GONE, and a caller has to call setNewVisibility(true) to show it.
		setNewVisibility(false);

		wrapper.addView(mainView);
		wrapper.addView(newTagView);

		View separator = new View(getContext());
		LinearLayout.LayoutParams separatorLayoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			DensityUtil.dpToPx(getContext(), 1),
			1);
		separatorLayoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 10);
		separator.setLayoutParams(separatorLayoutParams);
		separator.setBackgroundColor(getResources().getColor(R.color.theme_settings_background_separator_color));

		addView(wrapper);
		addView(separator);

		textContainer = new LinearLayout(getContext());
		textContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		textContainer.setPadding(0, 0, DensityUtil.dpToPx(getContext(), 3), 0);

		TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.TitleSummaryView, 0, 0);
		boolean showBackground = typedArray.getBoolean(R.styleable.TitleSummaryView_showBackground, true);
		if (showBackground) {
			setBackgroundResource(R.drawable.custom_option_appearance);
		}
		// textContainer is added before the icon, so the icon, when shown, sits to the right of
		// the text.
		mainView.addView(textContainer);
		textContainer.setOrientation(LinearLayout.VERTICAL);

		// title
		String text = typedArray.getString(R.styleable.TitleSummaryView_titleText);
		textContainer.setGravity(Gravity.CENTER_VERTICAL);
		titleView = new TextView(getContext());
		titleView.setText(text);
		titleView.setTextSize(17);
		titleView.setTextColor(getResources().getColor(R.color.theme_settings_title_color));
		textContainer.addView(titleView);

		// summary
		String summary = typedArray.getString(R.styleable.TitleSummaryView_summaryText);
		// The summary is added whether or not summaryText is set; this class has no showSummary
		// check.
		setSummary(summary);

		// showProButton
		boolean showProButton = typedArray.getBoolean(R.styleable.TitleSummaryView_showProButton, false);
		if (showProButton) {
			// Comes after the summary, so the pro notice sits below it.
			setProSummary(getResources().getString(R.string.only_pro_summary));
		}

		// icon
		hasIcon = typedArray.getBoolean(R.styleable.TitleSummaryView_showIcon, false);
		if (hasIcon) {
			iconView = new ImageView(getContext());
			LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 26), DensityUtil.dpToPx(getContext(), 26));
			iconLayoutParams.bottomMargin = DensityUtil.dpToPx(getContext(), 3);
			iconLayoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 3);
			iconLayoutParams.topMargin = DensityUtil.dpToPx(getContext(), 3);
			iconLayoutParams.rightMargin = DensityUtil.dpToPx(getContext(), 15);
			iconView.setLayoutParams(iconLayoutParams);
			iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// With showIcon on, both iconSrc and disabledIconSrc must be supplied, because each
			// drawable is tinted immediately after it is read.
			iconDrawable = typedArray.getDrawable(R.styleable.TitleSummaryView_iconSrc);
			iconDrawable.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
			iconView.setImageDrawable(iconDrawable);
			disabledIconDrawable = typedArray.getDrawable(R.styleable.TitleSummaryView_disabledIconSrc);
			disabledIconDrawable.setColorFilter(getResources().getColor(R.color.disable_color), PorterDuff.Mode.SRC_IN);
			mainView.addView(iconView);
		}

		// Safe to recycle before setEnabled, because setEnabled uses only the fields built above
		// and no attribute.
		typedArray.recycle();
		
		// Applies the enabled colors and the enabled icon once all views exist.
		setEnabled(true);
	}
}
