/*
 * A singleton, built once on the application context, fetches a URL with a shared OkHttp client
 * and writes the body into the external cache folder, or the internal one when there is none. The
 * call is enqueued, so the body is read on OkHttp's worker thread. Every chunk written posts a
 * progress report to the main looper, and the download ends with a single onSuccess or onFailure.
 */
package app.download3

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.base.BaseApplication
import okhttp3.Call
import okhttp3.Callback as HttpCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * 下载一个文件到应用的缓存目录；回调在主线程。
 */
class Downloader private constructor(private val context: Context) {

    /**
     * The three calls arrive on the main thread, except the failure for an unusable URL, which
     * comes at once on the caller's thread.
     */
    interface Callback {
        fun onSuccess(file: File?)
        fun onProgress(current: Long, total: Long, percent: Int)
        fun onFailure(msg: String?)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun download(fileName: String, url: String?, callback: Callback) {
        // A null URL becomes an empty string, which the builder rejects, so the download fails
        // here with the builder's message.
        val request = try {
            Request.Builder().url(url ?: "").build()
        } catch (e: IllegalArgumentException) {
            callback.onFailure(e.message)
            return
        }
        client.newCall(request).enqueue(object : HttpCallback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onFailure(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body
                    if (!it.isSuccessful || body == null) {
                        // A non-2xx answer reports its status code, as "HTTP 404".
                        mainHandler.post { callback.onFailure("HTTP " + it.code) }
                        return
                    }
                    val dir = context.externalCacheDir ?: context.cacheDir
                    // An existing file of that name is overwritten.
                    val file = File(dir, fileName)
                    try {
                        val total = body.contentLength()
                        var current = 0L
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read == -1) break
                                    output.write(buffer, 0, read)
                                    current += read
                                    // The copy fixes the value for this post; otherwise the lambda
                                    // would read the shared counter later, after it has grown.
                                    val done = current
                                    // 4096 of 8192 bytes gives 50; an unknown length (-1) gives 0
                                    // throughout.
                                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                    mainHandler.post { callback.onProgress(done, total, percent) }
                                }
                            }
                        }
                        mainHandler.post { callback.onSuccess(file) }
                    } catch (e: IOException) {
                        mainHandler.post { callback.onFailure(e.message) }
                    }
                }
            }
        })
    }

    /** Downloads into a file named after the URL's last path segment. */
    fun download(url: String?, callback: Callback) =
        download(android.net.Uri.parse(url ?: "").lastPathSegment ?: "download.apk", url, callback)

    companion object {
        private val client = OkHttpClient()

        @Volatile
        private var instance: Downloader? = null

        /** context may be null: the application's context is used then. */
        @JvmStatic
        fun getInstance(context: Context?): Downloader? {
            val appContext = context?.applicationContext ?: BaseApplication.context
            // This is double-checked locking: only the first call's context is kept, and later
            // contexts are ignored.
            return instance ?: synchronized(this) {
                instance ?: Downloader(appContext).also { instance = it }
            }
        }
    }
}
