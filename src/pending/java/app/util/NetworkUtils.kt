package app.util

import a4.h_2
import a4.i_2
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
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
import b4.f_2
import bm.l_2
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.basecommons.R
import j3.j_2
import r3.k0_2
import r3.m_2
import r3.o_2
import java.io.File
import java.math.BigDecimal

/**
 * Glide Util
 *
 */
object NetworkUtils {

    /**
     * Length of the alpha fade in fadeInView, in milliseconds. Every request that uses fadeRequest
     * fades over this fixed 400 ms, whatever value a caller passes to C1.
     */
    val fadeDuration = 400  // ms
    /**
     * One transition object shared by all loads. It runs fadeInView on whatever view the request
     * targets.
     */
    val fadeRequest = GenericTransitionOptions.with<Drawable> {
        fadeInView(it)
    }
    /**
     * A null host counts as destroyed, so every loader returns early on null without needing a
     * separate null check.
     */
    @JvmStatic
    fun isContextDestroyed(host: Context?): Boolean {
        if (host == null) return true
        // Only an Activity can report destruction here. Any other Context, such as the application
        // context, is always treated as alive.
        if (host is Activity) {
            return host.isDestroyed
        }
        return false
    }

    private fun getRefererHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["Referer"] = "app.client.example"
        return headers
    }
    /**
     * The Referer header is only attached when the url contains one of these four host strings.
     * The match is a plain substring test, so the host string appearing anywhere in the url, query
     * included, also triggers it. Other urls go on as plain strings, and an empty url gives null.
     */
    private fun getRefererUrl(url: String): Any? {
        return if (!TextUtils.isEmpty(url)) {
            if (url.contains("images-a.example") ||
                url.contains("images-b.example") ||
                url.contains("images-c.example") ||
                url.contains("images-d.example")
            )
                o3.g_2(url) { getRefererHeaders() }
            else
                url
        } else {
            null
        }
    }
    /**
     * Builds a new map on each call. The value type is nullable here, unlike getRefererHeaders, to
     * match the o3.g_2 constructor used by buildGlideUrl.
     */
    private fun getRefererHeadersLazy(): Map<String, String?> {
        val headers = HashMap<String, String?>()
        headers["Referer"] = "app.client.example"
        return headers
    }
    // 带 Referer 请求头的 GlideUrl 封装
    private fun buildGlideUrl(path: String): o3.g_2? {
        // Every non-empty path gets the Referer header, whatever its host. Callers pass url ?: "",
        // so both a null url and an empty url reach the loader as a null model.
        return if (!TextUtils.isEmpty(path)) {
            o3.g_2(path) { getRefererHeadersLazy() }
        } else null
    }

    /**
     * The view's alpha goes from 0 to 1, with fadeDuration passed as the length.
     */
    private fun fadeInView(view: View) {  // 透明度动画
        val anim1 = l_2.r0(view, "alpha", 0f, 1f)
        anim1.x0(fadeDuration.toLong())
        anim1.l0(false)
    }
    /**
     * 清除 Glide 的内存缓存。
     *
     * @param context 上下文
     */
    fun clearMemoryCache(context: Context) {
        // Skipped for a destroyed Activity or a null context.
        if (isContextDestroyed(context)) return
        Glide.e(context).c()
    }

    /**
     * 清除磁盘缓存，在主线程调用时转到新线程执行。
     *
     * @param context 上下文
     */
    fun clearDiskCache(context: Context) {
        try {
            // On the main thread the disk clear runs on a new, unjoined thread, so this returns
            // before the cache is empty. Off the main thread it runs synchronously. The catch
            // below only covers the calling thread, not work done inside the spawned thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread {
                    Glide.e(context).b()
                }.start()
            } else {
                Glide.e(context).b()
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
        // When called on the main thread, the disk clear may still be running while the memory
        // clear and the folder deletion below proceed.
        clearDiskCache(context)
        clearMemoryCache(context)
        deleteFilesRecursively(context.externalCacheDir.toString() + "/image_manager_disk_cache", true)
    }
    /**
     * 递归方式 计算文件的大小
     *
     * @param file 需要计算大小的文件
     * @return 文件的总字节大小
     */
    private fun computeFolderSize(file: File): Long {
        // Sums file lengths depth-first. For a missing path or a plain file, listFiles() returns
        // null, the !! throws, and the result is 0. A failure inside a subfolder only loses that
        // subfolder's remaining entries, because each recursive call catches its own exception.
        var size: Long = 0
        try {
            val fileList = file.listFiles()!!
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
        // An empty path does nothing. Children are always deleted with deleteThisPath = true. The
        // flag only decides whether the top folder itself is removed, so false empties the folder
        // but keeps it.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                if (file.isDirectory) {// 如果是文件夹
                    // If listFiles() returns null, the !! throws and the exception is printed.
                    // Nothing at or below this node is deleted.
                    for (childFile in file.listFiles()!!) {
                        deleteFilesRecursively(childFile.absolutePath, true)
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) {// 如果是文件-删除
                        file.delete()
                    } else {// 目录
                        // File.delete() only removes an empty directory. The folder is therefore
                        // removed only if every child was actually deleted by the recursion above.
                        if (file.listFiles().size == 0) {// 目录下没有文件或者目录-删除
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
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
        // Uses 1024-based steps and rounds half-up to two decimals. Examples: 512 bytes gives
        // "512.0B" (the raw Double, unrounded), 0 gives "0.0B", 1536 gives 1536 / 1024 = 1.5 and
        // "1.50KB", and 5242880 gives "5.00MB".
        var strFileSize = ""
        val KB = 1024.toDouble()
        val MB = KB * KB
        val GB = MB * KB
        val TB = GB * KB

        // Each branch divides by the next larger unit. The first unit whose quotient is below 1
        // picks the previous unit for display.
        if (fileLen / KB < 1) {
            strFileSize = fileLen.toString() + "B"
        } else if (fileLen / MB < 1) {
            // Going through toString() builds the BigDecimal from the Double's shortest decimal
            // text rather than its full binary expansion.
            val bigDecimal = BigDecimal((fileLen / KB).toString())
            strFileSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        } else if (fileLen / GB < 1) {
            val bigDecimal = BigDecimal((fileLen / MB).toString())
            strFileSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        } else if (fileLen / TB < 1) {
            val bigDecimal = BigDecimal((fileLen / GB).toString())
            strFileSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        } else {
            // This branch builds the BigDecimal from the Double directly, without toString().
            // setScale(2) still limits the output to two decimals.
            val bigDecimal = BigDecimal(fileLen / TB)
            strFileSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
        }
        return strFileSize
    }
    fun getCacheSize(context: Context): String? {
        var value: String = ""
        try {
            // Measures image_manager_disk_cache under the internal cache dir. A missing folder
            // yields 0 and so "0.0B". The catch only leaves "" if formatting throws.
            val size = computeFolderSize(File(context.cacheDir.toString() + "/image_manager_disk_cache"))
            value = formatFileSize(size.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * 0 maps to default_icon and 1 to 12 map to header_1 through header_12. Anything else,
     * negative values included, falls back to header_1.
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
     * Each call returns a new i_2. Settings a caller chains on, such as w0, x, J0 or O0, therefore
     * stay local to that one request.
     */
    fun getDefaultOptions(): i_2 {
        return i_2()
            .w0(R.drawable.icon_color_f4f4f4)
            .x(R.drawable.icon_color_f4f4f4).G0(false)
            .q(j_2.a)
    }
    // ====================【基础方法】====================

    fun loadUrlWithErrorTransform(host: Context?, url: String?, targetView: ImageView?, round: Int, error: Int) {
        if (isContextDestroyed(host)) return
        val requestOptions = getDefaultOptions().w0(error).x(error).J0(GlideRoundTransform(round))
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: ""))
                    .apply(requestOptions)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    /**
     * The fadeDuration parameter shadows the 400 ms field only inside this method. It goes to C1
     * as a Float, while fadeRequest still fades for the field's 400 ms.
     */
    fun loadUrlWithErrorAndFade(host: Context?, url: String?, targetView: ImageView?, fadeDuration: Int, error: Int) {
        if (isContextDestroyed(host)) return
        val requestOptions = getDefaultOptions().w0(error).x(error)
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: ""))
                    .apply(requestOptions)
                    .C1(fadeDuration.toFloat())
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
     fun loadUrlWithErrorRounded(host: Context?, url: String?, targetView: ImageView?, error: Int) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions()
            .w0(error)
            .x(error)
            .O0(m_2(), o_2())
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    fun loadUrlRadiusTransformed(host: Context?, url: String?, targetView: ImageView?, radius: Int) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: ""))
                    .apply(getDefaultOptions().J0(GlideRoundTransform(radius)))
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    /**
     * Loads the url as given, without buildGlideUrl, so no Referer header is sent. A null url
     * reaches the loader unchanged.
     */
    fun loadRawUrlTransformed(host: Context?, url: String?, targetView: ImageView?, radius: Int) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().J0(GlideRoundTransform(radius))
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(url)
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    fun loadUrlWithDrawableFallback(host: Context?, url: String?, targetView: ImageView?, radius: Int, defaultResId: Drawable) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions()
            .x0(defaultResId)
            .y(defaultResId)
            .J0(GlideRoundTransform(radius))
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    fun loadFragmentWithErrorTransform(fragment: Fragment?, url: String?, targetView: ImageView?, round: Int, error: Int) {
        // A fragment that is not attached has a null context, which isContextDestroyed treats as
        // destroyed.
        if (isContextDestroyed(fragment?.context)) return
        val transform = getDefaultOptions()
            .w0(error)
            .x(error)
            .J0(GlideRoundTransform(round))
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
    fun loadUrlTransformed(host: Context?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: ""))
                    .apply(getDefaultOptions().J0(GlideRoundTransform(5)))
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    fun loadUrlOrResource(host: Context?, url: String?, targetView: ImageView?, defaultRes: Int) {
        if (isContextDestroyed(host)) return
        // -1 is a sentinel for "no default". In that case the raw url is loaded with no options
        // and no Referer header. Any other value goes through buildGlideUrl and getDefaultOptions.
        if (defaultRes == -1) {
            if (host != null) {
                if (targetView != null) {
                    Glide.D(host).load(url)
                        .transition(fadeRequest)
                        .into(targetView)
                }
            }
        } else {
            val defaultOptions = getDefaultOptions().w0(defaultRes).x(defaultRes)
            if (host != null) {
                if (targetView != null) {
                    Glide.D(host).load(buildGlideUrl(url ?: ""))
                        .apply(defaultOptions)
                        .transition(fadeRequest)
                        .into(targetView)
                }
            }
        }
    }
    fun loadUrlOrDefault(host: Context?, url: String?, targetView: ImageView?, defaultRes: Int) {
        if (isContextDestroyed(host)) return
        // Unlike loadUrlOrResource, both branches use buildGlideUrl and m_2. -1 only skips w0/x
        // with defaultRes, which leaves the f4f4f4 drawable from getDefaultOptions.
        if (defaultRes == -1) {
            val transform = getDefaultOptions().J0(m_2())
            if (host != null) {
                if (targetView != null) {
                    Glide.D(host).load(buildGlideUrl(url ?: ""))
                        .apply(transform)
                        .transition(fadeRequest)
                        .into(targetView)
                }
            }
        } else {
            val transform = getDefaultOptions()
                .J0(m_2())
                .w0(defaultRes)
                .x(defaultRes)
            if (host != null) {
                if (targetView != null) {
                    Glide.D(host).load(buildGlideUrl(url ?: ""))
                        .apply(transform)
                        .transition(fadeRequest)
                        .into(targetView)
                }
            }
        }
    }
    fun loadUrlCenterCropRounded(host: Context?, url: String?, targetView: ImageView?, radius: Int) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().O0(m_2(), k0_2(radius))
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    fun loadUrlCropped(host: Context?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().O0(m_2(), o_2())
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }
    fun loadUrlCroppedNoFade(host: Context?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().O0(m_2(), o_2())
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .into(targetView)
            }
        }
    }
    fun loadCenterCropUrl(host: Context?, url: String, round: Int, thumbnail: Int, error: Int, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        // Starts from a bare i_2() instead of getDefaultOptions, so the f4f4f4 drawable, G0(false)
        // and q(j_2.a) are not applied here. The request also has no fadeRequest.
        val requestOptions = i_2()
            .K0(GlideRoundTransform(round), true)
            .w0(thumbnail)
            .x(error)
            .i()
        if (host != null) {
            if (targetView != null) {
                // url is non-null here. An empty string still becomes a null model through
                // buildGlideUrl.
                Glide.D(host).load(buildGlideUrl(url)) // 使用懒加载 GlideUrl
                    .apply(requestOptions)
                    .C1(0.1f)
                    .into(targetView)
            }
        }
    }
    fun loadCenterCropUri(host: Context?, uri: Uri?, round: Int, thumbnail: Int, error: Int, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        val requestOptions = i_2()
            .K0(GlideRoundTransform(round), true)
            .w0(thumbnail)
            .x(error)
            .i()
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(uri)
                    .apply(requestOptions)
                    .C1(0.1f)
                    .into(targetView)
            }
        }
    }
    fun loadUrlWithDuration(host: Context?, url: String?, targetView: ImageView?, duration: Int) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: "")) // 使用 GlideUrl 懒加载
                    .apply(getDefaultOptions())
                    .C1(duration.toFloat())
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadUrlRounded(host: Context?, url: String?, targetView: ImageView?, round: Int, defaultRes: Int) {
        if (isContextDestroyed(host)) return
        val transform = getDefaultOptions().O0(ro.d_2(defaultRes), GlideRoundTransform(round))
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(url)
                    .apply(transform)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadDrawableRounded(host: Context?, drawable: Drawable, targetView: ImageView?, radius: Int, strokeWidth: Int) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().O0(ro.d_2(strokeWidth), GlideRoundTransform(radius))
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(drawable)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadDrawableTransformed(host: Context?, drawable: Drawable, targetView: ImageView?, round: Int) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().J0(GlideRoundTransform(round))
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(drawable)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadDrawableWithError(host: Context?, drawable: Drawable, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().w0(R.drawable.icon_color_f4f4f4).x(R.drawable.icon_color_f4f4f4)
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(drawable) // 支持 Drawable
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadDrawableCenterCrop(host: Context?, drawable: Drawable?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().J0(m_2())
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(drawable)
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    // ====================【文件加载】====================
    fun loadFile(host: Context?, file: File, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().w0(R.drawable.default_show).x(R.drawable.default_show)
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(file)
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadFileWithError(host: Context?, file: File?, targetView: ImageView?, error: Int) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().w0(error).x(error)
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(file)
                    .apply(options)
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    // ====================【Fragment 专用】====================
    fun loadFragmentUrl(context: Fragment?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(context?.context)) return
        val options = getDefaultOptions().O0(m_2(), o_2())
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
            val options = getDefaultOptions().w0(R.color.color_f4f4f4).x(error)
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
                    .C1(fadeDuration.toFloat())
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadFragmentDrawable(context: Fragment?, drawable: Drawable?, targetView: ImageView?) {
        if (isContextDestroyed(context?.context)) return
        val options = getDefaultOptions().O0(m_2(), o_2())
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
        val options = getDefaultOptions().w0(error).x(error).O0(m_2(), o_2())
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
        val options = getDefaultOptions().J0(GlideRoundTransform(radius))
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
        val options = getDefaultOptions().w0(error).x(error)
        if (context != null) {
            if (targetView != null) {
                Glide.with(context)
                    .load(buildGlideUrl(url ?: ""))
                    .apply(options)
                    .C1(fadeDuration.toFloat())
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    // ====================【网络缓存】====================
    fun loadUrlWithDiskCache(host: Context?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                // q(j_2.d) comes after apply(getDefaultOptions()), whose options include q(j_2.a).
                // Placing q before apply would make j_2.a the last value set.
                Glide.D(host)
                    .load(buildGlideUrl(url ?: "")) // 使用 GlideUrl 懒加载
                    .apply(getDefaultOptions())
                    .q(j_2.d)
                    .into(targetView)
            }
        }
    }

    fun loadUrlWithDataCache(host: Context?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                // No getDefaultOptions here, so the only option set on this request is q(j_2.d).
                // loadUrlFullCache builds the same request.
                Glide.D(host).load(buildGlideUrl(url ?: "")) // 使用 GlideUrl 懒加载
                    .q(j_2.d)
                    .into(targetView)
            }
        }
    }

    fun loadUrlFullCache(host: Context?, url: String?, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: "")) // 使用 GlideUrl 懒加载
                    .q(j_2.d)
                    .into(targetView)
            }
        }
    }

    fun loadResourceWithDataCache(host: Context?, resId: Int, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(resId)
                    .q(j_2.d)
                    .into(targetView)
            }
        }
    }

    // ====================【特殊变换】====================
    fun loadRoundedUrl(context: Context?, url: String?, targetView: ImageView?, defaultRes: Int) {
        if (isContextDestroyed(context)) return
        if (context != null) {
            if (targetView != null) {
                // Sets on the request itself the same G0(false) and q(j_2.a) that
                // getDefaultOptions uses, with defaultRes in place of the f4f4f4 drawable.
                Glide.D(context)
                    .load(buildGlideUrl(url ?: "")) // 使用 GlideUrl 懒加载
                    .w0(defaultRes)
                    .x(defaultRes)
                    .G0(false)
                    .q(j_2.a)
                    .apply(i_2.S0(ro.b_2(25, 3)))
                    .transition(fadeRequest)
                    .into(targetView)
            }
        }
    }

    fun loadBlurredUrl(context: Context?, url: String, targetView: ImageView?, strokeWidth: Int, defaultRes: Int) {
        if (isContextDestroyed(context)) return
        if (context != null) {
            if (targetView != null) {
                Glide.D(context)
                    .load(buildGlideUrl(url))
                    .w0(defaultRes)
                    .x(defaultRes)
                    .G0(false)
                    .J0(ro.d_2(strokeWidth))
                    .q(j_2.a)
                    .apply(i_2.S0(ro.b_2(25, 3)))
                    .into(targetView)
            }
        }
    }

    fun loadHeaderAvatar(host: Context?, url: String?, targetView: ImageView?) {
        // url holds an avatar index, not an address. Empty, null or "0" all become 1, giving
        // header_1. The url == null term lets url.toInt() compile through a smart cast. A
        // non-numeric string makes toInt() throw NumberFormatException, which is not caught.
        // Out-of-range numbers such as "13" fall back to header_1 through getHeaderIconRes, while
        // "5" gives header_5.
        loadHeaderAvatarWithError(host, getHeaderIconRes(if (TextUtils.isEmpty(url) || TextUtils.equals(url, "0") || url == null) 1 else url.toInt()), targetView, R.drawable.weidenglu_touxiang)
    }

    fun loadHeaderAvatarWithError(host: Context?, resId: Int, targetView: ImageView?, error: Int) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().w0(error).x(error).O0(m_2(), o_2())
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(resId)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadHeaderAvatarDefault(host: Context?, index: String?, targetView: ImageView?) {
        // Same index mapping as loadHeaderAvatar, including the uncaught NumberFormatException.
        // The chosen resource goes through loadResourceWithFallback, so m_2 and o_2 are not
        // applied.
        val resId = getHeaderIconRes(if (TextUtils.isEmpty(index) || TextUtils.equals(index, "0") || index == null) 1 else index.toInt())
        loadResourceWithFallback(host, resId, targetView, R.drawable.weidenglu_touxiang)
    }

    // ====================【资源加载】====================
    fun loadResourceTransformed(host: Context?, resId: Int, targetView: ImageView?, round: Int) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().J0(GlideRoundTransform(round))
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(resId) // 支持资源 ID
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadResourceWithCrossFade(host: Context?, resId: Int, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        if (host != null) {
            if (targetView != null) {
                // Uses t3.c_2.n(600) instead of the shared fadeRequest.
                Glide.D(host).load(resId) // 支持资源 ID
                    .apply(getDefaultOptions())
                    .transition(t3.c_2.n(600)) // 平滑淡入过渡
                    .into(targetView)
            }
        }
    }

    fun loadResourceWithFallback(host: Context?, resId: Int, targetView: ImageView?, defaultRes: Int) {
        if (isContextDestroyed(host)) return
        // -1 loads the resource with no options at all. Any other value adds defaultRes on top of
        // getDefaultOptions.
        if (defaultRes == -1) {
            if (host != null) {
                if (targetView != null) {
                    Glide.D(host).load(resId)
                        .into(targetView)
                }
            }
        } else {
            val options = getDefaultOptions().w0(defaultRes).x(defaultRes)
            if (host != null) {
                if (targetView != null) {
                    Glide.D(host).load(resId)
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
                Glide.D(host).load(resId)
                    .apply(getDefaultOptions())
                    .C1(duration.toFloat())
                    .into(targetView)
            }
        }
    }

    fun loadResourceCircle(host: Context?, resId: Int, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().J0(GlideRoundTransform(10))
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(resId)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadResourceCenter(host: Context?, resId: Int, targetView: ImageView?) {
        if (isContextDestroyed(host)) return
        val options = getDefaultOptions().O0(m_2(), o_2())
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(resId)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    // ====================【协议方式】====================
    fun loadUrlWithReferer(context: Context?, url: String?, targetView: ImageView?, radius: Int) {
        if (isContextDestroyed(context)) return
        val options = getDefaultOptions().J0(GlideRoundTransform(radius))
        if (context != null) {
            if (targetView != null) {
                // This is the only loader that picks the Referer per host through getRefererUrl.
                // Urls on other hosts are loaded as plain strings.
                Glide.D(context).load(getRefererUrl(url ?: "")) // 使用带引用的 URL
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
                // Plain url, so no Referer header is sent. The result becomes the view's
                // background, so the ImageView's own image is left untouched. The empty p override
                // leaves the background as it is.
                Glide.D(host).load(url)
                    .apply(getDefaultOptions())
                    .into(object : f_2<Drawable>() {
                        override fun l(resource: Drawable, transition: c4.f_2<in Drawable>?) {
                            view.background = resource
                        }

                        override fun p(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    fun loadUrlIntoLayout(fragment: Fragment?, url: String?, targetView: ImageView?, container: RelativeLayout?) {
        if (isContextDestroyed(fragment?.context)) return
        if (fragment != null) {
            if (targetView != null) {
                // Referer-wrapped url plus an h_2 listener. The image still goes into targetView
                // with fadeRequest.
                Glide.with(fragment)
                    .load(buildGlideUrl(url ?: ""))
                    .m1(object : h_2<Drawable> {
                        override fun c(
                            resource: Drawable,
                            model: Any,
                            target: b4.q_2<Drawable>,
                            dataSource: h3.a_2,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun b(
                            e: j3.q_2?,
                            model: Any?,
                            target: b4.q_2<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // container is only ever hidden here, never shown again. After one
                            // failure it stays GONE for later loads through this method.
                            container?.visibility = View.GONE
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
                    // The two branches run identical requests. In both, C() loads the raw url,
                    // with no Referer header, into a File target.
                    Glide.D(host).C()
                        .load(url)
                        .into(object : f_2<File>() {
                            override fun p(errorDrawable: Drawable?) {
                            }

                            override fun l(resource: File, transition: c4.f_2<in File>?) {
                                // The downloaded file's path is passed to the
                                // SubsamplingScaleImageView. The transparent background is only
                                // set once a file has arrived.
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
                    Glide.D(host).C()
                        .load(url)
                        .into(object : f_2<File>() {
                            override fun p(errorDrawable: Drawable?) {
                            }

                            override fun l(resource: File, transition: c4.f_2<in File>?) {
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
        val options = getDefaultOptions()
            .w0(defaultRes)
            .x(defaultRes)
            .J0(k0_2(radius))
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: "")) // 使用 GlideUrl 懒加载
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
            .w0(radius)
            .x(radius) // 设置错误占位符
            .O0(
                m_2(),
                o_2(),
                ro.j_2(defaultRes)
            )

        // 使用Glide加载图像
        if (host != null) {
            if (targetView != null) {
                Glide.D(host).load(buildGlideUrl(url ?: "")) // 使用GlideUrl懒加载
                    .apply(options)
                    .transition(fadeRequest) // 使用淡入效果
                    .into(targetView)
            }
        }
    }
    fun loadUrlDoubleTransform(context: Context?, url: String?, targetView: ImageView?, round1: Float, round2: Float, round3: Int) {
        if (isContextDestroyed(context)) return
        val options = getDefaultOptions()
            .J0(GlideBorderTransform(1, round1, GlideBorderTransform.Border(1, round2, round3)))
        if (context != null) {
            if (targetView != null) {
                Glide.D(context)
                    .load(url)
                    .apply(options)
                    .into(targetView)
            }
        }
    }

    fun loadUrlFloatTransform(context: Context?, url: String?, targetView: ImageView?, round: Float, round2: Int) {
        if (isContextDestroyed(context)) return
        val options = getDefaultOptions()
            .J0(GlideCornerTransform(1, round, round2))
        if (context != null) {
            if (targetView != null) {
                Glide.D(context)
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
                Glide.D(context)
                    .load(buildGlideUrl(url ?: ""))
                    .m1(object : h_2<Drawable> {
                        override fun c(
                            resource: Drawable,
                            model: Any,
                            target: b4.q_2<Drawable>,
                            dataSource: h3.a_2,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun b(
                            e: j3.q_2?,
                            model: Any?,
                            target: b4.q_2<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // 加载失败时改由 Fresco 加载
                            val request = l7.d_2.j().G(true).c(url).build()
                            // On failure the raw url is handed to a Fresco controller on the same
                            // SimpleDraweeView. That retry is built from url directly, not from
                            // buildGlideUrl, so it carries no Referer header.
                            targetView.controller = request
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
                Glide.D(host)
                    .y()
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
                Glide.D(host)
                    .y()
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
        // with it the lifecycle. This starts from a bare i_2(), so getDefaultOptions settings and
        // fadeRequest are not applied.
        val requestOptions = i_2()
            .s()
            .w0(loadingRes)
            .x(failureRes)

        if (targetView != null) {
            glide
                .load(uri)
                .apply(requestOptions)
                .C1(0.5f)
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
        // Same pattern as loadUriWithGlide, with i() added before s(). The caller's RequestManager
        // decides the lifecycle, and no destroyed check runs here.
        val requestOptions = i_2()
            .i()
            .s()
            .w0(loadingRes)
            .x(failureRes)

        if (targetView != null) {
            glide
                .load(file)
                .apply(requestOptions)
                .C1(0.5f)
                .into(targetView)
        }
    }
}
