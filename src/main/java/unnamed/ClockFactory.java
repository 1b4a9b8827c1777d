/*
 * Makes the wallpaper's analog clock at scale 1, with all four points at the screen centre (for
 * example 540, 960 on a 1080 by 1920 display), and builds its hands before returning it.
 */
package unnamed;

import com.ixrorex.silverclocklivewallpaper.BasicApplication;
import com.valdario.nat.AnalogClockView;

/**
 * The wallpaper's analog clock, centred on the screen, with its hands built.
 */
public class ClockFactory {
    public static AnalogClockView createClock() {
        float x = ScreenUtil.getScreenWidth(BasicApplication.appContext) / 2f;
        float y = BasicApplication.appContext.getResources().getDisplayMetrics().heightPixels / 2f;
        AnalogClockView clock = new AnalogClockView(1f, new Point2F(x, y), new Point2F(x, y),
                new Point2F(x, y), new Point2F(x, y));
        clock.initHands();
        return clock;
    }
}
