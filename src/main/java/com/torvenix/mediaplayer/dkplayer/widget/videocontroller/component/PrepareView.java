/*
 * Shows a cover image, start button, loading spinner or mobile-network warning over a video,
 * switching among them as play-state numbers arrive from the player controller. Its two click
 * handlers set BmVideoView.playOnceAllowed before calling start through the controller, so that
 * start's network check lets one play through. The controller arrives through attach, which must
 * run before any click.
 */
package com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.mediaplayer.R;
import com.torvenix.mediaplayer.dkplayer.BmVideoView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class PrepareView extends FrameLayout implements IControlComponent {

    /**
     * Stays null until attach runs, and both click handlers call it.
     */
    public ControlWrapper controlWrapper;

    public ImageView thumb;
    public ImageView startPlayButton;
    public ProgressBar loadingView;
    public FrameLayout netWarningLayout;

    public PrepareView(@NonNull Context context) {
        super(context);
        init();
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing true attaches the inflated views as children, so the findViewById calls below
        // search them.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_prepare_view, this, true);
        thumb = findViewById(R.id.thumb);
        startPlayButton = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning button also turns on mobile-network play in VideoViewManager and
                // sets the flag before start, because BmVideoView.start reads and clears the flag
                // during that same call.
                netWarningLayout.setVisibility(GONE);
                //4G网络弹出了提示，这里选择继续播放，那么本次播放不会再弹了
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                BmVideoView.playOnceAllowed = true;
                controlWrapper.start();
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1 and 3 to 7 hide the whole view. 0 restores the cover with its start button,
        // and 1 swaps the button for the spinner. 8 overlays the warning, and any other state,
        // such as 2, leaves the view as it is.
        switch (playState) {
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                //播放后就隐藏准备播放界面
                this.setVisibility(GONE);
                break;
            case 0:
                this.setVisibility(VISIBLE);
                this.bringToFront();
                loadingView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayButton.setVisibility(VISIBLE);
                thumb.setVisibility(VISIBLE);
                break;
            case 1:
                this.bringToFront();
                this.setVisibility(VISIBLE);
                startPlayButton.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                break;
            // Only the warning is changed and raised above its siblings. The spinner, button and
            // cover keep whatever visibility the last state gave them.
            case 8:
                this.setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                netWarningLayout.bringToFront();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    /**
     * 点击后允许在非WiFi网络下播放一次
     */
    public void enableClickToPlay() {
        // Makes the whole view clickable. Unlike the warning button, it does not hide the warning
        // or change VideoViewManager's mobile-network setting, so it only grants the one-time
        // pass.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BmVideoView.playOnceAllowed = true;
                controlWrapper.start();
            }
        });

    }

    public ImageView getThumb() {
        return thumb;
    }


}
