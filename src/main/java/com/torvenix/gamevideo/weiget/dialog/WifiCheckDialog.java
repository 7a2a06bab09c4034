package com.torvenix.gamevideo.weiget.dialog;

import android.content.Context;

import app.common.lib.base.view.dialog.TipDialog;

/** Asks, off Wi-Fi, whether to go on (uploading, playing): a message, a left and a right button. */
public class WifiCheckDialog extends TipDialog {

    public interface Callback {
        void rightClick();

        void leftClick();
    }

    /** The question before a video plays on mobile data. */
    public WifiCheckDialog(Context context, Callback callback) {
        this(context, callback, "当前为非wifi环境，是否继续播放", "取消", "继续播放");
    }

    public WifiCheckDialog(Context context, Callback callback, String content, String left, String right) {
        super(context, content, left, right, (dialog, which) -> {
            if (which == RIGHT) {
                callback.rightClick();
            } else {
                callback.leftClick();
            }
        });
    }
}
