/*
 * Binds a list of TopicInfo items to rows of the personal collection list, each showing the
 * author's avatar, frame and badges, post title, excerpt, images, time, counters and reward label.
 * onCreateViewHolder inflates dz_item_personal_collect and sends row clicks to the inherited
 * onItemClickListener. onBindViewHolder fills the views and stores the row's position as the view
 * tag that the click handler reads back, so a bind must run before a click can cast that tag to
 * Integer. Tapping the image strip opens TopicActivityForum for that row's topic.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.forum.ui.TopicActivityForum;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.ForumImage;
import com.torvenix.pellanix.forum.bean.ForumVideo;
import com.torvenix.pellanix.forum.bean.FrameImage;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.widget.PatternListView;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.forum.module.personal.callback.listener.AltClickCallback;
import app.forum.module.personal.callback.listener.ClickCallback;
import app.util.ImageLoader;
import ui.paging.BaseListAdapter;
import app.common.lib.forum.ForumTime;
import lib.shared.base.common.helper.UserBadgeView;

import java.util.ArrayList;

/**
 * 个人中心的我的收藏适配器
 */
public class PersonalCollectAdapter extends BaseListAdapter<TopicInfo> {

    /**
     * Used for inflation, image loading, string formatting and starting TopicActivityForum.
     */
    public Context context;
    public ClickCallback clickCallback;
    public AltClickCallback altClickCallback;
    /**
     * Overwritten on every bind with the id of the item just bound, so it reflects the most
     * recently bound row, not the last row in the data.
     */
    public String lastTopicId;

    /**
     * The two constructors store either a ClickCallback or an AltClickCallback, and the field of
     * the other kind is left null.
     */
    public PersonalCollectAdapter(Context context, final ClickCallback clickCallback) {
        this.context = context;
        this.clickCallback = clickCallback;
    }

    public PersonalCollectAdapter(Context context, final AltClickCallback clickCallback) {
        this.context = context;
        this.altClickCallback = clickCallback;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        // The click listener from onCreateViewHolder reads this back. For a row bound at position
        // 4, a tap reports 4 until the view is rebound.
        holder.itemView.setTag(position);
        TopicInfo item = getData().get(position);
           /* 显示贴子的图片或视频*/
        ArrayList<ForumImage> list_b_img = item.list_b_img;
        // Visibility is set in both branches because recycled rows keep whatever the previous item
        // set.
        if (list_b_img == null || list_b_img.isEmpty()) {
            holder.mPl_Insertphoto.setVisibility(View.GONE);
        } else {
            holder.mPl_Insertphoto.setVisibility(View.VISIBLE);
            holder.mPl_Insertphoto.setImageList(context, item.getNewList_b_img());
        }

        ArrayList<ForumVideo> list_b_video = item.list_b_video;
        // This check runs after the image check, so a post with videos hides the image strip even
        // when it also has images: 2 images and 1 video end up GONE.
        if (list_b_video != null && !list_b_video.isEmpty()) {
            holder.mPl_Insertphoto.setVisibility(View.GONE);
            String videoUrl = list_b_video.get(0).b_video_url;
            int playNum = item.video_play_num;
        }
          /*头像和昵称*/
        ImageLoader instance = ImageLoader.INSTANCE;
        instance.loadImage(context, item.new_head_url, holder.mHv_Postphoto, R.drawable.bm_default_icon);
        FrameImage user_head_frame = item.user_head_frame;
        // INVISIBLE rather than GONE keeps the frame's space in the header, so rows with and
        // without a frame line up alike.
        if(user_head_frame!=null && !TextUtils.isEmpty(user_head_frame.url)) {
            instance.loadImage(context, item.user_head_frame.url, holder.mIvHeaFrame, -1);
            holder.mIvHeaFrame.setVisibility(View.VISIBLE);
        }else{
          holder.mIvHeaFrame.setVisibility(View.INVISIBLE);
        }
        new UserBadgeView(context,item,holder.mIv_touxian);
        holder.mTv_UserNick.setText(item.user_nick);
          /*贴子标题*/
        holder.mTv_PostName.setText(item.post_name);
          /*贴子内容*/
        String introduction = item.post_content_introduction.trim();
        if (TextUtils.isEmpty(introduction)) {
            holder.mTv_Postcontent.setVisibility(View.GONE);
        } else {
            holder.mTv_Postcontent.setVisibility(View.VISIBLE);
            holder.mTv_Postcontent.setText(item.post_content_introduction);
        }
          /* 贴子发表时间*/
        if (item.create_time != null && !TextUtils.isEmpty(item.create_time)) {
            String time = ForumTime.relative(item.create_time);
            holder.mTv_Posttime.setText(time);
        } else {
            holder.mTv_Posttime.setText("");
        }
          /* 贴子浏览数*/
        holder.mTv_BrowseNumb.setText(item.browse_num);
          /*评论回复总数*/
        holder.mTv_CommentNum.setText(item.comment_num);

        // Only a positive count shows the reward label, formatted through label_bamen_bean. Zero
        // or a negative count hides it.
        if (item.bamen_dou_num > 0) {
            holder.rtvRewardNumber.setVisibility(View.VISIBLE);
            holder.rtvRewardNumber.setText(context.getString(R.string.label_bamen_bean,item.bamen_dou_num));
        } else {
            holder.rtvRewardNumber.setVisibility(View.GONE);
        }

        // Returning true consumes every touch on the badge row, so dragging does not scroll it.
        holder.mScrollTouxian.setOnTouchListener((v, event) -> true);
        lastTopicId = item.id;
        // The lambda captures this bind's item, so a rebound row launches the topic of its new
        // item. The id travels under the "topicId" extra.
        holder.mPl_Insertphoto.setOnClickResultlistener((isImage) -> {
            Intent intent = new Intent(context, TopicActivityForum.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", item.id);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.dz_item_personal_collect, viewGroup, false);
        // One listener is attached per inflated row. It reads the position from the tag at click
        // time instead of capturing it, since the same view is rebound for other positions.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_mycollect_more)
        public FrameLayout mFl_More;
        @BindView(R.id.hv_mycollect_postphoto)
        public CircleImageView mHv_Postphoto;
        @BindView(R.id.tv_mycollect_postname)
        public TextView mTv_UserNick;
        @BindView(R.id.ll_mycollect_head)
        public LinearLayout mLl_Head;
        @BindView(R.id.tv_mycollect_postcontent)
        public TextView mTv_Postcontent;
        @BindView(R.id.pl_mycollect_insertphoto)
        public PatternListView mPl_Insertphoto;
        @BindView(R.id.tv_mycollect_posttime)
        public TextView mTv_Posttime;
        @BindView(R.id.tv_mycollect_looknumb)
        public TextView mTv_BrowseNumb;
        @BindView(R.id.tv_mycollect_offernumb)
        public TextView mTv_CommentNum;
        @BindView(R.id.tv_mycollect_posttitle)
        public TextView mTv_PostName;
        @BindView(R.id.iv_board_touxian)
        public LinearLayout mIv_touxian;
        @BindView(R.id.rtv_reward_number)
        public RotateTextView rtvRewardNumber;
        @BindView(R.id.iv_head_frame)
        public ImageView mIvHeaFrame;
        @BindView(R.id.scroll_touxian)
        public HorizontalScrollView mScrollTouxian;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
