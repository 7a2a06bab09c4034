// Stands in for the TalkingData analytics SDK (com.tendcloud, not served). Nothing is sent anywhere:
// each event and page visit is written to the log.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public final class TalkingDataSDK {
    private static final String TAG = "TalkingData";

    private TalkingDataSDK() {
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        Log.d(TAG, "event " + eventId + " " + params);
    }

    public static void onPageBegin(Context context, String pageName) {
        Log.d(TAG, "page begin " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "page end " + pageName);
    }
}
