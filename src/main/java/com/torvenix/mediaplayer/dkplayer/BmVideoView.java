/*
 * Holds back video playback unless the auto-download setting allows it, Wi-Fi is the active
 * network, or a one-time permission flag is set. The flag is static and shared by every instance,
 * so a click in any prepare view can unlock the next start() of any player.
 */
package com.torvenix.mediaplayer.dkplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import settings.AutoDownloadSettings;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 支持wifi 状态自动播放
 */
public class BmVideoView extends VideoView {
    public BmVideoView(@NonNull Context context) {
        super(context);
    }

    public BmVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BmVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set by PrepareView click handlers just before they call start, and cleared at the end of
     * every start() call.
     */
    public static boolean playOnceAllowed = false;

    @SuppressLint("MissingPermission")
    public final boolean isWifiConnected() {
        // An active network of null, such as when offline, counts as not Wi-Fi.
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();//活动网络
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void start() {
        boolean allowed = AutoDownloadSettings.isAllowed(getContext());
        if (allowed) {
            super.start();
        } else {
            boolean wifiConnected = isWifiConnected();
            if (wifiConnected) {
                super.start();
            } else {
                if (playOnceAllowed) {
                    super.start();
                    playOnceAllowed = false;
                }
            }
        }
        // Cleared on every path, so the permission is used up by the next start() even when the
        // setting or Wi-Fi already allowed it.
        playOnceAllowed = false;
    }
}
