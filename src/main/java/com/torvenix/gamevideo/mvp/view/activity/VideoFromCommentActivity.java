/*
 * Shows one short video's details with playback, a seek bar, liking, following, commenting,
 * rewarding and downloading the game linked to the video. Startup runs initData first to look up
 * views, then initViews, which asks the presenter for the details and binds the click handlers.
 * The presenter answers through onDetailsLoaded, which stores the details, sizes and starts the
 * player, and fills the texts and buttons. After that, each action reads the shared videoDetails
 * field, and the presenter reports back through callbacks or view methods. EventBus events posted
 * from other screens keep the comment count, reward count, follow button and download progress in
 * step with this page.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.forum.dialog.RealAuthenticationNewDialog;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.gamevideo.bean.GVVideoDetailsBean;
import com.torvenix.gamevideo.bean.TitleInfos;
import com.torvenix.gamevideo.event.GVGzEvent;
import com.torvenix.gamevideo.event.PlayerGzEvent;
import com.torvenix.gamevideo.event.VideoDetailShangEvent;
import com.torvenix.gamevideo.event.VideoFromCommentEvent;
import com.torvenix.gamevideo.mvp.view.activity.base.BaseGameVideoActivity;
import com.torvenix.gamevideo.weiget.VideoTouchView;
import com.torvenix.gamevideo.weiget.dialog.WifiCheckDialog;
import com.torvenix.gamevideo.weiget.downbtn.GVProgressButton;
import com.torvenix.gamevideo.weiget.like.LikeButton;
import com.torvenix.gamevideo.weiget.like.OnLikeListener;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import h.app.base.common.task.TaskRunner;
import app.util.SystemUtil;
import shared.app.base.common.utils.StatisticsHelper;
import app.util.ToastUtils;
import lib.core.commons.utils.common.ImageLoadHelper;
import app.util.ImageLoader;
import app.util.AppInfo2;
import accounttransaction.treasure.TextFormatter;
import app.download3.NetworkState;
import app.download3.SystemUserCache;
import app.holder.ObjectWrapper;
import callback.LoadingCallback;
import callback.NetworkErrorCallback;
import callback.ServerErrorCallback;
import h.app.download.check.AppStatusChecker;
import app.download.AppInstallChecker;
import app.download.DownloadHelper;
import shared.app.video.constant.FollowStatus;
import shared.app.video.callback.RequestCallback;
import h.app.gamevideo.mvp.contract.VideoDetailContract;
import h.app.gamevideo.mvp.presenter.VideoDetailPresenterImpl;
import app.util.PublicParams;
import h.app.gamevideo.utils.TitleInfoRenderer;
import lib.app.video.utils.AppJumpHelper;
import screen.ScreenUtils;
import h.app.gamevideo.utils.VideoPlayerStateListener;
import app.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.view.RxView;
import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频详情页
 */

@Route(path = "/gameVideo/VideoFromCommentActivity")
public class VideoFromCommentActivity extends BaseGameVideoActivity implements VideoDetailContract.VideoDetailView {

    /**
     * Wraps videoParentLayout to switch between the loading, error and content states; its retry
     * callback reloads the details with the same parameters.
     */
    public LoadService loadService;
    public VideoView videoView;
    public ImageView coverImage;
    public ImageView playStatusIcon;
    public RelativeLayout videoParentLayout;
    public VideoTouchView videoTouchView;
    public ImageView headFrameView;
    public ImageView authorHeadIcon;
    public TextView gameNameView;
    public ImageView gameIcon;
    public GVProgressButton downloadButton;
    public LikeButton likeButton;
    public TextView likeCountView;
    public ImageView commentButton;
    public TextView commentCountView;
    public ImageView rewardButton;
    public TextView rewardCountView;
    public TextView authorNameView;
    public ImageView followButton;
    public TextView describeView;
    public LinearLayout authorTitleLayout;
    /**
     * Null until onDetailsLoaded receives a non-null bean, so every click handler that reads it
     * returns early before loading finishes.
     */
    public GVVideoDetailsBean videoDetails;
    public VideoDetailContract.VideoDetailPresenter presenter;
    public RelativeLayout headLayout;
    public ImageView sendCommentButton;
    public EditText commentEditText;
    public ImageView backButton;
    public ImageView shareButton;
    public ImageView commentBackButton;
    public ProgressBar loadingProgressBar;
    public SeekBar progressSeekBar;
    public ImageView backgroundImage;
    public TextView totalTimeView;
    public TextView currentTimeView;
    /**
     * Shared buffer behind formatter; formatTime clears it on each call, so both must be used from
     * a single thread only.
     */
    public StringBuilder formatBuilder;
    public Formatter formatter;
    public long lastPosition;
    /**
     * Epoch seconds when the details arrived, and 0 until then; onDestroy uses it to work out how
     * long the page was watched.
     */
    public long viewStartTime;
    public WifiCheckDialog wifiDialog;
    /**
     * Static, so it holds for the whole process: once the user accepts playing on a mobile
     * network, later instances of this screen play without asking again.
     */
    public static boolean mobilePlayConfirmed = false;
    /**
     * The only message code PlayHandler handles; its queued copies are removed whenever progress
     * updates must stop.
     */
    public static final int MSG_UPDATE_PROGRESS = 1001;
    /**
     * Runs the progress loop: each MSG_UPDATE_PROGRESS refreshes the seek bar and schedules the
     * next one 100 ms later.
     */
    public final PlayHandler playHandler = new PlayHandler(this);
    public long pendingSeekTime = 0;
    public double playbackRatio;

