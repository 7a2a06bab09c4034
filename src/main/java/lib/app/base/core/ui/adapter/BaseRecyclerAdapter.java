/*
 * Holds the list and the click listener that subclasses share; subclasses call bindClicks once per
 * created holder, so taps reach whatever listener is set at the moment of the tap.
 */
package lib.app.base.core.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list adapter over its data with a row click and long-click listener. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected final List<T> data;
    protected OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected BaseRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    /** Sends the row's taps to the listener, with the row's position when the tap comes. */
    protected void bindClicks(CommonViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so it stays right after items move, and it is
                // RecyclerView.NO_POSITION while the row is being removed.
                onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        // With no listener the long click returns false and leaves the event unconsumed.
        holder.itemView.setOnLongClickListener(v ->
                onItemClickListener != null && onItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
    }
}
