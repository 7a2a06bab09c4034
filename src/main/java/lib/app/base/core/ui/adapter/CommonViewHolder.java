/*
 * Caches each child view by id after the first findViewById, so repeated binds of a recycled row
 * skip the lookup.
 */
package lib.app.base.core.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of CommonAdapter; finds its views by id once and keeps them. */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView in this row; any other view type fails the cast here.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
