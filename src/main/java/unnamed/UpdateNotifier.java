/*
 * Shows at most one new-version prompt per day. checkForUpdate records the activity and returns
 * early if today's check was already saved. Otherwise it cancels any earlier request and starts an
 * UpdateRequest, and the shared listener builds a dialog when a result reports a new version. Both
 * dialog buttons store the current day through saveCheckDay, so later checks that day are skipped;
 * a result with no new version saves nothing. release cancels the pending request and drops the
 * activity, after which onResult shows nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrorex.silverclocklivewallpaper.R;
import com.network.interfaces.SmartWidgetsAPI;

/**
 * Class for Notify a new update to user
 */
public class UpdateNotifier {
    /**
     * Eagerly built shared instance that getInstance returns.
     */
    public static UpdateNotifier notifier = new UpdateNotifier();
    public UpdateRequest request;
    public Activity activity;

    public static UpdateNotifier getInstance() {
        return notifier;
    }

    /**
     * One listener serves every request; it reads the current activity and request fields, not
     * values captured from the request that produced the result.
     */
    public UpdateRequest.UpdateListener listener = new UpdateRequest.UpdateListener() {
        @Override
        public void onResult(UpdateInfo info, Boolean isNewVersion) {
            // Shows nothing when there is no new version, or after release has cleared request or
            // activity.
            if (!isNewVersion || request == null || activity == null) {
                return;
            }
            Dialog dialog = new Dialog(UpdateNotifier.this.activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.update_dialog_layout);
            // With cancelable off, back presses and outside taps do not close the dialog; only the
            // two buttons do.
            dialog.setCancelable(false);

            WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            // Copies the window's current attributes so that only width and height change.
            windowLayoutParams.copyFrom(window.getAttributes());

            // Tablets get a fixed width of 400 dp converted to pixels; other devices use the full
            // width.
            if (TabletChecker.isTablet(activity)) {
                windowLayoutParams.width = DensityUtil.dpToPx(activity, 400);
            } else {
                windowLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            }

            windowLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowLayoutParams);

            TextView titleTextView = dialog.findViewById(R.id.titlu_dialog);

            titleTextView.setText(activity.getString(R.string.new_update_title));

            TextView messageTextView = dialog.findViewById(R.id.message_dialog);
            String updateBody = activity.getString(R.string.new_update_body);
            // The body string must contain a format placeholder for the version; Html.fromHtml
            // then renders any markup in the result.
            updateBody = String.format(updateBody, info.getVersion());
            messageTextView.setText(Html.fromHtml(updateBody));

			LinearLayout noButton = dialog.findViewById(R.id.cancel_button);
			noButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Exceptions from dismiss are ignored so that saving the day and logging
						// still run.
						try {
							dialog.dismiss();
						} catch (Exception e) {
						}
						saveCheckDay();
                        Analytics.logEvent("ShowUpdateDialog", "Cancel");
					}
				});

			LinearLayout yesButton = dialog.findViewById(R.id.ok_button);
			yesButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							dialog.dismiss();
						} catch (Exception e) {
						}
						saveCheckDay();
                        // Opens the store page for this app's own package name.
                        DensityUtil.openStorePage(activity, UpdateNotifier.this.activity.getPackageName());
                        Analytics.logEvent("ShowUpdateDialog", "Update");
                    }
				});

            dialog.show();
        }

        // Errors are ignored; nothing is saved, so a later call on the same day checks again.
        @Override
        public void onError(UpdateError error) {
        }
    };

    public void checkForUpdate(Activity activity) {
        // Set before isCheckedToday, which reads preferences through this activity.
        this.activity = activity;
        if (isCheckedToday()) {
            return;
        }
        // Only one request is kept; the older one is cancelled before the new one replaces it.
        if (this.request != null) {
            this.request.cancel();
        }

        UpdateRequest request = new UpdateRequest(activity);
        request.setResponseFormat(ResponseFormat.JSON);
        // The URL is the current base URL plus the update check path, with the query type=lwp.
        request.setUrl(WallpaperApi.baseUrl + SmartWidgetsAPI.UPDATE_CHECK_ENDPOINT + "?type=lwp");
        request.setListener(listener);
        this.request = request;
        request.start();
    }

    /**
     * Returns true only when the stored "check_day" equals DensityUtil.getCurrentDay(); a missing
     * entry falls back to the default and is compared the same way.
     */
    public final boolean isCheckedToday() {
        SharedPreferences pref = activity.getSharedPreferences("update_checker", Context.MODE_PRIVATE);
        String lastCheckDay = pref.getString("check_day", "");
        if (lastCheckDay.equals(DensityUtil.getCurrentDay())) {
            return true;
        }
        return false;
    }

    public final void saveCheckDay() {
        SharedPreferences pref = activity.getSharedPreferences("update_checker", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("check_day", DensityUtil.getCurrentDay());
        // commit writes synchronously on the calling thread; its success result is ignored.
        editor.commit();
    }

    /**
     * Can be called more than once; later calls only clear the activity again.
     */
    public void release() {
        if (this.request != null) {
            this.request.cancel();
            this.request = null;
        }
        this.activity = null;
    }
}
