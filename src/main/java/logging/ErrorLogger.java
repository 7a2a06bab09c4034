package logging;

import android.util.Log;

/**
 * Logs an error that is handled where it happens.
 */
public class ErrorLogger {
    public static void log(String message, Throwable e) {
        Log.e("ErrorLogger", String.valueOf(message), e);
    }
}
