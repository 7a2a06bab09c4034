/*
 * Binds each short-video item to its views and wires the item's actions: like, follow, comment,
 * the author and game pages, app download, tap to pause and double tap to like. convert does most
 * of the work. It finds the item's position with indexOf, records a GVUserBHInfo behaviour record
 * for it, and registers the holder's views in maps keyed by that position as a string, or keyed by
 * app id for the download button. The public update methods look up those maps by position, video
 * id or app id, then change the stored record, the bean and the registered view in place.
 * setUserBehaviour must be called before items bind if their records are to join the shared
 * behaviour list. For a position that was never bound, the null-checked update methods do nothing.
 */
package com.torvenix.forum.find.concerns.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.download.bean.DownloadInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;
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
import com.torvenix.gamevideo.weiget.VideoTouchView;
import com.torvenix.gamevideo.weiget.dialog.GVInterestDialog;
import com.torvenix.gamevideo.weiget.downbtn.GVProgressButton;
import com.torvenix.gamevideo.weiget.like.LikeButton;
import com.torvenix.gamevideo.weiget.like.OnLikeListener;

import h.h.a.u.i_2;
import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.u.b.e.o_2;
import h.v.b.f.n.TaskRunner;
import h.v.b.f.r.CacheUtils;
import h.v.b.f.r.DeviceIdHelper;
import h.v.b.f.r.ImageLoadHelper;
import h.v.b.f.r.StatisticsHelper;
import h.v.b.f.r.ToastUtils;
import h.v.b.i.c.AppStatusView;
import h.v.b.i.e.AppIdHelper;
import h.v.b.i.e.UserManager;
import h.v.b.j.m.AppInfoUpdateEvent;
import h.v.b.j.s.DensityUtils;
import h.v.b.j.s.PackageUtils;
import h.v.b.j.s.TimeUtils;
import h.v.c.l.DownloadManagerHelper;
import h.v.c.l.InstalledAppChecker;
import h.v.e.d.a.c.a.FollowCallback;
import h.v.e.d.a.c.a.FollowClickConsumer;
import h.v.e.d.a.c.a.UnfollowCallback;
import h.v.e.d.e.b.VideoDetailsPresenter;
import h.v.e.d.e.d.VideoDetailsCallbacks;
import h.v.f.a.FollowStatus;
import h.v.f.d.ActionCallback;
import h.v.f.f.AppJumpHelper;
import h.v.f.f.CommonParamsBuilder;
import h.v.f.f.ImageDisplayUtils;
import screen.ScreenUtils;
import h.v.f.f.StatusBarUtils;
import h.v.f.f.TitleInfoRenderer;

import org.jetbrains.annotations.NotNull;

import s.b.a.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Its state is keyed by bound position, so it stays right only while positions are stable between
 * binds.
 */
public class VideoNewDetailsAdapter extends BaseQuickAdapter<GameVideoHomeBean,VideoNewDetailsAdapter.MyViewHolder> implements m_2 {
    public Context context;
    public VideoDetailsPresenter presenter;
    public VideoDetailsCallbacks.Listener listener;
    public SeekBar.OnSeekBarChangeListener seekBarListener;
    /**
     * Maps a parsed app id to the download button last bound for that id. Several videos of the
     * same app share one entry, and updateDownloadProgress sends progress through it.
     */
    public ConcurrentHashMap<Long, AppStatusView> appStatusViews =  new ConcurrentHashMap<>();
    /**
     * Shared list of per-video behaviour records. convert appends to it when it is set. While it
     * is null, records exist only in userBehaviourInfos.
     */
    public GVUserBehaviour userBehaviour;
    /**
     * Keyed by item position as a decimal string, so position 4 is "4". Each bind overwrites the
     * entry, so it points at whichever holder last bound that position.
     */
    public ConcurrentHashMap<String, TextView> commentNumViews = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, TextView> bmdNumViews = new ConcurrentHashMap<>();
    /**
     * Position-string keys to the behaviour record of the video bound there. The watch, share,
     * interest, report, comment and reward updates all write through this map.
     */
    public ConcurrentHashMap<String, GVUserBHInfo> userBehaviourInfos = new ConcurrentHashMap<>();
    /**
     * Used as a set whose values are all "". onGzEvent moves a user id between this map and
     * unfollowedUserIds. convert reads this map, so the follow icon stays hidden after a follow
     * even when the bean still says not followed.
     */
    public ConcurrentHashMap<String, String> followedUserIds = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, String> unfollowedUserIds = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, TextView> starNumViews = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, LikeButton> starButtons = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, ImageView> followIcons = new ConcurrentHashMap<>();
    /**
     * Holds one bean per video id and one per star button. onRefreshVidStar finds a bean by video
     * id rather than by position.
     */
    public List<GVVidStarViewBean> starViewBeans = new ArrayList<>();

    public String getBrowsedUserId() {
        return browsedUserId;
    }

    /**
     * Set only by recordBrowsingUser, which also passes the same id to the presenter.
     */
    public String browsedUserId;

    /**
     * notifyDataSetChanged rebinds the visible rows after the removal. Each convert then
     * recomputes userPosition with indexOf and re-puts the position-keyed entries. Without the
     * rebind, click handlers would keep the positions captured before the removal.
     */
    public void removeItem(int i){
        getData().remove(i);
        notifyItemRemoved(i);
        notifyDataSetChanged();
    }

