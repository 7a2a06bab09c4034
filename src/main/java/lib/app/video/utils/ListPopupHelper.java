/*
 * Builds a ListPopupWindow of plain text rows, anchors it, shows it at once and returns it so the
 * caller can dismiss it later.
 */
package lib.app.video.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

import download.ui.ResultCallback;

/** A list of choices popped up over a view; the callback hears the chosen item's index. */
public final class ListPopupHelper {
    private ListPopupHelper() {
    }

    public static ListPopupWindow showList(View anchor, Activity activity, List<String> items, ResultCallback<Integer> callback) {
        ListPopupWindow popup = new ListPopupWindow(activity);
        popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        popup.setAnchorView(anchor);
        // Modal: the popup takes focus and a touch outside it dismisses it.
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed before the callback, so the callback may open another popup; position
            // indexes items.
            popup.dismiss();
            callback.onResult(position);
        });
        popup.show();
        return popup;
    }
}
