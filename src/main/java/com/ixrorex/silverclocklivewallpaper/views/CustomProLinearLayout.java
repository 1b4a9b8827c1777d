/*
 * Base row for pro-status handling. A subclass builds proRow, then setIapActivity creates a
 * ProStateHelper, and refreshProVisibility hides proRow whenever the helper reports pro.
 */
package com.ixrorex.silverclocklivewallpaper.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrorex.silverclocklivewallpaper.R;

import unnamed.IapCallback;
import unnamed.IapStatusSource;
import unnamed.ProStateHelper;

public class CustomProLinearLayout extends LinearLayout {


    public void addProButton(ViewGroup layout) {
        // Inflating with a null root drops the inflated layout's root layout parameters, so the
        // parent's default parameters apply when the view is added.
        layout.addView(LayoutInflater.from(getContext()).inflate(R.layout.transparent_short_pro_button, null));
    }

    public LinearLayout proRow;

    /**
     * Must be called before refreshProVisibility, which dereferences proHelper; it also runs the
     * first refresh itself.
     */
    public void setIapActivity(IapStatusSource iapActivity, IapCallback iapCallback){
        proHelper = new ProStateHelper(this, iapCallback, iapActivity);
        refreshProVisibility();
    }

    public void refreshProVisibility(){
        proHelper.refresh();
        // GONE rather than INVISIBLE, so the row takes no space for a pro user.
        proRow.setVisibility(proHelper.isPro() ? View.GONE : View.VISIBLE);
    }

    public ProStateHelper proHelper;


    public CustomProLinearLayout(Context context) {
        super(context);
    }

    public CustomProLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CustomProLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomProLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
