/*
 * Settings screen: onCreateView finds each row in the fragment_settings layout and attaches its
 * handlers. The option rows (three checkboxes, the default color cycle, the custom color and the
 * frame-rate bar) share one path: read the view's option, pass it to
 * WallpaperRuntime.dispatchOption, then persist it with hostActivity.saveOption. The other rows
 * log an Analytics event and then push a fragment through hostActivity.navigateForward or launch
 * an intent. customColorView is kept as a field so that onPause and onDestroyView can refresh its
 * pro visibility.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.ixrorex.silverclocklivewallpaper.R;
import com.ixrorex.silverclocklivewallpaper.WallpapersActivity;
import com.ixrorex.silverclocklivewallpaper.views.CheckBoxView;
import com.ixrorex.silverclocklivewallpaper.views.ClockColorsView;
import com.ixrorex.silverclocklivewallpaper.views.ClockCustomColorView;
import com.ixrorex.silverclocklivewallpaper.views.TitleSummarySeekBarPro;
import com.ixrorex.silverclocklivewallpaper.views.TitleSummaryView;
import com.ixrorex.silverclocklivewallpaper.views.TitleSummaryWithIconView;

public class SettingsFragment extends BaseFragment {
    /**
     * Assigned in onCreateView and read by the delegates there, by onPause and by onDestroyView.
     */
    public ClockCustomColorView customColorView;
    public TitleSummaryWithIconView wallpapersRow;
    public TitleSummaryView touchEffectsRow;
    public TitleSummaryView backgroundEffectsRow;
    public TitleSummarySeekBarPro fpsSeekBar;
    public TitleSummaryView dateAndTimeRow;
    public TitleSummaryView rateRow;
    public TitleSummaryView sendMailRow;
    public TitleSummaryView shareRow;
    /**
     * Static accessors that the anonymous listeners below use to read this fragment's fields.
     */
    public static ClockCustomColorView getCustomColorView(SettingsFragment fragment) {
        return fragment.customColorView;
    }
    public static TitleSummarySeekBarPro getFpsSeekBar(SettingsFragment fragment) { return fragment.fpsSeekBar; }

    /**
     * Shared by the three checkboxes. refresh runs before getOption, so the option that is
     * dispatched and saved is the one read after the refresh, and the runtime gets it before it is
     * saved.
     */
    public View.OnClickListener checkBoxListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBoxView cb = (CheckBoxView) v;
            cb.refresh();

            WallpaperOption option = cb.getOption();
            WallpaperRuntime.dispatchOption(option);
            hostActivity.saveOption(option);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause and reads customColorView with no null check, so it depends on
        // onCreateView having assigned that field.
        customColorView.refreshProVisibility();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skipped when customColorView is null.
        if (customColorView != null) {
            customColorView.refreshProVisibility();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Each navigation row logs its event before opening a screen; this row starts an activity,
        // while touchEffectsRow and backgroundEffectsRow push a fragment.
        wallpapersRow = view.findViewById(R.id.wallpapers);
        wallpapersRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("TapSettingsSeeWallpapers", "ClickButton");
                launch(new Intent(hostActivity, WallpapersActivity.class));
            }
        });

        touchEffectsRow = view.findViewById(R.id.touch_effects);
        touchEffectsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("TapTouchEffect", "ClickButton");
                hostActivity.navigateForward(new TouchEffectsFragment());
            }
        });

        // Each checkbox gets its option before the shared listener is attached, so
        // checkBoxListener finds an option on any of these three views.
        CheckBoxView cbScrollable = view.findViewById(R.id.cb_scrollable);
        cbScrollable.setOption(new ScrollableOption());
        cbScrollable.setOnClickListener(checkBoxListener);
        CheckBoxView cbDoubleTap = view.findViewById(R.id.cb_double_tap);
        cbDoubleTap.setOption(new DoubleTapOption());
        cbDoubleTap.setOnClickListener(checkBoxListener);
        CheckBoxView cbShowSecondHand = view.findViewById(R.id.cb_show_second_hand);
        cbShowSecondHand.setOption(new SecondHandOption());
        cbShowSecondHand.setOnClickListener(checkBoxListener);
        
        backgroundEffectsRow = view.findViewById(R.id.bg_effects);
        backgroundEffectsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("TapBgEffect", "ClickButton");
                hostActivity.navigateForward(new BackgroundEffectsFragment());
            }
        });

        final ClockColorsView defaultColorsView = view.findViewById(R.id.default_colors);
        customColorView = view.findViewById(R.id.custom_colors);

        // The empty click listener takes no action; selection changes arrive through the delegate
        // set next.
        defaultColorsView.setOption(new ColorCycleOptions());
        defaultColorsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The default cycle and the custom color exclude each other: starting an edit here
        // unchecks the custom color, and selecting the custom color unchecks this view.
        defaultColorsView.setDelegate(new ClockColorsView.ClockColorsDelegate() {
            @Override
            public void onEditStarted() {
                getCustomColorView(SettingsFragment.this).applyChecked(false);
                applySelection();
            }

            @Override
            public void onColorSelected() {
                applySelection();
            }

            // Reads the option from defaultColorsView at call time, then dispatches it and saves
            // it in that order.
            public final void applySelection() {
                ColorCycleOptions option = defaultColorsView.getOption();
                WallpaperRuntime.dispatchOption(option);
                hostActivity.saveOption(option);
            }
        });

        customColorView.setOption(new ColorOption());
        customColorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        customColorView.setDelegate(new ClockCustomColorView.ColorDelegate() {
            @Override
            public void onSelected() {
                // The custom color is pro only: without pro the choice is undone.
                if (!ProStatus.isPro()) {
                    getCustomColorView(SettingsFragment.this).applyChecked(false);
                    Toast.makeText(hostActivity, R.string.only_pro_summary, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only with pro: the default cycle is unchecked before the custom option
                // is dispatched and saved.
                defaultColorsView.setOptionChecked(false);
                ColorOption option = getCustomColorView(SettingsFragment.this).getOption();
                WallpaperRuntime.dispatchOption(option);
                hostActivity.saveOption(option);
            }

            @Override
            public void onEditRequested() {
                hostActivity.navigateForward(new CustomColorFragment());
            }
        });

        // Gives the host activity and the PRO_VERSION callback to the custom color view.
        customColorView.setIapActivity(hostActivity, IapCallback.PRO_VERSION);

        fpsSeekBar = view.findViewById(R.id.fps);
        // The option is set before the seek bar listener is attached, because that listener reads
        // it through getFpsSeekBar on every change.
        fpsSeekBar.setOption(new FpsOption());
        fpsSeekBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        fpsSeekBar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made from code are ignored; only drags by the user are saved and
                // dispatched.
                if (!fromUser) return;
                // During a drag, each step saves progress and dispatches the option so the runtime
                // follows live, while hostActivity.saveOption runs only once, in
                // onStopTrackingTouch.
                getFpsSeekBar(SettingsFragment.this).saveProgress();
                WallpaperRuntime.dispatchOption(getFpsSeekBar(SettingsFragment.this).getOption());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hostActivity.saveOption(getFpsSeekBar(SettingsFragment.this).getOption());
            }
        });

        dateAndTimeRow = view.findViewById(R.id.set_date_and_time);
        dateAndTimeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("TapDateAndTime", "ClickButton");
                // Opens the system date settings with request code 0.
                launchForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
            }
        });

        rateRow = view.findViewById(R.id.rate);
        // The label is the rate string, a space, the app name and an exclamation mark.
        rateRow.setTvText(resources().getString(R.string.rate) + " " + resources().getString(R.string.app_name) + "!");
        rateRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(DensityUtil.marketUrl(hostActivity.getPackageName())));
                try {
                    // The event is logged before launch, so it is recorded whether the store app
                    // opens or the web fallback runs.
                    Analytics.logEvent("TapRate", "ClickButton");
                    launch(intent);
                } catch (ActivityNotFoundException ex) {
                    // With no app to handle the market URL, the store page is opened through its
                    // web URL instead.
                    launch(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(DensityUtil.webStoreUrl(hostActivity.getPackageName()))));
                }
            }
        });

        sendMailRow = view.findViewById(R.id.send_mail);
        sendMailRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Uses message/rfc822 with EXTRA_EMAIL and EXTRA_SUBJECT; the subject is the
                // mail_subject string, a space and the app name.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL,new String[]{resources().getString(R.string.our_email)});
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        resources().getString(R.string.mail_subject) + " " + resources().getString(R.string.app_name));

                try {
                    Analytics.logEvent("TapSendMail", "ClickButton");
                    // Wrapped in a chooser; if no activity can handle it, the catch shows a short
                    // no_mail_clients toast instead.
                    launch(Intent.createChooser(intent, resources().getString(R.string.send_mail)));
                }
                catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(hostActivity, resources().getString(R.string.no_mail_clients),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareRow = view.findViewById(R.id.share);
        shareRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent("TapSettingsShare", "ClickButton");
                ShareHelper.share(hostActivity);
            }
        });

        promoView = view.findViewById(R.id.featured_clock);
        // Loads the featured clock when the config is missing, its promotion is missing, or the
        // promo is not complete; only a complete promotion is shown straight from the config.
        if (hostActivity.getConfig() == null || hostActivity.getConfig().getPromotion() == null || !hostActivity.getConfig().getPromotion().isPromoComplete()) {
            loadFeaturedClock();
        } else {
            showFeaturedClock(hostActivity.getConfig());
        }

        return view;
    }

}
