package app.common.core.ui.widget.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows all come from one layout: the subclass makes the holder for an inflated row
 * and fills it with its item.
 */
public abstract class BaseListAdapter<T, H extends BaseItemHolder> extends ui.paging.BaseListAdapter<T> {
    private final int layoutId;

    public BaseListAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract H createHolder(View view, int itemViewType);

    public abstract void bindHolder(H holder, T item, int position, int bindingPosition);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((H) holder, items.get(position), position, holder.getBindingAdapterPosition());
    }
}
