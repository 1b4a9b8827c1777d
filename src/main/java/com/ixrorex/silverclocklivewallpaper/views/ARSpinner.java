/*
 * Wraps an inflated indeterminate ProgressBar in a transparent, wrap-content row and tints its
 * spinning drawable. Every constructor runs init, which inflates the layout into this view, looks
 * up the spinner and applies the default colour. That leaves progressBar set before
 * setSpinnerColor or show can use it.
 */
package com.ixrorex.silverclocklivewallpaper.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixrorex.silverclocklivewallpaper.R;

public class ARSpinner extends LinearLayout {
    public ProgressBar progressBar;

    /**
     * The attrs argument is not read here; size, background and colour come only from code and
     * resources.
     */
    public final void init(Context context, AttributeSet attrs) {
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.transparent));

        LayoutInflater.from(context).inflate(R.layout.ar_spinner, this);

        progressBar = findViewById(R.id.spinner);

        setSpinnerColor(context.getResources().getColor(R.color.splashSpinner));
    }

    public void setSpinnerColor(int color) {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour, so the spinner
        // draws wholly in the given colour.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }


    public ARSpinner(Context context) {
        super(context);
        init(context, null);
    }

    public ARSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ARSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ARSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void show() {
        progressBar.setAlpha(1);
        progressBar.setVisibility(View.VISIBLE);
    }
}
