/*
 * Shows one forum topic with its header, video, reward records and a paged comment list, and
 * handles the actions a reader or moderator takes on it. TopicPresenter does the loading and
 * reports back through the TopicView callbacks, such as onTopicDetail, onComments, onHotComments
 * and onRewardRecords. Those callbacks fill shared fields such as topicInfo, currentPage,
 * pageOffset and the deleted, locked and audit flags, and the click handlers check those flags
 * before acting. HeaderFooterPageLoader asks for pages: page 1 is the topic detail, and later
 * pages are comment requests of ten at offsets from (page - 2) * 10, the jump dialog or
 * comment-jump mode. onActivityResult links the real-name, reward, discussion and reply screens
 * into chains of steps.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.ui.base.BaseForumObserverFragmentActivity;
import com.pellanix.forum.widget.BmImageView;
import com.pellanix.forum.widget.BmScrollingBehavior;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.FooterStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.pellanix.greendaolib.bean.AuditReplyTable;
import com.pellanix.greendaolib.db.AuditReplyTableDao;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.ForumVideo;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.dialog.RealAuthenticationNewDialog;
import com.torvenix.pellanix.forum.dialog.RealAuthenticationPostDialog;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.adapter4.ItemViewHolder;
import app.common.lib.base.data.PermissionStore;
import app.common.lib.forum.Constants;
import app.common.lib.forum.ForumTime;
import app.common.lib.tools.utils.TypeConvertHelper;
import app.download3.NetworkState;
import app.download3.SystemUserCache;
import app.forum.core.config.AuthState;
import app.forum.core.config.ForumPermissions;
import app.forum.core.data.bean.item.TypeItem;
import app.forum.core.data.model.bean.CommentPage;
import app.forum.core.data.model.bean.RewardRecordResponse;
import app.forum.core.data.model.bean.TopicDetail;
import app.forum.core.data.model.bean.TopicGroup;
import app.forum.core.ui.adapter.TopicAdapter;
import app.forum.core.ui.fragment.ReplyFragment;
import app.forum.core.ui.presenter.impl.TopicPresenter;
import app.forum.core.ui.view.TopicView;
import app.forum.core.view.AuditActionDialog;
import app.forum.core.view.TopicActionDialog;
import app.forum.core.widget.refresh.helper.HeaderFooterPageLoader;
import app.holder.ObjectWrapper;
import app.modules.common.ui.report.ActionReporter;
import app.modules.forum.event.UserFollowEvent;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.util.NetworkUtils;
import app.util.RequestParams;
import app.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import h.app.download.check.AppStatusChecker;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lib.core.commons.ui.support.StatusBarUtil;
import lib.shared.base.common.helper.UserBadgeView;
import shared.app.base.common.utils.StatisticsHelper;
import video.AppDetailVideoController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 版块主题详情页面
 */
