/*
 * Fills rows of topic search results, each a ForumListItem whose content is a TopicInfo, into the
 * dz_item_topic layout through ItemViewHolder. bindHolder converts the content, then sets the
 * author, avatar and frame, and puts the title in one of two title views depending on pinned or
 * essence state. It also sets the intro, time, comment count, reward label and lock icon. A row
 * click may log a statistics event, then opens the topic screen for a result, which requires the
 * context to be an Activity.
 */
package com.pellanix.forum.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.forum.ui.TopicActivityForum;
import com.google.gson.reflect.TypeToken;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.FrameImage;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.widget.MixtureTextView;
import com.torvenix.pellanix.forum.widget.PatternListView;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.main.core.config.AppGame;
import lib.data.core.model.entity.item.ForumListItem;
import lib.data.core.ui.presenter.callback.TopicListCallback;
import app.util2.JsonUtils;
import app.util.ImageLoader;
import shared.app.base.common.utils.StatisticsHelper;
import app.common.lib.forum.ForumTime;
import lib.shared.base.common.helper.UserBadgeView;
import app.common.core.ui.widget.list.BaseItemHolder;
import app.common.core.ui.widget.list.BaseListAdapter;

/**
 * @ Description: 帖子搜索适配器
 */
public class SearchBBSListAdapter extends BaseListAdapter<ForumListItem, BaseItemHolder> {

    /**
     * Used for image loading, resources and launching; the click handler casts it to Activity, so
     * it must be one.
     */
    public Context context;
    /**
     * Compared with "1" on each row click to decide whether to log the statistics event.
     */
    public String sourceType;
    public TopicListCallback listener;

    public SearchBBSListAdapter(String sourceType, Context context, TopicListCallback listener) {
        // The base adapter is given the row layout id; createHolder then wraps each inflated view.
        super(R.layout.dz_item_topic);
        this.sourceType = sourceType;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BaseItemHolder createHolder(View view, int viewType) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindHolder(BaseItemHolder holder, ForumListItem item, int position, int viewType) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // item.getContent() must be a TopicInfo or the cast throws; everything below reads the
        // TopicInfo returned by JsonUtils.convert, and info is final so the click lambda can
        // capture it.
        final TopicInfo info = JsonUtils.convert((TopicInfo) item.getContent(), new TypeToken<TopicInfo>() {}.getType());
        // The badge container is checked for null before the badge view is created on it; the
        // instance is not kept.
        if (viewHolder.mIv_touxian != null) {
            new UserBadgeView(context, info, viewHolder.mIv_touxian);
        }
        // A null or empty image list hides the picture strip; otherwise the strip is filled from
        // getNewList_b_img().
        if (info.list_b_img == null || info.list_b_img.isEmpty()) {
            viewHolder.patternListView.setVisibility(View.GONE);
        } else {
            viewHolder.patternListView.setVisibility(View.VISIBLE);
            viewHolder.patternListView.setImageList(context, info.getNewList_b_img());
        }
        // Checked after the image branch, so a topic with both images and a video ends with the
        // picture strip hidden.
        if (info.list_b_video != null && !info.list_b_video.isEmpty()) {
            viewHolder.patternListView.setVisibility(View.GONE);
            String videoResource = info.list_b_video.get(0).b_video_url;
            int play_num = info.video_play_num;
        }
        viewHolder.user_name.setText(info.user_nick);
        ImageLoader.loadWithPlaceholder(context, info.new_head_url, viewHolder.head_portrait, R.drawable.bm_default_icon);
        //头像框
        FrameImage frameImage = info.user_head_frame;
        // A frame is drawn only when one exists with a non-empty url; INVISIBLE keeps its space
        // while clearing a frame from a recycled row.
        if (frameImage != null && !TextUtils.isEmpty(frameImage.url)) {
            ImageLoader.loadImage(context, info.user_head_frame.url, viewHolder.mIvHeadFrame);
            viewHolder.mIvHeadFrame.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvHeadFrame.setVisibility(View.INVISIBLE);
        }
        //判断是否置顶和精华
        if (info.top_state.equals("1") || info.essence_state.equals("1")) { // 置顶或者精华
            viewHolder.chosen_theme_item_brief.setVisibility(View.GONE);
            viewHolder.landlord_title_double.setVisibility(View.VISIBLE);
            viewHolder.landlord_title_double.setText(info.post_name);
            if (!TextUtils.isEmpty(info.essence_state) && info.essence_state.equals("1")) {
                viewHolder.mTvEssenceState.setVisibility(View.VISIBLE);
                viewHolder.mTvEssenceBlank.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvEssenceState.setVisibility(View.GONE);
                viewHolder.mTvEssenceBlank.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.top_state) && info.top_state.equals("1")) {
                viewHolder.mTopState.setVisibility(View.VISIBLE);
                viewHolder.mTvBlank.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTopState.setVisibility(View.GONE);
                viewHolder.mTvBlank.setVisibility(View.GONE);
            }
            // Only audit_state "4" shows the del label and its spacer.
            if (!TextUtils.isEmpty(info.audit_state) && info.audit_state.equals("4")) {
                viewHolder.mTvDelState.setVisibility(View.VISIBLE);
                viewHolder.mTvDelEmpty.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvDelState.setVisibility(View.GONE);
                viewHolder.mTvDelEmpty.setVisibility(View.GONE);
            }

        } else {
            viewHolder.landlord_title_double.setVisibility(View.GONE);
            viewHolder.chosen_theme_item_brief.setVisibility(View.VISIBLE);
            viewHolder.chosen_theme_item_brief.setText(info.post_name);

        }
        // Because of the trim, an intro of only spaces hides the view, while the untrimmed text is
        // what is shown.
        if (!TextUtils.isEmpty(info.post_content_introduction.trim())) {
            viewHolder.chosen_theme_item_info.setText(info.post_content_introduction);
            viewHolder.chosen_theme_item_info.setVisibility(View.VISIBLE);
        } else {
            viewHolder.chosen_theme_item_info.setVisibility(View.GONE);
        }
        // When create_time is missing the time text is cleared, so a recycled row does not show a
        // time from an earlier post.
        if (info.create_time != null && !TextUtils.isEmpty(info.create_time)) {
            viewHolder.chosen_theme_item_times.setText(ForumTime.relative(info.create_time));
        } else {
            viewHolder.chosen_theme_item_times.setText("");
        }
        viewHolder.topic_comment_count.setText(info.comment_num);
        // A new listener replaces the old one on each bind, so the lambda always sees this row's
        // item and info.
        viewHolder.item_layout.setOnClickListener(v -> {
            // sourceType "1" logs the event named by the literal below, with the post name as its
            // value.
            if (sourceType.equals("1")) {
                // 社区——灌水——帖子
                StatisticsHelper.onEvent(context, "社区_灌水_帖子", info.post_name);
            }
            // Passes both the topic id and the whole list item; the result for request code 1001
            // returns to the hosting Activity's onActivityResult.
            Intent intent = new Intent(context, TopicActivityForum.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", info.id);
            bundle.putSerializable("topicInfo", item);
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, 1001);
        });
        // 设置打赏信息
        viewHolder.rtvRewardNumber.setTag(position);
        // A bean count of 0 or less hides the label; a count of 15 is formatted into the
        // label_bamen_bean string resource.
        if (info.bamen_dou_num > 0) {
            viewHolder.rtvRewardNumber.setVisibility(View.VISIBLE);
            viewHolder.rtvRewardNumber.setText(context.getResources().getString(R.string.label_bamen_bean,
                    info.bamen_dou_num));
        } else {
            viewHolder.rtvRewardNumber.setVisibility(View.GONE);
        }
        // The lock icon shows only when lock_state equals AppGame.STATE_LOCKED; an empty, null or
        // other value hides it.
        if (!TextUtils.isEmpty(info.lock_state)) {
            if (AppGame.STATE_LOCKED.equals(info.lock_state)) {
                viewHolder.mIvIconLockPost.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvIconLockPost.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mIvIconLockPost.setVisibility(View.GONE);
        }
    }

