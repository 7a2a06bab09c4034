/*
 * Lists forum boards, each row showing an icon, name, post count and introduction.
 * HeaderFooterAdapter inflates dz_item_board and calls createViewHolder, then bindItem for each
 * BForumInfo. Tapping a row logs a statistics event and opens BoradDetailActivity with the board's
 * id and name as extras.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.forum.ui.BoradDetailActivity;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.BForumInfo;
import com.torvenix.pellanix.forum.widget.ForumRoundCardImageView;

import shared.app.base.common.utils.StatisticsHelper;
import app.adapter4.HeaderFooterAdapter;

/**
 * 版块列表
 */
public class BoradAdapter extends HeaderFooterAdapter<BForumInfo, app.adapter4.ItemViewHolder> {
    public Context context;

    /**
     * The layout id given to the superclass is the one that every ItemViewHolder is bound against.
     */
    public BoradAdapter(Context context) {
        super(R.layout.dz_item_board);
        this.context = context;
    }

    @Override
    public app.adapter4.ItemViewHolder createViewHolder(View view, int viewType) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItem(app.adapter4.ItemViewHolder holder, BForumInfo boradInfo, int position, int viewType) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.icon.setIconImage(boradInfo.head_img_url);
        itemHolder.title.setText(boradInfo.forum_name);
        // forum_all_speak_num fills the placeholder of the borad_post_number format string, for
        // example 12 giving that string with 12 in place.
        itemHolder.desc.setText(context.getString(R.string.borad_post_number,boradInfo.forum_all_speak_num));
        itemHolder.mTvFourmIntroduction.setText(boradInfo.forum_introduction);
        // Set again on every bind, so a recycled row opens the board it currently shows, not the
        // board it showed earlier.
        itemHolder.item_layout.setOnClickListener(v -> {
            // The event label joins the id and the name with an underscore, for example id 7 and
            // name Tech giving 7_Tech.
            StatisticsHelper.onEvent(context, "社区_版块_进入详情",boradInfo.id+"_"+boradInfo.forum_name);
            Intent intent = new Intent(context, BoradDetailActivity.class);
            Bundle bundle = new Bundle();
            //版块详情需要传入版块id等
            bundle.putString("forumId", boradInfo.id);
            bundle.putString("forumName", boradInfo.forum_name);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

    }


    public class ItemViewHolder extends app.adapter4.ItemViewHolder {
        @BindView(R.id.sv_boradlist_icon)
        public ForumRoundCardImageView icon;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.desc)
        public TextView desc;
        @BindView(R.id.item_layout)
        public LinearLayout item_layout;
        @BindView(R.id.tv_forum_introduction)
        public TextView mTvFourmIntroduction;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