@Route(path = "/forum/TopicActivity")
public class TopicActivityForum extends BaseForumObserverFragmentActivity implements TopicView, TopicAdapter.SortListener,
        View.OnTouchListener {
    /**
     * Holds the adapter's pages. Page 1 is the single topic item set by onTopicDetail, and comment
     * pages start at 2, which is why the comment callbacks compare currentPage with 1 and 2.
     */
    public HeaderFooterPageLoader<TypeItem, ItemViewHolder> pageLoader = new HeaderFooterPageLoader<>();
    /**
     * Last page number handed over by the loader callback. onSortChanged and onActivityResult also
     * set it to 2 to restart comments, and JumpPageDialog.onCreate adds one to it.
     */
    public int currentPage = 1;
    public CircleImageView avatarView;
    public ImageView headFrameView;
    public TextView louzhuNameView;
    public TextView topicTitleView;
    public LinearLayout boardBadgeLayout;
    public TextView boardNameView;
    public TextView followButton;//关注
    public TextView topicMsgView; //帖子状态的文本
    public RotateTextView rewardNumberView;  // 帖子打赏
    public TextView ipAddressView;
    /**
     * Set by onCommentsFailed when a load at a positive offset failed. The next confirmed page
     * jump then resets the loader and steps pageOffset back by 10.
     */
    public boolean needsRefresh = false;
    /**
     * Sort key and direction passed unchanged to every loadComments call. onSortChanged replaces
     * both, so later pages keep the chosen order.
     */
    public String sortType = "0";
    public String sortOrder = "asc";//分类的升/降序
    public View headerView;
    @BindView(6179)
    public VideoView mVideoView; //支持视频的播放器
    public AppDetailVideoController videoController;
    @BindView(5751)
    public RelativeLayout titleLayout;
    @BindView(5434)
    public PageRecyclerView forum_recycle;
    @BindView(4495)
    public ContentStatusView csv;
    @BindView(4877)
    public LinearLayout offline;//断网
    @BindView(4875)
    public LinearLayout emptyView;//空页面
    @BindView(4876)
    public LinearLayout loadlose;//加载失败
    @BindView(5034)
    public ImageView iv_back;//返回
    @BindView(5764)
    public LinearLayout mLayoutBottomReply;//底部控件
    @BindView(5762)
    public LinearLayout topic_bottom_bar;
    @BindView(5763)
    public TextView topic_bottom_repl_hint;//回复文本框
    @BindView(5187)
    public LinearLayout linearTopic;//主题的控件
    @BindView(5153)
    public LinearLayout mLayoutPermission;
    @BindView(6116)
    public TextView mTvTopicPageHint;
    /**
     * Owner role for the topic's board, written by updateOwnerFlag. With isAuditPending it selects
     * the audit dialog in onDelPost and shows the admin button in onTopicDetail.
     */
    public boolean isOwnerFlag;

    public LinearLayoutManager layoutManager;
    @BindView(5701)
    public PageSwipeRefreshLayout swipeRefreshLayout;//下拉刷新

    public TopicPresenter topicPresenter;
    public String topicId;//点击的某篇 帖子的id
    public AuditReplyTableDao auditReplyDao;
    public AuditReplyTable draftAuditReply;

    /**
     * Comment offset of the last explicit jump. -1 means none, and pages are then placed at (page
     * - 2) * 10. While it is 0 or more, each further loader page adds 10 to it. JumpPageDialog
     * briefly stores the typed page number here before turning it into an offset.
     */
    public int pageOffset = -1;
    public String tempText = "";

    /**
     * Video whose playback last reached the playing state. onPause reads it to decide whether to
     * report watch time.
     */
    public ForumVideo playingVideo;
    public TopicAdapter topicAdapter;
    public TopicInfo topicInfo; //帖子详情
    public TopicDetail topicData;
    public List<TopicGroup> topicItems; //明细
    /**
     * Created on first use by onJumpPage. onComments sets it back to null after a jump, so the
     * next jump builds a new dialog and runs its onCreate again.
     */
    public JumpPageDialog jumpDialog;
    /**
     * Set when the jump dialog issues a load. onComments clears it after scrolling to the first
     * comment.
     */
    private boolean isPageJump = false;
    public String collectionState;//收藏状态
    public String commentId;

    public TypeItem topicSerializable;//序列化帖子

    /**
     * Most recent comment page from the server. In comment-jump mode its next_offset decides where
     * the following page starts.
     */
    public CommentPage pageData;
    /**
     * Total comment count from the last comment page. JumpPageDialog uses it for the page count,
     * for example 25 comments give 3 pages.
     */
    public int totalCount;
    public boolean isPostDeleted;  //帖子是否删除
    public boolean isPostLocked; //帖子是否锁定
    public int upvoteCount = 0;
    /**
     * Set when the scroll target lay below the visible items. TopicScrollListener then aligns the
     * target to the top once and clears the flag.
     */
    public boolean isScrollPending;
    public int scrollTarget;
    /**
     * True when the screen was opened with a comment id extra. It stays true until the loader
     * callback has used pageData.next_offset once.
     */
    public boolean isJumpToComment = false;

    /**
     * Static, so every instance of this screen shares these values. onTopicDetail rewrites them
     * from each loaded topic, and updateAdminFlag also writes isDeleted.
     */
    public static boolean isAuditing;
    public static boolean isDeleted;
    public static boolean isLocked;

    /**
     * Page number shown in the jump dialog as "current/max". It is always text that parsed as an
     * integer, because it is set only after a successful parse.
     */
    public String currentPageText = "1";

    @OnClick(5114)
    public void onUserPost() {
        if (isPostDeleted) {
            ToastUtils.show(TopicActivityForum.this, getString(R.string.dz_del_post_hint));
            return;
        }
        if (topicItems != null && topicItems.size() > 1 && topicItems.get(1) != null
                && topicItems.get(1).topics.size() > 0) {
            topicInfo = topicItems.get(0).topics.get(0);
            TopicInfo topicInfoUser = topicItems.get(1).topics.get(0);
            topicInfo.post_content = topicInfoUser.post_content;
        }

        final TopicActionDialog actionDialog = new TopicActionDialog(this, topicPresenter, topicInfo, "0");
        if (topicInfo.user_state != null && "1".equals(topicInfo.user_state)) {
            actionDialog.showAt(mIvUserPost, 1001);
            actionDialog.addEdit(2001, topicInfo.b_forum_id, topicInfo.b_forum_name);
            actionDialog.addDelete(getString(R.string.dz_topic_confirm_del));
        } else {
            actionDialog.showAt(mIvUserPost, 1005);
            actionDialog.addComplaint("投诉");
            actionDialog.addJumpPage();
            actionDialog.setComplaintTarget("0", topicInfo.id, "2");
        }

        // A page-jump action is added again after either branch.
        actionDialog.addJumpPage();

        actionDialog.setOnActionListener(new TopicActionDialog.OnActionListener() {
            @Override
            public void onAction() {

            }

            @Override
            public void onJumpPage() {
                if (jumpDialog == null) {
                    jumpDialog = new JumpPageDialog(TopicActivityForum.this);
                }
                jumpDialog.show();

            }
        });
    }

    //贴子(加精，删除版主，锁定等)
    @BindView(5030)
    public ImageView mIvAdminPost;
    @BindView(5114)
    public ImageView mIvUserPost;
    public boolean isAdminFlag;
    public boolean isModeratorFlag;
    public boolean isStaffFlag;

    @OnClick(5030)
    public void onDelPost() {
        if (isPostDeleted) {
            ToastUtils.show(TopicActivityForum.this, getString(R.string.dz_del_post_hint));
            return;
        }
        if (isPostLocked) {
            ToastUtils.show(TopicActivityForum.this, getString(R.string.dz_post_lock_hint));

            return;
        }
        if (isOwnerFlag && isAuditPending) {
            new AuditActionDialog(this, topicPresenter, topicId, "1").showAt(mIvAdminPost);

        } else {
            TopicActionDialog actionDialog = new TopicActionDialog(this, topicPresenter, topicInfo, "1");
            actionDialog.showAt(mIvAdminPost, 1001);
            actionDialog.addLock();
            actionDialog.addManage(topicInfo.top_state, topicInfo.essence_state, topicInfo.selected_state, topicInfo.b_forum_id, topicInfo.b_forum_name);//(置顶加精)
            actionDialog.addDelete(getString(R.string.dz_topic_confirm_del));
        }
    }

    @BindView(5765)
    public BmImageView topic_collect;
    @BindView(5769)
    public BmImageView vote_up;
    @BindView(5767)
    public BmImageView topicShape;//分享
    @BindView(5741)
    public TextView thumbsNumber;//赞的数量
    @BindView(5071)
    public ImageView ivFloatingTop; //向上弹的按钮

    @BindView(5770)
    public TextView topic_title; // 视频播放的标题


    /**
     * Must run after bindHeaderViews, because the adapter header wraps headerView, and after the
     * presenter exists. Topic detail and reward loads start before the adapter is built.
     * onRewardRecords waits for the adapter to hold data, so the order of responses does not
     * matter.
     */
    private void setupRecyclerView() {
        topicPresenter.loadTopicDetail();
        topicPresenter.loadRewardRecords();
        // 帖子列表的展示
        topicAdapter = new TopicAdapter(this);
        ItemViewHolder headerHolder = new ItemViewHolder(headerView);
        topicAdapter.setHeader(headerHolder);
        topicAdapter.setup(this,
                this.topicId,
                this.topicPresenter,
                this);

        layoutManager = new LinearLayoutManager(this);
        if (forum_recycle != null) {
            forum_recycle.configure(layoutManager, true, topicAdapter);
            forum_recycle.addOnScrollListener(new TopicScrollListener());
        }


        // Loader callback for each page request. A pull-to-refresh first drops any jump offset. A
        // null page or page 1 reloads the topic detail. Any later page reloads hot comments and
        // requests ten comments. For example, page 3 with pageOffset -1 uses offset 10, and page 3
        // after a jump to offset 20 uses offset 30.
        pageLoader.attach(topicAdapter, csv,
                swipeRefreshLayout,
                new FooterStatusView(this),
                page -> {

                    if (swipeRefreshLayout.isRefreshing()) {
                        pageOffset = -1;
                    }

                    if (page == null) {
                        currentPage = 1;

                        topicPresenter.loadTopicDetail();
                    } else if ((currentPage = page) == 1) {
                        topicPresenter.loadTopicDetail();
                    } else {
                        topicPresenter.loadHotComments(topicId);
                        int position;
                        if (pageOffset >= 0) {
                            position = (pageOffset = pageOffset + 10);
                        } else {
                            position = ((page) - 2) * 10;
                            pageOffset = -1;
                        }

                        // While opening on one comment, the first comment request carries
                        // commentId so the server can return the page that contains it. The next
                        // load then continues from the offset pageData.next_offset that the server returned,
                        // and the jump mode ends there.
                        if (isJumpToComment) {

                            // The first request in jump mode sends commentId, so the server
                            // returns the page that holds that comment. If a page is already known
                            // but next_offset is 0 or less, no comment request goes out.
                            if (pageData == null) {
                                topicPresenter.loadComments(commentId, sortType, sortOrder, position, 10);
                            } else {
                                if (pageData.next_offset > 0) {
                                    topicPresenter.loadComments("", sortType, sortOrder, pageData.next_offset, 10);
                                    isJumpToComment = false;
                                }
                            }

                        } else {
                            topicPresenter.loadComments("", sortType, sortOrder, position, 10);
                        }
                    }
                });

        if (forum_recycle != null) {
            BmScrollingBehavior.compactRecyclerView(forum_recycle, null, topic_bottom_bar, ivFloatingTop);
        }
        titleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 收藏
     */
    @OnClick(5765)
    public void onCollect() {

        if (isPostDeleted) {

            ToastUtils.show(TopicActivityForum.this, getString(R.string.dz_del_post_hint));
            return;
        }
        String newState = "1";

        // Nothing happens at all when the favourite icon is not bound.
        if (topic_collect != null) {

            if (TextUtils.isEmpty(collectionState) || !collectionState.equals("1")) {
                newState = "1";
                topic_collect.setSelect(true);
            } else {
                newState = "0";
                topic_collect.setSelect(false);
            }
            if (topicInfo != null) {
                topicInfo.collection = newState;
            }
            //更新帖子状态（是否被收藏）
            topicAdapter.setCollectionState(newState);
            topicAdapter.notifyItemChanged(0);
            if (topicInfo != null) {
                topicPresenter.collect(topicInfo.id, newState);
            }
        }
    }

    /**
     * 分享
     */
    @OnClick(5767)
    public void onClickTopicShape() {
        // Only records a statistics event with the post title. Nothing is recorded until topicInfo
        // has loaded.
        if (!ObjectUtils.Companion.isEmpty(topicInfo)) {
            StatisticsHelper.onEvent(this, "社区_帖子详情页_分享", topicInfo.post_name);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        if (!TextUtils.isEmpty(topicId)) {
            draftAuditReply = auditReplyDao.queryBuilder().where(AuditReplyTableDao.Properties.B_post_id.eq(topicId)).unique();
        }

        if (draftAuditReply != null) {
            if (topic_bottom_repl_hint != null) {

                topic_bottom_repl_hint.setText(R.string.dz_string_reply_draft);
            }

        } else {
            if (topic_bottom_repl_hint != null && topicInfo != null) {
                topic_bottom_repl_hint.setText(getString(R.string.dz_string_reply_hint, topicInfo.comment_num));
            }

        }
    }

    /**
     * Called from onTopicDetail after topicInfo is known to be non-null. With at least one video,
     * the title bar turns transparent, sits 45dp tall under the status bar, and the status bar
     * goes translucent so the player shows behind it. Only the first video is played. Without a
     * video, only the title bar size and margin are set.
     */
    private void setupVideo() {

        if (ObjectUtils.Companion.isNotEmpty(topicInfo.list_b_video)) {

            topic_title.setVisibility(View.GONE);
            titleLayout.setBackgroundColor(0);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(TopicActivityForum.this, 45f));
            lp.topMargin = DensityUtils.INSTANCE.getStatusBarHeight(TopicActivityForum.this);
            titleLayout.setLayoutParams(lp);
            StatusBarUtil.setTranslucent(TopicActivityForum.this);

            mVideoView.setVisibility(View.VISIBLE);
            final ForumVideo video = topicInfo.list_b_video.get(0);
            String videoUrl = video.b_video_url;
            videoController = new AppDetailVideoController(this);

            videoController.setTitle("", false);
            mVideoView.setVideoController(videoController);
            mVideoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                // Records the start time in whole seconds when playback begins, and marks the
                // video as not playing in every other state. reportVideoWatch later subtracts that
                // start time.
                @Override
                public void onPlayStateChanged(int playState) {
                    if (VideoView.STATE_PLAYING == playState) {
                        playingVideo = video;
                        video.isVideoPlaying = true;
                        video.videoStartTime = System.currentTimeMillis() / 1000;
                    } else {
                        video.isVideoPlaying = false;
                    }
                }
            });

            ImageLoader.displayImage(TopicActivityForum.this, video.b_img_url, videoController.getThumb());
            mVideoView.setUrl(videoUrl);
        } else {
            RelativeLayout.LayoutParams lpNoVideo = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(TopicActivityForum.this, 45f));
            lpNoVideo.topMargin = DensityUtils.INSTANCE.getStatusBarHeight(TopicActivityForum.this);
            titleLayout.setLayoutParams(lpNoVideo);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (playingVideo != null && playingVideo.isVideoPlaying) {
            reportVideoWatch(playingVideo);
        }

        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        if (mVideoView != null && !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_topic;
    }

    /**
     * Adds the fragment without a container under the tag "reply_post", giving it the topic id. It
     * is called only when the real-name step for request 4006 returns OK.
     */
    private void showReplyFragment() {
        Fragment fragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topicId", topicId);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(fragment, "reply_post").commit();
    }

    /**
     * Returns an empty string until topicInfo has loaded. Otherwise it hands the topic's state and
     * count fields to the overload.
     */
    private String buildStatusText() {
        String topStatus = "";
        if (topicInfo != null) {
            topStatus = buildStatusText(
                    topicInfo.top_state,
                    topicInfo.essence_state,
                    topicInfo.lock_state,
                    topicInfo.browse_num,
                    topicInfo.comment_num,
                    topicInfo.upvote_num);
        }
        return topStatus;
    }

    /**
     * Flags are compared with "1" only, so any other value omits the label. A trailing separator
     * is trimmed before the counts are added. For example, top "1", essence "0", lock "0", browse
     * "120", comment "8" and upvote 5 give "置顶" and then "  120浏览 · 8回帖 · 5赞". When only lock is
     * set, there is no separator to trim.
     */
    private String buildStatusText(String top, String essence, String lock,
                                   String browse, String comment, int upvote) {
        String result = "";
        if ("1".equals(top)) {
            result += "置顶 · ";
        }
        if ("1".equals(essence)) {
            result += "精华 · ";
        }
        if ("1".equals(lock)) {
            result += "锁定";
        }
        if (result.endsWith(" · ")) {
            result = result.substring(0, result.length() - 3);
        }
        result += "  " + browse + "浏览 · ";
        result += comment + "回帖 · ";
        result += upvote + "赞";
        return result;
    }

    /**
     * Builds the board and time line in one of four shapes. Both parts empty give an empty span.
     * Only a time gives the time in grey. Only a board gives the grey prefix and the board name in
     * orange. Both give prefix, board and " · time".
     */
    public SpannableString buildSourceSpan(String source, String time) {
        int defaultColor = Color.parseColor("#A0A0A0");
        int highlightColor = Color.parseColor("#F67B29");
        if ((source == null || source.length() == 0) && (time == null || time.length() == 0)) {
            return new SpannableString("");
        }

        if ((source == null || source.length() == 0) && time != null && time.length() != 0) {
            SpannableString spannable = new SpannableString(time);
            spannable.setSpan(
                    new ForegroundColorSpan(defaultColor),
                    0,
                    time.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }

        if (source != null && source.length() != 0 && (time == null || time.length() == 0)) {
            SpannableString spannable = new SpannableString("来自版块 " + source);
            spannable.setSpan(
                    new ForegroundColorSpan(defaultColor),
                    0,
                    "来自版块 ".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(
                    new ForegroundColorSpan(highlightColor),
                    "来自版块 ".length(),
                    "来自版块 ".length() + source.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }

        // The prefix "来自版块 " is 5 chars long. With board "abc" and time "1天前", grey covers 0 to 5,
        // orange covers 5 to 8, and grey covers 8 to 14, which is the 3-char separator plus the
        // 3-char time.
        String sampleText = "来自版块 " + source + " · " + time;
        SpannableString spannable = new SpannableString(sampleText);
        spannable.setSpan(
                new ForegroundColorSpan(defaultColor),
                0,
                "来自版块 ".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(
                new ForegroundColorSpan(highlightColor),
                "来自版块 ".length(),
                "来自版块 ".length() + source.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(
                new ForegroundColorSpan(defaultColor),
                "来自版块 ".length() + source.length(),
                "来自版块 ".length() + source.length() + 3 + time.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }


    /**
     * 上报视频观看时长
     */
    private void reportVideoWatch(ForumVideo playingVideo) {
        // Seconds watched are counted from the start stamp set in the play-state listener. A
        // result of 0 or less, such as a pause within the same second, sends nothing. The request
        // carries the topic id as relationId together with the fixed type fields.
        if (playingVideo == null) {
            return;
        }

        long videoSecondWatched = System.currentTimeMillis() / 1000 - playingVideo.videoStartTime;
        if (videoSecondWatched <= 0) {
            return;
        }

        Map params = RequestParams.getStringParams(getApplicationContext());
        params.put("relationId", topicId);
        params.put("relationType", "2");
        params.put("playPositionType", "1");
        params.put("videoSecondWatched", String.valueOf(videoSecondWatched));
        topicPresenter.reportVideoWatch(params);
    }

    private void bindHeaderViews() {

        headerView = getLayoutInflater().inflate(R.layout.dz_layout_topic_head, swipeRefreshLayout, false);
        //标题
        topicTitleView = headerView.findViewById(R.id.tv_topic_title);
        jumpPageLayout = headerView.findViewById(R.id.layout_jump_page);
        //楼主头像
        avatarView = headerView.findViewById(R.id.louzhu_avatar);
        //楼主头像框
        headFrameView = headerView.findViewById(R.id.iv_head_frame);
        //楼主用户名
        louzhuNameView = headerView.findViewById(R.id.louzhu_name);
        boardBadgeLayout = headerView.findViewById(R.id.iv_board_touxian);
        boardNameView = headerView.findViewById(R.id.topic_borad_name);
        followButton = headerView.findViewById(R.id.tv_board_follow);
        //帖子的状态（置顶 · 精华...）& 帖子的浏览，回帖，点赞数量
        topicMsgView = headerView.findViewById(R.id.tv_topic_msg);
        //帖子被打赏数量
        rewardNumberView = headerView.findViewById(R.id.rtv_reward_number);
        //ip地址的显示
        ipAddressView = headerView.findViewById(R.id.tv_ip_address);


    }

    /**
     * Page picker that reads and writes the activity's fields directly: currentPage,
     * currentPageText, pageOffset, needsRefresh, totalCount and the adapter. The pages are of ten
     * comments, matching the loader's page size.
     */
    public class JumpPageDialog extends Dialog implements View.OnClickListener {

        public TextView currentPageLabel;
        public EditText numberInput;
        public TextView cancelButton;
        public TextView confirmButton;
        public int maxPage;

        public JumpPageDialog(@NonNull Context context) {
            super(context, R.style.jump_dialog);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setCancelable(true);
            setContentView(R.layout.dz_dialog_jump_page);
            this.numberInput = (EditText) findViewById(R.id.et_jump_number);
            this.currentPageLabel = (TextView) findViewById(R.id.tv_current_page);
            this.cancelButton = (TextView) findViewById(R.id.tv_dialog_cancel);
            this.confirmButton = (TextView) findViewById(R.id.tv_dialog_confirm);
            this.cancelButton.setOnClickListener(this);
            this.confirmButton.setOnClickListener(this);
            // Runs once for each dialog instance, on its first show, and adds one to the
            // activity's currentPage each time.
            currentPage = currentPage + 1;
        }

        @Override
        public void onStart() {
            // The page count is at least 1, for example 0 comments still give "1". Single-digit
            // text that contains a 0 has its zeros removed, so "05" becomes "5". Text that parses
            // to 10 or more keeps its zeros.
            maxPage = (int) Math.ceil(Double.valueOf(totalCount) / 10);
            if (maxPage <= 0) {
                maxPage = 1;
            }
            if (Integer.parseInt(currentPageText) < 10 && currentPageText.contains("0")) {
                currentPageText = currentPageText.replaceAll("0", "");
            }
            String currentPageString = currentPageText + "/" + maxPage;
            currentPageLabel.setText(getString(R.string.dz_string_dialog_jump_current, currentPageString));
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.tv_dialog_cancel) {
                if (jumpDialog != null) {
                    jumpDialog.dismiss();
                }
            } else if (viewId == R.id.tv_dialog_confirm) {
                // An empty field just closes the dialog. A number from 1 to maxPage clears every
                // adapter item after index 0, loads ten comments at offset (n - 1) * 10 and closes
                // the dialog. For example, 3 loads offset 20. Numbers below 1 and above maxPage
                // each get their own toast and leave the dialog open.
                if (TextUtils.isEmpty(numberInput.getText())) {
                    if (jumpDialog != null) {
                        jumpDialog.dismiss();
                    }
                    return;
                }
                pageOffset = Integer.valueOf(numberInput.getText().toString());
                if (pageOffset > 0 && pageOffset <= maxPage) {
                    currentPageText = numberInput.getText().toString();
                    List<TypeItem> items = topicAdapter.getData();
                    // Removes index 1 until one item is left. i is stepped back after each removal
                    // so the loop runs until the size reaches 1, for example 4 items go to 1 in
                    // three removals.
                    for (int i = 1; i <= items.size(); i++) {
                        if (items.size() > 1) {
                            items.remove(1);
                            i--;
                        }
                    }
                    topicAdapter.notifyDataSetChanged();
                    pageOffset = (pageOffset - 1) * 10;
                    isPageJump = true;
                    topicPresenter.loadComments(commentId, sortType, sortOrder, pageOffset, 10);
                    // After an earlier failed offset load, the loader is reset and pageOffset
                    // drops by 10. The loader's next page adds 10, so with offset 20 it requests
                    // offset 20 again.
                    if (needsRefresh) {
                        pageLoader.reset(true);
                        needsRefresh = false;
                        pageOffset = pageOffset - 10;
                    }

                    if (jumpDialog != null) {
                        jumpDialog.dismiss();
                    }
                } else if (pageOffset <= 0) {
                    ToastUtils.show(TopicActivityForum.this, "请输入正确的页码");
                } else {
                    ToastUtils.show(TopicActivityForum.this, "超于最大页码！请修改");
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.bm_post_details_page);
    }

    @OnClick(4875)
    public void onRetryforEmpty() {
    }

    @OnClick(4876)
    public void onRetryforLoadLose() {
        if (isPostDeleted) {
            ToastUtils.show(TopicActivityForum.this, getString(R.string.dz_del_post_hint));
            return;
        }
        if (null != loadlose) {
            loadlose.setVisibility(View.GONE);
        }
        topicPresenter.loadTopicDetail();
    }

    @OnClick(4877)
    public void onRetryforOnffile() {
        if (isPostDeleted) {
            ToastUtils.show(TopicActivityForum.this, getString(R.string.dz_del_post_hint));
            return;
        }
        if (null != offline) {
            offline.setVisibility(View.GONE);
        }
        topicPresenter.loadTopicDetail();
    }

    /**
     * Stops any fling first, so a running scroll cannot carry the list past the target after
     * alignment.
     */
    public void scrollToTarget(int target) {
        scrollTarget = target;
        if (forum_recycle != null) {
            forum_recycle.stopScroll();
        }
        scrollToPosition(target);
    }

    /**
     * Three cases, based on the visible range. At or above the first visible item, a plain
     * scrollToPosition is enough. Inside the range, the list scrolls by the child's top. For
     * example, with first 3 and target 5, child index 2 is moved to the top. Below the range, the
     * item is only brought into view, and the listener finishes the alignment.
     */
    private void scrollToPosition(int position) {
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();

        if (position <= firstItemPosition) {
            if (forum_recycle != null) {
                forum_recycle.scrollToPosition(position);
            }
        } else if (position <= lastItemPosition) {
            if (forum_recycle != null) {
                int movePosition = position - firstItemPosition;
                View topChild = forum_recycle.getChildAt(movePosition);
                int top = topChild.getTop();
                forum_recycle.scrollBy(0, top);
            }
        } else {
            if (forum_recycle != null) {
                forum_recycle.scrollToPosition(position);
                // 目标项尚未显示，滚动结束后再对齐
                isScrollPending = true;
            }
        }
    }

    /**
     * Finishes a pending alignment from scrollToPosition. Whichever callback sees the flag first
     * clears it, so the alignment happens once. The bounds check skips alignment when the target
     * is not among the attached children.
     */
    public class TopicScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (isScrollPending) {
                isScrollPending = false;
                int movePosition = scrollTarget - layoutManager.findFirstVisibleItemPosition();
                if (movePosition >= 0 && forum_recycle != null && movePosition < forum_recycle.getChildCount()) {
                    View topChild = forum_recycle.getChildAt(movePosition);
                    int top = topChild.getTop();
                    forum_recycle.scrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (isScrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                isScrollPending = false;
                int movePosition = scrollTarget - layoutManager.findFirstVisibleItemPosition();
                if (movePosition >= 0 && forum_recycle != null && movePosition < forum_recycle.getChildCount()) {
                    View topChild = forum_recycle.getChildAt(movePosition);
                    int top = topChild.getTop();
                    forum_recycle.smoothScrollBy(0, top);
                }
            }
        }
    }

    /**
     * Bound in bindHeaderViews. Clicking it opens the author's page, the same as the avatar and
     * name.
     */
    public LinearLayout jumpPageLayout;

    @Override
    public void showMessage(String message) {
    }


    @Override
    public void openAddPost() {


        Intent addPostIntent = new Intent(this, AddPostActivity.class);
        addPostIntent.putExtra("fid", this.topicId);
        startActivityForResult(addPostIntent, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }

    }

    /**
     * @param sortType  排序条件
     * @param sortOrder 排序条件
     */
    @Override
    public void onSortChanged(String sortType, String sortOrder, String sourceId) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;

        scrollToTarget(2);
        currentPage = 2;
        topicPresenter.loadComments("", sortType, sortOrder, (currentPage - 2) * 10, 10);
    }


    @Override
    @SuppressLint("CheckResult")
    public void initViews() {
        new ActionReporter().report(4);

        this.bindHeaderViews();

        this.auditReplyDao = BamenDBManager.getInstance().getDaoSession().getAuditReplyTableDao();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.topicId = bundle.getString("topicId");
            this.commentId = bundle.getString("b_comment_id");
            this.topicSerializable = (TypeItem) bundle.getSerializable("topicInfo");
            if (!TextUtils.isEmpty(this.commentId)) {
                this.isJumpToComment = true;
            }
        }

        if (topicInfo != null && !TextUtils.isEmpty(topicId)) {
            draftAuditReply = auditReplyDao.queryBuilder().where(AuditReplyTableDao.Properties.B_post_id.eq(topicId)).unique();
        }
        this.topicPresenter = new TopicPresenter(topicId, this, this);


        // Each click stream takes the first click in every second, so a double tap does not open a
        // screen or send a request twice. The bottom bar asks for reply permission, and the answer
        // arrives in onReplyPermission.
        RxView.clicks(mLayoutBottomReply)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> topicPresenter.checkReplyPermission("1"));

        //点击楼主的头像，进入楼主详情页
        RxView.clicks(avatarView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (topicInfo != null) {
                        Intent intent = new Intent(TopicActivityForum.this, ForumUserActivity.class);
                        intent.putExtra("byUserId", topicInfo.bamen_user_id);//bamen id
                        intent.putExtra("jump_source", 301);
                        startActivity(intent);
                    }
                });
        //点击楼主的用户名，进入楼主详情页面
        RxView.clicks(louzhuNameView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (topicInfo != null) {
                        Intent intent = new Intent(TopicActivityForum.this, ForumUserActivity.class);
                        intent.putExtra("byUserId", topicInfo.bamen_user_id);//bamen id
                        intent.putExtra("jump_source", 301);
                        startActivity(intent);
                    }
                });

        RxView.clicks(jumpPageLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (topicInfo != null) {
                        Intent intent = new Intent(TopicActivityForum.this, ForumUserActivity.class);
                        intent.putExtra("byUserId", topicInfo.bamen_user_id);//bamen id
                        intent.putExtra("jump_source", 301);
                        startActivity(intent);
                    }
                });

        //点击版块名称，进入版块详情
        RxView.clicks(boardNameView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> {
                    if (topicInfo != null) {
                        Intent intentSection = new Intent(TopicActivityForum.this, BoradDetailActivity.class);
                        Bundle sectionBundle = new Bundle();
                        sectionBundle.putString("forumId", topicInfo.b_forum_id);
                        sectionBundle.putString("forumName", topicInfo.b_forum_name);
                        intentSection.putExtras(sectionBundle);
                        startActivity(intentSection);
                    }

                });
        //关注或取消关注楼主
        RxView.clicks(followButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Map mapSocail = RequestParams.getStringParams(TopicActivityForum.this);
                    mapSocail.put("by_user_id", topicInfo.bamen_user_id);
                    if ("0".equals(topicInfo.follow_state)) {
                        mapSocail.put("flag", "1");
                    } else if ("1".equals(topicInfo.follow_state) || "2".equals(topicInfo.follow_state)) {
                        mapSocail.put("flag", "2");
                    }
                    topicPresenter.follow(mapSocail);
                });


        RxView.clicks(iv_back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(obj -> onBackPressed());


        //初始化
        setupRecyclerView();
    }

    public void refreshComments() {
        // Restarts comments at page 2, offset 0, with the current sort, and reloads the hot
        // comments too.
        currentPage = 2;
        topicPresenter.loadHotComments(topicId);
        topicPresenter.loadComments("", sortType, sortOrder, 0, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each check stands alone, so more than one branch can run for a single result. Results
        // 1004 and 1005 finish the screen for any request code. 1004 returns the topic passed in
        // with 1001, and 1005 forwards the data with 1002.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 1001) {
            currentPage = 2;
            topicPresenter.loadHotComments(topicId);
            topicPresenter.loadComments("", sortType, sortOrder, (currentPage - 2) * 10, 10);
        }
        if (requestCode == 2 && resultCode == 1003) {
            topicPresenter.loadRewardRecords();

        }

        if (resultCode == 1004) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("topic", topicSerializable);
            intent.putExtra("topicBud", bundle);
            setResult(1001, intent);
            finish();
        }
        if (resultCode == 1005) {
            setResult(1002, data);
            finish();
        }

        // Second step of the reward chain. The real-name dialog from onReward returns under 3001,
        // then the reward screen opens with the same extras under request 2, and its result 1003
        // reloads the reward records.
        if (requestCode == 3001 && resultCode == RESULT_OK) {  //打赏
            Intent rewardIntent = new Intent(this, RewardDialogActivity.class);
            if (data != null) {
                rewardIntent.putExtra("b_foreign_id", data.getStringExtra("b_foreign_id"));
                rewardIntent.putExtra("reward_type", data.getStringExtra("reward_type"));
                rewardIntent.putExtra("user_state", data.getStringExtra("user_state"));
            }
            startActivityForResult(rewardIntent, 2);
        }
        if (requestCode == 3002 && resultCode == RESULT_OK) {
            Intent realIntent = new Intent(this, RewardDialogActivity.class);
            if (data != null) {
                realIntent.putExtra("b_foreign_id", data.getStringExtra("b_foreign_id"));
                realIntent.putExtra("reward_type", data.getStringExtra("reward_type"));
                realIntent.putExtra("user_state", data.getStringExtra("user_state"));
            }
            startActivity(realIntent);
        }
        // An OK result under 4003 with data opens the discussion editor with all returned extras,
        // under request 1. Its 1001 result then reloads comments like a new post.
        if (requestCode == 4003 && resultCode == RESULT_OK && data != null) {
            Intent addDiscussIntent = new Intent(this, AddDiscussActivity.class);
            if (data.getExtras() != null) {
                addDiscussIntent.putExtras(data.getExtras());
            }
            startActivityForResult(addDiscussIntent, 1);
        }

        // A reply is allowed only after the real-name dialog launched from onReplyPermission returns OK.
        if (requestCode == 4006 && resultCode == RESULT_OK) {
            showReplyFragment();
        }
    }

    @Override
    @Subscribe
    public void onEvent(ObjectWrapper event) {
        AppInfo appInfo = (AppInfo) event.object;
        topicAdapter.updateApp(appInfo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }


        return false;
    }

    @Override
    public void onPlatform(String platform) {
        topicAdapter.setPlatform(platform);
    }


    public static void showToast(Activity activity, String message) {
        ToastUtils.show(activity, message);
    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String error) {
        if (topic_bottom_bar != null) {
            topic_bottom_bar.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(TopicActivityForum.this, 45f));
        titleParams.topMargin = DensityUtils.INSTANCE.getStatusBarHeight(TopicActivityForum.this);
        titleLayout.setLayoutParams(titleParams);
        if (!NetworkState.isConnected()) { //没网
            if (topicData != null) {
                ToastUtils.show(TopicActivityForum.this, "请检查网络连接，然后重试！");
            } else {
                if (null != emptyView) {
                    emptyView.setVisibility(View.GONE);
                }
                if (null != loadlose) {
                    loadlose.setVisibility(View.GONE);
                }
                if (null != offline) {
                    offline.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (null != offline) {
                offline.setVisibility(View.GONE);
            }
            if (null != emptyView) {
                emptyView.setVisibility(View.GONE);
            }
            if (null != loadlose) {
                loadlose.setVisibility(View.VISIBLE);
            }
        }

    }

    public boolean isAuditPending; //内容审核状态

    //帖子主体内容显示
    @SuppressLint("CheckResult")
    @Override
    public void onTopicDetail(TopicDetail topicData) {

        if (topic_bottom_bar != null) {
            topic_bottom_bar.setVisibility(View.VISIBLE);
        }

        this.topicData = topicData;
        this.topicInfo = topicData.groups.get(0).topics.get(0);

        if (topicInfo == null) {
            return;
        }
        setupVideo();

        updateStaffFlag();
        updateModeratorFlag();
        updateAdminFlag();
        // These four checks must run before the state flags below. updateAdminFlag writes
        // isDeleted, and that value is then overwritten by the audit_state check below.
        updateOwnerFlag();
        isAuditing = "1".equals(topicInfo.audit_state) ||
                "4".equals(topicInfo.audit_state);
        //帖子是否锁定
        isLocked = "1".equals(topicInfo.lock_state);
        isDeleted = "3".equals(topicInfo.audit_state);
        isAuditPending = isAuditing;

        isPostLocked = isLocked;


        isPostDeleted = isDeleted;
        //收藏状态

        collectionState = topicInfo.collection;
        if (topic_collect != null) {
            topic_collect.setSelect(
                    !TextUtils.isEmpty(collectionState) && collectionState.equals("1"));
        }
        topicAdapter.setCollectionState(collectionState);

        upvoteCount = topicInfo.upvote_num; //帖子被点赞的数量
        topicAdapter.setUpvoteCount(upvoteCount);
        topicAdapter.setCommentCount(topicInfo.comment_num);  //帖子回复的数量

        // A saved draft replaces the comment-count hint, matching what onResume shows.
        if (draftAuditReply != null) {
            if (topic_bottom_repl_hint != null) {
                topic_bottom_repl_hint.setText(getString(R.string.dz_string_reply_draft));
            }
        } else {
            if (topic_bottom_repl_hint != null) {
                topic_bottom_repl_hint.setText(getString(R.string.dz_string_reply_hint, topicInfo.comment_num));
            }
        }


        if (louzhuNameView != null) {
            louzhuNameView.setText(topicInfo.user_nick);
        }

        if (topicTitleView != null) {
            topicTitleView.setText(topicInfo.post_name);
        }

        // The IP line is only made visible here and never hidden, so an empty location leaves its
        // earlier visibility.
        if (null != ipAddressView) {
            if (!TextUtils.isEmpty(topicInfo.ip_location)) {
                ipAddressView.setText(String.format(getString(R.string.ip_address), topicInfo.ip_location));
                ipAddressView.setVisibility(View.VISIBLE);
            }
        }
        boardNameView.setText(buildSourceSpan(topicInfo.b_forum_name, ForumTime.relative(topicInfo.create_time)));
        //帖子的状态信息
        topicMsgView.setText(buildStatusText());

        //楼主头像
        if (avatarView != null) {

            ImageLoader.INSTANCE.displayImageWithError(TopicActivityForum.this, topicInfo.new_head_url, avatarView, R.drawable.bm_default_icon);
            if (topicInfo.user_head_frame != null && !TextUtils.isEmpty(topicInfo.user_head_frame.url)) {
                ImageLoader.displayImage(TopicActivityForum.this, topicInfo.user_head_frame.url, headFrameView);
                if (headFrameView != null) {
                    headFrameView.setVisibility(View.VISIBLE);
                }
            } else if (headFrameView != null) {
                headFrameView.setVisibility(View.INVISIBLE);
            }

        }

        if (boardBadgeLayout != null) {
            new UserBadgeView(this, topicInfo, boardBadgeLayout);
        }

        //点赞状态
        if (topicInfo.upvote_state.equals("1")) {
            vote_up.setSelect(true);
        } else {
            vote_up.setSelect(false);
        }

        //赞数量
        if (topicInfo.upvote_num == 0) {
            thumbsNumber.setVisibility(View.GONE);
        } else {
            thumbsNumber.setVisibility(View.VISIBLE);
            thumbsNumber.setText(String.valueOf(topicInfo.upvote_num));
        }
        if (rewardNumberView != null) {
            if (topicInfo.bamen_dou_num > 0) {
                rewardNumberView.setVisibility(View.VISIBLE);
                rewardNumberView.setText(getResources().getString(R.string.label_bamen_bean, topicInfo.bamen_dou_num));
            } else {
                rewardNumberView.setVisibility(View.GONE);
            }

        }

        // The like button flips the topic's stored state at once and sends the new value. The
        // count changes later in onUpvoteState. A deleted post only gets a toast.
        RxView.clicks(vote_up)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(obj -> {

                    if (isPostDeleted) {
                        ToastUtils.show(TopicActivityForum.this, getString(R.string.dz_del_post_hint));
                        return;
                    }
                    String newState = "1";
                    if (topicInfo.upvote_state.equals("1")) {
                        vote_up.setSelect(false);
                        newState = "0";
                    } else {
                        vote_up.setSelect(true);
                    }

                    topicInfo.upvote_state = newState;

                    topicPresenter.upvote(topicId, newState);
                });

        //关注按钮
        if (followButton != null) {
            // The cached user id is turned into text to compare it with the author id, so the
            // author never sees a follow button on their own post. Follow states "0", "1" and "2"
            // each get their own look, and any other value hides the button.
            final String token = String.valueOf(SystemUserCache.getInstance().userId);

            //自己
            if (token.equals(topicInfo.bamen_user_id)) {
                followButton.setVisibility(View.GONE);
            } else {

                followButton.setVisibility(View.VISIBLE);
                if ("0".equals(topicInfo.follow_state)) {
                    followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_bg));
                    followButton.setText("+ 关注");
                } else if ("1".equals(topicInfo.follow_state)) {
                    followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_gray_bg));
                    followButton.setText("已关注");

                } else if ("2".equals(topicInfo.follow_state)) {
                    followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_gray_bg));
                    followButton.setText("相互关注");
                } else {
                    followButton.setVisibility(View.GONE);
                }
            }
        }

        if (ivFloatingTop != null) {
            ivFloatingTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    forum_recycle.smoothScrollToPosition(0);
                }
            });
        }


        this.topicItems = topicData.groups;

        // The whole topic becomes one "topinfo" item that holds every group. It is set as the
        // loader page currentPage, normally 1.
        final List<TypeItem> items = new ArrayList<>();

        final TypeItem info = new TypeItem<>();
        info.setItemType("topinfo");
        info.setData(topicItems);
        items.add(info);


        // The user menu is shown only for audit_state "0". The admin button shows for an owner
        // while audit is pending, or for staff when audit is not pending and audit_state is not
        // "2". Every other case hides it.
        if (mIvUserPost != null && "0".equals(topicInfo.audit_state)) {
            mIvUserPost.setVisibility(View.VISIBLE);
        }else if(mIvUserPost!=null){
            mIvUserPost.setVisibility(View.GONE);
        }

        if (isOwnerFlag && isAuditPending) {
            if (mIvAdminPost != null) {
                mIvAdminPost.setVisibility(View.VISIBLE);
            }

        } else if (isStaffFlag && !isAuditPending && !"2".equals(topicInfo.audit_state)) {
            if (mIvAdminPost != null) {
                mIvAdminPost.setVisibility(View.VISIBLE);
            }

        }else if(mIvAdminPost!=null){
            mIvAdminPost.setVisibility(View.GONE);
        }

        if (offline != null) {
            offline.setVisibility(View.GONE);

        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);

        }

        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }

        pageLoader.setPage(currentPage, items);


        pageLoader.setFooterTexts(2, "数据加载中...",
                "正在获取下一页数据", "", "我也是有底线的");
    }


    /**
     * Keys have the form "4_1_<board id>_<role>". For example, board 12 with key "4_1_12_5" makes
     * the user staff here and in the shared ForumPermissions. The loop stops at the first match,
     * and each non-matching entry seen before it sets both flags to false. An empty map leaves the
     * earlier values, and a null map changes nothing.
     */
    private void updateStaffFlag() {
        if (PermissionStore.Companion.getPermissionMap() == null) return;
        for (Map.Entry entry : PermissionStore.Companion.getPermissionMap().entrySet()) {
            if (((String) entry.getKey()).equals("4_1_" + topicInfo.b_forum_id + "_3")
                    || ((String) entry.getKey()).equals("4_1_" + topicInfo.b_forum_id + "_4")
                    || ((String) entry.getKey()).equals("4_1_" + topicInfo.b_forum_id + "_5")
                    || ((String) entry.getKey()).equals("4_1_" + topicInfo.b_forum_id + "_6")
                    || ((String) entry.getKey()).equals("4_1_" + topicInfo.b_forum_id + "_8")
            ) {
                ForumPermissions.isStaff = true;
                isStaffFlag = true;
                return;
            }
            ForumPermissions.isStaff = false;
            isStaffFlag = false;
        }
    }

    /**
     * Same scan as updateStaffFlag, for role suffix 7 only. The result goes to the shared
     * ForumPermissions and the local flag.
     */
    private void updateModeratorFlag() {
        if (PermissionStore.Companion.getPermissionMap() == null) return;
        for (Map.Entry entry : PermissionStore.Companion.getPermissionMap().entrySet()) {
            if (((String) entry.getKey()).equals("4_1_" + topicInfo.b_forum_id + "_7")) {

                ForumPermissions.isModerator = true;

                isModeratorFlag = true;
                return;
            }
            ForumPermissions.isModerator = false;
            isModeratorFlag = false;
        }
    }

    private void updateAdminFlag() {
        if (PermissionStore.Companion.getPermissionMap() == null) return;
        // Role suffix 3 sets ForumPermissions.isAdmin and isDeleted together. onTopicDetail later
        // replaces isDeleted with the value derived from audit_state.
        for (Map.Entry entry : PermissionStore.Companion.getPermissionMap().entrySet()) {
            if (((String) entry.getKey()).equals("4_1_" + topicInfo.b_forum_id + "_3")) {
                ForumPermissions.isAdmin = true;
                isDeleted = true;
                return;
            }
            ForumPermissions.isAdmin = false;
            isDeleted = false;

        }
    }

    private void updateOwnerFlag() {
        if (PermissionStore.Companion.getPermissionMap() == null) return;
        // Role suffix 9 sets the owner flag. In onTopicDetail, owner plus pending audit is the
        // only case that shows the admin button while the audit is pending.
        for (Map.Entry entry : PermissionStore.Companion.getPermissionMap().entrySet()) {
            if (((String) entry.getKey()).equals("4_1_" + topicInfo.b_forum_id + "_9")) {
                ForumPermissions.isOwner = true;
                isOwnerFlag = true;
                return;
            }
            ForumPermissions.isOwner = false;
            isOwnerFlag = false;
        }
    }

    @Override
    public void showToastMessage(String message) {
        ToastUtils.show(TopicActivityForum.this, message);
    }

    @Override
    public void onMoveResult(MsgInfo msgInfo) {
        if (msgInfo != null) {
            ToastUtils.show(TopicActivityForum.this, msgInfo.msg);
        }
    }

    @Override
    public void onReportResult(MsgInfo msgInfo) {
        if (msgInfo != null) {
            ToastUtils.show(TopicActivityForum.this, msgInfo.msg);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkRewardData(String bamen_id_token) {
        // Polls every 100 ms until the adapter holds at least one item, then sets the empty-reward
        // hint once on the main thread. take(1) ends the stream after that. The token argument is
        // not read.
        Flowable.interval(100, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .filter(l -> topicAdapter.getData().size() > 0)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    topicAdapter.setRewardHint("打赏数据为空");
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onRewardRecords(RewardRecordResponse response) {
        // Same polling as checkRewardData, so records that arrive before the topic has filled the
        // adapter are applied once data exists.
        final ArrayList tempData = response.records;
        Flowable.interval(100, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .filter(l -> topicAdapter.getData().size() > 0)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    topicAdapter.setRewardRecords(tempData, response.total);
                });
    }

    @Override
    public void onVideoClickReported(String from) {
        System.out.println("帖子详情页的视频点击的统计-成功了");

    }

    @Override
    public void onVideoClickReportFailed(String from) {
        System.out.println("帖子详情页的视频点击的统计-失败了");
    }

    @Override
    public void onReward(String foreignId, String rewardType, String userState) {
        if (isPostLocked) {
            ToastUtils.show(TopicActivityForum.this, getString(R.string.dz_lock_reword_hint));
            return;
        }
        // The real-name dialog opens only while this screen is not destroyed. Locked posts cannot
        // be rewarded.
        if (!NetworkUtils.isContextDestroyed(this)) {
            // The three extras are returned by the dialog and passed on to RewardDialogActivity
            // when request 3001 comes back OK.
            Intent intent = new Intent(this, RealAuthenticationNewDialog.class);
            intent.putExtra("b_foreign_id", foreignId);
            intent.putExtra("reward_type", rewardType);
            intent.putExtra("user_state", userState);
            intent.putExtra("moduleCode", "reward_real_name_type");
            startActivityForResult(intent, 3001);
        }
    }

    @Override
    public void onReplyPermission(MsgInfo msgInfo) {
        if (isPostDeleted) {
            ToastUtils.show(TopicActivityForum.this, getString(R.string.dz_del_post_hint));
            return;
        }

        if (isPostLocked) {
            ToastUtils.show(TopicActivityForum.this, getString(R.string.dz_lock_post_hint));
            return;
        }

        if (msgInfo != null && msgInfo.state == AuthState.NEED_AUTH_STATE && msgInfo.speech_state == AuthState.NEED_AUTH_SPEECH_STATE) {
            Intent addCommentIntent = new Intent(TopicActivityForum.this, RealAuthenticationPostDialog.class);
            addCommentIntent.putExtra("moduleCode", "community_real_name_type");
            startActivityForResult(addCommentIntent, 4006);
        } else if (msgInfo != null) {
            ToastUtils.show(TopicActivityForum.this, msgInfo.msg);
        } else {
            ToastUtils.show(TopicActivityForum.this, "社区服务异常，请稍后尝试");
        }
    }

    @Override
    public void onAuditMessage(AuditBean auditBean) {
        // Passes the audit data to any EventBus subscriber rather than using it here.
        EventBus.getDefault().post(auditBean);
    }

    @Override
    public void onManageResult(MsgInfo msgInfo) {  //加精删除锁定
        if (msgInfo != null) {
            ToastUtils.show(TopicActivityForum.this, msgInfo.msg);
        }

    }

    @Override
    public void onPostDeleted(MsgInfo msgInfo) {
        if (ObjectUtils.Companion.isEmpty(msgInfo)) {
            return;
        }
        ToastUtils.show(TopicActivityForum.this, msgInfo.msg);
        if (msgInfo.state == 1) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("topic", topicSerializable);
            intent.putExtra("topicBud", bundle);
            setResult(1001, intent);
            finish();
        }


    }


    @Override
    public void onCollectState(String topicId, String collectionState) {
        if (topicId.equals(this.topicId)) {
            this.collectionState = collectionState;
            if (topic_collect != null) {
                if (collectionState.equals("1")) {
                    topic_collect.setSelect(true);
                } else {
                    topic_collect.setSelect(false);
                }

            }
            //更新帖子状态（是否被收藏）
            topicAdapter.setCollectionState(collectionState);
        }
    }

    @Override
    public void onUpvoteState(String topicId, String upvoteState) {
        if (this.topicId.equals(topicId)) {
            if (upvoteState.equals("1")) {
                upvoteCount++;
            } else {
                upvoteCount--;
            }
            if (upvoteCount == 0) {
                thumbsNumber.setVisibility(View.GONE);
            } else {
                thumbsNumber.setVisibility(View.VISIBLE);
                thumbsNumber.setText(String.valueOf(upvoteCount));
            }
            topicAdapter.setUpvoteCount(upvoteCount);
            topicAdapter.notifyItemChanged(0);
        }

    }

    @Override
    public int onEventResult(Object object) {
        // The object must be an AppInfo. Apps with an id that AppStatusChecker rejects are
        // skipped.
        AppInfo appInfo = (AppInfo) object;
        // The adapter is updated only for app ids that AppStatusChecker.isValidAppId accepts. The return
        // value is always 0.
        if (AppStatusChecker.isValidAppId(appInfo.getAppid())) {
            topicAdapter.updateApp(appInfo);
        }
        return 0;
    }

    @Override
    public void onCommentsFailed(String errMsg) {
        if (currentPage > 1) {
            pageLoader.revertPage(currentPage);
            pageLoader.showFooterMessage(errMsg);
            pageLoader.finishLoading(currentPage);
            if (pageOffset > 0) {
                needsRefresh = true;
            }
        } else {
            if (null != emptyView) {

                emptyView.setVisibility(View.VISIBLE);
                topic_bottom_bar.setVisibility(View.GONE);
            }

            pageLoader.finishLoading(currentPage);
        }
    }

    @Override
    public void onCommentsEmpty(String code, String errMsg) {
        if (currentPage > 1) {
            pageLoader.revertPage(currentPage);
            pageLoader.showFooterMessage(errMsg);
            topicAdapter.setCommentHint(errMsg);
        } else if (emptyView != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(TopicActivityForum.this, 45f));
            lp.topMargin = DensityUtils.INSTANCE.getStatusBarHeight(TopicActivityForum.this);
            titleLayout.setLayoutParams(lp);
            if (code.equals("101")) {
                mTvTopicPageHint.setText(R.string.dz_string_topic_hint);
            }
            emptyView.setVisibility(View.VISIBLE);
            topic_bottom_bar.setVisibility(View.GONE);
        }
        pageLoader.finishLoading(currentPage);
    }

    @Override
    public void onCommentResult(MsgInfo msgInfo) {
        if (msgInfo != null) {
            ToastUtils.show(TopicActivityForum.this, msgInfo.msg);
        }
    }

    @Override
    public void onAuditResult(MsgInfo msgInfo) {
        if (msgInfo != null) {
            ToastUtils.show(TopicActivityForum.this, msgInfo.msg);
        }
        topicPresenter.loadAuditMessage(topicInfo.b_forum_id);  //刷新版块数据
    }

    @Override
    public void onHotComments(CommentPage pageInfo) {
        topicAdapter.setHotComments(pageInfo.comments);
    }

    @Override
    public void onCommentDeleted(MsgInfo msgInfo, final Comment comment) {

        if (msgInfo != null) {
            ToastUtils.show(TopicActivityForum.this, msgInfo.msg);


            // Deleting a hot comment also reloads the hot list through loadHotComments(topicId).
            if (!TextUtils.isEmpty(comment.hot_state) && "1".equals(comment.hot_state)) {

                topicPresenter.loadHotComments(topicId);
            }

            removeDeletedComment(msgInfo, comment);
        }
    }

    @Override
    public void onComments(CommentPage pageResult) {


        // total must be integer text. Items are built from the first size comments, so size must
        // not exceed the list length. For example, size 10 gives ten "listitem" entries.
        totalCount = Integer.valueOf(pageResult.total);
        this.pageData = pageResult;
        topicAdapter.setCommentHint("");
        final List<TypeItem> items = new ArrayList<>();

        for (int index = 0; index < pageResult.size; index++) {
            TypeItem info = new TypeItem<>();
            info.setItemType("listitem");
            info.setData(pageResult.comments.get(index));
            items.add(info);
        }
        // The first comment page, page 2, also refreshes the reply hint and redraws the header
        // item, so the hint matches the draft or the comment count.
        if (currentPage == 2) {
            if (draftAuditReply != null) {
                if (topic_bottom_repl_hint != null) {
                    topic_bottom_repl_hint.setText(getString(R.string.dz_string_reply_draft));
                }

            } else {
                if (topic_bottom_repl_hint != null && topicInfo != null && topicInfo.comment_num != null) {
                    topic_bottom_repl_hint.setText(getString(R.string.dz_string_reply_hint, topicInfo.comment_num));
                }

            }
            topicAdapter.notifyItemChanged(0);
        }

        if (null != offline) {
            offline.setVisibility(View.GONE);
        }

        if (null != emptyView) {
            emptyView.setVisibility(View.GONE);
        }

        if (null != loadlose) {
            loadlose.setVisibility(View.GONE);
        }

        // In jump mode, the page is added and then the list scrolls to the position the server
        // gave for the target comment. Otherwise jump mode is turned off in the adapter after the
        // page is added.
        if (isJumpToComment) {
            topicAdapter.setJumpMode(true);
            pageLoader.addPage(currentPage, items);
            scrollToTarget(pageResult.position); //定位
        } else {
            pageLoader.addPage(currentPage, items);
            topicAdapter.setJumpMode(false);
        }

        // isPageJump marks this response as the result of a page jump. The list is
        // scrolled to position 2, the first comment, and the flag and dialog reference are cleared
        // so later loads do not scroll again.
        if (isPageJump) {
            isPageJump = false;
            jumpDialog = null;
            scrollToTarget(2);
        }
    }

    public void removeDeletedComment(MsgInfo msgInfo, Comment comment) {  //删除评论
        // Acts only when state is 1. It removes the first list item whose Comment id matches and
        // skips items that are not comments, such as the topic item. The whole list is redrawn
        // afterwards.
        if (msgInfo.state == 1) {
            List<TypeItem> items = topicAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                Comment commentData = items.get(i).getData() instanceof Comment ? (Comment) items.get(i).getData() : null;
                if (commentData != null) {
                    if (commentData.id.equals(comment.id)) {
                        items.remove(i);
                        break;
                    }
                }
            }

            topicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFollowResult(GVDataObject gvDataObject) {
        if (gvDataObject != null && TextUtils.equals(Constants.STATE_SUCCESS, gvDataObject.getState())) {
            //关注取消关注逻辑处理
            if ("0".equals(topicInfo.follow_state)) {
                ToastUtils.show(TopicActivityForum.this, "关注成功");
                followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_gray_bg));
                if (TypeConvertHelper.toInt(String.valueOf(gvDataObject.getData()), 0) == 1) {
                    followButton.setText("已关注");
                    topicInfo.follow_state = "1";
                } else if (TypeConvertHelper.toInt(String.valueOf(gvDataObject.getData()), 0) == 2) {
                    followButton.setText("相互关注");
                    topicInfo.follow_state = "2";
                }


            } else if ("1".equals(topicInfo.follow_state) || "2".equals(topicInfo.follow_state)) {
                //取消关注
                ToastUtils.show(
                        TopicActivityForum.this, "取消关注");

                followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_bg));
                followButton.setText("+ 关注");

                topicInfo.follow_state = "0";
            }

        }
    }

    @Subscribe
    public void receiveConcernEvent(UserFollowEvent event) {

        if (null != followButton) {
            followButton.setVisibility(View.VISIBLE);
            if (event.getFollowState() == 0) {
                followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_bg));
                followButton.setText("+ 关注");
                topicInfo.follow_state = String.valueOf(0);

            } else if (event.getFollowState() == 1) {
                followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_gray_bg));
                followButton.setText("已关注");
                topicInfo.follow_state = String.valueOf(1);

            } else if (event.getFollowState() == 2) {
                followButton.setBackground(getResources().getDrawable(R.drawable.forum_btn_gray_bg));
                followButton.setText("相互关注");

                topicInfo.follow_state = String.valueOf(2);

            } else {
                followButton.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onCommentPermission(MsgInfo msgInfo, String commentId) {
        if (isPostDeleted) {
            ToastUtils.show(TopicActivityForum.this, getString(R.string.dz_del_post_hint));
            return;
        }

        if (msgInfo != null) {

            if (msgInfo.state == AuthState.NEED_AUTH_STATE && msgInfo.speech_state == AuthState.NEED_AUTH_SPEECH_STATE) {

                Intent intent = new Intent(TopicActivityForum.this, CommentDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("b_comment_id", commentId);
                intent.putExtras(bundle);
                startActivity(intent);

            } else {
                ToastUtils.show(TopicActivityForum.this, "社区服务异常，请稍后尝试");
            }

        }

    }
}
