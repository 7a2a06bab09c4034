package app.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.base.BaseApplication
import com.torvenix.pellanix.basecommons.R
import kotlin.jvm.JvmStatic

/**
 * Toast工具类
 * 通过替换Toast内部的Handler 吞掉handleMessage中抛出的异常
 */
object ToastUtils {

    /**
     * Toasts are built on the application context so a cached toast does not hold an Activity
     * after it closes.
     */
    private val app: Application = BaseApplication.baseApplication

    /**
     * One shared toast reused by most methods, so a new message replaces the visible text instead
     * of stacking toasts.
     */
    private var toast: Toast? = null
    private var customToast: Toast? = null

    /** The name many callers use for [showToast]. */
    @JvmStatic
    fun show(context: Context?, content: String?) = showToast(context, content)

    @JvmStatic
    fun showToast(context: Context?, content: String?) {
        // The context is only a null guard; the toast itself always uses the application context.
        if (context == null) return
        if (toast == null) {
            toast = Toast.makeText(app, content, Toast.LENGTH_SHORT)
        } else {
            toast?.setText(content)
        }
        // Called on every show; a toast that already has a SafeHandler is left as it is.
        injectHandler(toast)
        toast?.show()
    }

    @JvmStatic
    fun showAppToast(content: String?) {
        showToast(app, content);
    }

    @JvmStatic
    fun showContextToast(context: Context?, content: String?) {
        makeCachedToast(context, content, Toast.LENGTH_SHORT)?.show()
    }

    @JvmStatic
    fun showGlobalToast(content: String?) {
        makeCachedToast(app, content, Toast.LENGTH_SHORT)?.show()
    }

    @JvmStatic
    fun showNewToast(context: Context?, content: String?) {
        makeNewToast(context, content, Toast.LENGTH_SHORT)?.show()
    }

    fun hookToast(toast: Toast?): Toast? {
        injectHandler(toast)
        return toast
    }

    /**
     * 创建一个Toast
     * @param context Context
     * @param resId    资源id
     * @param duration    时长 Toast.LENGTH_SHORT Toast.LENGTH_LONG
     */
    fun makeToast(context: Context, resId: Int, duration: Int): Toast? {
        return makeCachedToast(context, context.resources.getText(resId).toString(), duration)
    }

    /**
     * 创建一个Toast
     * @param context
     * @param content
     * @param duration    时长 Toast.LENGTH_SHORT Toast.LENGTH_LONG
     */
    fun makeCachedToast(context: Context?, content: String?, duration: Int): Toast? {
        if (toast == null) {
            toast = Toast.makeText(app, content, duration)
        } else {
            toast?.setText(content)
            toast?.duration = duration
        }
        injectHandler(toast)
        return toast
    }

    /**
     * 创建一个Toast
     * @param context
     * @param resId    资源id
     * @param duration    时长 Toast.LENGTH_SHORT Toast.LENGTH_LONG
     */
    fun makeToastFromRes(context: Context, resId: Int, duration: Int): Toast? {
        return makeNewToast(context, context.resources.getText(resId).toString(), duration)
    }

    /**
     * 创建一个Toast
     * @param context
     * @param content
     * @param duration    时长 Toast.LENGTH_SHORT Toast.LENGTH_LONG
     */
    fun makeNewToast(context: Context?, content: String?, duration: Int): Toast? {
        // A fresh toast per call, built on the given context, or the application context if null.
        val toast = Toast.makeText(context ?: app, content, duration)
        injectHandler(toast)
        return toast
    }

    // toast兼容
    fun injectHandler(toast: Toast?) {
        try {
            val mTNField = Toast::class.java.getDeclaredField("mTN")
            mTNField.isAccessible = true
            val mTN: Any = mTNField.get(toast)
            val mHandlerField = mTN.javaClass.getDeclaredField("mHandler")
            mHandlerField.isAccessible = true
            val mHandler = mHandlerField.get(mTN) as Handler
            if (mHandler is SafeHandler) return
            // SafeHandler is created on the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            val safeHandler = SafeHandler(mHandler)
            mHandlerField.set(mTN, safeHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 包装原Handler 捕获handleMessage中抛出的异常
     */
    private class SafeHandler(val delegate: Handler) : Handler() {

        /**
         * Any exception from the original handler is dropped, so a failed toast disappears
         * silently instead of crashing the app.
         */
        override fun handleMessage(msg: Message) {
            try {
                delegate.handleMessage(msg)
            } catch (e: Exception) {
                //相当于吞掉了Message的异常
            }
        }

    }

    /**
     * 显示Toast弹窗
     * @param id 字符串资源
     */
    @SuppressLint("ShowToast")
    fun showToastResId(@StringRes id: Int) {
        if (toast == null) {
            toast = Toast.makeText(app, id, Toast.LENGTH_SHORT)
        } else {
            toast?.setText(app.getString(id))
        }
        injectHandler(toast)
        toast?.show()
    }

    @SuppressLint("ShowToast")
    fun showToastResIdIn(context: Context, @StringRes id: Int) {
        // The first call builds from the application context, later calls read the text from the
        // given context.
        if (toast == null) {
            toast = Toast.makeText(app, id, Toast.LENGTH_SHORT)
        } else {
            toast?.setText(context.getString(id))
        }
        injectHandler(toast)
        toast?.show()
    }


    /**
     * 显示Toast弹窗(居中)
     * @param context
     * @param content 字符串内容
     */
    fun showCenteredToast(context: Context?, content: String?) {
        // Uses its own toast, so later showToast calls keep the default gravity.
        val toast = Toast.makeText(app, content, Toast.LENGTH_SHORT)
        toast?.setGravity(Gravity.CENTER, 0, 0)
        injectHandler(toast)
        toast?.show()
    }

    /**
     * 显示自定义Toast弹窗
     * @param context
     * @param content 字符串内容
     */
    fun showCustomToast(context: Context?, content: String?) {
        if (customToast == null) {
            // The custom toast is built on the application context so it holds no Activity.
            customToast = Toast(app)
        }
        // A new view is inflated on each call and replaces the previous one on the cached toast.
        val view = View.inflate(app, R.layout.view_toast, null)
        view.findViewById<TextView>(R.id.id_tv_toast_networkErr_content)!!.text = content
        customToast?.setGravity(Gravity.CENTER, 0, 0)
        customToast?.view = view
        injectHandler(customToast)
        customToast?.show()
    }

    /**
     * 显示Toast内容
     * @param contentId 字符串资源id
     */
    fun showAppResToast(contentId: Int) {
        makeToast(app, contentId, Toast.LENGTH_SHORT)?.show()
    }

    /**
     * 显示Toast内容
     * @param contentId 字符串资源id
     */
    fun showResToastIn(context: Context, contentId: Int) {
        makeToast(context, contentId, Toast.LENGTH_SHORT)?.show()
    }

    /**
     * 显示Toast内容
     * @param contentId 字符串资源id
     */
    fun showNewResToast(context: Context, contentId: Int) {
        makeToastFromRes(context, contentId, Toast.LENGTH_SHORT)?.show()
    }
}
