package app.platform.video.mvp.view.adapter.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lib.app.gamevideo.mvp.view.adapter.action.listener.OnItemActionListener;

/**
 * A list of video rows: each row is bound by bindItem, and taps on its controls go to the one
 * action listener with an action code.
 */
public abstract class BaseVideoAdapter<T, H extends BaseViewHolder> extends BaseQuickAdapter<T, H> {
    protected Context mContext;
    protected OnItemActionListener<T, H> listener;

    public BaseVideoAdapter(int layoutResId, List<T> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    public void setOnActionListener(OnItemActionListener<T, H> listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull H holder, T item) {
        bindItem(holder, item);
    }

    public abstract void bindItem(H holder, T item);
}
