package lib.common.base.support.click;

import android.view.View;

/** A tap or long tap on a list row, by its position. */
public interface ItemClickListener {
    void onItemClick(View v, int position);

    void onItemLongClick(View v, int position);
}
