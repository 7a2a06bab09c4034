// Stands in for xUtils 2's LogUtils (com.lidroid.xutils.util): the members the code calls.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static String customTagPrefix = "xUtils";

    public static void e(String content, Throwable tr) {
        Log.e(customTagPrefix, content, tr);
    }
}
