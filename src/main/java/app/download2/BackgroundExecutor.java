/*
 * Runs submitted tasks on one shared pool of three threads, and extra tasks wait in its queue.
 */
package app.download2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    public static final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static void execute(Runnable item) {
        executor.execute(item);
    }
}
