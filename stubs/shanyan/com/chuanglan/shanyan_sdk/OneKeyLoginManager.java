// Stands in for ShanYan one-key login (com.chuanglan.shanyan_sdk, not served). One-key login needs
// the carrier's network and SDK, which this build has not: openLoginAuth opens no page and reports
// at once, through the open callback, that one-key login is not available (a code other than 1000),
// so callers fall back to their own sign-in screen. No token or user is ever produced.
package com.chuanglan.shanyan_sdk;

import android.util.Log;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** The code the open callback gets: anything but 1000 means the page did not open. */
    public static final int CODE_NOT_AVAILABLE = -1;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private ActionListener actionListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        Log.i("OneKeyLogin", "one-key login is not available in this build");
        if (openListener != null) {
            openListener.onOpenResult(CODE_NOT_AVAILABLE, "{\"message\":\"one-key login is not available\"}");
        }
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
        actionListener = null;
    }
}
