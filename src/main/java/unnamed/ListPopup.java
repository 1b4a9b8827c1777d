/*
 * Contract for a list popup: show, dismiss, visibility check and access to its ListView.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopup {
    void dismiss();

    boolean isShowing();

    ListView getListView();

    void show();
}
