/*
 * Runs work off the main thread, either on a fixed-size pool or on one lazily created
 * HandlerThread, and posts work back to the main looper.
 */
package app.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object TaskExecutor {
    private var subThreadHandler: Handler? = null
    val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    /**
     * Uses at least 5 threads: 4 CPUs give 5 and 8 CPUs give 8.
     */
    val CORE_POOL_SIZE = if (CPU_COUNT < 5) 5 else CPU_COUNT
    val KEEP_ALIVE_SECONDS = 30
    val QUEUE_CAPACITY = 128

    /**
     * Core and maximum sizes are equal, so the pool never grows past CORE_POOL_SIZE; once all
     * threads are busy and 128 tasks wait, further submissions are rejected by the default policy.
     */
    val executor =
        ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, KEEP_ALIVE_SECONDS.toLong(), TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY))


   var mainHandler: Handler = Handler(Looper.getMainLooper())

    fun postToSubThread(runnable: Runnable) {
        if (subThreadHandler == null) {
            synchronized(TaskExecutor::class.java) {
                if (subThreadHandler == null) {
                    val subHandlerThread = HandlerThread("sub_thread")
                    subHandlerThread.start()
                    subThreadHandler = Handler(subHandlerThread.looper)
                }
            }
        }
        subThreadHandler?.post(runnable)
    }

    fun <T> submit2(callable: Callable<T>): Future<T> {
        return executor.submit((callable))
    }

    fun execute(runnable: Runnable?) {
        executor.execute(runnable)
    }


    fun runOnMainThread(runnable: Runnable) {
        // Runs inline when already on the main thread, so the runnable finishes before this call
        // returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    /**
     在子线程执行任务后，返回主线程
     */
    fun executeAndPostToMain(runnable: Runnable?) {
        executor.execute(Runnable {
            runnable?.run()
        })
    }
}