    /**
     * The listener receives the like, follow, download and not-interested requests.
     * seekBarListener is attached to every holder's progress bar in convert.
     */
    public VideoNewDetailsAdapter(Context context, List<GameVideoHomeBean> datas,
                                  VideoDetailsPresenter presenter, VideoDetailsCallbacks.Listener listener, SeekBar.OnSeekBarChangeListener seekBarListener) {
        super(R.layout.gv_item_new_video_details, datas);
        this.context = context;
        this.presenter = presenter;
        this.listener = listener;
        this.seekBarListener = seekBarListener;
    }

    /**
     * Runs for every bind, including rebinds of a recycled holder. Each bind attaches new click
     * subscriptions and listeners to the holder's views, and the lambdas capture this call's bean,
     * record and position.
     */
    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void convert(MyViewHolder holder, GameVideoHomeBean gameVideo) {


        // indexOf gives the first element equal to the bound bean, and that index is the key for
        // every position map below.
        int userPosition = getData().indexOf(gameVideo);
        GVUserBHInfo freshInfo = new GVUserBHInfo();
        freshInfo.setVideo_id(String.valueOf(gameVideo.getId()));
        GVUserBHInfo listedInfo = null;
        boolean isAdd = true;
        // The shared behaviour list gets one record per video id; a video already listed is not
        // added twice. The record kept in userBehaviourInfos is the listed one, so a rebind of
        // a listed video updates the record that is in the list.
        if (userBehaviour != null) {
            if (userBehaviour.getList() != null) {
                for (int i = 0; i < userBehaviour.getList().size(); i++) {
                    if (freshInfo.getVideo_id().equals(userBehaviour.getList().get(i).getVideo_id())) {
                        isAdd = false;
                        listedInfo = userBehaviour.getList().get(i);
                    }
                }
                if (isAdd) {
                    userBehaviour.getList().add(freshInfo);
                }
            }
        }
        // When a listed record exists it is reused, so watch or like flags written earlier stay on
        // that record. Otherwise the fresh record is used, and it is in the shared list only if
        // the list existed.
        GVUserBHInfo info = listedInfo != null ? listedInfo : freshInfo;

        // Total seconds start as the bean's duration; updateTotalSecond can replace them later.
        info.setWatch_all_second(String.valueOf(gameVideo.getDuration()));
        userBehaviourInfos.put(String.valueOf(userPosition), info);
        ImageDisplayUtils.display(context, holder.coverImage, gameVideo.getVideo_cover_img());
        h.h.a.b.e(context).a(gameVideo.getVideo_cover_img()).a(new i_2().
                e(R.color.__picker_pager_bg)
                .b(R.color.__picker_pager_bg)).a(holder.bgImage);
        h.h.a.b.e(context).a(gameVideo.getVideo_head_url()).a(holder.headIcon);
        ImageDisplayUtils.displayWithPlaceholder(context, holder.gameIcon, gameVideo.getApp_icon(), R.drawable.default_icon);

        // The frame shows only when the bean has a non-empty frame url. INVISIBLE, unlike GONE,
        // keeps the frame's layout space.
        if (gameVideo.getHead_frame() != null && !TextUtils.isEmpty(gameVideo.getHead_frame().getUrl())) {
            holder.headFrame.setVisibility(View.VISIBLE);
            ImageLoadHelper.INSTANCE.loadImage(context, gameVideo.getHead_frame().getUrl(), 0, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, holder.headFrame);
        } else {
            holder.headFrame.setVisibility(View.INVISIBLE);
        }

        // The holder may be recycled from another video, so its progress bar is cleared before the
        // new one plays.
        holder.progressSeekBar.setSecondaryProgress(0);
        holder.progressSeekBar.setProgress(0);
        holder.progressSeekBar.setOnSeekBarChangeListener(seekBarListener);
        // 赞
        holder.starNumText.setText(ScreenUtils.formatCount(gameVideo.getLike_num()));
        starNumViews.put(String.valueOf(userPosition), holder.starNumText);
        holder.describeText.setText(gameVideo.getTitle());
        holder.gameName.setText(gameVideo.getApp_name());
        // 评价
        holder.commentNumText.setText(ScreenUtils.formatCount(gameVideo.getComment_num()));
        commentNumViews.put(String.valueOf(userPosition), holder.commentNumText);
        // 赏
        holder.shangNumText.setText(ScreenUtils.formatCount(gameVideo.getBm_dou_num()));
        bmdNumViews.put(String.valueOf(userPosition), holder.shangNumText);
        // Each bean links the video id with this holder's star button, count text and position, so
        // a like made elsewhere can reach this row by video id.
        GVVidStarViewBean starViewBean = new GVVidStarViewBean();
        starViewBean.setVideoId(String.valueOf(gameVideo.getId()));
        starViewBean.setStarBtn(holder.starButton);
        starViewBean.setStarNumTv(holder.starNumText);
        // Beans left for the same video id or for this holder's button are removed first, so each
        // video and each button has one bean. Its position is the bound position.
        starViewBean.setPosition(userPosition);
        for (int i = starViewBeans.size() - 1; i >= 0; i--) {
            GVVidStarViewBean oldBean = starViewBeans.get(i);
            if (oldBean.getStarBtn() == holder.starButton || starViewBean.getVideoId().equals(oldBean.getVideoId())) {
                starViewBeans.remove(i);
            }
        }
        starViewBeans.add(starViewBean);
        // 用户名
        holder.authorName.setText("@" + gameVideo.getVideo_user_nick());

        // getIs_follow() must be non-null here. The icon is hidden when the bean says followed or
        // when this session followed the author through onGzEvent.
        if (gameVideo.getIs_follow().equals(FollowStatus.YES) || followedUserIds.keySet().contains(gameVideo.getVideo_user_id())) {
            holder.followIcon.setVisibility(View.GONE);
            holder.followIcon.setImageResource(R.drawable.gamevideo_home_gz_ed);
        } else {
            holder.followIcon.setVisibility(View.VISIBLE);
            holder.followIcon.setImageResource(R.drawable.gamevideo_home_gz);
        }

        // Registered under the position so onGzEvent can hide or show this icon later.
        followIcons.put(String.valueOf(userPosition), holder.followIcon);

        // 用户自己的视频不显示关注按钮
        if (gameVideo.getVideo_user_id().equals(String.valueOf(UserManager.getInstance().userId))) {
            holder.followIcon.setVisibility(View.GONE);
        }

        // The button is registered so onRefreshStar can set the liked state by position.
        starButtons.put(String.valueOf(userPosition), holder.starButton);
        if (gameVideo.getIs_praise().equals(FollowStatus.YES)) {
            holder.starButton.setLiked(true);
            holder.starButton.setLikeDrawableRes(R.drawable.ic_heart);
        } else {
            holder.starButton.setLiked(false);
            holder.starButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
        }

        // With title badges present, a nick of more than 9 characters keeps its first 8 and gets
        // "...": "abcdefghij" (10) becomes "abcdefgh...", while a 9-character nick stays whole.
        if (gameVideo.getTitle_infos() != null && gameVideo.getTitle_infos().size() > 0) {
            String userName = gameVideo.getVideo_user_nick();
            if (userName.length() > 9) {
                userName = userName.substring(0, 8) + "...";
            }
            holder.authorTitleLayout.setVisibility(View.VISIBLE);
            holder.authorName.setMaxEms(9);
            holder.authorName.setText("@" + userName);
            new TitleInfoRenderer("", context, gameVideo.getTitle_infos(), holder.authorTitleLayout);
        } else {
            // Without badges the nick is limited to one line, at most 250 dp wide.
            holder.authorName.setMaxLines(1);
            holder.authorName.setMaxWidth(DensityUtils.dp2px(250));
            holder.authorName.setText("@" + gameVideo.getVideo_user_nick());
            holder.authorTitleLayout.setVisibility(View.GONE);
        }

        // The reward icon and count are hidden on every bind. The count text is still set and
        // registered, so onRefreshShang updates a hidden view.
        holder.shangIcon.setVisibility(View.GONE);
        holder.shangNumText.setVisibility(View.GONE);

        // A missing or non-numeric app id becomes -10, so all such videos share the key -10 in
        // appStatusViews.
        long appId = AppIdHelper.parseAppId(gameVideo.getApp_id(), -10);

        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadUrl(gameVideo.getDownload_url());
        downloadInfo.setAppName(gameVideo.getApp_name());
        downloadInfo.setIcon(gameVideo.getApp_icon());
        downloadInfo.setAppId(appId);
        downloadInfo.setPackageName(gameVideo.getPackage_name());
        downloadInfo.setVersionCode(gameVideo.getVersion_code());
        downloadInfo.setSign("0");
        AppInfo appInfo = DownloadManagerHelper.buildAppInfo(downloadInfo);
        AppStatusView statusView;
        // ConcurrentHashMap.contains checks values, not keys, so a Long argument never matches an
        // AppStatusView value and this branch always takes the else path. Each bind therefore
        // stores the current holder's button under the app id, replacing any earlier one. The
        // holder's button is first unmapped from the app id it showed before.
        appStatusViews.values().remove(holder.downloadButton);
        if (appStatusViews.contains(appId)) {
            statusView = appStatusViews.get(appId);
        } else {
            statusView = holder.downloadButton;
            appStatusViews.put(appId, statusView);
        }
        // An installed package overrides the built status with 2 before the button is drawn.
        if (InstalledAppChecker.isInstalled(context, gameVideo.getPackage_name())) {
            appInfo.setAppstatus(2);
        }
        statusView.updateStatus(appInfo);

        // throttleFirst lets through only the first event of each 2-second window, so repeated
        // taps open one page.
        o_2.e(holder.headLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // video_user_id must parse as an int. The user's own video opens nothing.
                    if (UserManager.getInstance().userId == Integer.parseInt(gameVideo.getVideo_user_id())) {
                        return;
                    }
                    Intent intent = new Intent(context, ForumUserActivity.class);
                    intent.putExtra("byUserId", gameVideo.getVideo_user_id());
                    intent.putExtra("position", userPosition);
                    intent.putExtra("jump_source", 300);
                    context.startActivity(intent);
                    // The player is released once the author page has been started.
                    if (holder.videoPlayer != null) {
                        holder.videoPlayer.release();
                    }
                });

