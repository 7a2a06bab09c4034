package ui.paging;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter holding a mutable item list; subclasses supply view creation and binding, since
 * onCreateViewHolder here returns null.
 */
public class BaseListAdapter <T>extends RecyclerView.Adapter {
    public List<T> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener = null;


    /**
     * Null or empty input is ignored and triggers no refresh.
     */
    public void appendData(List items) {
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return items;
    }

    public List<T> getItems() {
        return items;
    }

    /** The name the forum's adapters use for appendData. */
    public void addData(List items) {
        appendData(items);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * Clears first, then appends; an empty or null list leaves items cleared and the view is
     * refreshed.
     */
    public void setData(List items) {
        this.items.clear();
        this.appendData(items);
        if (items == null || items.isEmpty()) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
