// Stands in for the Q2CDN SDK's Logger (sdk.q2cdn.core, not served): writes to the Android log under
// the tag set with setTag. It has no log callback; console logging is on.
package sdk.q2cdn.core.util;

import android.util.Log;

public final class Logger {
    private static volatile String tag = "q2cdn";

    private Logger() {
    }

    public static void setTag(String newTag) {
        if (newTag != null && !newTag.isEmpty()) {
            tag = newTag;
        }
    }

    public static void debug(String where, String message) {
        Log.d(tag, where + ": " + message);
    }

    public static void info(String where, String message) {
        Log.i(tag, where + ": " + message);
    }

    public static void log(String message) {
        Log.i(tag, message);
    }

    public static void error(String where, String message) {
        Log.e(tag, where + ": " + message);
    }

    public static void error(String where, String message, Throwable error) {
        Log.e(tag, where + ": " + message, error);
    }

    public static boolean isLogCallbackEnabled() {
        return false;
    }

    public static boolean isLogConsoleEnabled() {
        return true;
    }
}
