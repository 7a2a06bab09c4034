/*
 * Shows a list of reward records, one row per RewardRecordinfos item held by the base list
 * adapter. onCreateViewHolder inflates a row and attaches a click handler that reports the row's
 * position. onBindViewHolder stores that position in the row's tag each time it fills the row with
 * the giver's name, amount, message, avatar, optional avatar frame and badges. Row views are
 * reached through MyViewHolder, whose fields are filled by ButterKnife.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.FrameImage;
import com.torvenix.pellanix.forum.bean.RewardRecordinfos;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ImageLoader;
import lib.shared.base.common.helper.UserBadgeView;
import ui.paging.BaseListAdapter;

/**
 * @ Description: 打赏记录适配器
 */
public class RewardRecordAdapter extends BaseListAdapter<RewardRecordinfos> {
    public final Context context;

    public RewardRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dz_item_reward_record_list, parent, false);
        // The listener is attached once per inflated row, so it reads the position from the view
        // tag rather than capturing it; the tag is set on every bind, which keeps it current when
        // rows are recycled.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RewardRecordAdapter.this.onItemClickListener != null) {
                    RewardRecordAdapter.this.onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Must be set before any click, because the click handler unboxes this tag as an Integer.
        viewHolder.itemView.setTag(position);
        RewardRecordinfos rewardRecordinfos = getItems().get(position);
        viewHolder.mTv_name.setText(rewardRecordinfos.user_nick);
        // For bamen_dou_num 20 the text becomes "+ 20" followed by the bean label.
        viewHolder.mTv_bmbeans.setText("+ " + String.valueOf(rewardRecordinfos.bamen_dou_num) + "八门豆");
        viewHolder.mTv_content.setText(rewardRecordinfos.reward_words);
        ImageLoader.loadWithPlaceholder(context, rewardRecordinfos.new_head_url, viewHolder.mHv_headphoto, R.drawable.bm_default_icon);
        //头像框
        FrameImage frameImage = rewardRecordinfos.user_head_frame;
        if (frameImage != null && !TextUtils.isEmpty(frameImage.url)) {
            ImageLoader.loadImage(context, rewardRecordinfos.user_head_frame.url, viewHolder.mIvHeaFrame);
            viewHolder.mIvHeaFrame.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the frame's layout space while hiding a frame that a recycled row
            // may still show.
            viewHolder.mIvHeaFrame.setVisibility(View.INVISIBLE);
        }
        // The badge view is created for the badge container and not stored.
        new UserBadgeView(context, rewardRecordinfos, viewHolder.mIv_touxian);
        //处理事件
        viewHolder.mScrollTouxian.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.hv_item_rewardrecord_headphoto)
        public CircleImageView mHv_headphoto;
        @BindView(R2.id.tv_item_rewardrecord_name)
        public TextView mTv_name;
        @BindView(R2.id.tv_item_rewardrecord_bmbeans)
        public TextView mTv_bmbeans;
        @BindView(R2.id.tv_item_rewardrecord_content)
        public TextView mTv_content;
        @BindView(R2.id.iv_board_touxian)
        public LinearLayout mIv_touxian;
        @BindView(R2.id.iv_head_frame)
        public ImageView mIvHeaFrame;
        @BindView(R2.id.scroll_touxian)
        public HorizontalScrollView mScrollTouxian;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
