/*
 * Binds each GameVideoHomeBean to a full-screen page holding the video surface, cover, author,
 * like, comment, tip and download controls, and wires their taps through throttled RxJava streams
 * or listeners. Views and per-item GVUserBHInfo records go into maps keyed by the item position as
 * a string, so the refresh methods for comments, likes, tips, follows and reports can update a
 * page without rebinding; they expect convert to have run for that position. Follow state lives in
 * the bean and in followedUserIds and unfollowedUserIds, shared with the follow callbacks.
 * Download buttons are kept per app id for updateDownloadProgress.
 */
package com.torvenix.gamevideo.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.gamevideo.GameVideoApplication;
import com.torvenix.gamevideo.bean.GVUserBHInfo;
import com.torvenix.gamevideo.bean.GVUserBehaviour;
import com.torvenix.gamevideo.bean.GVVidStarViewBean;
import com.torvenix.gamevideo.bean.GameVideoHomeBean;
import com.torvenix.gamevideo.event.GVGzEvent;
import com.torvenix.gamevideo.event.RefreshCommentEvent;
import com.torvenix.gamevideo.event.RefreshShangEvent;
import com.torvenix.gamevideo.event.RefreshStarEvent;
import com.torvenix.gamevideo.event.RefreshVidStarEvent;
import com.torvenix.gamevideo.event.ReportEvent;
import com.torvenix.gamevideo.mvp.view.activity.GVCommentActivity;
import com.torvenix.gamevideo.mvp.view.activity.GVShangActivity;
import com.torvenix.gamevideo.mvp.view.activity.PlayerHomeActivityForum;
import com.torvenix.gamevideo.weiget.PlayTextureView;
import com.torvenix.gamevideo.weiget.VideoTouchView;
import com.torvenix.gamevideo.weiget.downbtn.GVProgressButton;
import com.torvenix.gamevideo.weiget.like.LikeButton;
import com.torvenix.gamevideo.weiget.like.OnLikeListener;

import h.u.b.e.o_2;
import io.reactivex.functions.Consumer;
import org.jetbrains.annotations.NotNull;
import shared.app.base.common.task.TaskRunner;
import shared.app.base.common.utils.DeviceUtils;
import shared.app.base.common.utils.NetworkUtils;
import shared.app.base.common.utils.SpUtils;
import shared.app.base.common.utils.StatisticsHelper;
import shared.app.base.common.utils.ToastUtils;
import shared.app.base.core.data.AppIdHelper;
import shared.app.base.core.data.UserManager;
import shared.app.base.core.view.AppStatusUpdater;
import shared.app.base.support.event.AppInfoUpdateEvent;
import shared.app.base.support.tools.DensityUtils;
import shared.app.base.support.tools.PackageFilter;
import shared.app.base.support.tools.TimeUtils;
import shared.app.download.helper.DownloadManagerHelper;
import shared.app.download.helper.InstalledAppChecker;
import shared.app.video.callback.HttpCallback;
import shared.app.video.constant.FollowStatus;
import shared.app.video.mvp.contract.VideoActionContract;
import shared.app.video.mvp.logic.presenter.VideoDetailsPresenter;
import shared.app.video.utils.AppJumpHelper;
import shared.app.video.utils.CommonParamsBuilder;
import shared.app.video.utils.ImageDisplayUtils;
import screen.ScreenUtils;
import shared.app.video.utils.StatusBarUtils;
import shared.app.video.utils.TitleInfoRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * CheckResult is suppressed because convert drops the Disposable returned by each subscribe call.
 */
