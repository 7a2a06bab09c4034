/*
 * Loads images into Android views through Glide and also maintains Glide's caches. Most load
 * methods follow the same steps. They return early through isContextDestroyed, start from
 * getDefaultOptions and layer a placeholder, error drawable or transform on top, and wrap the
 * address with buildGlideUrl so it carries a Referer header. They then attach the shared
 * fadeRequest and call into on the view. Separate helpers clear the memory cache on the main
 * thread, clear the disk cache off it, delete and measure cache folders, and format byte counts. A
 * few methods hand results to SubsamplingScaleImageView or fall back to Fresco, and
 * isNetworkAvailable reports connectivity.
 */
package app.util

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.widget.GlideBorderTransform
import app.widget.GlideCornerTransform
import app.widget.GlideRoundTransform
import com.bumptech.glide.request.target.CustomTarget
import android.animation.ObjectAnimator
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.basecommons.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.facebook.drawee.backends.pipeline.Fresco
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.MaskTransformation
import java.io.File
import java.math.BigDecimal

/**
 * Glide Util
 *
 */
object NetworkUtils {

    /**
     * Length of the alpha fade in fadeInView, in milliseconds. Every request that uses fadeRequest
     * fades over this fixed 400 ms, whatever value a caller passes to thumbnail.
     */
    val fadeDuration = 400  // ms
    /**
     * One shared transition for many requests. Glide calls the lambda with the target view when
     * the resource arrives, and fadeInView sets that view's alpha back to 0 and animates it to 1.
     * A single instance can serve every load because the lambda keeps no per-request state.
     */
    val fadeRequest = GenericTransitionOptions.with<Drawable> {
        fadeInView(it)
    }
    /**
     * Every load method runs this guard first. A null host counts as destroyed, an Activity
     * answers from isDestroyed, and any other Context, such as the application, counts as alive.
     * Returning early matters because Glide.with on a destroyed Activity throws instead of
     * ignoring the load.
     */
    @JvmStatic
    fun isContextDestroyed(host: Context?): Boolean {
        if (host == null) return true
        if (host is Activity) {
            return host.isDestroyed
        }
        return false
    }

