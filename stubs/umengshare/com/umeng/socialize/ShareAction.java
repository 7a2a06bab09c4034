// Stands in for Umeng share's ShareAction (com.umeng.socialize, not served). No share platform can be
// reached from this build, so open() shares nothing: it logs what would have been shared and reports
// through the callback's onError, for the first platform offered, that nothing was shared.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;
    private UMWeb media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms == null ? new SHARE_MEDIA[0] : platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public void open() {
        Log.i("UMShare", "nothing shared (no share platform in this build): " + media);
        if (callback != null && displayList.length > 0) {
            callback.onError(displayList[0],
                    new UnsupportedOperationException("no share platform is available; nothing was shared"));
        }
    }
}