    @Override
    public String getPageName() {
        return getString(R.string.bm_short_video_details_page);
    }

    /**
     * Needs the view fields assigned by initData, because each RxView.clicks call subscribes to
     * the view it is given. Most clicks are throttled so that only the first tap in a 2 second
     * window counts; the follow button uses 1 second and the player uses 500 ms.
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        RxView.clicks(sendCommentButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        StatisticsHelper.onEvent(VideoFromCommentActivity.this, "短视频页面", "评论");

                        // Trimming means a comment of spaces only counts as empty and is rejected
                        // before any request.
                        String comment = commentEditText.getText().toString().trim();
                        if (TextUtils.isEmpty(comment)) {
                            ToastUtils.show(VideoFromCommentActivity.this, "评论内容不能为空");
                            return;
                        }
                        if (videoDetails == null) {
                            ToastUtils.show(VideoFromCommentActivity.this, "视频内容为空");
                            return;
                        }

                        // The progress dialog opened here is closed by onCommentSubmitted, which
                        // the presenter calls when the send finishes.
                        showProgressDialog("正在发送");

                        Map<String, String> commonMap = PublicParams.getStringParams(VideoFromCommentActivity.this);
                        commonMap.put("video_id", String.valueOf(videoDetails.getId()));
                        commonMap.put("content", comment);
                        presenter.sendComment(commonMap);
                    }
                });

        // This back button and commentBackButton below both just finish the screen;
        // commentBackButton is made visible after a server error on load.
        RxView.clicks(backButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        RxView.clicks(commentBackButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });

        RxView.clicks(gameIcon)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (videoDetails == null) return;
                        StatisticsHelper.onEvent(VideoFromCommentActivity.this, "短视频页面", "进游戏详情");
                        StatisticsHelper.onEvent(VideoFromCommentActivity.this, "短视频页面进游戏详情", videoDetails.getApp_name());
                        // Hands the video's jump rule and its app id as text to AppJumpHelper,
                        // which decides where the game detail opens.
                        AppJumpHelper.jump(VideoFromCommentActivity.this,videoDetails.getJump_rule(), String.valueOf(videoDetails.getApp_id()));
                    }
                });

        RxView.clicks(headLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        if (videoDetails == null) return;
                        // Tapping the author of one's own video does nothing; any other author's
                        // profile opens through the router.
                        if (SystemUserCache.getInstance().userId == Integer.parseInt(videoDetails.getVideo_user_id())){
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("byUserId", videoDetails.getVideo_user_id());
                        bundle.putInt("jump_source", 300);
                        ARouter.getInstance().build("/forum/ForumUserActivity").with(bundle).navigation();

                        // The player is released rather than paused, because the profile screen is
                        // placed on top of this one.
                        if (videoView!=null){
                            videoView.release();
                        }
                    }
                });

        // The LikeButton switches its look before these callbacks run, so each path sets the final
        // state itself: on success it keeps the new state and on failure it switches back.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                // With no details loaded the tap is undone at once and no request is sent.
                if (videoDetails == null) { button.setLiked(false); return; }

                Map<String, String> stringStringMap = PublicParams.getStringParams(VideoFromCommentActivity.this);
                stringStringMap.put("video_id", String.valueOf(videoDetails.getId()));
                // Flag "1" asks the server to like the video, and unLiked below sends "2" for the
                // same request to remove the like.
                stringStringMap.put("flag", "1");
                stringStringMap.put("imei", SystemUtil.getImei(context));

                presenter.likeVideo(stringStringMap, new RequestCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        StatisticsHelper.onEvent(context, "短视频页面", "点赞成功");

                        // The count is changed on the device only after the server accepts, for
                        // example 41 likes become 42.
                        videoDetails.setLike_num(videoDetails.getLike_num() + 1);
                        likeCountView.setText(String.valueOf(videoDetails.getLike_num()));

                        likeButton.setLiked(true);
                        likeButton.setLikeDrawableRes(R.drawable.ic_heart);
                    }

                    @Override
                    public void onFailure(String error) {
                        StatisticsHelper.onEvent(VideoFromCommentActivity.this, "短视频页面", "点赞失败");

                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.showToast(VideoFromCommentActivity.this, "网络连接异常");
                        } else {
                            ToastUtils.showToast(VideoFromCommentActivity.this, error);
                        }

                        // On failure the button goes back to unliked, and a toast shows the
                        // server's message or a generic network error when the message is empty.
                        likeButton.setLiked(false);
                        likeButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
                    }
                });

            }

            @Override
            public void unLiked(LikeButton button) {
                // Mirror of liked: a missing details object puts the button back to liked, and
                // success lowers the count by one.
                if (videoDetails == null) { button.setLiked(true); return; }

                Map<String, String> stringStringMap = PublicParams.getStringParams(VideoFromCommentActivity.this);
                stringStringMap.put("video_id", String.valueOf(videoDetails.getId()));
                stringStringMap.put("flag", "2");
                stringStringMap.put("imei", SystemUtil.getImei(VideoFromCommentActivity.this));

                presenter.likeVideo(stringStringMap, new RequestCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        StatisticsHelper.onEvent(VideoFromCommentActivity.this, "短视频页面", "取消点赞成功");

                        videoDetails.setLike_num(videoDetails.getLike_num() - 1);
                        likeCountView.setText(String.valueOf(videoDetails.getLike_num()));

                        likeButton.setLiked(false);
                        likeButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
                    }

                    @Override
                    public void onFailure(String error) {
                        StatisticsHelper.onEvent(VideoFromCommentActivity.this, "短视频页面", "取消点赞失败");

                        if (TextUtils.isEmpty(error)) {
                            ToastUtils.showToast(VideoFromCommentActivity.this, "网络连接异常");
                        } else {
                            ToastUtils.showToast(VideoFromCommentActivity.this, error);
                        }
                        likeButton.setLiked(true);
                        likeButton.setLikeDrawableRes(R.drawable.ic_heart);
                    }
                });
            }
        });

        // Opens the comment list for this video, sliding in from the bottom; onDetailsLoaded opens
        // the same screen by itself when the intent asks for it.
        RxView.clicks(commentButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (videoDetails == null) return;
                    StatisticsHelper.onEvent(VideoFromCommentActivity.this, "短视频页面", "评论");

                    Intent intent = new Intent(this, GVCommentActivity.class);
                    intent.putExtra("video_id", String.valueOf(videoDetails.getId()));
                    intent.putExtra("commentType", "videoFrom");
                    startActivity(intent);
                    //设置activity切换动画
                    overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);

                });

        // Rewarding starts with an identity check screen opened for result 3005; onActivityResult
        // continues to the reward screen only when that check returns RESULT_OK.
        RxView.clicks(rewardButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (videoDetails == null) return;
                    Intent intent = new Intent(this, RealAuthenticationNewDialog.class);
                    intent.putExtra("moduleCode", "reward_real_name_type");
                    intent.putExtra("video_id", String.valueOf(videoDetails.getId()));
                    // A missing head frame sends an empty string instead of its URL.
                    intent.putExtra("head_fragme_url", String.valueOf(videoDetails.getHead_frame() != null ? videoDetails.getHead_frame().getUrl() : ""));
                    intent.putExtra("user_nick", String.valueOf(videoDetails.getVideo_user_nick()));
                    intent.putExtra("head_url", String.valueOf(videoDetails.getVideo_head_url()));
                    intent.putExtra("video_user_id", String.valueOf(videoDetails.getVideo_user_id()));
                    intent.putExtra("shangType", "videoDetail");
                    startActivityForResult(intent, 3005);

                });

        RxView.clicks(downloadButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (videoDetails == null) return;
                        StatisticsHelper.onEvent(VideoFromCommentActivity.this, "短视频页面", "下载");
                        StatisticsHelper.onEvent(VideoFromCommentActivity.this, "短视频页面下载游戏", videoDetails.getApp_name());

                        AppInfo appInfo = buildAppInfo(videoDetails);
                        // An app found on the device is marked with status 2 before the download
                        // logic runs, whatever status the download record had.
                        if (AppInstallChecker.isInstalled(VideoFromCommentActivity.this, videoDetails.getPackage_name())) {
                            appInfo.setAppstatus(2);//已安装
                        }
                        int state = appInfo.getState();
                        // The download is reported to the server only when the state is outside 0
                        // to 4 and the video has an app id that is not empty and not "-10".
                        if (state != 0 && state != 1 && state != 2 &&
                                state != 3 && state != 4 && !TextUtils.isEmpty(videoDetails.getApp_id())
                                && !TextUtils.equals("-10", videoDetails.getApp_id())) {
                            presenter.reportDownload(SystemUserCache.getInstance().userId, videoDetails.getId(), videoDetails.getApp_id());

                        }
                        // startDownload runs whether or not a report was sent.
                        startDownload(appInfo, downloadButton);
                    }
                });


        // Only the two known follow values send a request: flag "1" follows and flag "2"
        // unfollows, and any other is_follow value makes the tap do nothing.
        RxView.clicks(followButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {

                        if (videoDetails == null) return;
                        StatisticsHelper.onEvent(VideoFromCommentActivity.this, "短视频页面", "关注");

                        String isFollow = videoDetails.getIs_follow();
                        Map<String, String> stringStringMap = PublicParams.getStringParams(VideoFromCommentActivity.this);
                        stringStringMap.put("by_user_id", String.valueOf(videoDetails.getVideo_user_id()));

                        if (FollowStatus.NO.equals(isFollow)) {
                            stringStringMap.put("flag", "1");
                            presenter.followUser(stringStringMap, new RequestCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    // After a follow succeeds the button is hidden; a failure
                                    // leaves both the stored value and the button as they were.
                                    videoDetails.setIs_follow(FollowStatus.YES);
                                    followButton.setVisibility(View.INVISIBLE);
                                    followButton.setImageResource(R.drawable.gamevideo_home_gz_ed);
                                }

                                @Override
                                public void onFailure(String error) {

                                }
                            });

                        } else if (FollowStatus.YES.equals(isFollow)) {
                            // Unfollowing shows the follow button again with its plain icon once
                            // the server accepts.
                            stringStringMap.put("flag", "2");
                            presenter.followUser(stringStringMap, new RequestCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    videoDetails.setIs_follow(FollowStatus.NO);
                                    followButton.setVisibility(View.VISIBLE);
                                    followButton.setImageResource(R.drawable.gamevideo_home_gz);
                                }

                                @Override
                                public void onFailure(String error) {

                                }
                            });
                        }
                    }
                });

        // Tapping the video toggles between pause and resume; the status icon is shown only while
        // playback is paused.
        RxView.clicks(videoView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        StatisticsHelper.onEvent(context, "短视频页面", "暂停播放");
                        if (videoView == null) {
                            return;
                        }
                        if (videoView.isPlaying()) {
                            videoView.pause();
                            playStatusIcon.setVisibility(View.VISIBLE);
                            loadingProgressBar.setVisibility(View.GONE);
                        } else {
                            videoView.resume();
                            playStatusIcon.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Sets the follow button from a follow change posted by another screen; only the button is
     * changed here, and videoDetails is left as it is.
     */
    @Subscribe
    public void gzEvent(GVGzEvent event) {
        if (event.isGz()) {
            followButton.setVisibility(View.INVISIBLE);
            followButton.setImageResource(R.drawable.gamevideo_home_gz_ed);
        } else {
            followButton.setVisibility(View.VISIBLE);
            followButton.setImageResource(R.drawable.gamevideo_home_gz);
        }
    }

