/*
 * Holds the geometry and images of an analog clock's dial and three hands, in a form that
 * LWP.addAnalogClock accepts for the native side. The constructor stores only the four anchor
 * points. initHands then builds one rect and one ImgRect per element, sized from the screen width.
 * The ImgRect fields are null until initHands runs, so releaseTextures must come after it.
 */
package com.valdario.nat;

import com.ixrorex.silverclocklivewallpaper.BasicApplication;
import com.ixrorex.silverclocklivewallpaper.R;

import unnamed.ClockBase;
import unnamed.Point2F;
import unnamed.ScreenUtil;

public class AnalogClockView extends ClockBase {
    public Point2F dialPoint;
    public Point2F hoursPoint;
    public Point2F minsPoint;
    public Point2F secsPoint;
    public RectF dialRect;
    public RectF hoursRect;
    public RectF minsRect;
    public RectF secsRect;
    public ImgRect dial;
    public ImgRect hours;
    public ImgRect mins;
    public ImgRect secs;

    public AnalogClockView(float scale, Point2F dialPoint, Point2F hoursPoint, Point2F minsPoint, Point2F secsPoint) {
        super(scale);
        this.dialPoint = dialPoint;
        this.hoursPoint = hoursPoint;
        this.minsPoint = minsPoint;
        this.secsPoint = secsPoint;
    }

    /**
     * Drops only the texture references; bitmaps, rects and the points are kept.
     */
    public void releaseTextures() {
        dial.texImg = null;
        hours.texImg = null;
        mins.texImg = null;
        secs.texImg = null;
    }

    public void initHands() {
        // The dial uses the width as a double, while the hands use integer division. For a
        // 1080px-wide screen the dial size is (int)(1080 / 2.3) = 469 and each hand is 1080 / 8 =
        // 135.
        double screenWidth = ScreenUtil.getScreenWidth(BasicApplication.appContext);
        int handSize = ScreenUtil.getScreenWidth(BasicApplication.appContext) / 8;
        dialRect = new RectF(dialPoint);
        hoursRect = new RectF(hoursPoint);
        minsRect = new RectF(minsPoint);
        secsRect = new RectF(secsPoint);
        // Each element passes four drawable ids together with its rect and target size.
        dial = createImgRect(new int[]{R.drawable.analog_dial, R.drawable.analog_dial_l1, R.drawable.analog_dial_l2, R.drawable.analog_dial_l3}, dialRect, (int) (screenWidth/2.3));
        hours = createImgRect(new int[]{R.drawable.analog_hour, R.drawable.analog_hour_l1, R.drawable.analog_hour_l2, R.drawable.analog_hour_l3}, hoursRect, handSize);
        mins = createImgRect(new int[]{R.drawable.analog_min, R.drawable.analog_min_l1, R.drawable.analog_min_l2, R.drawable.analog_min_l3}, minsRect, handSize);
        secs = createImgRect(new int[]{R.drawable.analog_sec, R.drawable.analog_sec_l1, R.drawable.analog_sec_l2, R.drawable.analog_sec_l3}, secsRect, handSize);
        // Only the dial is shifted from a centre point to a top-left corner. With point (540, 960)
        // and a width of 469, x becomes 305.5; the rect must already have its size for the shift
        // to apply.
        dial.rect.center();
    }
}
