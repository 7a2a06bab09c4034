/*
 * Lists forum sections through HeaderFooterAdapter. The constructor passes it the row layout,
 * createViewHolder wraps each row view in ItemViewHolder, and bindItem fills that row with a
 * BForumInfo's icon, name, post count and introduction. Tapping a row logs a statistics event
 * whose name begins with the app name, then opens the section's detail screen with the section's
 * id and name.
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

import app.adapter4.HeaderFooterAdapter;
import shared.app.base.common.utils.StatisticsHelper;
import utils.AppNameUtils;

/**
 * 所有板块列表的adapter
 *
 */
public class SectionListAdapter extends HeaderFooterAdapter<BForumInfo,app.adapter4.ItemViewHolder> {
    public Context context;

    public class ItemViewHolder extends app.adapter4.ItemViewHolder {

        @BindView(5698)
        public ForumRoundCardImageView icon;
        @BindView(5749)
        public TextView title;
        @BindView(4516)
        public TextView desc;
        @BindView(5024)
        public LinearLayout item_layout;
        @BindView(5889)
        public TextView mTvFourmIntroduction;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public SectionListAdapter(Context context) {
        // The row layout id goes to the base adapter; createViewHolder later receives a row view.
        super(R.layout.dz_item_board);
        this.context = context;
    }

    @Override
    public app.adapter4.ItemViewHolder createViewHolder(View view,int type) {
        // Returns this subclass so that the cast in bindItem succeeds.
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItem(app.adapter4.ItemViewHolder holder, final BForumInfo info, int position,int viewType) {
        final ItemViewHolder viewholder = (ItemViewHolder) holder;

        viewholder.icon.setIconImage(info.head_img_url);
        viewholder.title.setText(info.forum_name);
        // The post count is formatted into a string resource.
        viewholder.desc.setText(context.getString(R.string.borad_post_number, info.forum_all_speak_num));
        viewholder.mTvFourmIntroduction.setText(info.forum_introduction);
        // A new listener on each bind captures the section currently shown in this row.
        viewholder.item_layout.setOnClickListener(v->{
            // 点击板块名时
            StatisticsHelper.onEvent(context,
                    AppNameUtils.INSTANCE.getAppName(context)+"论坛更多板块点击",
                    info.forum_name);

            // The detail screen receives the section id under "forumId" and its name under
            // "forumName".
            Intent intent = new Intent(context, BoradDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("forumId", info.id);
            bundle.putString("forumName", info.forum_name);
            intent.putExtras(bundle);
            context.startActivity(intent);

        });

    }
    
}
