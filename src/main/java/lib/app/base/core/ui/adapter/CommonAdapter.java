/*
 * Inflates each row from layoutId, wires its clicks once when the holder is made, and on every
 * bind hands the row's item and position to the subclass's convert.
 */
package lib.app.base.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Rows of one layout, each filled by convert. */
public abstract class CommonAdapter<T> extends BaseRecyclerAdapter<T> {
    protected final Context context;
    protected final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        super(data);
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonViewHolder holder, T t, int position);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        CommonViewHolder holder = new CommonViewHolder(view);
        // Clicks are wired here and not in onBindViewHolder, so a recycled holder keeps one
        // listener instead of getting a new one on each bind.
        bindClicks(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }
}
