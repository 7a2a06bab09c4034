// Stands in for the Getui push SDK's PushManager (com.igexin, not served). No push service runs in
// this build: there is no client id, push can be switched on or off (the state is kept and logged),
// and the launcher badge count is only logged.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();
    private volatile boolean pushOn = true;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** No push service is registered here, so there is no client id: null. */
    public String getClientid(Context context) {
        return null;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
        Log.i(TAG, "push on");
    }

    public void turnOffPush(Context context) {
        pushOn = false;
        Log.i(TAG, "push off");
    }

    public void setHwBadgeNum(Context context, int count) {
        Log.i(TAG, "badge " + count + " (push " + (pushOn ? "on" : "off") + ")");
    }
}
