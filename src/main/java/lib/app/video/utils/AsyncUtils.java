/*
 * Each execute call runs doInBackground on a shared pool, then posts onSuccess or onError to the
 * main looper.
 */
package lib.app.video.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a task's work on a background thread and its outcome on the main thread. */
public final class AsyncUtils {
    /**
     * A cached pool starts threads as needed and reuses idle ones, so tasks run side by side
     * without queueing.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface Task<T> {
        T doInBackground() throws Throwable;

        void onSuccess(T result);

        void onError(Throwable e);
    }

    private AsyncUtils() {
    }

    public static <T> void execute(Task<T> task) {
        // Bound to the main looper, so execute may be called from any thread.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                T result = task.doInBackground();
                main.post(() -> task.onSuccess(result));
            } catch (Throwable e) {
                main.post(() -> task.onError(e));
            }
        });
    }
}
