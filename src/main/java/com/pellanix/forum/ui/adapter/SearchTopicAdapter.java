/*
 * Feeds topic search results into a RecyclerView. onCreateViewHolder inflates one row layout and
 * wraps it in ItemViewHolder, whose fields ButterKnife fills, and onBindViewHolder copies the
 * TopicInfo at that position in the paging base list into the row. Binding sets the author's name,
 * avatar, frame and badges, and chooses between a plain title and a flagged title with pinned,
 * essence and deleted tags. It also shows or hides the summary, images, reward count and lock
 * icon. Tapping the row logs statistics events and opens the topic screen through the context,
 * which is cast to Activity.
 */
package com.pellanix.forum.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellanix.forum.ui.TopicActivityForum;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.widget.MixtureTextView;
import com.torvenix.pellanix.forum.widget.PatternListView;
import com.torvenix.pellanix.forum.widget.RotateTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ImageLoader;
import shared.app.base.common.utils.StatisticsHelper;
import ui.paging.BaseListAdapter;
import app.common.lib.forum.ForumTime;
import lib.shared.base.common.helper.UserBadgeView;
import app.main.core.config.AppGame;

public class SearchTopicAdapter extends BaseListAdapter<TopicInfo> {
    /**
     * Used for inflation, image loading, string resources and starting the topic screen. The row
     * click handler casts it to Activity.
     */
    public Context context;
    /**
     * Compared with "1" on every row tap; when they match, an extra statistics event is logged
     * before the common one.
     */
    public String sourceType;

    public SearchTopicAdapter(Context context , String type) {
        this.context = context;
        this.sourceType = type ;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(6131)
        public TextView user_name;
        @BindView(6041)
        public TextView chosen_theme_item_brief;
        @BindView(6036)
        public TextView chosen_theme_item_info;
        @BindView(5847)
        public TextView chosen_theme_item_times;
        @BindView(5833)
        public TextView topic_comment_count;
        @BindView(5024)
        public LinearLayout item_layout;//帖子的点击item
        @BindView(5967)
        public CircleImageView head_portrait;//头像
        @BindView(5041)
        public LinearLayout mIv_touxian;//用户头衔
        @BindView(5998)
        public PatternListView patternListView;//多行listview 
        @BindView(6050)
        public MixtureTextView landlord_title_double;//置顶或加精时的标题
        @BindView(5852)
        public TextView mTvDelState;//帖子标签 已删除
        @BindView(5851)
        public TextView mTvDelEmpty;
        @BindView(5760)
        public TextView mTopState;
        @BindView(5808)
        public TextView mTvBlank;
        @BindView(4569)
        public TextView mTvEssenceState;
        @BindView(4568)
        public TextView mTvEssenceBlank;
        @BindView(5556)
        public RotateTextView rtvRewardNumber;
        @BindView(5085)
        public ImageView mIvIconLockPost;
        @BindView(5080)
        public ImageView mIvHeadFrame;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // runs; a view missing from the layout makes construction throw.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter's own binding runs first, before this row's views are filled.
        super.onBindViewHolder(holder, position);
        final ItemViewHolder viewholder = (ItemViewHolder) holder;

        final TopicInfo info = getData().get(position);
        // For a null entry nothing below runs, so a recycled row keeps showing the topic it held
        // before.
        if (info == null) return;
        // 创建头衔
        if (viewholder.mIv_touxian != null) {
            // A new UserBadgeView is built on every bind, from the whole topic and the badge
            // container.
            new UserBadgeView(context, info, viewholder.mIv_touxian);
        }

        // 加载动态帖子的图片列表
        if (info.list_b_img != null && !info.list_b_img.isEmpty()) {
            // Rows are recycled, so both branches set the visibility explicitly. The list is fed
            // from getNewList_b_img, not from list_b_img directly. Example: a topic with three
            // images shows the pattern list, and a topic with an empty list hides it.
            viewholder.patternListView.setVisibility(PatternListView.VISIBLE);
            viewholder.patternListView.setImageList(context, info.getNewList_b_img());
        } else {
            viewholder.patternListView.setVisibility(PatternListView.GONE);
        }
        if(info.list_b_video != null && !info.list_b_video.isEmpty()){
            // A non-empty video list overrides the image branch above and hides the image list,
            // even if images were just set.
            viewholder.patternListView.setVisibility(PatternListView.GONE);
            String url = info.list_b_video.get(0).b_video_url ;
            int playNum = info.video_play_num ;

        }

        // 加载用户头像
       
        viewholder.user_name.setText(info.user_nick);
        ImageLoader.loadImage(context,info.new_head_url, viewholder.head_portrait,R.drawable.bm_default_icon);
        // 加载头像挂件
        if (info.user_head_frame != null && !TextUtils.isEmpty(info.user_head_frame.url)) {
            ImageLoader.loadImage(context, info.user_head_frame.url, viewholder.mIvHeadFrame);
            viewholder.mIvHeadFrame.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the frame view keeps its layout space when there is
            // no frame URL.
            viewholder.mIvHeadFrame.setVisibility(View.INVISIBLE);
        }
        // Either flag equal to "1" switches to the flagged title. Example: top_state "0" with
        // essence_state "1" shows the flagged title with only the essence tag and its spacer.
        if (info.top_state.equals("1") ||  info.essence_state.equals("1")){
            viewholder.chosen_theme_item_brief.setVisibility(View.GONE);
            viewholder.landlord_title_double.setVisibility(View.VISIBLE);
            viewholder.landlord_title_double.setText(info.post_name);
            if (!TextUtils.isEmpty(info.essence_state) && info.essence_state.equals("1")) {//加精
                viewholder.mTvEssenceState.setVisibility(View.VISIBLE);
                viewholder.mTvEssenceBlank.setVisibility(View.VISIBLE);
            } else {
                viewholder.mTvEssenceState.setVisibility(View.GONE);
                viewholder.mTvEssenceBlank.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.top_state) && info.top_state.equals("1")) {//置顶
                viewholder.mTopState.setVisibility(View.VISIBLE);
                viewholder.mTvBlank.setVisibility(View.VISIBLE);
            } else {
                viewholder.mTopState.setVisibility(View.GONE);
                viewholder.mTvBlank.setVisibility(View.GONE);
            }
            // An audit_state of "4" shows the deleted tag and its spacer. This check is made only
            // for pinned or essence topics.
            if (!TextUtils.isEmpty(info.audit_state) && info.audit_state.equals("4")) {//删除
                viewholder.mTvDelState.setVisibility(View.VISIBLE);
                viewholder.mTvDelEmpty.setVisibility(View.VISIBLE);
            } else {
                viewholder.mTvDelState.setVisibility(View.GONE);
                viewholder.mTvDelEmpty.setVisibility(View.GONE);
            }
        }else {
            viewholder.landlord_title_double.setVisibility(View.GONE);
            viewholder.chosen_theme_item_brief.setVisibility(View.VISIBLE);
            viewholder.chosen_theme_item_brief.setText(info.post_name);
        }
        // 判断图文字是否为空，设置其显示或隐藏
        if (!TextUtils.isEmpty(info.post_content_introduction.trim())) {
            viewholder.chosen_theme_item_info.setText(info.post_content_introduction);
            viewholder.chosen_theme_item_info.setVisibility(View.VISIBLE);
        } else {
            viewholder.chosen_theme_item_info.setVisibility(View.GONE);
        }
        // A non-empty time is shown through ForumTime.relative. Otherwise the text is cleared so a
        // recycled row shows no stale time.
        if(info.create_time != null && !TextUtils.isEmpty(info.create_time)){
            viewholder.chosen_theme_item_times.setText(ForumTime.relative(info.create_time));
        } else {
            viewholder.chosen_theme_item_times.setText("");
        }

