/*
 * Builds a settings row in code from XML attributes: a title row (title, optional pro marker, icon
 * and checkbox), an optional summary and pro notice, then a seek bar block and a 1 dp separator.
 * It binds to a SeekBarOption through setOption, which pushes the option's progress, checked flag
 * and value into the widgets; saveProgress copies the seek bar position back into the option.
 * Every constructor runs applyAttributes, so titleView, titleRow, contentLayout and seekBar exist
 * before any other method runs, while summaryView, iconView, checkBox and the pro views exist only
 * when their attribute turns them on. setEnabled recolors texts and icons, whereas updateView and
 * setOptionChecked enable or disable only the seek bar from the option's checked flag.
 */
package com.ixrorex.silverclocklivewallpaper.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.ixrorex.silverclocklivewallpaper.R;

import unnamed.Option;
import unnamed.DensityUtil;
import unnamed.SeekBarOption;
import unnamed.CheckableSeekBarOption;
import unnamed.OptionView;

/**
 * proRow and addProButton are not declared here, so they are inherited from CustomProLinearLayout.
 */
public class TitleSummarySeekBarPro extends CustomProLinearLayout implements OptionView {

	/**
	 * Without an attribute set, applyAttributes falls back to its own defaults: seek bar, checkbox
	 * and background shown, no title text, every other switch off.
	 */
	public TitleSummarySeekBarPro(Context context) {
		super(context);
		applyAttributes(null);
	}

