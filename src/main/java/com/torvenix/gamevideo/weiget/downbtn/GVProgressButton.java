package com.torvenix.gamevideo.weiget.downbtn;

import android.content.Context;
import android.util.AttributeSet;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton;

/** The video's game download button: the app's download button, told its progress and state. */
public class GVProgressButton extends AppDetailProgressButton {

    public GVProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateProgress(int progress) {
        setProgress(progress);
    }

    public void updateStatus(AppInfo appInfo) {
        setText(appInfo);
    }
}
