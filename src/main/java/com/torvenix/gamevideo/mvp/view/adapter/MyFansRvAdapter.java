/*
 * Shows one row per GVFansBean from the list it was given, which it keeps by reference, so changes
 * to that list show once the adapter is notified. onCreateViewHolder inflates gv_item_fans, and
 * MyHolder finds the row's three views once. onBindViewHolder fills the name and icon and picks
 * the follow button's look from the bean's follow state through show. A tap on that button reaches
 * the listener together with the bean, the holder and REQUEST_FOLLOW.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvenix.gamevideo.bean.GVFansBean;
import com.torvenix.pellanix.gamevideo.R;

import java.util.List;

import app.core.video.mvp.view.adapter.base.listener.OnItemViewClickListener;

/**
 * Rows of a fans list: the user's picture and name and a follow button showing how the signed-in
 * user stands to them; a tap on the button goes to the listener with request code 10000.
 */
public class MyFansRvAdapter extends RecyclerView.Adapter<MyFansRvAdapter.MyHolder> {
    /**
     * Passed as the third argument of onItemViewClick for follow-button taps; listeners compare
     * against it.
     */
    public static final int REQUEST_FOLLOW = 10000;

    protected final Context context;
    protected final List<GVFansBean> list;
    /**
     * May be null. Each tap reads it at that moment, so a listener set after rows were bound still
     * hears their taps.
     */
    private OnItemViewClickListener listener;

    public MyFansRvAdapter(Context context, List<GVFansBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.gv_item_fans, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        GVFansBean bean = list.get(position);
        holder.tvName.setText(bean.getUser_nick());
        Glide.with(context).load(bean.getUser_icon()).into(holder.ivIcon);
        // "2" gives the both-follow text and "1" the following text. Any other value, null
        // included, gives the not-followed look with white text; calling equals on the literal
        // keeps a null state from throwing.
        String state = bean.getFollow_state();
        if ("2".equals(state)) {
            show(holder.tvAttention, R.string.gv_fans_attention_both, R.drawable.shape_tv_attention_yes, R.color.gamevideo_txt_505050);
        } else if ("1".equals(state)) {
            show(holder.tvAttention, R.string.gv_fans_attention_yes, R.drawable.shape_tv_attention_yes, R.color.gamevideo_txt_505050);
        } else {
            show(holder.tvAttention, R.string.gv_fans_attention_no, R.drawable.shape_tv_attention_no, R.color.gamevideo_txt_ffffff);
        }
        // Set again on every bind, replacing the listener from the row's previous item, so a
        // reused row reports the bean it now shows.
        holder.tvAttention.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemViewClick(bean, holder, REQUEST_FOLLOW);
            }
        });
    }

    /**
     * Sets text, background and text colour together; since every branch above calls it, a reused
     * row never keeps part of its earlier state's look.
     */
    private void show(TextView view, int text, int background, int color) {
        view.setText(text);
        view.setBackground(ContextCompat.getDrawable(context, background));
        view.setTextColor(ContextCompat.getColor(context, color));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvName;
        public final TextView tvAttention;

        public MyHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_fans_icon);
            tvName = itemView.findViewById(R.id.tv_fans_name);
            tvAttention = itemView.findViewById(R.id.tv_attention);
        }
    }
}