        viewholder.topic_comment_count.setText(info.comment_num);

        // 点击某条帖子，跳转到详情
        viewholder.item_layout.setOnClickListener(v->{
            if (sourceType.equals("1")){
                StatisticsHelper.onEvent(context,
                        "社区_灌水_帖子",
                        info.post_name);
            }

            // This event is logged on every tap, whatever the source type.
            StatisticsHelper.onEvent(context,
                    "社区_搜索内容_进入帖子详情",
                    info.post_name);

            // The topic id travels under the "topicId" key. The screen is started for a result
            // with request code 1001, which comes back to the hosting Activity.
            Intent intent = new Intent(context, TopicActivityForum.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", info.id);
            intent.putExtras(bundle);
            ((Activity)context).startActivityForResult(intent, 1001);

        });

        // The reward view is tagged with the adapter position at the time of binding.
        viewholder.rtvRewardNumber.setTag(position);
        // Only a positive count shows the reward label, with the count formatted into a string
        // resource; zero or a negative count hides it.
        if (info.bamen_dou_num > 0) {
            viewholder.rtvRewardNumber.setVisibility(View.VISIBLE);
            viewholder.rtvRewardNumber.setText(context.getResources().getString(R.string.label_bamen_bean, info.bamen_dou_num));
        } else {
            viewholder.rtvRewardNumber.setVisibility(View.GONE);
        }

        // 显示是否是锁贴
        if (!TextUtils.isEmpty(info.lock_state) && AppGame.STATE_LOCKED.equals(info.lock_state)){
            // Shown only when lock_state equals AppGame.STATE_LOCKED; an empty or other value
            // hides the icon.
            viewholder.mIvIconLockPost.setVisibility(View.VISIBLE);
        } else {
            viewholder.mIvIconLockPost.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies the layout params, and RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dz_item_topic, parent, false);//帖子的布局
        // Whole-row clicks go to the base adapter's onItemClickListener, with the Integer stored
        // in the row view's tag as the position. Taps on item_layout are handled by the listener
        // set during binding.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, (Integer) view.getTag());
                }
            }
        });
        // Creating the holder runs ButterKnife.bind on the new row.
        return new SearchTopicAdapter.ItemViewHolder(view);
    }

}
