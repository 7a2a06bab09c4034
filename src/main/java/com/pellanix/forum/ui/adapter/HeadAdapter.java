package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.forum.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.forum.core.data.bean.head.HeadListBean;
import app.forum.core.ui.mvp.presenter.DressUpPresenter;
import app.util.ImageLoader;

/**
 * The user's head frames in a grid, the worn one checked. Tapping a frame wears it (the presenter
 * sends it) and tells the listener its url; tapping the worn one takes it off.
 */
public class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.HeadHolder> {

    public interface OnHeadCheckListener {
        void onHeadChecked(Map<Integer, CheckBox> checkBoxMap, String headId);

        void onHeadUnchecked(Map<Integer, CheckBox> checkBoxMap);
    }

    public final Context context;
    public final DressUpPresenter presenter;
    public final List<HeadListBean.HeadInfo> heads = new ArrayList<>();
    /** The boxes of the rows bound, by position. */
    public final Map<Integer, CheckBox> checkBoxMap = new HashMap<>();
    /** The id of the frame checked here, or null. */
    public String checkedId;
    public OnHeadCheckListener listener;

    public HeadAdapter(Context context, DressUpPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void setOnHeadCheckListener(OnHeadCheckListener listener) {
        this.listener = listener;
    }

    /** Shows the frames with the worn one checked. */
    public void setData(List<HeadListBean.HeadInfo> list) {
        checkedId = null;
        if (list != null) {
            for (HeadListBean.HeadInfo head : list) {
                if (head.is_use == 1) {
                    checkedId = head.id;
                }
            }
        }
        refreshData(list);
    }

    /** Shows the frames again, keeping the check made here. */
    public void refreshData(List<HeadListBean.HeadInfo> list) {
        heads.clear();
        if (list != null) {
            heads.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** A frame of the other list is worn now: none of these is. */
    public void clearChecked(Map<Integer, CheckBox> otherBoxes) {
        checkedId = null;
        notifyDataSetChanged();
    }

    /** The other list took its frame off: these rows are shown again as they stand. */
    public void updateChecked(Map<Integer, CheckBox> otherBoxes) {
        notifyDataSetChanged();
    }

    @Override
    public HeadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dz_item_dress_up, parent, false));
    }

    @Override
    public void onBindViewHolder(HeadHolder holder, int position) {
        HeadListBean.HeadInfo head = heads.get(position);
        checkBoxMap.put(position, holder.checkBox);
        ImageLoader.loadImage(context, head.url, holder.image);
        holder.checkBox.setChecked(head.id != null && head.id.equals(checkedId));
        holder.itemView.setOnClickListener(v -> onHeadClicked(head));
    }

    private void onHeadClicked(HeadListBean.HeadInfo head) {
        if (head.id != null && head.id.equals(checkedId)) {
            checkedId = null;
            notifyDataSetChanged();
            presenter.useHead("", "");
            if (listener != null) {
                listener.onHeadUnchecked(checkBoxMap);
            }
        } else {
            checkedId = head.id;
            notifyDataSetChanged();
            presenter.useHead(head.id, head.url);
            if (listener != null) {
                listener.onHeadChecked(checkBoxMap, head.url);
            }
        }
    }

    @Override
    public int getItemCount() {
        return heads.size();
    }

    public static class HeadHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final CheckBox checkBox;

        public HeadHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_dress_up_item);
            checkBox = itemView.findViewById(R.id.cb_dress_up_item);
        }
    }
}