	public TitleSummarySeekBarPro(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public TitleSummarySeekBarPro(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TitleSummarySeekBarPro(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		applyAttributes(attrs);
	}

	public TextView titleView;
	public TextView proSummaryView;
	public TextView summaryView;
	public ImageView iconView;
	/**
	 * Always created by applyAttributes, even when showSeekBar is false, so setEnabled, updateView
	 * and saveProgress can use it; in that case it is simply never attached.
	 */
	public SeekBar seekBar;
	/**
	 * Null when showCheckBox is false, yet updateView and setOptionChecked call it whenever the
	 * option is a CheckableSeekBarOption.
	 */
	public BehavingCheckBox checkBox;
	public Drawable iconDrawable;
	public Drawable disabledIconDrawable;
	/**
	 * hasIcon and isPro guard every access to iconView and the pro views, so they have to agree
	 * with whether those views were built.
	 */
	public boolean hasIcon;
	public boolean isPro;
	public ImageView proIconView;
	public LinearLayout contentLayout;
	public LinearLayout titleRow;
	/**
	 * Set only through setOption; updateView, saveProgress and isChecked all read it.
	 */
	public SeekBarOption option;

	/**
	 * Appends a row to contentLayout with a 20 dp pro badge and the given text, which takes the
	 * remaining width through weight 1. Both views are kept in fields so setEnabled can recolor
	 * them. A second call would repoint the fields but leave the first row attached.
	 */
	private void setProSummary(String text) {
		proSummaryView = new TextView(getContext());
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		textParams.gravity = Gravity.CENTER_VERTICAL;
		proSummaryView.setLayoutParams(textParams);
		proSummaryView.setText(text);
		proSummaryView.setTextSize(12);
		proSummaryView.setTextColor(getResources().getColor(R.color.theme_settings_summary_color));

		proIconView = new ImageView(getContext());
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
		proRow.addView(proSummaryView);
		contentLayout.addView(proRow);
	}

	/**
	 * Builds the whole view tree from the TitleSummaryView styleable. The indexes used are 0
	 * background, 1 checkbox, 2 icon, 3 seek bar shown, 4 section title shown, 5 summary shown, 6
	 * and 7 icon drawables, 8 pro, 9 section title, 10 summary and 11 title. Top to bottom the
	 * order is contentLayout (title row, summary, pro notice), then the seek bar block, then the
	 * separator.
	 */
	public final void applyAttributes(AttributeSet attributeSet) {
		// The typed array stays open until the recycle at the end, because every section below
		// reads from it.
		TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.TitleSummaryView, 0, 0);
		setPressAlphaListener();
		setGravity(Gravity.CENTER_VERTICAL);
		setOrientation(LinearLayout.VERTICAL);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setWeightSum(1);
		setLayoutParams(layoutParams);

		contentLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				1);

		contentLayout.setLayoutParams(contentLayoutParams);
		contentLayout.setGravity(Gravity.CENTER_VERTICAL);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		// Left padding of 10 dp and top padding of 12 dp; the separator's 10 dp left margin lines
		// up with this text indent.
		contentLayout.setPadding(DensityUtil.dpToPx(getContext(), 10), DensityUtil.dpToPx(getContext(), 12), DensityUtil.dpToPx(getContext(), 0), DensityUtil.dpToPx(getContext(), 0));

		LinearLayout seekBarLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams seekBarLayoutLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		seekBarLayout.setLayoutParams(seekBarLayoutLayoutParams);
		seekBarLayout.setGravity(Gravity.CENTER_VERTICAL);
		seekBarLayout.setOrientation(LinearLayout.VERTICAL);

		boolean showTitle = typedArray.getBoolean(R.styleable.TitleSummaryView_showSectionTitle, false);
		if (showTitle) {
			String sectionTitle = typedArray.getString(R.styleable.TitleSummaryView_sectionTitle);

			TextView settingsTitle = new TextView(getContext());
			settingsTitle.setText(sectionTitle);
			settingsTitle.setTextSize(10);
			settingsTitle.setAllCaps(true);
			settingsTitle.setPadding(DensityUtil.dpToPx(getContext(), 10), 0, 0, 0);
			settingsTitle.setTextColor(getResources().getColor(R.color.theme_settings_title_color));

			seekBarLayout.addView(settingsTitle);
		}

		boolean showSeekBar = typedArray.getBoolean(R.styleable.TitleSummaryView_showSeekBar, true);

		// Inflated without a parent, so the root layout params from the layout file are dropped
		// and replaced below with full width and a fixed 25 dp height.
		seekBar = (SeekBar) LayoutInflater.from(getContext()).inflate(R.layout.layout_seek_bar, null);

		seekBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(), 25)));

		// showSeekBar decides only whether the seek bar is attached; the instance is kept either
		// way.
		if (showSeekBar) {
			seekBarLayout.addView(seekBar);
		}
		seekBarLayout.setPadding(0, DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 10));

		View separator = new View(getContext());
		LinearLayout.LayoutParams separatorLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(getContext(), 1));
		separatorLayoutParams.leftMargin = DensityUtil.dpToPx(getContext(), 10);
		separator.setLayoutParams(separatorLayoutParams);
		separator.setBackgroundColor(getResources().getColor(R.color.theme_settings_background_separator_color));

		// The three blocks are stacked in this order. The title row, summary and pro row are added
		// to contentLayout later, but they still appear above the seek bar block.
		addView(contentLayout);
		addView(seekBarLayout);
		addView(separator);

		titleRow = new LinearLayout(getContext());
		LinearLayout.LayoutParams titleRowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		titleRowLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		titleRowLayoutParams.rightMargin = DensityUtil.dpToPx(getContext(), 10);
		titleRow.setLayoutParams(titleRowLayoutParams);
		titleRow.setOrientation(LinearLayout.HORIZONTAL);
		boolean showBackground = typedArray.getBoolean(R.styleable.TitleSummaryView_showBackground, true);
		if (showBackground) {
			setBackgroundResource(R.drawable.custom_option_appearance);
		}

		// titleRow
		titleRow.setGravity(Gravity.CENTER_VERTICAL);
		String text = typedArray.getString(R.styleable.TitleSummaryView_titleText);
		titleView = new TextView(getContext());
		// Zero width with weight 1 lets the title take whatever width the pro views, icon and
		// checkbox leave free.
		titleView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		titleView.setText(text);
		titleView.setTextSize(17);
		titleView.setTextColor(getResources().getColor(R.color.theme_settings_title_color));
		titleRow.addView(titleView);

		// showProButton
		isPro = typedArray.getBoolean(R.styleable.TitleSummaryView_showProButton, false);
		if (isPro) {
			addProButton(titleRow);

			ImageView premiumIcon = new ImageView(getContext());
			LinearLayout.LayoutParams premiumIconParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 24), DensityUtil.dpToPx(getContext(), 24));
			premiumIconParams.gravity = Gravity.CENTER;
			premiumIconParams.rightMargin = DensityUtil.dpToPx(getContext(), 5);
			premiumIconParams.leftMargin = DensityUtil.dpToPx(getContext(), 5);
			premiumIcon.setLayoutParams(premiumIconParams);
			premiumIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			Drawable drawable = getResources().getDrawable(R.drawable.ic_premium);
			drawable.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
			premiumIcon.setImageDrawable(drawable);
			// The view-level filter repeats the drawable's tint. setEnabled never touches this
			// badge, so it keeps the title color when the row is disabled.
			premiumIcon.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
			titleRow.addView(premiumIcon);
		}

		// icon
		hasIcon = typedArray.getBoolean(R.styleable.TitleSummaryView_showIcon, false);
		if (hasIcon) {
			iconView = new ImageView(getContext());
			LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 24), DensityUtil.dpToPx(getContext(), 24));
			iconView.setLayoutParams(iconLayoutParams);
			iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// With showIcon on, both iconSrc and disabledIconSrc must be supplied, because each
			// drawable is tinted immediately after it is read. setEnabled later swaps between the
			// two.
			iconDrawable = typedArray.getDrawable(R.styleable.TitleSummaryView_iconSrc);
			iconDrawable.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_ATOP);
			iconView.setImageDrawable(iconDrawable);
			disabledIconDrawable = typedArray.getDrawable(R.styleable.TitleSummaryView_disabledIconSrc);
			disabledIconDrawable.setColorFilter(getResources().getColor(R.color.disable_color), PorterDuff.Mode.SRC_ATOP);
			titleRow.addView(iconView);
		}

		boolean showCheckBox = typedArray.getBoolean(R.styleable.TitleSummaryView_showCheckBox, true);
		if (showCheckBox) {
			checkBox = new BehavingCheckBox(getContext());
			LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 30), DensityUtil.dpToPx(getContext(), 30));
			checkBoxParams.gravity = Gravity.CENTER_VERTICAL;
			checkBox.setLayoutParams(checkBoxParams);
			checkBox.setPadding(DensityUtil.dpToPx(getContext(), 10), 0, 0, 0);
			Drawable checkDrawable = getResources().getDrawable(R.drawable.checkbox_selector);
			checkDrawable = DrawableCompat.wrap(checkDrawable);
			// The unchecked and checked states get the same color, so the tint stays fixed and
			// only the selector drawable changes with the check state.
			int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
			int[] colors = new int[]{
					getResources().getColor(R.color.theme_settings_title_color),
					getResources().getColor(R.color.theme_settings_title_color)
			};
			DrawableCompat.setTintList(checkDrawable, new ColorStateList(states, colors));
			checkBox.setButtonDrawable(checkDrawable);
			// Starts checked and ignores its own clicks; updateView and setOptionChecked later set
			// its real state from the option.
			checkBox.setChecked(true);
			checkBox.setClickable(false);

			titleRow.addView(checkBox);
		}
		// Added before the summary and the pro row, which keeps the title row first in
		// contentLayout.
		contentLayout.addView(titleRow);

		// summary
		boolean showSummary = typedArray.getBoolean(R.styleable.TitleSummaryView_showSummary, false);
		if (showSummary) {
			summaryView = new TextView(getContext());
			String summary = typedArray.getString(R.styleable.TitleSummaryView_summaryText);
			summaryView.setText(summary);
			summaryView.setTextSize(13);
			summaryView.setTextColor(getResources().getColor(R.color.theme_settings_summary_color));
			LinearLayout.LayoutParams summaryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			summaryParams.gravity = Gravity.CENTER_VERTICAL;
			summaryView.setLayoutParams(summaryParams);
			contentLayout.addView(summaryView);
		}

		// Runs after the summary has been added, so the pro notice sits below it.
		if (isPro) {
			setProSummary(getResources().getString(R.string.only_pro_summary));
		}
		// This call has to come after view construction, because setEnabled always dereferences
		// titleView and seekBar, and also proSummaryView and proIconView whenever isPro is set.
		setEnabled(true);

		typedArray.recycle();
	}

	/**
	 * Reapplies the touch listener, background, orientation and gravity, and clears hasIcon. From
	 * then on setEnabled stops swapping or tinting iconView, even if that view was built.
	 */
	public final void init() {
		setPressAlphaListener();
		setBackgroundResource(R.drawable.custom_option_appearance);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_VERTICAL);
		hasIcon = false;
	}

	/**
	 * Reports false for any option that is not a CheckableSeekBarOption, and also for a null
	 * option, since instanceof is false for null.
	 */
	public boolean isChecked() {
		return option instanceof CheckableSeekBarOption ? ((CheckableSeekBarOption) option).isChecked() : false;
	}

	/**
	 * Needs a non-null option. For a checkable option the checkbox must also exist, and the
	 * checked flag sets both the checkbox and the seek bar's enabled and clickable state. The
	 * summary then shows String.valueOf of the option's value (a value of 42 becomes "42"), and
	 * nothing is shown when no summaryView was built.
	 */
	public final void updateView() {
		seekBar.setProgress(option.getProgress());

		if (option instanceof CheckableSeekBarOption) {
			checkBox.setChecked(((CheckableSeekBarOption)option).isChecked());
			setSBState(((CheckableSeekBarOption)option).isChecked());
		}
		setSummary(String.valueOf(option.getValue()));
	}

	/**
	 * Dims the row to half opacity on press and restores full opacity on release or cancel; move
	 * events leave the alpha as it is. Returning false leaves the event unconsumed, so the row's
	 * own onTouchEvent and click handling still run.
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
	 * Reverse of the progress part of updateView: stores the seek bar position in the option, then
	 * refreshes the summary from whatever value the option now reports. The checked flag is not
	 * touched.
	 */
	public void saveProgress() {
		option.setProgress(seekBar.getProgress());
		setSummary(String.valueOf(option.getValue()));
	}

	@Override
	public Option getOption() {
		return option;
	}

	/**
	 * Unlike setSBState, this also recolors the title, summary, pro notice and icon. Whichever of
	 * the two runs last decides whether the seek bar is enabled. The checkbox is not changed.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (enabled) {
			titleView.setTextColor(getResources().getColor(R.color.theme_settings_title_color));
			if (isPro) {
				proSummaryView.setTextColor(getResources().getColor(R.color.theme_settings_summary_color));
			}
			if (summaryView != null) {
				summaryView.setTextColor(getResources().getColor(R.color.theme_settings_summary_color));
			}
			if (hasIcon) {
				iconView.setImageDrawable(iconDrawable);
				iconView.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
			}
			if (isPro) {
				proIconView.setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
			}
		} else {
			titleView.setTextColor(getResources().getColor(R.color.disable_color));
			if (isPro) {
				proSummaryView.setTextColor(getResources().getColor(R.color.disable_color));
			}
			if (summaryView != null) {
				summaryView.setTextColor(getResources().getColor(R.color.disable_color));
			}
			if (hasIcon) {
				iconView.setImageDrawable(disabledIconDrawable);
				iconView.setColorFilter(getResources().getColor(R.color.disable_color), PorterDuff.Mode.SRC_IN);
			}
			if (isPro) {
				proIconView.setColorFilter(getResources().getColor(R.color.disable_color), PorterDuff.Mode.SRC_IN);
			}
		}
		seekBar.setEnabled(enabled);
	}

	/**
	 * Only a SeekBarOption is accepted; any other Option fails the cast before updateView
	 * refreshes the widgets.
	 */
	@Override
	public void setOption(Option option) {
		this.option = (SeekBarOption)option;
		updateView();
	}

	public void setTvText(String text) {
		titleView.setText(text);
	}

	/**
	 * Does nothing when showSummary was false, so in that case the values pushed by updateView and
	 * saveProgress are not displayed.
	 */
	public void setSummary(String text) {
		if (summaryView != null) {
			summaryView.setText(text);
		}
	}

	/**
	 * Writes the flag into the option and reads it back, so the checkbox and seek bar show what
	 * the option actually stored. Options that are not checkable are left alone. As with
	 * updateView, a checkable option needs the checkbox to exist.
	 */
	@Override
	public void setOptionChecked(boolean isChecked) {
		if (option instanceof CheckableSeekBarOption) {
			CheckableSeekBarOption checkableOption = (CheckableSeekBarOption)option;
			checkableOption.setChecked(isChecked);
			checkBox.setChecked(checkableOption.isChecked());
			setSBState(checkableOption.isChecked());
		}
	}

	/**
	 * Affects only the seek bar's enabled and clickable state; text colors and the checkbox stay
	 * as they are.
	 */
	private void setSBState(boolean enabled) {
		seekBar.setEnabled(enabled);
		seekBar.setClickable(enabled);
	}
}