    /**
     * Builds a fresh map that holds only the Referer header. The Headers lambda in getRefererUrl
     * reads it when Glide asks that GlideUrl for its headers.
     */
    private fun getRefererHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["Referer"] = "app.client.example"
        return headers
    }
    /**
     * The return type is Any? because the result can be a GlideUrl, the plain String or null, and
     * Glide's load accepts each of them. For example, an address containing images-b.example
     * becomes a GlideUrl with the Referer header, an address on any other host comes back
     * unchanged with no header, and "" gives null.
     */
    private fun getRefererUrl(url: String): Any? {
        return if (!TextUtils.isEmpty(url)) {
            if (url.contains("images-a.example") ||
                url.contains("images-b.example") ||
                url.contains("images-c.example") ||
                url.contains("images-d.example")
            )
                // The lambda is the GlideUrl's Headers, so the map is produced when the fetch asks
                // for headers rather than stored up front.
                GlideUrl(url) { getRefererHeaders() }
            else
                url
        } else {
            // Glide treats a null model as a failed load, so the request's error drawable is shown
            // instead of an image.
            null
        }
    }
    /**
     * Builds a new map on each call. The value type is nullable here, unlike getRefererHeaders, to
     * match the GlideUrl constructor used by buildGlideUrl.
     */
    private fun getRefererHeadersLazy(): Map<String, String?> {
        val headers = HashMap<String, String?>()
        headers["Referer"] = "app.client.example"
        return headers
    }
    // 带 Referer 请求头的 GlideUrl 封装
    private fun buildGlideUrl(path: String): GlideUrl? {
        // Unlike getRefererUrl, this attaches the Referer header to every non-empty path, whatever
        // its host. An empty path gives null, which then loads as a failure. Callers turn a null
        // url into "" first, so null and empty addresses end in the same place.
        return if (!TextUtils.isEmpty(path)) {
            GlideUrl(path) { getRefererHeadersLazy() }
        } else null
    }

    /**
     * Because the animation starts at alpha 0 at once, the view briefly becomes invisible even if
     * it showed a placeholder. It then fades in over fadeDuration, which is the 400 ms field here
     * because this method takes no parameter of that name.
     */
    private fun fadeInView(view: View) {  // 透明度动画
        val anim1 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        anim1.setDuration(fadeDuration.toLong())
        anim1.start()
    }
    /**
     * 清除 Glide 的内存缓存。
     *
     * @param context 上下文
     */
    fun clearMemoryCache(context: Context) {
        // Glide's clearMemory has to run on the main thread, which clearAllCaches arranges. The
        // destroyed check only stops a destroyed Activity; an application context always gets
        // through.
        if (isContextDestroyed(context)) return
        Glide.get(context).clearMemory()
    }

    /**
     * 清除磁盘缓存，在主线程调用时转到新线程执行。
     *
     * @param context 上下文
     */
    fun clearDiskCache(context: Context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so on the main looper the
            // work moves to a new Thread. The method then returns before the cache is empty, and
            // this try does not cover exceptions thrown inside that thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread {
                    Glide.get(context).clearDiskCache()
                }.start()
            } else {
                Glide.get(context).clearDiskCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 清除 Glide 内存和磁盘缓存。
     *
     * @param context 上下文
     */
    fun clearAllCaches(context: Context) {
        // The disk clear may still be running on its own thread while the memory clear and the
        // folder delete below go ahead. The three steps are not ordered against each other.
        clearDiskCache(context)
        // From a background thread, the memory clear is posted to the main looper, so it runs
        // after this method has already returned.
        if (Looper.myLooper() == Looper.getMainLooper()) clearMemoryCache(context)
        else Handler(Looper.getMainLooper()).post { clearMemoryCache(context) }
        // Passing true removes the image_manager_disk_cache folder itself once its contents are
        // gone. If externalCacheDir is null, its string form is "null", which gives a relative
        // path.
        deleteFilesRecursively(context.externalCacheDir.toString() + "/image_manager_disk_cache", true)
    }
    /**
     * 递归方式 计算文件的大小
     *
     * @param file 需要计算大小的文件
     * @return 文件的总字节大小
     */
    private fun computeFolderSize(file: File): Long {
        var size: Long = 0
        try {
            // listFiles returns null for a missing path or a plain file, so !! throws there. The
            // catch then keeps whatever was summed so far, which is 0 for a missing top-level
            // folder.
            val fileList = file.listFiles()!!
            // As an example, a folder holding files of 100 and 200 bytes plus a subfolder whose
            // single file has 50 bytes sums to 350. A failure deep in the tree loses only that
            // subtree's share.
            for (i in fileList.indices) {
                if (fileList[i].isDirectory) {
                    size += computeFolderSize(fileList[i])
                } else {
                    size += fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }
    /**
     * 递归删除文件夹
     */
    private fun deleteFilesRecursively(filePath: String, deleteThisPath: Boolean) {
        // An empty path does nothing. A path that does not exist is neither a directory nor
        // deletable, so it passes through without effect.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                // Children are deleted before their parent, because File.delete removes a
                // directory only when it is empty.
                if (file.isDirectory) {// 如果是文件夹
                    for (childFile in file.listFiles()!!) {
                        deleteFilesRecursively(childFile.absolutePath, true)
                    }
                }
                // With false, only the contents go and the root folder stays. The recursive calls
                // always pass true, so everything below the root is removed where possible.
                if (deleteThisPath) {
                    if (!file.isDirectory) {// 如果是文件-删除
                        file.delete()
                    } else {// 目录
                        // A directory keeps existing if any child failed to delete, because it is
                        // still not empty.
                        if (file.listFiles().size == 0) {// 目录下没有文件或者目录-删除
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception ends the walk at this level but not in the caller's loop. The stack
                // trace is printed and nothing is reported back.
                e.printStackTrace()
            }
        }
    }

    /**
     * 转换文件大小为可读格式
     *
     * @param fileLen 文件的字节大小
     * @return 转换后的大小字符串
     */
    private fun formatFileSize(fileLen: Double): String {
        // The method picks the largest unit that keeps the value at 1 or more. Bytes print as the
        // raw Double, and the other units are rounded half up to two decimals. For example, 512.0
        // gives "512.0B", 1536.0 gives "1.50KB" and 5242880.0 gives "5.00MB".
        var strFileSize = ""
        val KB = 1024.toDouble()
        val MB = KB * KB
        val GB = MB * KB
        val TB = GB * KB

        if (fileLen / KB < 1) {
            strFileSize = fileLen.toString() + "B"
        } else if (fileLen / MB < 1) {
            // Going through the Double's string form hands BigDecimal the short decimal text,
            // which is then rounded at the second decimal place.
            val bigDecimal = BigDecimal((fileLen / KB).toString())
            strFileSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        } else if (fileLen / GB < 1) {
            val bigDecimal = BigDecimal((fileLen / MB).toString())
            strFileSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        } else if (fileLen / TB < 1) {
            val bigDecimal = BigDecimal((fileLen / GB).toString())
            strFileSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        } else {
            val bigDecimal = BigDecimal(fileLen / TB)
            strFileSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
        }
        return strFileSize
    }
    /**
     * Measures the image_manager_disk_cache folder under the internal cacheDir and formats the
     * result. It returns "" only if something throws outside computeFolderSize, and a missing
     * folder shows as "0.0B". The value is never null despite the String? type.
     */
    fun getCacheSize(context: Context): String? {
        var value: String = ""
        try {
            val size = computeFolderSize(File(context.cacheDir.toString() + "/image_manager_disk_cache"))
            value = formatFileSize(size.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * Maps an avatar number to a drawable. 0 gives default_icon and 1 to 12 give header_1 to
     * header_12. Any other value, negative numbers and 13 or more included, gives header_1.
     */
    fun getHeaderIconRes(index: Int): Int {
        return when (index) {
            0 -> R.drawable.default_icon
            1 -> R.drawable.header_1
            2 -> R.drawable.header_2
            3 -> R.drawable.header_3
            4 -> R.drawable.header_4
            5 -> R.drawable.header_5
            6 -> R.drawable.header_6
            7 -> R.drawable.header_7
            8 -> R.drawable.header_8
            9 -> R.drawable.header_9
            10 -> R.drawable.header_10
            11 -> R.drawable.header_11
            12 -> R.drawable.header_12
            else -> R.drawable.header_1
        }
    }
    /**
     * Each call returns new RequestOptions. Settings a caller chains on, such as placeholder, error or transform, therefore
     * stay local to that one request.
     */
    fun getDefaultOptions(): RequestOptions {
        // Each load starts from these shared defaults. The flat f4f4f4 drawable serves as both
        // placeholder and error, the memory cache stays on, and DiskCacheStrategy.ALL keeps both
        // the fetched data and the transformed result on disk. A later placeholder, error or
        // transform on the returned object overrides these values for that request only.
        return RequestOptions()
            .placeholder(R.drawable.icon_color_f4f4f4)
            .error(R.drawable.icon_color_f4f4f4).skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }
    // ====================【基础方法】====================

    fun loadUrlWithErrorTransform(host: Context?, url: String?, targetView: ImageView?, round: Int, error: Int) {
        // This is the first of the standard load methods. The destroyed check, the options, the
        // Referer-wrapped model and fadeRequest recur with small changes in the methods that
        // follow.
        if (isContextDestroyed(host)) return
        // The caller's error resource replaces the f4f4f4 drawable both while loading and on
        // failure. The rounding comes from GlideRoundTransform with the round value.
        val requestOptions = getDefaultOptions().placeholder(error).error(error).transform(GlideRoundTransform(round))
        // isContextDestroyed has already returned for a null host, so this check only gives Kotlin
        // its smart cast. A null targetView skips the load without any signal.
        if (host != null) {
            if (targetView != null) {
                // A null url becomes "" and then a null model, so the error drawable shows.
                Glide.with(host).load(buildGlideUrl(url ?: ""))
                    .apply(requestOptions)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    /**
     * The fadeDuration parameter shadows the 400 ms field only inside this method. It goes to thumbnail
     * as a Float, while fadeRequest still fades for the field's 400 ms.
     */
    fun loadUrlWithErrorAndFade(host: Context?, url: String?, targetView: ImageView?, fadeDuration: Int, error: Int) {
        if (isContextDestroyed(host)) return
        val requestOptions = getDefaultOptions().placeholder(error).error(error)
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url ?: ""))
                    .apply(requestOptions)
                    .thumbnail(fadeDuration.toFloat().coerceAtMost(1f))
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
     fun loadUrlWithErrorRounded(host: Context?, url: String?, targetView: ImageView?, error: Int) {
        if (isContextDestroyed(host)) return
        // Transforms run in order: CenterCrop first fills the view's aspect ratio, then CircleCrop
        // cuts a circle from that square-cropped bitmap.
        val options = getDefaultOptions()
            .placeholder(error)
            .error(error)
            .transform(CenterCrop(), CircleCrop())
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    /**
     * Keeps the default f4f4f4 placeholder and error drawable, and only adds GlideRoundTransform
     * with the given radius.
     */
    fun loadUrlRadiusTransformed(host: Context?, url: String?, targetView: ImageView?, radius: Int) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url ?: ""))
                    .apply(getDefaultOptions().transform(GlideRoundTransform(radius)))
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    fun loadRawUrlTransformed(host: Context?, url: String?, targetView: ImageView?, radius: Int) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().transform(GlideRoundTransform(radius))
        if (host != null) {
            if (targetView != null) {
                // The url is loaded as given, without buildGlideUrl, so no Referer header is sent.
                // A null url is a null model and fails to the f4f4f4 drawable.
                Glide.with(host).load(url)
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    /**
     * Takes a Drawable object rather than a resource id, and uses that same drawable for both the
     * placeholder and the error state.
     */
    fun loadUrlWithDrawableFallback(host: Context?, url: String?, targetView: ImageView?, radius: Int, defaultResId: Drawable) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions()
            .placeholder(defaultResId)
            .error(defaultResId)
            .transform(GlideRoundTransform(radius))
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    fun loadFragmentWithErrorTransform(fragment: Fragment?, url: String?, targetView: ImageView?, round: Int, error: Int) {
        // A fragment that is not attached has a null context and counts as destroyed. This matters
        // because Glide.with(fragment) fails on a detached fragment. The request is tied to the
        // fragment's lifecycle.
        if (isContextDestroyed(fragment?.context)) return
        val transform = getDefaultOptions()
            .placeholder(error)
            .error(error)
            .transform(GlideRoundTransform(round))
        if (fragment != null) {
            if (targetView != null) {
                Glide.with(fragment)
                    .load(buildGlideUrl(url ?: ""))
                    .apply(transform)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    /**
     * The rounding value is fixed at 5 for every caller.
     */
    fun loadUrlTransformed(host: Context?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url ?: ""))
                    .apply(getDefaultOptions().transform(GlideRoundTransform(5)))
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    fun loadUrlOrResource(host: Context?, url: String?, targetView: ImageView?, defaultRes: Int) {
        if (isContextDestroyed(host)) return
        // -1 serves as a "no default" marker, and any other value is used as a drawable resource
        // id.
        if (defaultRes == -1) {
            if (host != null) {
                if (targetView != null) {
                    // This branch applies no options and no Referer wrapper. There is no
                    // placeholder or error drawable, and caching follows Glide's own defaults.
                    Glide.with(host).load(url)
                        .transition(fadeRequest)
                        .into(targetView)
                }
            }
        } else {
            // The same resource stands in while loading and on failure, on top of the default
            // caching.
            val defaultOptions = getDefaultOptions().placeholder(defaultRes).error(defaultRes)
            if (host != null) {
                if (targetView != null) {
                    Glide.with(host).load(buildGlideUrl(url ?: ""))
                        .apply(defaultOptions)
                        .transition(fadeRequest)
                        .into(targetView)
                }
            }
        }
    }
    fun loadUrlOrDefault(host: Context?, url: String?, targetView: ImageView?, defaultRes: Int) {
        if (isContextDestroyed(host)) return
        // Unlike loadUrlOrResource, both branches use buildGlideUrl and CenterCrop. -1 only skips placeholder/error
        // with defaultRes, which leaves the f4f4f4 drawable from getDefaultOptions.
        if (defaultRes == -1) {
            val transform = getDefaultOptions().transform(CenterCrop())
            if (host != null) {
                if (targetView != null) {
                    Glide.with(host).load(buildGlideUrl(url ?: ""))
                        .apply(transform)
                        .transition(fadeRequest)
                        .into(targetView)
                }
            }
        } else {
            val transform = getDefaultOptions()
                .transform(CenterCrop())
                .placeholder(defaultRes)
                .error(defaultRes)
            if (host != null) {
                if (targetView != null) {
                    Glide.with(host).load(buildGlideUrl(url ?: ""))
                        .apply(transform)
                        .transition(fadeRequest)
                        .into(targetView)
                }
            }
        }
    }
    fun loadUrlCenterCropRounded(host: Context?, url: String?, targetView: ImageView?, radius: Int) {
        if (isContextDestroyed(host)) return
        // RoundedCorners takes the radius in pixels and is applied after CenterCrop. For example,
        // 16 rounds the cropped bitmap's corners by 16 px, whatever the view's density.
        val options = getDefaultOptions().transform(CenterCrop(), RoundedCorners(radius))
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    fun loadUrlCropped(host: Context?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        // A circular crop with the default f4f4f4 placeholder and error drawable.
        val options = getDefaultOptions().transform(CenterCrop(), CircleCrop())
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    fun loadUrlCroppedNoFade(host: Context?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        // The same options as loadUrlCropped, but without fadeRequest, so the image replaces the
        // placeholder at once.
        val options = getDefaultOptions().transform(CenterCrop(), CircleCrop())
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .into(targetView)
            }
        }
    }
    /**
     * url is non-null here and goes straight to buildGlideUrl, so an empty string is the only way
     * to get a null model.
     */
    fun loadCenterCropUrl(host: Context?, url: String, round: Int, thumbnail: Int, error: Int, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        // Starts from a bare RequestOptions() instead of getDefaultOptions, so the f4f4f4 drawable, skipMemoryCache(false)
        // and diskCacheStrategy(ALL) are not applied here. The request also has no fadeRequest.
        val requestOptions = RequestOptions()
            .centerCrop()
            .placeholder(thumbnail)
            .error(error)
            .transform(CenterCrop(), GlideRoundTransform(round))
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url)) // 使用懒加载 GlideUrl
                    .apply(requestOptions)
                    .thumbnail(0.1f)
                    .into(targetView)
            }
        }
    }
    /**
     * Like loadCenterCropUrl, but the Uri goes to Glide unwrapped, so no Referer header is sent. A
     * null uri fails to the error resource.
     */
    fun loadCenterCropUri(host: Context?, uri: Uri?, round: Int, thumbnail: Int, error: Int, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        val requestOptions = RequestOptions()
            .centerCrop()
            .placeholder(thumbnail)
            .error(error)
            .transform(CenterCrop(), GlideRoundTransform(round))
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(uri)
                    .apply(requestOptions)
                    .thumbnail(0.1f)
                    .into(targetView)
            }
        }
    }
    fun loadUrlWithDuration(host: Context?, url: String?, targetView: ImageView?, duration: Int) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url ?: "")) // 使用 GlideUrl 懒加载
                    .apply(getDefaultOptions())
                    .thumbnail(duration.toFloat().coerceAtMost(1f))
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadUrlRounded(host: Context?, url: String?, targetView: ImageView?, round: Int, defaultRes: Int) {
        if (isContextDestroyed(host)) return
        // The color filter runs first and the rounding second, because the transforms apply in the
        // order listed. The url is loaded without the Referer wrapper.
        val transform = getDefaultOptions().transform(ColorFilterTransformation(defaultRes), GlideRoundTransform(round))
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(url)
                    .apply(transform)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadDrawableRounded(host: Context?, drawable: Drawable, targetView: ImageView?, radius: Int, strokeWidth: Int) {
        if (isContextDestroyed(host)) return
        // The strokeWidth value is handed to ColorFilterTransformation unchanged. The drawable
        // then goes through GlideRoundTransform with radius, and no transition is applied.
        val options = getDefaultOptions().transform(ColorFilterTransformation(strokeWidth), GlideRoundTransform(radius))
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(drawable)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadDrawableTransformed(host: Context?, drawable: Drawable, targetView: ImageView?, round: Int) {
        if (isContextDestroyed(host)) return
        // A Drawable loaded with only rounding on top of the defaults, shown without a fade.
        val options = getDefaultOptions().transform(GlideRoundTransform(round))
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(drawable)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadDrawableWithError(host: Context?, drawable: Drawable, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        // Loads the drawable with the f4f4f4 placeholder and error drawable set explicitly, and no
        // transform or transition.
        val options = getDefaultOptions().placeholder(R.drawable.icon_color_f4f4f4).error(R.drawable.icon_color_f4f4f4)
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(drawable) // 支持 Drawable
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    /**
     * A null drawable is a null model, so the f4f4f4 error drawable appears.
     */
    fun loadDrawableCenterCrop(host: Context?, drawable: Drawable?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().transform(CenterCrop())
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(drawable)
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    // ====================【文件加载】====================
    fun loadFile(host: Context?, file: File, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        // default_show replaces the f4f4f4 drawable as both placeholder and error for local files.
        val options = getDefaultOptions().placeholder(R.drawable.default_show).error(R.drawable.default_show)
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(file)
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadFileWithError(host: Context?, file: File?, targetView: ImageView?, error: Int) {
        if (isContextDestroyed(host)) return
        // The file may be null, in which case the error resource is shown.
        val options = getDefaultOptions().placeholder(error).error(error)
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(file)
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    // ====================【Fragment 专用】====================
    fun loadFragmentUrl(context: Fragment?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(context?.context)) return
        // A circle crop for fragment callers, with the request tied to the fragment's lifecycle
        // instead of a Context.
        val options = getDefaultOptions().transform(CenterCrop(), CircleCrop())
        if (context != null) {
            if (targetView != null) {
                Glide.with(context)
                    .load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadFragmentUrlDefault(context: Fragment?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(context?.context)) return
        if (context != null) {
            if (targetView != null) {
                // Fragment counterpart of a plain default load: the Referer-wrapped url, the
                // f4f4f4 placeholder and error drawable, and the fade.
                Glide.with(context)
                    .load(buildGlideUrl(url ?: ""))
                    .apply(getDefaultOptions())
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadFragmentUrlOrResource(context: Fragment?, url: String?, targetView: ImageView?, error: Int) {
        if (isContextDestroyed(context?.context)) return
        // -1 again means no default. That branch loads the raw url with no options and no Referer
        // header.
        if (error == -1) {
            if (context != null) {
                if (targetView != null) {
                    Glide.with(context)
                        .load(url)
                        .transition(fadeRequest)
                        .into(targetView)
                }
            }
        } else {
            // The placeholder is a color resource id, which the Android resources return as a
            // solid color drawable. The error state uses the caller's resource.
            val options = getDefaultOptions().placeholder(R.color.color_f4f4f4).error(error)
            if (context != null) {
                if (targetView != null) {
                    Glide.with(context)
                        .load(buildGlideUrl(url ?: ""))
                        .apply(options)
                        .transition(fadeRequest)
                        .into(targetView)
                }
            }
        }
    }

    fun loadFragmentWithFade(context: Fragment?, url: String?, targetView: ImageView?, fadeDuration: Int) {
        if (isContextDestroyed(context?.context)) return
        if (context != null) {
            if (targetView != null) {
                Glide.with(context)
                    .load(buildGlideUrl(url ?: ""))
                    .apply(getDefaultOptions())
                    .thumbnail(fadeDuration.toFloat().coerceAtMost(1f))
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadFragmentDrawable(context: Fragment?, drawable: Drawable?, targetView: ImageView?) {
        if (isContextDestroyed(context?.context)) return
        // Loads a Drawable object with a circle crop, tied to the fragment's lifecycle.
        val options = getDefaultOptions().transform(CenterCrop(), CircleCrop())
        if (context != null) {
            if (targetView != null) {
                Glide.with(context)
                    .load(drawable)
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadFragmentWithErrorFade(context: Fragment?, url: String?, targetView: ImageView?, error: Int) {
        if (isContextDestroyed(context?.context)) return
        // The error resource serves as placeholder and failure image, and the picture is cropped
        // into a circle.
        val options = getDefaultOptions().placeholder(error).error(error).transform(CenterCrop(), CircleCrop())
        if (context != null) {
            if (targetView != null) {
                Glide.with(context)
                    .load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadFragmentTransformed(context: Fragment?, url: String?, targetView: ImageView?, radius: Int) {
        if (isContextDestroyed(context?.context)) return
        // Applies GlideRoundTransform with radius to a Referer-wrapped url, tied to the fragment's
        // lifecycle.
        val options = getDefaultOptions().transform(GlideRoundTransform(radius))
        if (context != null) {
            if (targetView != null) {
                Glide.with(context)
                    .load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadFragmentWithErrorAndFade(context: Fragment?, url: String?, targetView: ImageView?, fadeDuration: Int, error: Int) {
        if (isContextDestroyed(context?.context)) return
        // The error resource replaces both default drawables, and fadeDuration again only feeds
        // the thumbnail multiplier.
        val options = getDefaultOptions().placeholder(error).error(error)
        if (context != null) {
            if (targetView != null) {
                Glide.with(context)
                    .load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .thumbnail(fadeDuration.toFloat().coerceAtMost(1f))
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    // ====================【网络缓存】====================
    fun loadUrlWithDiskCache(host: Context?, url: String?, targetView: ImageView?) {
        // RESOURCE keeps only the decoded and transformed result on disk, not the original
        // download. No transition is set, so the image appears without a fade.
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                // q(DiskCacheStrategy.RESOURCE) comes after apply(getDefaultOptions()), whose options include q(DiskCacheStrategy.ALL).
                // Placing q before apply would make DiskCacheStrategy.ALL the last value set.
                Glide.with(host)
                    .load(buildGlideUrl(url ?: "")) // 使用 GlideUrl 懒加载
                    .apply(getDefaultOptions())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(targetView)
            }
        }
    }

    fun loadUrlWithDataCache(host: Context?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                // No getDefaultOptions here, so the only option set on this request is q(DiskCacheStrategy.RESOURCE).
                // loadUrlFullCache builds the same request.
                Glide.with(host).load(buildGlideUrl(url ?: "")) // 使用 GlideUrl 懒加载
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(targetView)
            }
        }
    }

    fun loadUrlFullCache(host: Context?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url ?: "")) // 使用 GlideUrl 懒加载
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(targetView)
            }
        }
    }

    /**
     * Loads a drawable resource id with only RESOURCE disk caching, and no placeholder, error
     * drawable or fade.
     */
    fun loadResourceWithDataCache(host: Context?, resId: Int, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(resId)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(targetView)
            }
        }
    }

    // ====================【特殊变换】====================
    fun loadRoundedUrl(context: Context?, url: String?, targetView: ImageView?, defaultRes: Int) {
        // BlurTransformation(25, 3) scales the bitmap down by a factor of 3 and then blurs it with
        // radius 25. bitmapTransform makes the blur the only transform on this request.
        if (isContextDestroyed(context)) return
        if (context != null) {
            if (targetView != null) {
                // Sets on the request itself the same skipMemoryCache(false) and diskCacheStrategy(ALL) that
                // getDefaultOptions uses, with defaultRes in place of the f4f4f4 drawable.
                Glide.with(context)
                    .load(buildGlideUrl(url ?: "")) // 使用 GlideUrl 懒加载
                    .placeholder(defaultRes)
                    .error(defaultRes)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    /**
     * url is non-null. The color filter is applied before the blur, and no fade is set, so the
     * blurred image appears at once.
     */
    fun loadBlurredUrl(context: Context?, url: String, targetView: ImageView?, strokeWidth: Int, defaultRes: Int) {
        if (isContextDestroyed(context)) return
        if (context != null) {
            if (targetView != null) {
                Glide.with(context)
                    .load(buildGlideUrl(url))
                    .placeholder(defaultRes)
                    .error(defaultRes)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(ColorFilterTransformation(strokeWidth), BlurTransformation(25, 3))
                    .into(targetView)
            }
        }
    }

    /**
     * For example, "7" loads header_7 through loadHeaderAvatar, while "7a", "" or null go to
     * loadUrlWithDiskCache as an address.
     */
    fun displayImage(host: Context?, url: String?, targetView: ImageView?) {
        // An avatar number ("0" or digits) gives the header picture; anything else, empty too, is a picture's address.
        if (!url.isNullOrEmpty() && url.all { it.isDigit() }) loadHeaderAvatar(host, url, targetView)
        else loadUrlWithDiskCache(host, url, targetView)
    }

    fun loadHeaderAvatar(host: Context?, url: String?, targetView: ImageView?) {
        // An empty string, "0" or null picks index 1, which is header_1. Any other string goes
        // through toInt, so "13" also ends at header_1, and a digit string beyond Int range makes
        // toInt throw. The url == null test lets Kotlin smart-cast url for toInt.
        // weidenglu_touxiang is the placeholder and error image.
        loadHeaderAvatarWithError(host, getHeaderIconRes(if (TextUtils.isEmpty(url) || TextUtils.equals(url, "0") || url == null) 1 else url.toInt()), targetView, R.drawable.weidenglu_touxiang)
    }

    fun loadHeaderAvatarWithError(host: Context?, resId: Int, targetView: ImageView?, error: Int) {
        if (isContextDestroyed(host)) return
        // The avatar is center-cropped and then cut into a circle, with the error resource as
        // placeholder and failure image. No fade is applied.
        val options = getDefaultOptions().placeholder(error).error(error).transform(CenterCrop(), CircleCrop())
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(resId)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadHeaderAvatarDefault(host: Context?, index: String?, targetView: ImageView?) {
        // Same index mapping as loadHeaderAvatar, including the uncaught NumberFormatException.
        // The chosen resource goes through loadResourceWithFallback, so CenterCrop and CircleCrop are not
        // applied.
        val resId = getHeaderIconRes(if (TextUtils.isEmpty(index) || TextUtils.equals(index, "0") || index == null) 1 else index.toInt())
        loadResourceWithFallback(host, resId, targetView, R.drawable.weidenglu_touxiang)
    }

    // ====================【资源加载】====================
    fun loadResourceTransformed(host: Context?, resId: Int, targetView: ImageView?, round: Int) {
        // Loads a drawable resource id with GlideRoundTransform and the default placeholder and
        // error drawable, without a fade.
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().transform(GlideRoundTransform(round))
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(resId) // 支持资源 ID
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadResourceWithCrossFade(host: Context?, resId: Int, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                // Uses DrawableTransitionOptions.withCrossFade(600) instead of the shared fadeRequest.
                Glide.with(host).load(resId) // 支持资源 ID
                    .apply(getDefaultOptions())
                    .transition(DrawableTransitionOptions.withCrossFade(600)) // 平滑淡入过渡
                    .into(targetView)
            }
        }
    }

    /**
     * -1 means no default here too. That branch loads the resource with no options at all, so
     * Glide's own caching defaults apply.
     */
    fun loadResourceWithFallback(host: Context?, resId: Int, targetView: ImageView?, defaultRes: Int) {
        if (isContextDestroyed(host)) return
        if (defaultRes == -1) {
            if (host != null) {
                if (targetView != null) {
                    Glide.with(host).load(resId)
                        .into(targetView)
                }
            }
        } else {
            // Any other defaultRes replaces both f4f4f4 drawables while keeping the default
            // caching.
            val options = getDefaultOptions().placeholder(defaultRes).error(defaultRes)
            if (host != null) {
                if (targetView != null) {
                    Glide.with(host).load(resId)
                        .apply(options)
                        .into(targetView)
                }
            }
        }
    }

    fun loadResourceWithDuration(host: Context?, resId: Int, targetView: ImageView?, duration: Int) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(resId)
                    .apply(getDefaultOptions())
                    .thumbnail(duration.toFloat().coerceAtMost(1f))
                    .into(targetView)
            }
        }
    }

    fun loadResourceCircle(host: Context?, resId: Int, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        // The rounding value is fixed at 10 for every caller.
        val options = getDefaultOptions().transform(GlideRoundTransform(10))
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(resId)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadResourceCenter(host: Context?, resId: Int, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        // Center-crops the drawable resource and then cuts it into a circle, with the default
        // drawables.
        val options = getDefaultOptions().transform(CenterCrop(), CircleCrop())
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(resId)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    // ====================【协议方式】====================
    fun loadUrlWithReferer(context: Context?, url: String?, targetView: ImageView?, radius: Int) {
        // Unlike most methods, this one goes through getRefererUrl, so only the four listed image
        // hosts receive the Referer header. Other addresses load as plain strings.
        if (isContextDestroyed(context)) return
        val options = getDefaultOptions().transform(GlideRoundTransform(radius))
        if (context != null) {
            if (targetView != null) {
                Glide.with(context).load(getRefererUrl(url ?: "")) // 使用带引用的 URL
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadUrlIntoBackground(host: Context?, url: String?, view: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (view != null) {
                // A CustomTarget built without a size loads the image at its original size. Its
                // default onLoadStarted and onLoadFailed do nothing, so the placeholder and error
                // drawables from getDefaultOptions never reach the view. Only a successful load
                // changes it.
                Glide.with(host).load(url)
                    .apply(getDefaultOptions())
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // The image goes into the view's background, not its src, so the
                            // view's foreground drawable stays as it was.
                            view.background = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    fun loadUrlIntoLayout(fragment: Fragment?, url: String?, targetView: ImageView?, container: RelativeLayout?) {
        if (isContextDestroyed(fragment?.context)) return
        if (fragment != null) {
            if (targetView != null) {
                // Referer-wrapped url plus a RequestListener. The image still goes into targetView
                // with fadeRequest.
                Glide.with(fragment)
                    .load(buildGlideUrl(url ?: ""))
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide go on and deliver the resource to
                            // targetView with the fade.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The container is hidden on failure. Nothing here makes it visible
                            // again, so a later successful load leaves it GONE.
                            container?.visibility = View.GONE
                            // Returning false still passes the failure to targetView. This request
                            // sets no error drawable, though, so the view shows nothing new.
                            return false
                        }
                    })
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadSubsamplingImage(host: Context?, url: String?, targetView: SubsamplingScaleImageView?, error: Int) {
        if (isContextDestroyed(host)) return
        if (error == -1) {
            if (host != null) {
                if (targetView != null) {
                    // asFile downloads the image into Glide's disk cache and returns the local
                    // File instead of a decoded bitmap. SubsamplingScaleImageView then decodes the
                    // file in tiles by itself. The raw url is used here, so no Referer header is
                    // sent.
                    Glide.with(host).asFile()
                        .load(url)
                        .into(object : CustomTarget<File>() {
                            override fun onLoadCleared(errorDrawable: Drawable?) {
                            }

                            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                // ImageSource.uri accepts a plain file path. The background is
                                // made transparent only once an image is ready, so whatever
                                // background the view had stays while loading and after a failure.
                                val imgSrc = ImageSource.uri(resource.absolutePath)
                                targetView.setImage(imgSrc)
                                targetView.setBackgroundColor(ContextCompat.getColor(host, R.color.transparent))
                            }
                        })
                }
            }
        } else {
            if (host != null) {
                if (targetView != null) {
                    Glide.with(host).asFile()
                        .load(url)
                        .into(object : CustomTarget<File>() {
                            override fun onLoadCleared(errorDrawable: Drawable?) {
                            }

                            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                val imgSrc = ImageSource.uri(resource.absolutePath)
                                targetView.setImage(imgSrc)
                                targetView.setBackgroundColor(ContextCompat.getColor(host, R.color.transparent))
                            }
                        })
                }
            }
        }
    }

    fun loadUrlWithTransform(host: Context?, url: String?, targetView: ImageView?, radius: Int, defaultRes: Int) {
        if (isContextDestroyed(host)) return
        // The caller's resource replaces both default drawables, and RoundedCorners rounds by
        // radius pixels without cropping first.
        val options = getDefaultOptions()
            .placeholder(defaultRes)
            .error(defaultRes)
            .transform(RoundedCorners(radius))
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url ?: "")) // 使用 GlideUrl 懒加载
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadUrlTransformedRounded(
        host: Context?,
        url: String?,
        targetView: ImageView?,
        radius: Int,
        defaultRes: Int
    ) {
        // 检查Host是否已销毁
        if (isContextDestroyed(host)) return

        // 配置Glide加载选项
        val options = getDefaultOptions()
            .placeholder(radius)
            .error(radius) // 设置错误占位符
            .transform(
                CenterCrop(),
                CircleCrop(),
                MaskTransformation(defaultRes)
            )

        // 使用Glide加载图像
        if (host != null) {
            if (targetView != null) {
                Glide.with(host).load(buildGlideUrl(url ?: "")) // 使用GlideUrl懒加载
                    .apply(options)
                    .transition(fadeRequest) // 使用淡入效果
                    .into(targetView)
            }
        }
    }
    /**
     * Loads the raw url with no Referer header and no fade. The three values go unchanged into
     * GlideBorderTransform and its Border.
     */
    fun loadUrlDoubleTransform(context: Context?, url: String?, targetView: ImageView?, round1: Float, round2: Float, round3: Int) {
        if (isContextDestroyed(context)) return
        val options = getDefaultOptions()
            .transform(GlideBorderTransform(1, round1, GlideBorderTransform.Border(1, round2, round3)))
        if (context != null) {
            if (targetView != null) {
                Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    /**
     * Loads the raw url with no Referer header and no fade, passing round and round2 to
     * GlideCornerTransform as they are.
     */
    fun loadUrlFloatTransform(context: Context?, url: String?, targetView: ImageView?, round: Float, round2: Int) {
        if (isContextDestroyed(context)) return
        val options = getDefaultOptions()
            .transform(GlideCornerTransform(1, round, round2))
        if (context != null) {
            if (targetView != null) {
                Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadDraweeUrl(context: Context?, url: String?, targetView: SimpleDraweeView?) {
        if (isContextDestroyed(context)) return
        if (context != null) {
            if (targetView != null) {
                // Glide can target a SimpleDraweeView because it is an ImageView subclass. Glide
                // tries first with the Referer-wrapped url and the default options.
                Glide.with(context)
                    .load(buildGlideUrl(url ?: ""))
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // 加载失败时改由 Fresco 加载
                            val request = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(url).build()
                            targetView.controller = request
                            // Returning false lets Glide still hand the failure, and the f4f4f4
                            // error drawable, to the same view after the Fresco controller has
                            // been set.
                            return false
                        }
                    })
                    .apply(getDefaultOptions())
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadGifResource(host: Context?, resId: Int?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                // asGif decodes only GIF data, so a resource that is not a GIF fails. A null resId
                // is a null model and also fails.
                Glide.with(host)
                    .asGif()
                    .load(resId)
                    .into(targetView)
            }
        }
    }

    /**
     * 加载 GIF 动画
     *
     * @param host     Context 对象
     * @param url      GIF 图片的 URL
     * @param targetView 用于显示 GIF 的 ImageView
     */
    fun loadGifUrl(host: Context?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                // Loads a GIF from a Referer-wrapped url, with the fade and no placeholder or
                // error drawable.
                Glide.with(host)
                    .asGif()
                    .load(buildGlideUrl(url ?: ""))
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    /**
     * 使用 Glide 加载 URI 图片，支持占位图和缩略图
     *
     * @param glide        Glide 对象
     * @param loadingRes   占位图资源 ID
     * @param failureRes   错误时显示的图片资源 ID
     * @param targetView   目标 ImageView
     * @param uri          图片的 URI
     */
    fun loadUriWithGlide(glide: RequestManager, loadingRes: Int, failureRes: Int, targetView: ImageView?, uri: Uri) {
        // No isContextDestroyed check here, because the caller supplies the RequestManager and
        // with it the lifecycle. This starts from a bare RequestOptions(), so getDefaultOptions settings and
        // fadeRequest are not applied.
        val requestOptions = RequestOptions()
            .dontAnimate()
            .placeholder(loadingRes)
            .error(failureRes)

        // Only the view is checked for null, and the RequestManager's own lifecycle decides
        // whether the load runs. thumbnail(0.5f) shows a half-size version first, and dontAnimate
        // removes any transition.
        if (targetView != null) {
            glide
                .load(uri)
                .apply(requestOptions)
                .thumbnail(0.5f)
                .into(targetView)
        }
    }

    /**
     * 使用 Glide 加载 File 图片，支持占位图和缩略图
     *
     * @param glide        Glide 对象
     * @param loadingRes   占位图资源 ID
     * @param failureRes   错误时显示的图片资源 ID
     * @param targetView   目标 ImageView
     * @param file         图片的 File 对象
     */
    fun loadFileWithGlide(
        glide: RequestManager,
        loadingRes: Int,
        failureRes: Int,
        targetView: ImageView?,
        file: File
    ) {
        // Like loadUriWithGlide but with centerCrop. A File model is read from local storage, so
        // no Referer header applies.
        val requestOptions = RequestOptions()
            .centerCrop()
            .dontAnimate()
            .placeholder(loadingRes)
            .error(failureRes)

        if (targetView != null) {
            glide
                .load(file)
                .apply(requestOptions)
                .thumbnail(0.5f)
                .into(targetView)
        }
    }

    /**
     * Whether the device is online, read from [context]'s ConnectivityManager; without a context,
     * from the application's (NetworkState).
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // Without a Context, the answer comes from app.download3.NetworkState.
        if (context == null) return app.download3.NetworkState.isNetworkAvailable()
        // The service is cast to a nullable ConnectivityManager, so a missing service returns
        // false. activeNetworkInfo is null when no network is active, which also yields false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
}
