/*
 * Turns a download framework AppInfo into the text on a download row's button. setText(AppInfo)
 * hands the info to label, which checks the install status first and then the download state.
 */
package com.torvenix.pellanix.download.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvenix.downframework.data.entity.AppInfo;

/**
 * The action button of a download row: its text follows the record's download state and install
 * status.
 */
public class BmProgressButton extends AppCompatTextView {

    public BmProgressButton(Context context) {
        super(context);
    }

    public BmProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overloads TextView's setText; info must not be null, because label calls its getters without
     * a check.
     */
    public void setText(AppInfo info) {
        setText(label(info));
    }

    static String label(AppInfo info) {
        // Install status 2 takes precedence over every download state, so an app with that status
        // shows this label whatever its state is.
        if (info.getAppstatus() == 2) return "启动";
        switch (info.getState()) {
            case 0:
            case 1:
                return "等待";
            case 2:
                // For example, progress 42 in state 2 gives "42%".
                return info.getProgress() + "%";
            case 3:
            case 9:
                return "重试";
            case 4:
                return "继续";
            case 5:
                return "安装";
            case 7:
                return "更新";
            // Any other code, including -1, 6 and 8, falls back to this label.
            default:
                return "下载";
        }
    }
}
