package h.app.base.common.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;

/**
 * Runs a task on the main thread (at once when called there, else posted to it) and hands its
 * result to onResult when one is given. A task that throws is logged and its result dropped.
 */
public enum TaskRunner {
    INSTANCE;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> void run(Context context, Callable<T> task, Consumer<T> onResult) {
        Runnable runnable = () -> {
            try {
                T result = task.call();
                if (onResult != null) {
                    onResult.accept(result);
                }
            } catch (Exception e) {
                android.util.Log.w("TaskRunner", "task failed", e);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
