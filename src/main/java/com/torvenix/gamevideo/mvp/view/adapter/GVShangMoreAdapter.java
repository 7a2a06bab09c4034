/*
 * Binds each reward record to a gv_item_shang_more row; BaseQuickAdapter inflates the layout and
 * calls convert once for each shown item, with that row's holder and record.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.gamevideo.bean.GVShangMoreBean;
import com.torvenix.pellanix.gamevideo.R;

import java.util.List;

/**
 * Rows of the reward records: the giver's picture and name, the amount and the time.
 */
public class GVShangMoreAdapter extends BaseQuickAdapter<GVShangMoreBean, BaseViewHolder> {
    private final Context context;

    public GVShangMoreAdapter(Context context, List<GVShangMoreBean> data) {
        super(R.layout.gv_item_shang_more, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GVShangMoreBean item) {
        holder.setText(R.id.tv_shang_name, item.getUser_nick());
        // gv_shang_num is a format resource, and the reward count fills its placeholder.
        holder.setText(R.id.tv_shang_num, context.getString(R.string.gv_shang_num, item.getReward_num()));
        holder.setText(R.id.tv_shang_time, item.getCreate_time());
        // Glide loads the icon asynchronously; loading into a reused row's ImageView replaces the
        // request made for the row's earlier item.
        Glide.with(context).load(item.getUser_icon()).into((ImageView) holder.getView(R.id.iv_shang_icon));
    }
}
