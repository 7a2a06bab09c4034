/*
 * A plain RecyclerView holder that the subclasses of BaseListAdapter extend for their rows.
 */
package app.common.core.ui.widget.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a BaseListAdapter. */
public class BaseItemHolder extends RecyclerView.ViewHolder {
    public BaseItemHolder(View itemView) {
        super(itemView);
    }
}