@SuppressLint("CheckResult")
public class VideoDetailsAdapter extends BaseQuickAdapter<GameVideoHomeBean, VideoDetailsAdapter.MyViewHolder>
        implements LoadMoreModule {

    /**
     * Keyed by the parsed app id, which is -10 when missing; convert stores the button most
     * recently bound for that id.
     */
    public ConcurrentHashMap<Long, AppStatusUpdater> appStatusViews = new ConcurrentHashMap<>();
    /**
     * These view maps use String.valueOf(position) as computed in convert as their key, and a
     * later bind of the same position replaces the entry.
     */
    public ConcurrentHashMap<String, TextView> commentNumViews = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, TextView> bmDouNumViews = new ConcurrentHashMap<>();
    /**
     * Each bind replaces the entry with a fresh record whose watch_all_second is the video
     * duration.
     */
    public ConcurrentHashMap<String, GVUserBHInfo> userBehaviourInfos = new ConcurrentHashMap<>();  //每个位置的用户行为信息
    /**
     * Values are always empty strings and only the keys matter; every follow or unfollow path in
     * this package moves the id out of the other map, so an id sits in at most one of the two.
     */
    public ConcurrentHashMap<String, String> followedUserIds = new ConcurrentHashMap<>();    //关注过的用户id
    public ConcurrentHashMap<String, String> unfollowedUserIds = new ConcurrentHashMap<>();   //取消关注过的用户id
    /**
     * When set and its list is non-null, convert appends one record for each video id not yet in
     * the list.
     */
    public GVUserBehaviour userBehaviour;
    public ConcurrentHashMap<String, TextView> likeNumViews = new ConcurrentHashMap<>();  //点赞数
    public ConcurrentHashMap<String, LikeButton> likeButtons = new ConcurrentHashMap<>(); //点赞按钮
    public ConcurrentHashMap<String, ImageView> followIcons = new ConcurrentHashMap<>(); //关注按钮
    public Context context;
    /**
     * Supplies the record mode, the activity used to start screens, the video player and the
     * saving of browse records.
     */
    public VideoDetailsPresenter presenter;
    /**
     * Sends the follow, like, download and not-interested requests, and is also used directly by
     * the consumer classes in this package.
     */
    public VideoActionContract.RequestHelper requestHelper;
    /**
     * One entry per bound star button and per video id. A rebind replaces the entry of the
     * recycled button and any earlier entry of the same video.
     */
    public List<GVVidStarViewBean> vidStarViews = new ArrayList<>();
    /**
     * Holds the last value passed to presenter.saveBrowseUser by recordBrowse; null until
     * recordBrowse saves once.
     */
    public String browseUserId;

    public String getBrowseUserId() {
        return browseUserId;
    }

    public VideoDetailsAdapter(Context context, List<GameVideoHomeBean> data, VideoDetailsPresenter presenter, VideoActionContract.RequestHelper requestHelper) {
        // Every item is inflated from the single layout gv_item_video_details.
        super(R.layout.gv_item_video_details, data);
        this.context = context;
        this.presenter = presenter;
        this.requestHelper = requestHelper;
    }

    /**
     * Static accessors let the consumer and callback classes in this package reach the context and
     * the private sendGzEvent.
     */
    public static Context getContext(VideoDetailsAdapter adapter) {
        return adapter.context;
    }

    public static void sendGzEventFor(VideoDetailsAdapter adapter, boolean b, String videoUserId, int position) {
        adapter.sendGzEvent(b, videoUserId, position);
    }

    /**
     * The position-keyed maps are left as they are; their entries change only when items are bound
     * again.
     */
    public void removeItem(int position) {
        this.getData().remove(position);
        this.notifyItemRemoved(position);
        this.notifyDataSetChanged();
    }

    /**
     * Does nothing when the position has never been bound; this and the next three methods write
     * into the GVUserBHInfo that convert stored for the position.
     */
    public void markNotInterested(int position) {
        GVUserBHInfo info = userBehaviourInfos.get(String.valueOf(position));
        if (info != null) {
            info.setIs_interest("0");
        }
    }

    public void markShared(int position) {
        GVUserBHInfo info = this.userBehaviourInfos.get(String.valueOf(position));
        if (info != null) {
            info.setIs_share("1");
        }
    }

    /**
     * Seconds are stored as decimal text, so 15 becomes "15".
     */
    public void updateWatchSecond(int position, long seconds) {
        GVUserBHInfo info = userBehaviourInfos.get(String.valueOf(position));
        if (info != null) {
            info.setWatch_second(String.valueOf(seconds));
        }
    }

    public void updateWatchAllSecond(int position, long seconds) {
        GVUserBHInfo info = userBehaviourInfos.get(String.valueOf(position));
        if (info != null) {
            info.setWatch_all_second(String.valueOf(seconds));
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void convert(MyViewHolder helper, final GameVideoHomeBean bean) {
        // The first index of an equal bean in the data; it keys every map entry written below and
        // is captured by the handlers, so it does not follow the item if the list later shifts.
        final int position = getData().indexOf(bean);
        // A fresh behaviour record for this bind; the handlers below set its flags.
        GVUserBHInfo userBHInfo = new GVUserBHInfo();


        userBHInfo.setVideo_id(String.valueOf(bean.getId()));

        // In record mode 1 every bind calls recordBrowse with the bean's strategy value, and
        // recordBrowse keeps it to once per user per day.
        if (presenter.getRecordMode() == 1) {
            recordBrowse(bean.getStrategy_give());
        }
        /*
         标记每个视频是不是新浏览的
         */
        if (null != userBehaviour && null != userBehaviour.getList()) {
            // The record is appended only if no record in the shared list has the same video id,
            // so rebinding a video adds no duplicate.
            boolean shouldAdd = true;
            for (int i = 0; i < userBehaviour.getList().size(); i++) {
                if (userBHInfo.getVideo_id().equals(userBehaviour.getList().get(i).getVideo_id())) {
                    shouldAdd = false;
                }
            }
            if (shouldAdd) {
                userBehaviour.getList().add(userBHInfo);
            }
        }

        // Set after the list check, but the appended record is this same object, so the list entry
        // receives the duration too.
        userBHInfo.setWatch_all_second(String.valueOf(bean.getDuration()));
        userBehaviourInfos.put(String.valueOf(position), userBHInfo);


        // A width or height that does not parse falls back to 576 by 1024.
        helper.playTextureView.setVideoSize(AppIdHelper.parseIntOrDefault(bean.getWidth(), 576),
                AppIdHelper.parseIntOrDefault(bean.getHeight(), 1024));

        Log.i(GameVideoApplication.TAG, "getVideo_cover_img: " + bean.getVideo_cover_img());
        ImageDisplayUtils.display(context, helper.coverImage, bean.getVideo_cover_img());

        h.h.a.b.e(context)
                .b()
                .a(bean.getVideo_cover_img())
                .a(MyViewHolder.getVideoBg(helper));
        h.h.a.b.e(context)
                .a(bean.getVideo_head_url())
                .a(MyViewHolder.getHeadIcon(helper));
        ImageDisplayUtils.displayWithPlaceholder(context, MyViewHolder.getGameIcon(helper), bean.getApp_icon(), R.drawable.default_icon);

        // The frame shows only for a non-empty URL; INVISIBLE rather than GONE keeps its space in
        // the layout.
        if (bean.getHead_frame() != null && !TextUtils.isEmpty(bean.getHead_frame().getUrl())) {
            MyViewHolder.getHeadFrame(helper).setVisibility(View.VISIBLE);
            NetworkUtils.ImageLoadHelper.load(context, bean.getHead_frame().getUrl(), 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, MyViewHolder.getHeadFrame(helper));
        } else {
            MyViewHolder.getHeadFrame(helper).setVisibility(View.INVISIBLE);
        }

        // Progress is reset because a recycled holder may still show another video's progress.
        helper.progressBar.setSecondaryProgress(0);
        helper.progressBar.setProgress(0);

        // Counts are shown through ScreenUtils.formatCount, and each text view is registered by
        // position so refresh events can reach it.
        MyViewHolder.getStarNum(helper).setText(ScreenUtils.formatCount(bean.getLike_num()));
        likeNumViews.put(String.valueOf(position), MyViewHolder.getStarNum(helper));
        MyViewHolder.getDescribe(helper).setText(bean.getTitle());
        MyViewHolder.getGameName(helper).setText(bean.getApp_name());
        MyViewHolder.getCommentNum(helper).setText(ScreenUtils.formatCount(bean.getComment_num()));
        commentNumViews.put(String.valueOf(position), MyViewHolder.getCommentNum(helper));
        MyViewHolder.getShangNum(helper).setText(ScreenUtils.formatCount(bean.getBm_dou_num()));
        bmDouNumViews.put(String.valueOf(position), MyViewHolder.getShangNum(helper));

        // The entry pairs this video id with this holder's star button and count view for
        // onRefreshVidStar.
        GVVidStarViewBean vidStarViewBean = new GVVidStarViewBean();
        vidStarViewBean.setVideoId(String.valueOf(bean.getId()));
        vidStarViewBean.setStarBtn(MyViewHolder.getStarButton(helper));
        vidStarViewBean.setStarNumTv(MyViewHolder.getStarNum(helper));
        // The scan runs backwards so that removing an entry does not shift the indexes still to be
        // visited.
        for (int i = vidStarViews.size() - 1; i >= 0; i--) {
            if (vidStarViews.get(i).getStarBtn() == MyViewHolder.getStarButton(helper)
                    || vidStarViewBean.getVideoId().equals(vidStarViews.get(i).getVideoId())) {
                vidStarViews.remove(i);
            }
        }
        vidStarViews.add(vidStarViewBean);


        MyViewHolder.getAuthorName(helper).setText("@" + bean.getVideo_user_nick());

        // Followed if the server flag says so or the author was followed in this session;
        // unfollowedUserIds is not read here, so an unfollow shows through the bean flag set by
        // the unfollow paths.
        if (bean.getIs_follow().equals(FollowStatus.YES) || followedUserIds.keySet().contains(bean.getVideo_user_id())) {
            helper.authorFollowIcon.setVisibility(View.GONE);
            helper.authorFollowIcon.setImageResource(R.drawable.gamevideo_home_gz_ed);
        } else {
            helper.authorFollowIcon.setVisibility(View.VISIBLE);
            helper.authorFollowIcon.setImageResource(R.drawable.gamevideo_home_gz);
        }

        followIcons.put(String.valueOf(position), helper.authorFollowIcon);

        // On the viewer's own videos the icon is hidden whatever was chosen above.
        if (bean.getVideo_user_id().equals(String.valueOf(UserManager.getInstance().userId))) {
            helper.authorFollowIcon.setVisibility(View.GONE);
        }

        // The button is registered by position so onRefreshStar can set its state.
        likeButtons.put(String.valueOf(position), MyViewHolder.getStarButton(helper));
        // Only is_praise equal to FollowStatus.YES shows the liked heart; every other value shows
        // the unliked one.
        if (bean.getIs_praise().equals(FollowStatus.YES)) {
            MyViewHolder.getStarButton(helper).setLiked(true);
            MyViewHolder.getStarButton(helper).setLikeDrawableRes(R.drawable.ic_heart);
        } else {
            MyViewHolder.getStarButton(helper).setLiked(false);
            MyViewHolder.getStarButton(helper).setUnlikeDrawableRes(R.drawable.ic_heart_off);
        }

        if (bean.getTitle_infos() != null && bean.getTitle_infos().size() > 0) {

            String video_user_nick = bean.getVideo_user_nick();
            String nickStr;
            // With titles shown, a nickname longer than 9 characters becomes its first 8
            // characters plus "...", so a 12-character nick shows 8 characters and the dots, while
            // exactly 9 characters stay whole.
            if (video_user_nick.length() > 9) {
                String string = video_user_nick.substring(0, 8);
                nickStr = string + "...";
            } else {
                nickStr = video_user_nick;
            }

            MyViewHolder.getAuthorTitleLayout(helper).setVisibility(View.VISIBLE);
            MyViewHolder.getAuthorName(helper).setMaxEms(9);
            MyViewHolder.getAuthorName(helper).setText("@" + nickStr);
            // The renderer is given the title list and the title layout; the local is not used
            // afterwards.
            TitleInfoRenderer titleInfoRenderer = new TitleInfoRenderer("",
                    context,
                    bean.getTitle_infos(),
                    MyViewHolder.getAuthorTitleLayout(helper));
        } else {
            // Without titles the full name is shown on one line up to 250 dp wide and the title
            // layout is hidden.
            MyViewHolder.getAuthorName(helper).setMaxLines(1);
            MyViewHolder.getAuthorName(helper).setMaxWidth(DensityUtils.dp2px(250.0F));
            MyViewHolder.getAuthorName(helper).setText("@" + bean.getVideo_user_nick());
            MyViewHolder.getAuthorTitleLayout(helper).setVisibility(View.GONE);
        }

        // -10 is the fallback for a missing or unparseable app id, the same value buildAppInfo and
        // updateDownloadProgress use.
        long appId = AppIdHelper.parseOrDefault(bean.getApp_id(), -10L);

        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadUrl(bean.getDownload_url());
        downloadInfo.setAppName(bean.getApp_name());
        downloadInfo.setIcon(bean.getApp_icon());
        downloadInfo.setAppId(appId);
        downloadInfo.setPackageName(bean.getPackage_name());
        downloadInfo.setVersionCode(bean.getVersion_code());
        downloadInfo.setSign("0");
        AppInfo appInfo = DownloadManagerHelper.toAppInfo(downloadInfo);

        AppStatusUpdater statusView;

        // ConcurrentHashMap.contains checks values, not keys, so this test is against
        // AppStatusUpdater values and a Long argument never matches. The else branch always runs,
        // and the entry for each app id is overwritten with the latest bound button. The button is
        // first unmapped from the app id it showed before.
        appStatusViews.values().remove(MyViewHolder.getDownGameButton(helper));
        if (this.appStatusViews.contains(appId)) {
            statusView = appStatusViews.get(appId);
        } else {
            statusView = MyViewHolder.getDownGameButton(helper);
            appStatusViews.put(appId, statusView);
        }

        // Status 2 is the installed value that downloadGame checks before downloading.
        if (InstalledAppChecker.isInstalled(context, bean.getPackage_name())) {
            appInfo.setAppstatus(2);
        }
        // The status comes from the AppInfo built for this bind, shown on whichever button the map
        // lookup returned.
        statusView.updateStatus(appInfo);

        // Header taps are throttled to the first per 2 seconds and open the author's home page.
        o_2.e(MyViewHolder.getDetailHead(helper))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Taps on the viewer's own video do nothing.
                        if (UserManager.getInstance().userId == Integer.parseInt(bean.getVideo_user_id())) {

                            return;
                        }

                        Intent intent = new Intent(context, PlayerHomeActivityForum.class);
                        intent.putExtra("userId", bean.getVideo_user_id());
                        intent.putExtra("position", position);
                        intent.putExtra("jump_source", 1);
                        context.startActivity(intent);
                    }
                });

        // Game icon taps record two statistics events, flag the behaviour record and open the app
        // detail through AppJumpHelper.
        o_2.e(MyViewHolder.getGameIcon(helper))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        StatisticsHelper.recordEvent(context, "短视频页面", "进游戏详情");
                        StatisticsHelper.recordEvent(context, "短视频页面进游戏详情", bean.getApp_name());

                        userBHInfo.setIs_game_info("1");//用户进了游戏详情
                        // The cast requires context to be an Activity.
                        AppJumpHelper.jumpToDetail((Activity) context, bean.getJump_rule(), bean.getApp_id(), String.valueOf(position), String.valueOf(bean.getId()));
                    }
                });

        // Follow taps are throttled to the first per second and handled by FollowConsumer with
        // this bind's bean, record, holder and position.
        o_2.e(helper.authorFollowIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new FollowConsumer(this, bean, userBHInfo, helper, position));


        // Like and unlike each send one request; on success the count moves by one and the bean
        // flag follows, and on failure the button is set back to its earlier state.
        MyViewHolder.getStarButton(helper).setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The request carries the common parameters plus the video id, flag 1 for a like
                // and the device IMEI from DeviceUtils.
                Map<String, String> params = CommonParamsBuilder.build(context);
                params.put("video_id", String.valueOf(bean.getId()));
                params.put("flag", "1");
                params.put("imei", DeviceUtils.DeviceIdHelper.getImei(context));
                requestHelper.sendLikeRequest(params, new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        StatisticsHelper.recordEvent(context, "短视频页面", "点赞成功");
                        userBHInfo.setIs_like("1");//用户点赞了
                        // A count of 99 becomes 100 and the text is formatted again.
                        bean.setLike_num(bean.getLike_num() + 1);
                        MyViewHolder.getStarNum(helper).setText(ScreenUtils.formatCount(bean.getLike_num()));
                        MyViewHolder.getStarButton(helper).setLiked(true);
                        MyViewHolder.getStarButton(helper).setLikeDrawableRes(R.drawable.ic_heart);
                        bean.setIs_praise("1");
                    }

                    @Override
                    public void onFailure(String reason) {
                        StatisticsHelper.recordEvent(context, "短视频页面", "点赞失败");
                        // An empty reason shows a fixed network-error text instead of the server
                        // message.
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtils.ToastHelper.show(context, "网络连接异常");
                        } else {
                            ToastUtils.ToastHelper.show(context, reason);
                        }
                        MyViewHolder.getStarButton(helper).setLiked(false);
                        MyViewHolder.getStarButton(helper).setUnlikeDrawableRes(R.drawable.ic_heart_off);
                    }
                });
            }

            @Override
            public void unLiked(LikeButton likeButton) {

                // Same request with flag 2; on success the count drops by one.
                Map<String, String> params = CommonParamsBuilder.build(context);
                params.put("video_id", String.valueOf(bean.getId()));
                params.put("flag", "2");
                params.put("imei", DeviceUtils.DeviceIdHelper.getImei(context));
                requestHelper.sendLikeRequest(params, new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        StatisticsHelper.recordEvent(context, "短视频页面", "取消点赞成功");
                        userBHInfo.setIs_like("0");
                        bean.setLike_num(bean.getLike_num() - 1);
                        MyViewHolder.getStarNum(helper).setText(ScreenUtils.formatCount(bean.getLike_num()));
                        MyViewHolder.getStarButton(helper).setLiked(false);
                        MyViewHolder.getStarButton(helper).setUnlikeDrawableRes(R.drawable.ic_heart_off);
                        bean.setIs_praise("0");
                    }

                    @Override
                    public void onFailure(String reason) {
                        StatisticsHelper.recordEvent(context, "短视频页面", "取消点赞失败");
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtils.ToastHelper.show(context, "网络连接异常");
                        } else {
                            ToastUtils.ToastHelper.show(context, reason);
                        }
                        // On failure the heart goes back to liked.
                        MyViewHolder.getStarButton(helper).setLiked(true);
                        MyViewHolder.getStarButton(helper).setLikeDrawableRes(R.drawable.ic_heart);
                    }
                });
            }
        });


        // Comment taps are throttled to the first per second and open the comment screen for this
        // video, passing its position as a string.
        o_2.e(MyViewHolder.getCommentIcon(helper))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        StatisticsHelper.recordEvent(context, "短视频页面", "评论");
                        // The screen is started from the presenter's activity so the bottom slide
                        // animation can be applied to that activity.
                        Activity activity = presenter.getActivity();
                        Intent intent = new Intent(context, GVCommentActivity.class);
                        intent.putExtra("video_id", String.valueOf(bean.getId()));
                        intent.putExtra("position", String.valueOf(position));
                        intent.putExtra("commentType", "videoHome");
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                    }
                });


        // Tip taps are throttled to the first per 2 seconds and pass the author's details and the
        // position to the tip screen.
        o_2.e(MyViewHolder.getShangIcon(helper))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        StatisticsHelper.recordEvent(context, "短视频页面", "打赏");
                        Activity activity = presenter.getActivity();
                        Intent intent = new Intent(context, GVShangActivity.class);
                        intent.putExtra("video_id", String.valueOf(bean.getId()));
                        // A missing head frame sends an empty string.
                        intent.putExtra("head_fragme_url", String.valueOf(bean.getHead_frame() != null ? bean.getHead_frame().getUrl() : ""));
                        intent.putExtra("user_nick", String.valueOf(bean.getVideo_user_nick()));
                        intent.putExtra("head_url", String.valueOf(bean.getVideo_head_url()));
                        intent.putExtra("video_user_id", String.valueOf(bean.getVideo_user_id()));
                        intent.putExtra("position", String.valueOf(position));
                        intent.putExtra("shangType", "videoHome");
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                    }
                });

        // Download taps are throttled to the first per 2 seconds.
        o_2.e(MyViewHolder.getDownGameButton(helper))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        StatisticsHelper.recordEvent(context, "短视频页面", "下载");
                        StatisticsHelper.recordEvent(context, "短视频页面下载游戏", bean.getApp_name());


                        // Built fresh on each tap instead of reusing the AppInfo from convert.
                        AppInfo appInfo = buildAppInfo(bean);
                        if (InstalledAppChecker.isInstalled(context, bean.getPackage_name())) {
                            appInfo.setAppstatus(2);
                        }

                        // States 0 to 4 skip the report; state 7 only flags the record; any other
                        // state reports the download and flags the record when the app id is
                        // present and not "-10".
                        int state = appInfo.getState();
                        if (state != 0 && state != 1 && state != 2 && state != 3 && state != 4) {
                            if (state == 7) {
                                userBHInfo.setIs_down_game("1");//用户下载了游戏
                            } else {
                                // State 5 with app id "123" reports and flags; state 5 with "-10"
                                // does neither.
                                if (!TextUtils.isEmpty(bean.getApp_id()) && !TextUtils.equals("-10", bean.getApp_id())) {
                                    requestHelper.reportDownload(UserManager.getInstance().userId, bean.getId(), bean.getApp_id());
                                    userBHInfo.setIs_down_game("1");//用户下载了游戏
                                }
                            }
                        }

                        // The download step runs in every case, after the report decision.
                        downloadGame(appInfo, MyViewHolder.getDownGameButton(helper), bean);
                    }
                });

        /******************双击点赞*****************************************/
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            // A confirmed single tap toggles playback: a playing player is paused and the status
            // icon shown; otherwise the player is moved onto this page's texture view and started.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                StatisticsHelper.recordEvent(context, "短视频页面", "暂停播放");
                // With no player the tap is left unhandled and nothing changes.
                if (null == presenter.getVideoPlayer()) {
                    return false;
                }
                if (presenter.getVideoPlayer().isPlaying()) {
                    presenter.getVideoPlayer().pause();
                    helper.videoStatusIcon.setImageResource(R.drawable.gv_video_status);
                    helper.videoStatusIcon.setVisibility(View.VISIBLE);
                } else {
                    // The player's current texture view is passed to this page's view before the
                    // player is pointed at it, so playback draws on this page.
                    helper.playTextureView.resetTextureView(presenter.getVideoPlayer().getTextureView());
                    presenter.getVideoPlayer().setTextureView(helper.playTextureView);
                    helper.playTextureView.postInvalidate();
                    presenter.getVideoPlayer().play();
                    helper.videoStatusIcon.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }


            /**
             * 双击
             */
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap likes the video only when the heart shows it is not yet liked. It
                // never unlikes. The like goes through the star button's click, so it uses the
                // same request path as a direct tap.
                if (!MyViewHolder.getStarButton(helper).isLiked()) {
                    MyViewHolder.getStarButton(helper).performClick();
                }

                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }
        });

        // Every touch on the surface goes to the detector, and its return value decides whether
        // the touch is consumed.
        helper.playTextureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });

        //不感兴趣
        o_2.p(helper.playTextureView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NotInterestedConsumer(this, bean, position));
        // Uses the same defaults as the size parse earlier.
        adjustCoverSize(helper, AppIdHelper.parseIntOrDefault(bean.getWidth(), 576),
                AppIdHelper.parseIntOrDefault(bean.getHeight(), 1024));
    }

    /**
     * Missing or unparseable app ids map to -10, as in convert.
     */
    private AppInfo buildAppInfo(GameVideoHomeBean bean) {
        // Builds the same fields as the DownloadInfo in convert.
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadUrl(bean.getDownload_url());
        downloadInfo.setAppName(bean.getApp_name());
        downloadInfo.setIcon(bean.getApp_icon());
        downloadInfo.setAppId(AppIdHelper.parseOrDefault(bean.getApp_id(), -10L));
        downloadInfo.setPackageName(bean.getPackage_name());
        downloadInfo.setVersionCode(bean.getVersion_code());
        downloadInfo.setSign("0");
        AppInfo appInfo = DownloadManagerHelper.toAppInfo(downloadInfo);
        return appInfo;
    }

    /**
     * Sizes the touch view to the video's aspect ratio. With a 1080 by 1920 screen, a 576 by 1024
     * video has ratio 0.5625, equal to the screen's, so it gets width 1080 and height 1920; a 1920
     * by 1080 video also gets full width and height 607.
     */
    private void adjustCoverSize(MyViewHolder helper, int imgWidth, int imgHeight) {
        float vidRadio = 1.0f * imgWidth / imgHeight;
        int scrWidth = ScreenUtils.getScreenWidth();
        int scrHeight = ScreenUtils.getScreenHeight() + StatusBarUtils.getStatusBarHeight(context);
        // This ratio leaves out the status bar, while the fill height used below includes it.
        float scrRadio = 1.0f * ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight();
        ViewGroup.LayoutParams layoutParams = helper.touchView.getLayoutParams();
        // Equal ratios take the full-width branch.
        if (vidRadio >= scrRadio) {
            //如果视频宽高比大于等于屏幕宽高比，则宽度为屏幕宽度
            layoutParams.width = scrWidth;
            layoutParams.height = (int) ((float) scrWidth / vidRadio);
        } else {
            //如果视频宽高比小于屏幕宽高比，则高度为屏幕高度加状态栏高度
            layoutParams.height = scrHeight;
            // With a 72-pixel status bar, a 400 by 1000 video gets height 1992 and width 796.
            layoutParams.width = (int) ((float) scrHeight * vidRadio);
        }

        helper.touchView.setLayoutParams(layoutParams);
    }

    /**
     * Every item whose parsed app id equals appId gets a fresh AppInfo, and the button registered
     * for that id gets its progress and status; items sharing an app id share that one button. An
     * appId of -10 matches every item without a valid app id.
     */
    public void updateDownloadProgress(long appId) {
        if (getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                long id = AppIdHelper.parseOrDefault(getData().get(i).getApp_id(), -10L);

                if (appId == id) {

                    final GameVideoHomeBean bean = getData().get(i);

                    DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.setDownloadUrl(bean.getDownload_url());
                    downloadInfo.setAppName(bean.getApp_name());
                    downloadInfo.setIcon(bean.getApp_icon());
                    downloadInfo.setAppId(id);
                    downloadInfo.setPackageName(bean.getPackage_name());
                    downloadInfo.setVersionCode(bean.getVersion_code());
                    downloadInfo.setSign("0");
                    AppInfo appInfo = DownloadManagerHelper.toAppInfo(downloadInfo);

                    // An id with no registered button is skipped.
                    if (appStatusViews.containsKey(id)) {
                        AppStatusUpdater statusView = appStatusViews.get(id);
                        statusView.updateProgress(appInfo.getProgress());
                        statusView.updateStatus(appInfo);
                    }
                }

            }
        }
    }

    /**
     * Runs through TaskRunner. An app marked installed whose package is gone and not excluded by
     * PackageFilter is reset to status 0, announced in an AppInfoUpdateEvent and not downloaded;
     * otherwise startDownload gets the info, the button and the jump rule.
     */
    private void downloadGame(AppInfo appInfo, GVProgressButton downGame, GameVideoHomeBean bean) {
        TaskRunner.INSTANCE.run(context, () -> {

            if (appInfo.getAppstatus() == 2) {//已安装
                boolean isExcluded = PackageFilter.isExcluded(appInfo.getApppackagename());
                if (!InstalledAppChecker.isInstalled(context, appInfo.getApppackagename()) && !isExcluded) {
                    ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装");
                    appInfo.setAppstatus(0);
                    s.b.a.c_2.f().d(new AppInfoUpdateEvent(appInfo));
                    return null;
                }
            }

            DownloadManagerHelper.startDownload(context, appInfo, downGame, bean.getJump_rule());

            return null;
        }, null);
    }

    /**
     * Requires the event's position to have been bound, since both map lookups are used without a
     * null check.
     */
    public void onRefreshComment(RefreshCommentEvent event) {
        userBehaviourInfos.get(String.valueOf(event.getPosition())).setIs_comment("1");//用户评论了
        commentNumViews.get(String.valueOf(event.getPosition())).
                setText(ScreenUtils.formatCount(event.getCommentNum()));
    }


    /**
     * 刷新点赞内容
     */
    public void onRefreshStar(RefreshStarEvent event) {

        // -1 means unlike: the button is turned off and the count drops by one; any other value
        // likes and adds one, so 5 likes with -1 shows 4. The position indexes both the data list
        // and the maps, so it must be bound.
        if (event.getStarNum() == -1) {
            likeButtons.get(String.valueOf(event.getPosition())).setLiked(false);
            likeButtons.get(String.valueOf(event.getPosition())).setUnlikeDrawableRes(R.drawable.ic_heart_off);

            getData().get(event.getPosition()).setLike_num(getData().get(event.getPosition()).getLike_num() - 1);
            likeNumViews.get(String.valueOf(event.getPosition()))
                    .setText(ScreenUtils.formatCount(getData().get(event.getPosition()).getLike_num()));
        } else {
            likeButtons.get(String.valueOf(event.getPosition())).setLiked(true);
            likeButtons.get(String.valueOf(event.getPosition())).setLikeDrawableRes(R.drawable.ic_heart);

            getData().get(event.getPosition()).setLike_num(getData().get(event.getPosition()).getLike_num() + 1);
            likeNumViews.get(String.valueOf(event.getPosition())).setText(
                    ScreenUtils.formatCount(getData().get(event.getPosition()).getLike_num()));
        }
    }

    /**
     * Compares String.valueOf of each id; the first match wins and -1 means absent.
     */
    private int findPositionByVideoId(String videoId) {
        for (int i = 0; i < getData().size(); i++) {
            if (String.valueOf(getData().get(i).getId()).equals(videoId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Updates the bound view of the given video id. vidStarViews keeps one entry per video id.
     */
    public void onRefreshVidStar(RefreshVidStarEvent event) {

        // Matches by video id instead of position. -1 unlikes and decrements, any other value
        // likes and increments, and the count changes once per matching entry, at most one under
        // the rule convert keeps.
        if (event.getStarNum() == -1) {
            for (int i = 0; i < vidStarViews.size(); i++) {
                GVVidStarViewBean starBean = vidStarViews.get(i);
                if (starBean.getVideoId().equals(event.getVideoId())) {
                    starBean.getStarBtn().setLiked(false);
                    starBean.getStarBtn().setUnlikeDrawableRes(R.drawable.ic_heart_off);

                    // The data index is looked up by the video id.
                    int pos = findPositionByVideoId(starBean.getVideoId());
                    // When the video is no longer in the data the button changes but the count is
                    // left alone.
                    if (pos >= 0) {
                        getData().get(pos).setLike_num(getData().get(pos).getLike_num() - 1);
                        starBean.getStarNumTv().setText(
                                ScreenUtils.formatCount(getData().get(pos).getLike_num()));
                    }
                }
            }

        } else {
            for (int i = 0; i < vidStarViews.size(); i++) {
                GVVidStarViewBean starBean = vidStarViews.get(i);
                if (starBean.getVideoId().equals(event.getVideoId())) {
                    starBean.getStarBtn().setLiked(true);
                    starBean.getStarBtn().setLikeDrawableRes(R.drawable.ic_heart);

                    int pos = findPositionByVideoId(starBean.getVideoId());
                    if (pos >= 0) {
                        getData().get(pos).setLike_num(getData().get(pos).getLike_num() + 1);
                        starBean.getStarNumTv().setText(
                                ScreenUtils.formatCount(getData().get(pos).getLike_num()));
                    }
                }
            }
        }
    }

    /**
     * 刷新打赏内容
     */
    public void onRefreshShang(RefreshShangEvent event) {
        // Adds the event's amount to the stored tip count, so 10 plus 5 stores and shows 15, then
        // flags the record; the position must be bound.
        final int updateNum = getData().get(event.getPosition()).getBm_dou_num() + event.getBmdNum();
        getData().get(event.getPosition()).setBm_dou_num(updateNum);
        bmDouNumViews.get(String.valueOf(event.getPosition())).
                setText(ScreenUtils.formatCount(updateNum));
        userBehaviourInfos.get(String.valueOf(event.getPosition())).setIs_give_money("1");//用户打赏了
    }

    /**
     * Following hides the icon; unfollowing also marks the bean not followed and calls
     * notifyItemChanged before showing the icon. Either way the user id moves between
     * followedUserIds and unfollowedUserIds as in the follow callbacks.
     */
    public void updateFollowState(GVGzEvent event, int position) {
        if (event.isGz()) {
            // An event position of -1 means the position argument is used instead.
            if (event.getPosition() == -1) {
                followIcons.get(String.valueOf(position)).setImageResource(R.drawable.gamevideo_home_gz_ed);
                followIcons.get(String.valueOf(position)).setVisibility(View.GONE);
            } else {
                followIcons.get(String.valueOf(event.getPosition())).setImageResource(R.drawable.gamevideo_home_gz_ed);
                followIcons.get(String.valueOf(event.getPosition())).setVisibility(View.GONE);
            }
            if (unfollowedUserIds.containsKey(event.getUserId())) {
                unfollowedUserIds.remove(event.getUserId());
            }
            followedUserIds.put(event.getUserId(), "");
        } else {
            if (event.getPosition() == -1) {
                getData().get(position).setIs_follow(FollowStatus.NO);
                this.notifyItemChanged(position);
                followIcons.get(String.valueOf(position)).setImageResource(R.drawable.gamevideo_home_gz);
                followIcons.get(String.valueOf(position)).setVisibility(View.VISIBLE);
            } else {
                getData().get(event.getPosition()).setIs_follow(FollowStatus.NO);
                this.notifyItemChanged(event.getPosition());
                followIcons.get(String.valueOf(event.getPosition())).setImageResource(R.drawable.gamevideo_home_gz);
                followIcons.get(String.valueOf(event.getPosition())).setVisibility(View.VISIBLE);
            }
            unfollowedUserIds.put(event.getUserId(), "");
            if (followedUserIds.containsKey(event.getUserId())) {
                followedUserIds.remove(event.getUserId());
            }
        }
    }

    /**
     * Finds every view once in the constructor so convert and the handlers can use the fields
     * directly.
     */
    public static class MyViewHolder extends BaseViewHolder {

        public PlayTextureView playTextureView;
        public ImageView coverImage;
        public ImageView headFrame;
        public ImageView videoBg;
        public ImageView headIcon;
        public ImageView gameIcon;

        public TextView gameName;
        public TextView starNum;
        public TextView describe;
        public GVProgressButton downGameButton;
        public RelativeLayout detailHead;

        public ImageView commentIcon;
        public TextView commentNum;


        public ImageView shangIcon;
        public TextView shangNum;

        // 表示点赞
        public LikeButton starButton;

        public TextView authorName;
        // 表示关注
        public ImageView authorFollowIcon;
        public LinearLayout authorTitleLayout;
        public VideoTouchView touchView;
        public ProgressBar progressBar;
        public ImageView videoStatusIcon;

        public MyViewHolder(View view) {
            super(view);

            touchView = view.findViewById(R.id.gv_TouchView);
            playTextureView = view.findViewById(R.id.gv_playTextureView);
            coverImage = view.findViewById(R.id.gv_iv_cover);
            videoStatusIcon = view.findViewById(R.id.gv_video_status);

            detailHead = view.findViewById(R.id.gv_video_detail_head);
            headFrame = view.findViewById(R.id.gv_video_detail_headframe);
            headIcon = view.findViewById(R.id.gv_video_detail_headIcon);
            gameName = view.findViewById(R.id.gv_video_detail_game_name);
            gameIcon = view.findViewById(R.id.gv_video_detail_game_icon);
            downGameButton = view.findViewById(R.id.gv_video_detail_down_game);

            starButton = view.findViewById(R.id.gv_video_detail_star);
            starNum = view.findViewById(R.id.gv_video_detail_starnum);
            commentIcon = view.findViewById(R.id.gv_video_detail_comment);
            commentNum = view.findViewById(R.id.gv_video_detail_commentnum);
            shangIcon = view.findViewById(R.id.gv_video_detail_shang);
            shangNum = view.findViewById(R.id.gv_video_detail_shangnum);
            authorName = view.findViewById(R.id.gv_video_detail_author_name);
            authorFollowIcon = view.findViewById(R.id.gv_video_detail_author_gz);
            describe = view.findViewById(R.id.gv_video_detail_describe);
            authorTitleLayout = view.findViewById(R.id.gv_video_detail_author_title);
            progressBar = view.findViewById(R.id.pb_play_progress);
            videoBg = view.findViewById(R.id.gv_video_bg);

            // Each item fills its parent in both directions, so one item takes a whole page.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

        }

        /**
         * These static getters return the fields unchanged and are used throughout convert.
         */
        public static ImageView getVideoBg(MyViewHolder helper) {
            return helper.videoBg;
        }

        public static ImageView getHeadIcon(MyViewHolder helper) {
            return helper.headIcon;
        }

        public static TextView getAuthorName(MyViewHolder helper) {
            return helper.authorName;
        }

        public static LinearLayout getAuthorTitleLayout(MyViewHolder helper) {
            return helper.authorTitleLayout;
        }

        public static GVProgressButton getDownGameButton(MyViewHolder helper) {
            return helper.downGameButton;
        }

        public static RelativeLayout getDetailHead(MyViewHolder helper) {
            return helper.detailHead;
        }

        public static ImageView getCommentIcon(MyViewHolder helper) {
            return helper.commentIcon;
        }

        public static ImageView getShangIcon(MyViewHolder helper) {
            return helper.shangIcon;
        }

        public static ImageView getGameIcon(MyViewHolder helper) {
            return helper.gameIcon;
        }

        public static ImageView getHeadFrame(MyViewHolder helper) {
            return helper.headFrame;
        }

        public static TextView getStarNum(MyViewHolder helper) {
            return helper.starNum;
        }

        public static TextView getDescribe(MyViewHolder helper) {
            return helper.describe;
        }

        public static TextView getGameName(MyViewHolder helper) {
            return helper.gameName;
        }

        public static TextView getCommentNum(MyViewHolder helper) {
            return helper.commentNum;
        }

        public static TextView getShangNum(MyViewHolder helper) {
            return helper.shangNum;
        }

        public static LikeButton getStarButton(MyViewHolder helper) {
            return helper.starButton;
        }
    }

    /**
     * Unlike the other refresh methods, an unbound position is simply ignored.
     */
    public void onReport(ReportEvent event) {
        GVUserBHInfo gvBhInfo = userBehaviourInfos.get(String.valueOf(event.getPosition()));
        if (null != gvBhInfo) {
            gvBhInfo.setIs_complaint("1");//用户举报了
        }
    }

    /**
     * Builds a GVGzEvent from the follow flag, author id and position and passes it to
     * s.b.a.c_2.f().c; the follow callbacks reach it through sendGzEventFor.
     */
    private void sendGzEvent(boolean b, String videoUserId, int position) {
        GVGzEvent event = new GVGzEvent();
        event.setGz(b);
        event.setUserId(videoUserId);
        event.setPosition(position);
        s.b.a.c_2.f().c(event);
    }

    /**
     * Until this is called, convert skips the behaviour list.
     */
    public void setUserBehaviour(GVUserBehaviour userBehaviour) {
        this.userBehaviour = userBehaviour;
    }

    /**
     * Saves at most one browse per current user id per day, using a stored date and a stored list
     * of user ids in SpUtils. An empty value records nothing and leaves the stored date alone.
     */
    private void recordBrowse(String browseUserId) {
        if (TextUtils.isEmpty(browseUserId)) {
            return;
        }

        // Same day: the browse is skipped if the current user id is already listed. Another day:
        // the list key is removed, the date set to now and the browse saved.
        boolean isSameDay = TimeUtils.isSameDay(SpUtils.getLong("videoBrowseDate"), System.currentTimeMillis());
        if (isSameDay) {
            //同一天使用。。。。
            String currentUserId = String.valueOf(UserManager.getInstance().userId);
            List<String> videoUserList = SpUtils.getStringList("VideoUserList", "ListSize", "userId");
            boolean videoUserListExist = false;
            for (int i = 0; i < videoUserList.size(); i++) {
                String s = videoUserList.get(i);
                if (TextUtils.equals(currentUserId, s)) {
                    videoUserListExist = true;
                    break;
                }
            }
            // An id already in today's list records nothing more.
            if (videoUserListExist) {
                //同一用户当天查看多次，不记录
            } else {
                //当前用户当天还未记录过，记录本次浏览
                this.browseUserId = browseUserId;
                presenter.saveBrowseUser(browseUserId);
                // The list is read again after saving, and the current id is appended before it is
                // stored.
                String currentUserId2 = String.valueOf(UserManager.getInstance().userId);
                List<String> videoUserList2 = SpUtils.getStringList("VideoUserList", "ListSize", "userId");

                videoUserList2.add(currentUserId2);
                SpUtils.INSTANCE.putStringList("VideoUserList", "ListSize", "userId", videoUserList2);


            }
        } else {
            //不在同一天使用，清空
            SpUtils.remove("VideoUserList");

            this.browseUserId = browseUserId;
            presenter.saveBrowseUser(browseUserId);
            String currentUserId = String.valueOf(UserManager.getInstance().userId);
            List<String> stringList = SpUtils.getStringList("VideoUserList", "ListSize", "userId");
            // The stored date moves to now only on this branch, which starts the next day's count.
            SpUtils.INSTANCE.putLong("videoBrowseDate", System.currentTimeMillis());
            stringList.add(currentUserId);
            SpUtils.INSTANCE.putStringList("VideoUserList", "ListSize", "userId", stringList);

        }
    }

    /**
     * Delegates to LoadMoreModule.DefaultImpls, the library's default load-more setup for this
     * adapter.
     */
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> loadMoreModule) {
        return LoadMoreModule.DefaultImpls.addLoadMoreModule(this, loadMoreModule);
    }
}
