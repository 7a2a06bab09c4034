// Stands in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common). The served AAR is left out
// of the pom: its classes are Java 7 class files without stack map frames, so the JVM refuses to
// load MobclickAgent (VerifyError "Expecting a stackmap frame") under Robolectric.
// This replacement sends nothing: it logs the page and process calls the code makes.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + name(context));
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + name(context));
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "kill process");
    }

    private static String name(Context context) {
        return context == null ? "" : context.getClass().getSimpleName();
    }
}
