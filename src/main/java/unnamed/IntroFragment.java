/*
 * Intro screen: the base fragment builds the view, this class tints its icons, wires its buttons
 * and lets proStateHelper refresh the pro state. The apply button opens the system live-wallpaper
 * screen for WallpaperService and, unless the "ShowAgain" preference is false, posts a
 * notification that reopens IntroActivity with the ShowRate extra. The other buttons open
 * settings, share, the developer page or WallpapersActivity, and each logs an Analytics event
 * first.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.ixrorex.silverclocklivewallpaper.IntroActivity;
import com.ixrorex.silverclocklivewallpaper.R;
import com.ixrorex.silverclocklivewallpaper.WallpaperService;
import com.ixrorex.silverclocklivewallpaper.WallpapersActivity;

import java.util.Date;

public class IntroFragment extends BaseIntroFragment {

    public ProStateHelper proStateHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intro;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After the base class returns the root view, the five icons below are tinted with SRC_IN,
        // which recolors their visible pixels with the theme title color and keeps their alpha
        // shape.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ((ImageView)root.findViewById(R.id.iv_share)).setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
        ((ImageView)root.findViewById(R.id.iv_settings)).setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
        ((ImageView)root.findViewById(R.id.iv_apply)).setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
        ((ImageView)root.findViewById(R.id.iv_more)).setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
        ((ImageView)root.findViewById(R.id.iv_static)).setColorFilter(getResources().getColor(R.color.theme_settings_title_color), PorterDuff.Mode.SRC_IN);
        // Listeners are bound first, then proStateHelper is created, then updateViews runs.
        // updateViews dereferences proStateHelper, so calling it before proStateHelper is assigned
        // throws NullPointerException.
        bindClickListeners(root);
        proStateHelper = new ProStateHelper(root, IapCallback.PRO_VERSION, hostActivity);
        updateViews();
        return root;
    }

    @Override
    public void updateViews() {
        // Runs the base refresh first, then the pro-state refresh; onCreateView calls it once
        // proStateHelper exists.
        super.updateViews();
        proStateHelper.refresh();
    }

    public void bindClickListeners(final View root) {
        root.findViewById(R.id.button_set_live_wallpaper).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the wallpaper screen first. The notification is posted only when
                // "ShowAgain" in option_preferences is true, and a missing key counts as true.
                Analytics.logEvent("TapApplyLWP", "ClickButton");
                applyLiveWallpaper(IntroFragment.this);
                if (IntroFragment.this.getActivity().getSharedPreferences("option_preferences", Context.MODE_PRIVATE).getBoolean("ShowAgain", true)) {
                    showNotificationFor(IntroFragment.this);
                }
            }
        });
        root.findViewById(R.id.button_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("TapSettings", "ClickButton");
                // Each tap hands a fresh SettingsFragment to the host activity.
                hostActivity.navigateBack(new SettingsFragment());
            }
        });

        root.findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("TapIntroShare", "ClickButton");
                ShareHelper.share(getActivity());
            }
        });
        root.findViewById(R.id.ll_more_and_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("TapMoreLWPs", "ClickButton");
                // Tries developer_link first; if no activity can handle it, retries with
                // developer_link_browser.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getResources().getString(R.string.developer_link)));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e){
                    startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse(getResources().getString(R.string.developer_link_browser))));
                }
            }
        });
        root.findViewById(R.id.ll_wallpapers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent("TapIntroSeeWallpapers", "ClickButton");
                startActivity(new Intent(getActivity(), WallpapersActivity.class));
            }
        });

        // The featured clock is shown only when the config, its promotion and isPromoComplete all
        // hold; a null or incomplete step falls back to the default promo. This choice is made
        // once per bindClickListeners call.
        promoView = root.findViewById(R.id.featured_clock);

        if (hostActivity.getConfig() != null && hostActivity.getConfig().getPromotion() != null && hostActivity.getConfig().getPromotion().isPromoComplete()) {
            showFeaturedClock(hostActivity.getConfig());
        } else {
            showDefaultPromo();
        }
    }

    @Override
    public void trackEvent(String event, String label) {
        // Tags every event from this fragment with the screen name "Intro".
        Analytics.logScreenEvent(event, "Intro", label);
    }

    public final void showNotification() {
        NotificationCompat.Builder builder;

        // From Android O on, a channel id is passed to the builder; older releases use the
        // constructor without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getActivity(), "LLW_CHANNEL");
        } else {
            builder = new NotificationCompat.Builder(getActivity());
        }

        builder.setSmallIcon(R.drawable.clock_icon_small);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        builder.setContentTitle(getResources().getString(R.string.app_name));
        builder.setContentText(getResources().getString(R.string.notification_message));
        // Auto-cancel removes the notification when it is tapped; only-alert-once keeps later
        // updates silent.
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // NEW_TASK together with CLEAR_TASK starts IntroActivity in a fresh task.
        // FLAG_UPDATE_CURRENT with request code 0 makes each call overwrite the extras of the same
        // PendingIntent.
        Intent intent = new Intent(getActivity(), IntroActivity.class);
        intent.putExtra("ShowRate", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        String timeStamp = String.valueOf((new Date()).getTime());
        // parsed but unused; the notification always uses id 1000
        Integer.valueOf(timeStamp.substring(timeStamp.length() - 5));
        // Because the id is fixed, posting again replaces the earlier notification rather than
        // adding another one.
        nm.notify(1000, builder.build());
    }

    public final void startLiveWallpaper() {
        try {
            // The extra preselects this app's WallpaperService. Any exception falls back to the
            // generic live wallpaper chooser, plus a toast asking the user to select it.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(getActivity(), WallpaperService.class));
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
            Toast.makeText(getActivity(), R.string.toast_select_wallpaper, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static wrappers let the anonymous listeners call these instance methods on an explicit
     * fragment.
     */
    public static void applyLiveWallpaper(IntroFragment instance) {
        instance.startLiveWallpaper();
    }

    public static void showNotificationFor(IntroFragment instance) {
        instance.showNotification();
    }
}
