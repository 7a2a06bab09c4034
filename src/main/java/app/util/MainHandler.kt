/*
 * Queues Runnables onto the main thread's message loop, either immediately or after a delay in
 * milliseconds, through one shared Handler bound to the main Looper.
 */
package app.util

import android.os.Handler
import android.os.Looper

/**
 * 在主线程执行任务的Handler工具
 */
object MainHandler {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

}