    /**
     * Does the same as gzEvent, but for follow changes posted from the player.
     */
    @Subscribe
    public void playerGzEvent(PlayerGzEvent event) {
        if (event.isGz()) {
            followButton.setVisibility(View.INVISIBLE);
            followButton.setImageResource(R.drawable.gamevideo_home_gz_ed);
        } else {
            followButton.setVisibility(View.VISIBLE);
            followButton.setImageResource(R.drawable.gamevideo_home_gz);
        }
    }

    /**
     * Reads the video id and last position from the intent extras, creates the presenter and
     * starts the details request. The extras bundle must not be null, since it is read without a
     * check.
     */
    @Override
    public void initViews() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String id = bundle.getString("id");
        lastPosition = intent.getLongExtra("last_position", 0);

        presenter = new VideoDetailPresenterImpl(this, this);

        Map<String, String> stringStringMap = PublicParams.getStringParams(VideoFromCommentActivity.this);
        stringStringMap.put("video_id", id);
        stringStringMap.put("channelNumber", AppInfo2.getChannel(this));
        stringStringMap.put("versionNumber", String.valueOf(AppInfo2.getVersionCode(this)));
        // The request goes with the common parameters plus the video id, channel and version code;
        // the same map is reused by the retry callback below.
        presenter.loadVideoDetails(stringStringMap);
        // Listeners are bound before the details arrive. Handlers that read videoDetails return
        // early if tapped before loading finishes.
        bindClickListeners();

