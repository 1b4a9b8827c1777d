package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner dialog that the user can't dismiss, with a message or none.
 */
public class LoadingDialog {
    public final ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        // The back button and outside taps don't close it; only dismiss() does.
        dialog.setCancelable(false);
    }

    public void show(Integer messageId) {
        dialog.setMessage(messageId == null ? null : dialog.getContext().getString(messageId));
        dialog.show();
    }

    public void dismiss() {
        // Does nothing when the dialog isn't showing, so it may be called twice.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
