/*
 * Plays one video from a URL passed in the intent, on a black status bar, and when destroyed
 * reports to GameVideoApi how many seconds were watched, not counting paused time. initData reads
 * the extras, makes the back button close the page, shows the share button only when a share URL
 * was given, attaches a StandardVideoController and a state listener, then sets the URL and starts
 * playback. The listener fills the three time fields, and onDestroy turns them into a seconds
 * count. onPause and onResume pause and resume the player along with the activity.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.mvp.view.activity.base.BaseGameVideoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import lib.core.commons.ui.support.BaseObserver;
import lib.core.commons.ui.support.StatusBarUtil;
import lib.core.gamevideo.api.GameVideoApi;
import app.util.PublicParams;
import xyz.doikki.videocontroller.StandardVideoController;

import java.util.Map;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 单个视频播放页面
 */
public class VideoPlayOnlyActivity extends BaseGameVideoActivity {

    public RelativeLayout rootContainer;
    public ImageView backButton;
    public ImageView shareButton;
    public VideoView player;

    public int videoWidth;
    public int videoHeight;
    public long lastPosition;
    public String playUrl;
    public String playFlag;
    public String shareContent, shareTitle, shareImage, shareUrl, playState, shareId;
    public String videoId;//视频id

    public long watchStartTime;//开始观看的时间（秒）
    public long pausedSeconds;//暂停的总时长（秒）
    /**
     * Nonzero only while paused; both the listener and onDestroy treat 0 as not paused.
     */
    public long pauseStartTime;//本次暂停开始的时间（秒）

    /**
     * Only sets the back button to close the activity.
     */
    @SuppressLint("CheckResult")
    private void initSwipeBack() {
        backButton.setOnClickListener(v -> finish());
    }

    /**
     * Left empty; the views are looked up in initData instead.
     */
    @Override
    public void initViews() {

    }

    @Override
    public String getPageName() {
        return getString(R.string.bm_single_video_playback_page);
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, Color.BLACK, 0);
        StatusBarUtil.setLightMode(this, false);
        rootContainer = findView(R.id.rl_root_container);
        backButton = findView(R.id.iv_back);
        shareButton = findView(R.id.iv_video_share);
        player = findViewById(R.id.dk_player);
        playUrl = getIntent().getStringExtra("intent_play_url");
        playFlag = getIntent().getStringExtra("intent_is_play");
        videoId = getIntent().getStringExtra("video_id");
        playState = getIntent().getStringExtra("state");
        shareId = getIntent().getStringExtra("share_id");
        shareTitle = getIntent().getStringExtra("share_title");
        shareContent = getIntent().getStringExtra("share_content");
        shareImage = getIntent().getStringExtra("share_img");
        shareUrl = getIntent().getStringExtra("share_url");

        videoWidth = getIntent().getIntExtra("intent_is_width", 0);
        videoHeight = getIntent().getIntExtra("intent_is_height", 0);
        lastPosition = getIntent().getLongExtra("last_position", 0);
        initSwipeBack();
        // An empty or missing share URL removes the share button from the layout.
        if (TextUtils.isEmpty(shareUrl)) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
        }

        StandardVideoController volumeController = new StandardVideoController(this);
        volumeController.addDefaultControlComponent("", false);
        player.setVideoController(volumeController);
        player.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // In this player, state 3 marks the start of playback; the time is kept in
                // seconds. Resuming from a pause keeps it and adds the paused time separately; any
                // other restart overwrites it, so only the time since the most recent start is counted.
                long now = System.currentTimeMillis() / 1000;
                if (3 == playState) {
                    if (pauseStartTime > 0) {
                        pausedSeconds += now - pauseStartTime;
                        pauseStartTime = 0;
                    } else {
                        //开始播放，则记录一下当前时间
                        watchStartTime = now;
                        pausedSeconds = 0;
                    }
                } else if (VideoView.STATE_PAUSED == playState && watchStartTime > 0 && pauseStartTime == 0) {
                    pauseStartTime = now;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
                //什么也不做
            }
        });

        //设置视频地址
        player.setUrl(playUrl);
        //开始播放
        player.start();
    }

    @Override
    public void onDestroy() {
        // Example: start at 100 s, pause at 130, resume at 140 (pausedSeconds 10), destroy at 160
        // gives 160 - 100 - 10 = 50 s. If the player is still paused at destroy, the pause start
        // is used as the end, so nothing after it is counted.
        if (watchStartTime > 0 && null != player) {
            long endTime = pauseStartTime > 0 ? pauseStartTime : (System.currentTimeMillis() / 1000);
            long timestamp = endTime - watchStartTime - pausedSeconds;
            // Zero or negative results, such as after the clock is set back, are not reported.
            if (timestamp > 0) {
                //上报视频观看时长
                Map<String, String> parameterMap = PublicParams.getStringParams(context);
                parameterMap.put("relationId", videoId);
                parameterMap.put("relationType", "2");
                parameterMap.put("playPositionType", "1");
                parameterMap.put("videoSecondWatched", String.valueOf(timestamp));//观看时长（秒）
                // The request runs on the IO scheduler, its reply is ignored, and errors go only
                // to BaseObserver's default handling.
                GameVideoApi.getInstance().recordVideoWatched(parameterMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<GVDataObject>() {
                            @Override
                            public void onNext(GVDataObject info) {
                                //什么也不做
                            }

                            @Override
                            public void onError(Throwable info) {
                                //什么也不做
                                super.onError(info);
                            }
                        });
            }
        }
        super.onDestroy();
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the video was playing, this pause reaches the listener as STATE_PAUSED, so time
        // spent in the background counts as paused.
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming reports state 3 again, which adds the time away to pausedSeconds.
        player.resume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_video_play;
    }
}