        // LoadSir puts its state layouts over videoParentLayout; tapping the error view shows
        // loading again and repeats the request.
        loadService = LoadSir.getDefault().register(videoParentLayout, view -> {
            loadService.showCallback(LoadingCallback.class);
            presenter.loadVideoDetails(stringStringMap);
        });

    }

    /**
     * Registers for EventBus events, makes the status bar translucent on API 19 and later, looks
     * up every view and sets up progress tracking. The EventBus registration here is undone in
     * onDestroy.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明状态栏
        }

        videoParentLayout = (RelativeLayout) findView(R.id.rl_gv_video_parent);
        videoTouchView = (VideoTouchView) findView(R.id.gv_videofmc_TouchView);
        videoView = (VideoView) findView(R.id.gv_videofmc_dk_player);
        coverImage = (ImageView) findView(R.id.gv_iv_videofmc_cover);
        backgroundImage = (ImageView) findView(R.id.gv_video_bg);
        playStatusIcon = (ImageView) findView(R.id.gv_videofmc_status);
        headFrameView = (ImageView) findView(R.id.gv_videofmc_detail_headframe);
        authorHeadIcon = (ImageView) findView(R.id.gv_videofmc_detail_headIcon);
        gameNameView = (TextView) findView(R.id.gv_videofmc_detail_game_name);
        gameIcon = (ImageView) findView(R.id.gv_videofmc_detail_game_icon);
        downloadButton = (GVProgressButton) findView(R.id.gv_videofmc_detail_down_game);
        likeButton = (LikeButton) findView(R.id.gv_videofmc_detail_star);
        likeCountView = (TextView) findView(R.id.gv_videofmc_detail_starnum);
        commentButton = (ImageView) findView(R.id.gv_videofmc_detail_comment);
        commentCountView = (TextView) findView(R.id.gv_videofmc_detail_commentnum);
        rewardButton = (ImageView) findView(R.id.gv_videofmc_detail_shang);
        rewardCountView = (TextView) findView(R.id.gv_videofmc_detail_shangnum);
        authorNameView = (TextView) findView(R.id.gv_videofmc_detail_author_name);
        followButton = (ImageView) findView(R.id.gv_videofmc_detail_author_gz);
        describeView = (TextView) findView(R.id.gv_videofmc_detail_describe);
        authorTitleLayout = (LinearLayout) findView(R.id.gv_videofmc_detail_author_title);
        headLayout = (RelativeLayout) findView(R.id.layout_head);
        sendCommentButton = (ImageView) findView(R.id.img_gv_videofmc_comment);
        commentEditText = (EditText) findView(R.id.ed_gv_videofmc_comment);
        backButton = (ImageView) findView(R.id.img_gv_videofmc_back);
        shareButton = (ImageView) findView(R.id.gv_video_share);
        commentBackButton = (ImageView) findView(R.id.iv_gv_video_comment_back);
        loadingProgressBar = (ProgressBar) findView(R.id.pb_video_loading);
        progressSeekBar = (SeekBar) findView(R.id.pb_videofmc_play_progress);
        totalTimeView = (TextView) findView(R.id.total_time);
        currentTimeView = (TextView) findView(R.id.curr_time);
        // The listener receives the cover, status icon and loading bar so that its base class can
        // show or hide them as the play state changes.
        videoView.addOnStateChangeListener(new PlayStateListener(coverImage, playStatusIcon, loadingProgressBar));

        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        // Changes made while dragging only update the time label; the actual seek happens once,
        // when the finger lifts.
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                long duration = videoView.getDuration();
                // The position in milliseconds is scaled from the progress: a duration of 200000
                // with progress 250 of max 1000 gives 50000, shown as 00:50.
                long newPosition = (duration * progress) / progressSeekBar.getMax();
                if (currentTimeView != null) {
                    currentTimeView.setText(formatTime((int) newPosition));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the progress loop while dragging so that the timed updates do not move the
                // thumb away from the finger.
                playHandler.removeMessages(MSG_UPDATE_PROGRESS);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = videoView.getDuration();
                long targetPosition = (duration * seekBar.getProgress()) / progressSeekBar.getMax();
                // Seeks to the released position and restarts the progress loop that
                // onStartTrackingTouch stopped.
                videoView.seekTo(targetPosition);
                playHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
            }
        });

    }

    /**
     * Continues the reward flow after the identity check by forwarding its returned extras
     * unchanged to the reward screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3005 && resultCode == RESULT_OK) {
            StatisticsHelper.onEvent(VideoFromCommentActivity.this, "短视频页面", "打赏");
            Intent intent = new Intent(this, GVShangActivity.class);
            // When no data comes back, the reward screen is still opened, only without any extras.
            if (data != null) {
                intent.putExtra("video_id", data.getStringExtra("video_id"));
                intent.putExtra("head_fragme_url", data.getStringExtra("head_fragme_url"));
                intent.putExtra("user_nick", data.getStringExtra("user_nick"));
                intent.putExtra("head_url", data.getStringExtra("head_url"));
                intent.putExtra("video_user_id", data.getStringExtra("video_user_id"));
                intent.putExtra("shangType", data.getStringExtra("shangType"));
            }
            startActivity(intent);
            //设置activity切换动画
            overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        }
    }

    /**
     * Reports the watch time, releases the player and stops the progress loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (viewStartTime > 0) {
            // Both values are whole seconds, so a page closed less than a second after loading
            // reports nothing. viewStartTime is set only after videoDetails, so the details are
            // present whenever this runs.
            long viewDuration = System.currentTimeMillis() / 1000 - viewStartTime;
            if (viewDuration > 0) {
                presenter.reportWatchTime(videoDetails.getId(), viewDuration);

            }
        }
        if (videoView != null) {
            videoView.release();
        }

        // Removing queued messages stops the progress loop from firing after the player is
        // released.
        playHandler.removeMessages(MSG_UPDATE_PROGRESS);
    }

    /**
     * Receives download status updates wrapped in ObjectWrapper, including the ones posted by
     * startDownload itself.
     */
    @Subscribe
    public void onEvent(ObjectWrapper event) {
        onDownloadStatusChanged(event.object);
    }

    /**
     * Pausing the screen pauses playback through initSwipeBack; onResume picks it up again.
     */
    @Override
    public void onPause() {
        super.onPause();
        initSwipeBack();
    }


    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gv_activity_video_comment;
    }

    /**
     * Pauses the player if it exists and keeps its state so that resumePlayer can continue.
     */
    public void initSwipeBack() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * 视频播放
     */
    public void playVideo() {
        // Needs the details to be loaded before it can start. Without a network the player is
        // released instead of started.
        if (videoView == null) {
            return;
        }
        // 播放之前先判断网络，无网络时释放播放器
        if (!NetworkState.isNetworkAvailable()) {
            if (videoView != null) {
                videoView.release();
            }
            return;
        }
        // With no video URL only the loading overlay is cleared, so the cover stays in place and
        // nothing plays.
        if (videoDetails == null || TextUtils.isEmpty(videoDetails.getVideo_url())) {
            loadService.showSuccess();
        } else {
            videoView.setUrl(videoDetails.getVideo_url()); //设置视频地址
            videoView.start();
        }
    }


    /**
     * Shows the new comment count sent by the comment screen, using the same short form as the
     * other counts.
     */
    @Subscribe
    public void rceEvent(VideoFromCommentEvent event) {
        commentCountView.setText(formatCount(event.getCommentNum()));
    }

    /**
     * Updates the seek bar, the buffered range and both time labels from the player. It is called
     * every 100 ms by PlayHandler while the loop runs.
     */
    public void updateProgress() {
        if (videoView == null) {
            return;
        }
        int position = (int) videoView.getCurrentPosition();
        int duration = (int) videoView.getDuration();
        int progressValue;
        if (progressSeekBar != null) {
            if (duration > 0) {
                // The position is scaled into seek bar units: 30000 ms of 120000 ms with a max of
                // 1000 gives 250. A duration of 0 or less skips this step, so the division by zero
                // never happens.
                progressValue = (int) (position * 1.0f / duration * progressSeekBar.getMax());
                progressSeekBar.setProgress(progressValue);
            }
            int bufferedPercent = videoView.getBufferedPercentage();
            // Buffering at 95% or more fills the secondary bar to its max; below that the
            // percentage is multiplied by ten, so 50% sets 500.
            if (bufferedPercent >= 95) {
                progressSeekBar.setSecondaryProgress(progressSeekBar.getMax());
            } else {
                progressSeekBar.setSecondaryProgress(bufferedPercent * 10);
            }
        }
        if (totalTimeView != null) {
            totalTimeView.setText(formatTime(duration));
        }
        if (currentTimeView != null) {
            currentTimeView.setText(formatTime(position));
        }
    }

    /**
     * Adds the progress loop on top of the base listener's cover and icon handling: the loop
     * starts on STATE_PLAYING and stops on STATE_PLAYBACK_COMPLETED.
     */
    public class PlayStateListener extends VideoPlayerStateListener {

        public PlayStateListener(ImageView coverImage, ImageView playButton, ProgressBar loadingView) {
            super(coverImage, playButton, loadingView);
        }

        @Override
        public void onPlayStateChanged(int playState) {
            super.onPlayStateChanged(playState);
            // No other play state changes the loop, so a pause lets it keep running and it just
            // shows the same position.
            switch (playState) {
                case VideoView.STATE_PLAYING:
                    playHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    playHandler.removeMessages(MSG_UPDATE_PROGRESS);
                    break;
            }
        }
    }

    /**
     * Does nothing until the details have loaded, which leaves the first start to playVideo.
     */
    public void resumePlayer() {
        if (videoView == null || videoDetails == null) {
            return;
        }
        // A player in STATE_IDLE has not been started yet, so it needs start; any other state is
        // resumed.
        if (videoView.getCurrentPlayState() == VideoView.STATE_IDLE) {
            videoView.start();
        } else {
            videoView.resume();
        }
    }

    /**
     * Reaches the activity through a weak reference and drops messages once the activity has been
     * collected.
     */
    public class PlayHandler extends Handler {
        public final WeakReference<VideoFromCommentActivity> activityRef;

        public PlayHandler(VideoFromCommentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoFromCommentActivity activity = activityRef.get();
            if (activity == null) return;

            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    activity.updateProgress();
                    // Each update queues the next one, so the loop keeps going until something
                    // removes MSG_UPDATE_PROGRESS.
                    activity.playHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 100);
                    break;
            }
        }
    }

    /**
     * Gets the presenter's result, which is null when loading failed, and either shows an error
     * state or sets up the whole page. After a success it also opens the comment screen if the
     * intent's pullUpComment extra is true.
     */
    @Override
    @RequiresApi(api = 17)
    public void onDetailsLoaded(GVVideoDetailsBean videoDetailsBean) {

        // The loading overlay is cleared first, and a failure then puts the matching error layout
        // back over the content.
        loadService.showSuccess();
        if (videoDetailsBean == null) {
            if (!NetworkState.isNetworkAvailable()) {
                loadService.showCallback(NetworkErrorCallback.class);
            } else {
                loadService.showCallback(ServerErrorCallback.class);
                // After a server error the extra back button is shown, so the user still has a way
                // to leave from the error layout.
                commentBackButton.setVisibility(View.VISIBLE);
            }
            return;
        }

        this.videoDetails = videoDetailsBean;
        // Setting the start time here, and not in onCreate, means onDestroy reports only time
        // spent after the details arrived.
        viewStartTime = System.currentTimeMillis() / 1000;

        // 设置合适的视频进行尺寸
        // Missing or unparseable sizes fall back to 576x1024.
        int width = TextFormatter.parseInt(videoDetailsBean.getWidth(), 576);
        int height = TextFormatter.parseInt(videoDetailsBean.getHeight(), 1024);
        // A 576x1024 fallback gives a 0.5625 ratio, which fills the width of a 1080x1920 screen
        // exactly.
        adjustVideoSize(videoTouchView, width,height);

        // The same cover image is loaded into the cover view and into the background view.
        ImageLoader.displayImage(VideoFromCommentActivity.this, videoDetailsBean.getVideo_cover_img(), coverImage);
        ImageLoader.displayImage(VideoFromCommentActivity.this, videoDetailsBean.getVideo_cover_img(), backgroundImage);

        // Wi-Fi plays at once; on other networks playback needs the stored confirmation or the
        // user's answer in the dialog.
        if (NetworkState.isWifiConnected()) {
            playVideo();
        } else {
            if (mobilePlayConfirmed) {
                playVideo();
            } else {
                // A dialog that is already showing is not opened twice; this return also skips the
                // binding and comment steps below.
                if (wifiDialog != null && wifiDialog.isShowing()) {
                    return;
                }
                if (!!NetworkState.isNetworkAvailable()) {
                    // Accepting sets the static flag and plays; declining clears the flag, so the
                    // dialog shows again on the next load.
                    wifiDialog = new WifiCheckDialog(VideoFromCommentActivity.this, new WifiCheckDialog.Callback() {
                        @Override
                        public void leftClick() {
                            mobilePlayConfirmed = false;
                        }

                        @Override
                        public void rightClick() {
                            mobilePlayConfirmed = true;
                            playVideo();
                        }
                    });
                    wifiDialog.show();
                }
            }
        }


        // Fills in the texts and buttons whether playback started, is waiting on the dialog, or
        // was skipped for lack of a URL.
        bindVideoDetails(videoDetailsBean);

        Bundle bundle = getIntent().getExtras();
        boolean pullUpComment = bundle.getBoolean("pullUpComment", false);
        if (pullUpComment) {

            Intent intent = new Intent(this, GVCommentActivity.class);
            intent.putExtra("video_id", String.valueOf(videoDetails.getId()));
            intent.putExtra("commentType", "videoFrom");
            startActivity(intent);
            //设置activity切换动画
            overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        }
    }

    public void onDownloadStatusChanged(Object data) {
        AppInfo appInfo = (AppInfo) data;
        // Only updates for the app linked to this video move the button; ids are compared as
        // longs, with -10 used when the video's id can't be parsed.
        if (AppStatusChecker.isValidAppId(appInfo.getAppid())) {
            long appId = TextFormatter.parseLong(videoDetails.getApp_id(), -10);
            if (appInfo.getAppid() == appId) {
                downloadButton.updateProgress(appInfo.getProgress());
                downloadButton.updateStatus(appInfo);
            }
        }
    }

    /**
     * Copies the video's download fields into a DownloadInfo and converts it into the AppInfo that
     * DownloadHelper uses.
     */
    private AppInfo buildAppInfo(GVVideoDetailsBean gvVideoEntity) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadUrl(gvVideoEntity.getDownload_url());
        downloadInfo.setAppName(gvVideoEntity.getApp_name());
        downloadInfo.setIcon(gvVideoEntity.getApp_icon());
        // Ids that can't be parsed fall back to -10, which is treated as "no app".
        downloadInfo.setAppId(TextFormatter.parseLong(gvVideoEntity.getApp_id(), -10));
        downloadInfo.setPackageName(gvVideoEntity.getPackage_name());
        downloadInfo.setVersionCode(gvVideoEntity.getVersion_code());
        downloadInfo.setSign("0");
        return DownloadHelper.toAppInfo(downloadInfo);
    }

    /**
     * Fills the counts, names, images, title badges, follow button and like button from the loaded
     * details.
     */
    private void bindVideoDetails(GVVideoDetailsBean videoDetails) {

        likeCountView.setText(formatCount(videoDetails.getLike_num()));
        commentCountView.setText(formatCount(videoDetails.getComment_num()));
        rewardCountView.setText(formatCount(videoDetails.getBm_dou_num()));
        gameNameView.setText(videoDetails.getApp_name());
        Bundle bundle = getIntent().getExtras();
        // The "at" extra puts an @ before the author name.
        boolean back = bundle.getBoolean("at", false);
        if (back) {
            authorNameView.setText("@" + videoDetails.getVideo_user_nick());
        } else {
            authorNameView.setText(videoDetails.getVideo_user_nick());
        }
        describeView.setText(videoDetails.getTitle());
        ImageLoader.loadImage(this, videoDetails.getApp_icon(), gameIcon, R.drawable.default_icon);

        ImageLoader.displayImage(this, videoDetails.getVideo_head_url(), authorHeadIcon);

        // A missing head frame object or an empty URL hides the frame view, using INVISIBLE so
        // that it still keeps its space in the layout.
        String headFrameUrl = videoDetails.getHead_frame() == null ? "" : videoDetails.getHead_frame().getUrl();
        if(TextUtils.isEmpty(headFrameUrl)){
            headFrameView.setVisibility(View.INVISIBLE);
        }else {

            ImageLoadHelper.loadImage(this, headFrameUrl, 0,
                    R.drawable.__picker_default_weixin,
                    R.drawable.__picker_ic_broken_image_black_48dp, headFrameView);
        }


        // Each title entry is copied into a TitleInfos with its URL, height and weight; the
        // renderer is given the layout and the list when it is created, and the object itself is
        // not kept.
        if (videoDetails.getTitle_infos() != null && videoDetails.getTitle_infos().size() != 0) {
            List<TitleInfos> titleInfosList = new ArrayList<>();
            for (int i = 0; i < videoDetails.getTitle_infos().size(); i++) {
                GVVideoDetailsBean.TitleInfosBean p = videoDetails.getTitle_infos().get(i);
                titleInfosList.add(new TitleInfos(p.getUrl(), p.getHeight(), p.getWeight()));
            }
            new TitleInfoRenderer(this, authorTitleLayout, titleInfosList);
        }


        // The author never sees a follow button on their own video, and a user who already follows
        // sees none either.
        if (videoDetails.getVideo_user_id().equals(String.valueOf(SystemUserCache.getInstance().userId))) {
            followButton.setVisibility(View.INVISIBLE);
        } else {
            if (videoDetails.getIs_follow().equals(FollowStatus.YES)) {
                followButton.setVisibility(View.INVISIBLE);
                followButton.setImageResource(R.drawable.gamevideo_home_gz_ed);
            } else {
                followButton.setVisibility(View.VISIBLE);
                followButton.setImageResource(R.drawable.gamevideo_home_gz);
            }
        }

        // The like state is compared with FollowStatus.YES, the same constant used for following.
        if (videoDetails.getIs_praise().equals(FollowStatus.YES)) {
            likeButton.setLiked(true);
            likeButton.setLikeDrawableRes(R.drawable.ic_heart);
        } else {
            likeButton.setLiked(false);
            likeButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
        }
    }


    /**
     * Closes the sending dialog whatever the result; a reply clears the input and shows the
     * server's message, while a null reply keeps the input so it can be sent again.
     */
    @Override
    public void onCommentSubmitted(GVDataObject gvDataObject) {
        dismissDialog();
        if (gvDataObject== null) {
            ToastUtils.show(this, "发送失败");
            return;
        }
        ToastUtils.show(this, gvDataObject.getMsg());
        commentEditText.setText("");
    }

    /**
     * Below 10000 the count is cut to a whole number, for example 9999.9 shows as 9999; from 10000
     * up it is shown in units of ten thousand with a "w" suffix.
     */
    public String formatCount(float count) {
        if (count < 10000) {
            return String.valueOf((int) count);
        } else {
            // 12345 becomes 1.2345, which %.1f prints as 1.2, giving "1.2w"; the default locale
            // decides the decimal mark.
            double wan = count / 10000.0f;
            return String.format("%.1f", wan) + "w";
        }
    }

    /**
     * Runs the download step through TaskRunner, with this screen passed as its context.
     */
    public void startDownload(AppInfo appInfo, GVProgressButton mProgressButton) {
        TaskRunner.INSTANCE.run(this, () -> {
            // An app marked as installed but no longer on the device is reset to status 0 and
            // posted on EventBus, so that onDownloadStatusChanged redraws the button; the download
            // is not started on this tap.
            if (appInfo.getAppstatus() == 2 && !AppInstallChecker.isInstalled(context, appInfo.getApppackagename())) {
                ToastUtils.show(context, "发现您已经卸载该应用，请重新安装");
                appInfo.setAppstatus(0);
                EventBus.getDefault().post(new ObjectWrapper(appInfo));
                return null;
            }
            DownloadHelper.startDownload(context, appInfo, mProgressButton, videoDetails.getJump_rule());
            return null;
        }, null);
    }

    /**
     * Turns milliseconds into clock text: 65000 gives 01:05, and 3725000 gives 3725 seconds, so 1
     * hour, 62 % 60 = 2 minutes and 5 seconds, shown as 1:02:05.
     */
    public String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The formatter appends to formatBuilder, so the buffer must be cleared first or each
        // result would contain all the earlier ones.
        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Adds the beans from a finished reward to the stored total and shows the new sum; events that
     * arrive before the details have loaded are dropped.
     */
    @Subscribe
    public void rceEvent(VideoDetailShangEvent event) {
        GVVideoDetailsBean details = videoDetails;
        if (details == null) {
            return;
        }
        // The old total is read before it is updated, so 120 plus a reward of 30 stores and shows
        // 150.
        int bmdNum = details.getBm_dou_num();
        details.setBm_dou_num(bmdNum + event.getBmdNum());
        rewardCountView.setText(formatCount(bmdNum + event.getBmdNum()));
    }

    /**
     * Fits the video view to the screen while keeping the video's aspect ratio: wider videos fill
     * the width and taller ones fill the height.
     */
    private void adjustVideoSize(VideoTouchView videoTouchView, int videoWidth, int videoHeight) {
        // 直接用实际视频的宽高比
        float videoRatio =(float) videoWidth / videoHeight;

        int screenWidth =ScreenUtils.getScreenWidth();
        // The height used for sizing includes the status bar, since the status bar is translucent
        // and the video can draw behind it.
        int screenHeight =ScreenUtils.getScreenHeight() + DensityUtils.INSTANCE.getStatusBarHeight(this);


        float screenRatio = (float) ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight();

        ViewGroup.LayoutParams videoParams = videoTouchView.getLayoutParams();

        // A 1920x1080 video has a ratio of about 1.78, above 0.5625 on a 1080x1920 screen, so it
        // gets width 1080 and height 1080 / 1.78, about 607. A 0.45 video instead takes the full
        // height and 0.45 of it as width.
        if (videoRatio >= screenRatio) {
            videoParams.width = screenWidth;
            videoParams.height = (int) (screenWidth / videoRatio);
        } else {
            videoParams.height = screenHeight;
            videoParams.width = (int) (screenHeight * videoRatio);
        }
        videoTouchView.setLayoutParams(videoParams);

    }
}