        // 进游戏
        o_2.e(holder.gameIcon)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Two statistics events are sent: a fixed one and one carrying the app name.
                    StatisticsHelper.onEvent(context,"短视频页面","进游戏详情");
                    StatisticsHelper.onEvent(context,"短视频页面进游戏详情",gameVideo.getApp_name());
                    // The record is flagged before the jump, so the flag stands even if the jump
                    // does nothing.
                    info.setIs_game_info("1");
                    // context must be an Activity here, or the cast throws.
                    AppJumpHelper.jumpToGame((Activity)context,gameVideo.getJump_rule(),gameVideo.getApp_id(),String.valueOf(userPosition),String.valueOf(gameVideo.getId()));
                });


        // 关注
        o_2.e(holder.followIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new FollowClickConsumer(this,gameVideo,info,holder,userPosition));

        // 点赞
        holder.starButton.setOnLikeListener(new OnLikeListener() {

            // The request sends flag "1" for like and "2" for unlike, plus the video id and device
            // imei.
            @Override
            public void liked(LikeButton likeButton) {
                Map<String, String> map = CommonParamsBuilder.build(VideoNewDetailsAdapter.this.context);
                map.put("video_id", String.valueOf(gameVideo.getId()));
                map.put("flag", "1");
                map.put("imei", DeviceIdHelper.INSTANCE.getImei(VideoNewDetailsAdapter.this.context));
                listener.postLike(map, new ActionCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        StatisticsHelper.onEvent(VideoNewDetailsAdapter.this.context,"短视频页面","点赞成功");
                        // Only after server success do the record, bean count, text and is_praise
                        // change. A like on a count of 41 shows 42.
                        info.setIs_like("1");
                        gameVideo.setLike_num(gameVideo.getLike_num() + 1);
                        holder.starNumText.setText(ScreenUtils.formatCount(gameVideo.getLike_num()));
                        holder.starButton.setLiked(true);
                        holder.starButton.setLikeDrawableRes(R.drawable.ic_heart);
                        gameVideo.setIs_praise("1");
                    }

                    @Override
                    public void onError(String message) {
                        StatisticsHelper.onEvent(VideoNewDetailsAdapter.this.context,"短视频页面","点赞失败");
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.INSTANCE.show(VideoNewDetailsAdapter.this.context, "网络连接异常");
                        } else {
                            ToastUtils.INSTANCE.show(VideoNewDetailsAdapter.this.context,message);
                        }
                        // On failure the heart goes back to not liked, and the count, which was
                        // never raised, stays as it was.
                        holder.starButton.setLiked(false);
                        holder.starButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
                    }
                });
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                Map<String, String> map = CommonParamsBuilder.build(VideoNewDetailsAdapter.this.context);
                map.put("video_id", String.valueOf(gameVideo.getId()));
                map.put("flag", "2");
                map.put("imei", DeviceIdHelper.INSTANCE.getImei(VideoNewDetailsAdapter.this.context));
                listener.postLike(map, new ActionCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        StatisticsHelper.onEvent(VideoNewDetailsAdapter.this.context,"短视频页面","取消点赞成功");
                        info.setIs_like("0");
                        // A successful unlike lowers the count by one, for example from 42 to 41,
                        // and sets is_praise to "0".
                        gameVideo.setLike_num(gameVideo.getLike_num() - 1);
                        holder.starNumText.setText(ScreenUtils.formatCount(gameVideo.getLike_num()));
                        holder.starButton.setLiked(false);
                        holder.starButton.setUnlikeDrawableRes(R.drawable.ic_heart_off);
                        gameVideo.setIs_praise("0");
                    }

                    @Override
                    public void onError(String message) {
                        StatisticsHelper.onEvent(VideoNewDetailsAdapter.this.context,"短视频页面","取消点赞失败");
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.INSTANCE.show(VideoNewDetailsAdapter.this.context, "网络连接异常");
                        } else {
                            ToastUtils.INSTANCE.show(VideoNewDetailsAdapter.this.context,message);
                        }
                        // A failed unlike puts the liked heart back and leaves the count
                        // unchanged.
                        holder.starButton.setLiked(true);
                        holder.starButton.setLikeDrawableRes(R.drawable.ic_heart);
                    }
                });
            }
        });

        // 评论
        o_2.e(holder.commentIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    StatisticsHelper.onEvent(context,"短视频页面","评论");
                    // The comment page starts from the presenter's activity, because
                    // overridePendingTransition is an Activity method and sets the
                    // slide-from-bottom animation.
                    Activity activity = presenter.getActivity();
                    Intent intent = new Intent(context, GVCommentActivity.class);
                    intent.putExtra("video_id", String.valueOf(gameVideo.getId()));
                    // The position goes as a String extra here, but as an int extra in the author
                    // page intent.
                    intent.putExtra("position", String.valueOf(userPosition));
                    intent.putExtra("commentType", "videoHome");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                });

        // 下载
        o_2.e(holder.downloadButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    StatisticsHelper.onEvent(context,"短视频页面","下载");
                    StatisticsHelper.onEvent(context,"短视频页面下载游戏",gameVideo.getApp_name());
                    // A fresh AppInfo is built on each click, so the state switched on below is
                    // the one current at click time.
                    AppInfo app = toAppInfo(gameVideo);
                    if (InstalledAppChecker.isInstalled(context, gameVideo.getPackage_name())) {
                        app.setAppstatus(2);
                    }
                    // States 0 to 4 fall through to the shared download handling without flagging
                    // anything. State 7 only flags the record.
                    switch(app.getState()){
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            break;
                        case 7:
                            info.setIs_down_game("1");
                            break;
                        default:

                            // The download is reported only when the app id is non-empty and not
                            // the "-10" placeholder, and the record is flagged only then.
                            if (!TextUtils.isEmpty(gameVideo.getApp_id()) && !TextUtils.equals("-10",gameVideo.getApp_id())){
                                listener.postDownload(UserManager.getInstance().userId,gameVideo.getId(),gameVideo.getApp_id());
                                info.setIs_down_game("1");
                            }
                            break;

                    }

                    // Runs for every state, after the reporting above.
                    handleDownloadClick(app,holder.downloadButton,gameVideo);
                });

        // Taps are told apart by this detector: a confirmed single tap toggles playback, and a
        // double tap only likes.
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                StatisticsHelper.onEvent(context,"短视频页面","暂停播放");
                // Playback is driven through the presenter's video view, not the holder's player.
                // When the presenter has no view, the tap is consumed as false and nothing
                // changes.
                if (presenter.getVideoView() == null) {
                    return false;
                }
                // Pausing shows the play icon and hides the loading bar. Resuming hides the icon.
                if (presenter.getVideoView().isPlaying()) {
                    presenter.getVideoView().pause();
                    holder.statusIcon.setImageResource(R.drawable.ic_gv_play);
                    holder.loadingBar.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                } else {
                    presenter.getVideoView().resume();
                    holder.statusIcon.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap only likes, never unlikes, and only when the heart shows "not
                // liked". It goes through performClick so the server call and counters run the
                // same way as a tap on the heart.
                if (!holder.starButton.isLiked()) {
                    holder.starButton.performClick();
                }
                return super.onDoubleTap(e);
            }
        });
        // The touch listener returns the detector's result, so the player's own touch handling
        // sees only events the detector did not consume.
        holder.videoPlayer.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // Throttled to one event per 500 ms. It opens the not-interested dialog, whose confirm
        // action posts flag "1" for this video and position.
        o_2.p(holder.videoPlayer)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    StatisticsHelper.onEvent(context,"短视频页面","不感兴趣");
                    GVInterestDialog dialog = new GVInterestDialog(context, () -> listener.postNotInterested(gameVideo.getId(),"1",userPosition));
                    dialog.show();
                });

        // Width and height arrive as strings and must parse as ints, or the bind throws.
        adjustCoverSize(holder, Integer.parseInt(gameVideo.getWidth()), Integer.parseInt(gameVideo.getHeight()));
    }

    /**
     * The install check and download start run through TaskRunner.Executor with this adapter's
     * context.
     */
    private void handleDownloadClick(AppInfo app, GVProgressButton button, GameVideoHomeBean gameVideo){
        TaskRunner.Executor.execute(context, () -> {
            // Status 2 means "installed" to this code. If neither the package check nor the
            // installed-app check finds it now, the user is told it was uninstalled, status is
            // reset to 0 and an AppInfoUpdateEvent is posted instead of starting a download.
            if (app.getAppstatus()==2){
                boolean isapkExist = PackageUtils.isInstalled(app.getApppackagename());
                boolean isGameInstalled = InstalledAppChecker.isInstalled(context, app.getApppackagename());
                //apk和游戏都不存在，app置为默认状态
                if (isapkExist || isGameInstalled){
                }else{
                    ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装");
                    app.setAppstatus(0);
                    c_2.f().d(new AppInfoUpdateEvent(app));
                    return null;
                }
            }
            // Reached for every status other than 2, and for status 2 when the app is still found.
            DownloadManagerHelper.startDownload(context, app,button,gameVideo.getJump_rule());
            return null;
        }, null);
    }

    /**
     * A position with no record, for example one not yet bound, is ignored.
     */
    public void updateWatchSecond(int position, long second) {
        GVUserBHInfo info = userBehaviourInfos.get(String.valueOf(position));
        if (info != null) {
            info.setWatch_second(String.valueOf(second));
        }
    }

    /**
     * Only the values FollowStatus.NO and FollowStatus.YES send a request. Any other status builds
     * the map and sends nothing. The record's is_follow is set before the request, so it holds the
     * requested state even if the request fails.
     */
    public void onFollowClick(GameVideoHomeBean gameVideo, GVUserBHInfo info, MyViewHolder holder, int userPosition, Object result) throws Exception {
        StatisticsHelper.onEvent(context,"短视频页面","关注");
        String followStatus = gameVideo.getIs_follow();
        Map<String, String> map = CommonParamsBuilder.build(this.context);
        map.put("by_user_id", String.valueOf(gameVideo.getVideo_user_id()));

        if (FollowStatus.NO.equals(followStatus)) {
            info.setIs_follow("1");
            // Flag "1" follows and "2" unfollows. Each uses its own callback, which gets the
            // adapter, bean, holder and position.
            map.put("flag","1");
            listener.postFollow(map, new FollowCallback(this,gameVideo,holder,userPosition));
        } else if (FollowStatus.YES.equals(followStatus)) {
            info.setIs_follow("0");
            map.put("flag","2");
            listener.postFollow(map, new UnfollowCallback(this,gameVideo,holder,userPosition));
        }
    }


    /**
     * Sets is_interest to "0" on the record at that position. A position with no record is
     * ignored.
     */
    public void cancelInterest(int userPosition) {
        GVUserBHInfo info = userBehaviourInfos.get(String.valueOf(userPosition));
        if (info != null) {
            info.setIs_interest("0");
        }
    }

    /**
     * Sets is_share to "1" on the record at that position. A position with no record is ignored.
     */
    public void markShared(int userPosition) {
        GVUserBHInfo info = userBehaviourInfos.get(String.valueOf(userPosition));
        if (info != null) {
            info.setIs_share("1");
        }
    }

    /**
     * As in the bind path, an app id that is empty or not numeric maps to -10.
     */
    private AppInfo toAppInfo(GameVideoHomeBean gameVideo) {
        // Builds the same DownloadInfo fields as the bind path, with sign "0".
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setDownloadUrl(gameVideo.getDownload_url());
        downloadInfo.setAppName(gameVideo.getApp_name());
        downloadInfo.setIcon(gameVideo.getApp_icon());
        downloadInfo.setAppId(AppIdHelper.parseAppId(gameVideo.getApp_id(), -10));
        downloadInfo.setPackageName(gameVideo.getPackage_name());
        downloadInfo.setVersionCode(gameVideo.getVersion_code());
        downloadInfo.setSign("0");
        return DownloadManagerHelper.buildAppInfo(downloadInfo);
    }

    /**
     * Fits the touch view to the screen by aspect ratio. Example: a 1080x2160 screen with a 60 px
     * status bar gives a screenRatio of 0.5 and a screenHeight of 2220. A 1920x1080 video (ratio
     * 1.78) gets 1080x607. A 720x1600 video (ratio 0.45) gets 999x2220.
     */
    private void adjustCoverSize(MyViewHolder holder, int width, int height){
        float videoRatio = width * 1.0f / height;

        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        // Only the fit-to-height branch uses this larger height, so a tall video extends under the
        // status bar.
        screenHeight += statusBarHeight;
        // the ratio is taken from the screen size without the status bar
        float screenRatio = ScreenUtils.getScreenWidth() * 1f / ScreenUtils.getScreenHeight();

        ViewGroup.LayoutParams layoutParams = holder.touchView.getLayoutParams();

        // A video as wide as the screen or wider is fitted to the screen width. A narrower one is
        // fitted to the height. A height of 0 gives an infinite ratio, which takes the width
        // branch with a height of 0.
        if (videoRatio >= screenRatio) {
            int finalW = screenWidth;
            int finalH = (int) (finalW / videoRatio);
            layoutParams.width = finalW;
            layoutParams.height = finalH;
        } else {
            int finalH = screenHeight;
            int finalW = (int) (finalH * videoRatio);
            layoutParams.height = finalH;
            layoutParams.width = finalW;
        }
        holder.touchView.setLayoutParams(layoutParams);
    }

    /**
     * Looks up every view once by id. The time texts are found here but are not set in convert.
     */
    public class MyViewHolder extends BaseViewHolder {

        public VideoTouchView touchView;
        public VideoView videoPlayer;
        public ImageView coverImage, bgImage, gameIcon;
        public ImageView statusIcon, headFrame, headIcon, commentIcon, shangIcon;
        public RelativeLayout headLayout;
        public ProgressBar loadingBar;
        public GVProgressButton downloadButton;
        public TextView gameName, starNumText, describeText, commentNumText, shangNumText, authorName;
        public ImageView followIcon;
        public LinearLayout authorTitleLayout;
        public SeekBar progressSeekBar;
        public TextView currTimeText, totalTimeText;
        public LikeButton starButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            touchView = itemView.findViewById(R.id.gv_TouchView);
            videoPlayer = itemView.findViewById(R.id.gv_video_dk_player);
            coverImage = itemView.findViewById(R.id.gv_iv_cover);
            statusIcon = itemView.findViewById(R.id.gv_video_status);
            headLayout = itemView.findViewById(R.id.gv_video_detail_head);
            headFrame = itemView.findViewById(R.id.gv_video_detail_headframe);
            headIcon = itemView.findViewById(R.id.gv_video_detail_headIcon);
            gameName = itemView.findViewById(R.id.gv_video_detail_game_name);
            gameIcon = itemView.findViewById(R.id.gv_video_detail_game_icon);
            downloadButton = itemView.findViewById(R.id.gv_video_detail_down_game);
            starButton = itemView.findViewById(R.id.gv_video_detail_star);
            starNumText = itemView.findViewById(R.id.gv_video_detail_starnum);
            commentIcon = itemView.findViewById(R.id.gv_video_detail_comment);
            commentNumText = itemView.findViewById(R.id.gv_video_detail_commentnum);
            shangIcon = itemView.findViewById(R.id.gv_video_detail_shang);
            shangNumText = itemView.findViewById(R.id.gv_video_detail_shangnum);
            authorName = itemView.findViewById(R.id.gv_video_detail_author_name);
            followIcon = itemView.findViewById(R.id.gv_video_detail_author_gz);
            describeText = itemView.findViewById(R.id.gv_video_detail_describe);
            authorTitleLayout = itemView.findViewById(R.id.gv_video_detail_author_title);
            progressSeekBar = itemView.findViewById(R.id.pb_play_progress);
            bgImage = itemView.findViewById(R.id.gv_video_bg);
            loadingBar = itemView.findViewById(R.id.pb_video_loading);
            totalTimeText = itemView.findViewById(R.id.total_time);
            currTimeText = itemView.findViewById(R.id.curr_time);
            // MATCH_PARENT in both directions makes each item fill the list viewport.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Scans every item because several videos can share one app id. Each match updates the single
     * button stored for that id, the one last bound.
     */
    public void updateDownloadProgress(long appId){
        if (getData()!=null && getData().size()>0){
            for (int i=0;i<getData().size();i++){
                // Parsed with the same -10 default as convert, so the keys agree.
                long newAppId = AppIdHelper.parseAppId(getData().get(i).getApp_id(), -10);
                if (appId==newAppId){
                    GameVideoHomeBean gameVideo = getData().get(i);

                    DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.setDownloadUrl(gameVideo.getDownload_url());
                    downloadInfo.setAppName(gameVideo.getApp_name());
                    downloadInfo.setIcon(gameVideo.getApp_icon());
                    downloadInfo.setAppId(newAppId);
                    downloadInfo.setPackageName(gameVideo.getPackage_name());
                    downloadInfo.setVersionCode(gameVideo.getVersion_code());
                    downloadInfo.setSign("0");
                    AppInfo appInfo = DownloadManagerHelper.buildAppInfo(downloadInfo);
                    AppStatusView statusView;
                    // Looked up by key with containsKey. An app id with no bound button is
                    // skipped.
                    if (appStatusViews.containsKey(newAppId)){
                        statusView = appStatusViews.get(newAppId);
                        statusView.updateProgress(appInfo.getProgress());
                        statusView.updateStatus(appInfo);
                    }
                }
            }
        }
    }

    /**
     * Both lookups are unchecked, so the event's position must have been bound before. The event's
     * count replaces the shown number rather than adding to it.
     */
    public void onRefreshComment(RefreshCommentEvent event) {
        GVUserBHInfo userBHInfo = userBehaviourInfos.get(String.valueOf(event.getPosition()));
        userBHInfo.setIs_comment("1");
        commentNumViews.get(String.valueOf(event.getPosition())).setText(ScreenUtils.formatCount(event.getCommentNum()));
    }

    /**
     * A star number of -1 unlikes and lowers the bean's count by one. Any other value likes and
     * raises it by one, whatever its size. The position must have been bound and must still be
     * valid in the data list.
     */
    public void onRefreshStar(RefreshStarEvent event) {
        if (event.getStarNum() == -1) {   // 取消点赞
            starButtons.get(String.valueOf(event.getPosition())).setLiked(false);
            starButtons.get(String.valueOf(event.getPosition())).setUnlikeDrawableRes(R.drawable.ic_heart_off);
            getData().get(event.getPosition()).setLike_num(getData().get(event.getPosition()).getLike_num() - 1);
            starNumViews.get(String.valueOf(event.getPosition())).setText(ScreenUtils.formatCount(getData().get(event.getPosition()).getLike_num()));
        } else {
            starButtons.get(String.valueOf(event.getPosition())).setLiked(true);
            starButtons.get(String.valueOf(event.getPosition())).setUnlikeDrawableRes(R.drawable.ic_heart);
            getData().get(event.getPosition()).setLike_num(getData().get(event.getPosition()).getLike_num() + 1);
            starNumViews.get(String.valueOf(event.getPosition())).setText(ScreenUtils.formatCount(getData().get(event.getPosition()).getLike_num()));
        }
    }

    /**
     * Updates the stored bean whose video id matches; convert keeps one bean per video id.
     */
    public void onRefreshVidStar(RefreshVidStarEvent event) {
        // The count is changed on the data item at the bean's stored position, so that position
        // must still index the same video.
        if (event.getStarNum() == -1) {   // 取消点赞
            for (int i = 0; i < starViewBeans.size(); i++) {
                GVVidStarViewBean bean = starViewBeans.get(i);
                if (bean.getVideoId().equals(event.getVideoId())) {
                    bean.getStarBtn().setLiked(false);
                    bean.getStarBtn().setUnlikeDrawableRes(R.drawable.ic_heart_off);
                    getData().get(bean.getPosition()).setLike_num(getData().get(bean.getPosition()).getLike_num() - 1);
                    bean.getStarNumTv().setText(ScreenUtils.formatCount(getData().get(bean.getPosition()).getLike_num()));
                }
            }
        } else {
            for (int i = 0; i < starViewBeans.size(); i++) {
                GVVidStarViewBean bean = starViewBeans.get(i);
                if (bean.getVideoId().equals(event.getVideoId())) {
                    bean.getStarBtn().setLiked(true);
                    bean.getStarBtn().setUnlikeDrawableRes(R.drawable.ic_heart);
                    getData().get(bean.getPosition()).setLike_num(getData().get(bean.getPosition()).getLike_num() + 1);
                    bean.getStarNumTv().setText(ScreenUtils.formatCount(getData().get(bean.getPosition()).getLike_num()));
                }
            }
        }
    }

    public void onRefreshShang(RefreshShangEvent event) {
        // The event amount is added to the bean's total: 10 plus an event of 5 shows 15. The
        // record for that position must exist, because it is flagged with no null check.
        int currBmdNum = getData().get(event.getPosition()).getBm_dou_num() + event.getBmdNum();
        getData().get(event.getPosition()).setBm_dou_num(currBmdNum);
        bmdNumViews.get(String.valueOf(event.getPosition())).setText(ScreenUtils.formatCount(currBmdNum));
        GVUserBHInfo info = userBehaviourInfos.get(String.valueOf(event.getPosition()));
        info.setIs_give_money("1");
    }

    /**
     * A position of -1 in the event means "use userPosition", so the caller can target the row it
     * knows. Either way, that position's follow icon must be registered.
     */
    public void onGzEvent(GVGzEvent event, int userPosition) {
        if (event.isGz()) {
            if (event.getPosition() == -1) {
                followIcons.get(String.valueOf(userPosition)).setImageResource(R.drawable.gamevideo_home_gz_ed);
                followIcons.get(String.valueOf(userPosition)).setVisibility(View.GONE);
            } else {
                followIcons.get(String.valueOf(event.getPosition())).setImageResource(R.drawable.gamevideo_home_gz_ed);
                followIcons.get(String.valueOf(event.getPosition())).setVisibility(View.GONE);
            }
            // The two id maps are kept disjoint: a follow removes the user from the unfollowed map
            // and adds them to the followed one.
            if (unfollowedUserIds.containsKey(event.getUserId())) {
                unfollowedUserIds.remove(event.getUserId());
            }
            followedUserIds.put(event.getUserId(), "");
        } else {
            if (event.getPosition() == -1) {
                // An unfollow also resets the bean and requests a rebind. convert then shows the
                // icon again, because the user id has just been removed from followedUserIds.
                getData().get(userPosition).setIs_follow(FollowStatus.NO);
                notifyItemChanged(userPosition);
                followIcons.get(String.valueOf(userPosition)).setImageResource(R.drawable.gamevideo_home_gz);
                followIcons.get(String.valueOf(userPosition)).setVisibility(View.VISIBLE);
            } else {
                getData().get(event.getPosition()).setIs_follow(FollowStatus.NO);
                notifyItemChanged(event.getPosition());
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
     * Replaces the duration set at bind with the given total. A position with no record is
     * ignored.
     */
    public void updateTotalSecond(int userPosition, long totalSeconds) {
        GVUserBHInfo info = userBehaviourInfos.get(String.valueOf(userPosition));
        if (info != null) {
            info.setWatch_all_second(String.valueOf(totalSeconds));
        }
    }

    /**
     * Flags the record at the event's position as complained about. A position with no record is
     * ignored.
     */
    public void onReport(ReportEvent event) {
        GVUserBHInfo info = userBehaviourInfos.get(String.valueOf(event.getPosition()));
        if (info != null) {
            info.setIs_complaint("1");
        }
    }

    /**
     * Builds a follow event with the flag, user id and position, then posts it through c_2.f().c.
     */
    private void postGzEvent(boolean isGz, String userId, int position) {
        GVGzEvent event = new GVGzEvent();
        event.setGz(isGz);
        event.setUserId(userId);
        event.setPosition(position);
        c_2.f().c(event);
    }

    /**
     * Must be called before items bind for their records to be appended to this list.
     */
    public void setUserBehaviour(GVUserBehaviour userBehaviour) {
        this.userBehaviour = userBehaviour;
    }

    /**
     * The cached list holds the local user ids that have already recorded a browsed author today.
     * The browsed id is set at most once per local user id per day, and only from a non-empty
     * author id.
     */
    private void recordBrowsingUser(String videoUserId) {
        if (TextUtils.isEmpty(videoUserId)) {
            return;
        }
        // The stored date is written only on the day-change path below.
        long cacheBrowseDate = CacheUtils.getLong("videoBrowseDate");
        long currDate = System.currentTimeMillis();
        List<String> VideoUserList;
        boolean isSameDay = TimeUtils.isSameDay(cacheBrowseDate, currDate);
        if (isSameDay) {
            String userId = String.valueOf(UserManager.getInstance().userId);
            boolean isExistUser = false;
            VideoUserList = CacheUtils.getList("VideoUserList", "ListSize", "userId");
            for (int i = 0; i < VideoUserList.size(); i++) {
                if (TextUtils.equals(userId, VideoUserList.get(i))) {
                    isExistUser = true;
                    break;
                }
            }
            // A local user not yet in today's list records the author and is added, so later calls
            // that day change nothing.
            if (!isExistUser) {
                browsedUserId = videoUserId;
                presenter.setBrowsedUserId(videoUserId);
                String currUserId = String.valueOf(UserManager.getInstance().userId);
                VideoUserList = CacheUtils.getList("VideoUserList", "ListSize", "userId");
                VideoUserList.add(currUserId);
                CacheUtils.INSTANCE.putList("VideoUserList", "ListSize", "userId", VideoUserList);
            }
        } else {
            // On a new day the list is cleared first, then the author is recorded, the date is
            // saved and the current local user id starts the new list.
            CacheUtils.remove("VideoUserList");
            browsedUserId = videoUserId;
            presenter.setBrowsedUserId(videoUserId);
            String currUserId = String.valueOf(UserManager.getInstance().userId);
            VideoUserList = CacheUtils.getList("VideoUserList", "ListSize", "userId");
            CacheUtils.INSTANCE.putLong("videoBrowseDate", System.currentTimeMillis());
            VideoUserList.add(currUserId);
            CacheUtils.INSTANCE.putList("VideoUserList", "ListSize", "userId", VideoUserList);
        }
    }

    @NotNull
    @Override
    public h_2 a(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return l_2.a(this, baseQuickAdapter);
    }
}
