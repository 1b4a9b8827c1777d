/*
 * Shows a rate prompt: onCreateView loads the option_preferences store, tints the share and star
 * icons and wires the buttons. Each button logs an analytics event. Ask later, never and rate also
 * write a ShowAgain flag and finish the host activity. Rate opens the store entry for this app's
 * package and falls back to a web store address when no app handles the market link.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrorex.silverclocklivewallpaper.R;

public class RateDialogFragment extends BaseFragment {

  /**
   * Assigned in onCreateView and read by the click handlers through getPreferences, so it is null
   * until the view has been created.
   */
  public SharedPreferences optionPreferences;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layoutView = super.onCreateView(inflater, container, savedInstanceState);

    // Loaded before setupButtons runs, so the handlers it installs find the field set whenever
    // they are tapped.
    optionPreferences = getActivity().getSharedPreferences(
            "option_preferences", Context.MODE_PRIVATE);

    ((ImageView) layoutView.findViewById(R.id.iv_share)).setColorFilter(
            getResources().getColor(R.color.theme_settings_title_color),
            PorterDuff.Mode.SRC_IN);
    ((ImageView) layoutView.findViewById(R.id.iv_star1)).setColorFilter(
            getResources().getColor(R.color.theme_settings_title_color),
            PorterDuff.Mode.SRC_IN);
    ((ImageView) layoutView.findViewById(R.id.iv_star2)).setColorFilter(
            getResources().getColor(R.color.theme_settings_title_color),
            PorterDuff.Mode.SRC_IN);

    setupButtons(layoutView);

    return layoutView;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_rate;
  }

  /**
   * Looks up ll_share, titlu_dialog, message_text and the cancel, never and ok buttons by id and
   * casts them, so the layout must contain each of these views with a matching type or the setup
   * throws.
   */
  public void setupButtons(View layoutView) {
    layoutView.findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Analytics.logEvent("TapIntroShare", "ClickButton");
        ShareHelper.share(getActivity());
      }
    });
    ((TextView) layoutView.findViewById(R.id.titlu_dialog)).setText(
            getResources().getString(R.string.rate_now));
    ((TextView) layoutView.findViewById(R.id.message_text)).setText(
            getResources().getString(R.string.rate) + " " +
                    getResources().getString(R.string.app_name) + " " +
                    getResources().getString(R.string.rate_complete));
    LinearLayout cancelButton  = layoutView.findViewById(R.id.cancel_button);
    LinearLayout neverButton = layoutView.findViewById(R.id.never_button);

    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SharedPreferences.Editor editor = getPreferences(RateDialogFragment.this).edit();
        // Ask later is the only button that stores true; never and rate both store false.
        editor.putBoolean("ShowAgain", true);
        // commit writes synchronously, so the flag is stored before finish closes the activity.
        editor.commit();
        Analytics.logEvent("AskLaterButton", "ClickButton");
        getActivity().finish();
      }
    });

    neverButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SharedPreferences.Editor editor = getPreferences(RateDialogFragment.this).edit();
        editor.putBoolean("ShowAgain", false);
        editor.commit();
        Analytics.logEvent("AskNeverButton", "ClickButton");
        getActivity().finish();
      }
    });

    LinearLayout okButton = layoutView.findViewById(R.id.ok_button);
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SharedPreferences.Editor editor = getPreferences(RateDialogFragment.this).edit();
        editor.putBoolean("ShowAgain", false);
        editor.commit();
        // The event value here is the package name, not the ClickButton label the other buttons
        // log.
        Analytics.logEvent("TapRate", getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(DensityUtil.marketUrl(getActivity().getPackageName())));
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
          // Reached when no activity handles the market link; the same package is then opened
          // through the web store address instead.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DensityUtil.webStoreUrl(getActivity().getPackageName()))));
        }
        getActivity().finish();
      }
    });
  }

  /**
   * Static accessor that the anonymous click listeners use to reach the fragment's preferences
   * field.
   */
  public static SharedPreferences getPreferences(RateDialogFragment fragment) {
    return fragment.optionPreferences;
  }
}