    public class ItemViewHolder extends BaseItemHolder {

        @BindView(R2.id.tv_user_nick)
        public TextView user_name;
        @BindView(R2.id.tv_post_name)
        public TextView chosen_theme_item_brief;
        @BindView(R2.id.tv_post_content_introduction)
        public TextView chosen_theme_item_info;
        @BindView(R2.id.tv_create_time)
        public TextView chosen_theme_item_times;
        @BindView(R2.id.tv_comment_num)
        public TextView topic_comment_count;
        @BindView(R2.id.item_layout)
        public LinearLayout item_layout;
        @BindView(R2.id.tv_head_icon)
        public CircleImageView head_portrait;
        @BindView(R2.id.iv_board_touxian)
        public LinearLayout mIv_touxian;
        @BindView(R2.id.tv_list_b_img)
        public PatternListView patternListView;
        @BindView(R2.id.tv_postname_double)
        public MixtureTextView landlord_title_double;
        @BindView(R2.id.tv_del_state)
        public TextView mTvDelState;
        @BindView(R2.id.tv_del_empty)
        public TextView mTvDelEmpty;
        @BindView(R2.id.top_state)
        public TextView mTopState;
        @BindView(R2.id.tv_blank)
        public TextView mTvBlank;
        @BindView(R2.id.essence_state)
        public TextView mTvEssenceState;
        @BindView(R2.id.essence_blank)
        public TextView mTvEssenceBlank;
        @BindView(R2.id.rtv_reward_number)
        public RotateTextView rtvRewardNumber;
        @BindView(R2.id.iv_icon_lock_post)
        public ImageView mIvIconLockPost;
        @BindView(R2.id.iv_head_frame)
        public ImageView mIvHeadFrame;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
