/*
 * Pins launcher shortcuts, through ShortcutHelper, that open a sandboxed game, the main screen, a
 * web page or an app detail screen. The add... methods are the entry points. Each first checks
 * whether a shortcut with the same bm_-prefixed id is already pinned, then checks shortcut
 * permission, and only then hands off to a create... method on a new Thread or through
 * TaskExecutor. Each create... method resolves an icon, falling back to logo_icon when none is
 * available. It then builds an explicit ACTION_VIEW intent for a fixed component in this app's
 * package and requests the pin under the same id used for the duplicate check.
 */
package app.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import androidx.core.graphics.drawable.IconCompat
import app.download3.SystemUserCache
import com.bumptech.glide.Glide
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.ui.SchemeActivity
import permission.ShortcutPermission
import textwatch.Callback2 as Callback
import androidx.core.graphics.drawable.toBitmap

object ShortcutHelper2 {

    /**
     * 创建沙盒快捷方式 异步
     */
    fun createSandboxShortcutAsync(iconBitmap: Bitmap?, context: Context, packageName: String, gameName: String?, is64Apk: Boolean) {
        // Starts a new, unpooled Thread on each call. Nothing reports completion, and an exception
        // thrown inside ends only that thread.
        Thread { createSandboxShortcut(iconBitmap, context, packageName, gameName, is64Apk) }.start()
    }
    fun createSandboxShortcutWithCallbacksAsync(iconBitmap: Bitmap?, context: Context, packageName: String, gameName: String?,
                                                is64Apk: Boolean, starApp: Callback<Boolean>, callback: Callback<Boolean>?) {
        // The create work runs on this new thread, so callers must not assume starApp or callback
        // arrive on the main thread.
        Thread { createSandboxShortcutWithCallbacks(iconBitmap, context, packageName, gameName, is64Apk, starApp, callback) }.start()
    }
    fun createSandboxShortcutFromDrawableAsync(iconDrawable: Drawable, context: Context, packageName: String, gameName: String?,
                                               is64Apk: Boolean, callback: Callback<Boolean>?) {
        Thread { createSandboxShortcutFromDrawable(iconDrawable, context, packageName, gameName, is64Apk, callback) }.start()
    }

    /**
     * 创建沙盒快捷方式
     */
    fun createSandboxShortcut(iconBitmap: Bitmap?, context: Context, packageName: String, gameName: String?, is64Apk: Boolean) {
        // A null bitmap falls back to the logo_icon resource, so a pin is always requested with
        // some icon.
        val icon = if (iconBitmap == null) {
            IconCompat.createWithResource(context, R.drawable.logo_icon)
        } else {
            IconCompat.createWithBitmap(iconBitmap)
        }
        // Targets an activity by class name inside this app's own package. The extras below are
        // the data the shortcut carries to it.
        val cn = ComponentName(context.packageName, "com.torvenix.pellanix.sandbox.ui.activity.ShaheDefaultOpenActivity")
        val intent = Intent()
        intent.component = cn
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("packageName", packageName)
        intent.putExtra("gameName", gameName)
        intent.putExtra("modshortcut", true)
        intent.putExtra("is64Apk", is64Apk)
        // The id bm_<packageName> is the same one addShortcut passes to hasPinnedShortcut, which
        // is how repeat requests are detected.
        ShortcutHelper.requestPinShortcut(context, "bm_$packageName", icon, gameName, intent)
    }

    fun createSandboxShortcutWithCallbacks(iconBitmap: Bitmap?, context: Context, packageName: String, gameName: String?,
                                           is64Apk: Boolean, starApp: Callback<Boolean>, callback: Callback<Boolean>?) {
        val icon = if (iconBitmap == null) {
            IconCompat.createWithResource(context, R.drawable.logo_icon)
        } else {
            IconCompat.createWithBitmap(iconBitmap)
        }
        val cn = ComponentName(context.packageName, "com.torvenix.pellanix.sandbox.ui.activity.ShaheDefaultOpenActivity")
        val intent = Intent()
        intent.component = cn
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("packageName", packageName)
        intent.putExtra("gameName", gameName)
        intent.putExtra("modshortcut", true)
        intent.putExtra("is64Apk", is64Apk)
        // Same intent as createSandboxShortcut; only the pin call differs, passing starApp and
        // callback on.
        ShortcutHelper.requestPinShortcutWithCallback(context, "bm_$packageName", icon, gameName, intent, starApp, callback)
    }

    fun createSandboxShortcutFromDrawable(iconDrawable: Drawable, context: Context, packageName: String, gameName: String?,
                                          is64Apk: Boolean, callback: Callback<Boolean>?) {
        var icon: IconCompat
        var iconBitmap: Bitmap? = null
        try {
            // Any exception from the conversion, for example from a drawable with no usable size,
            // is logged. It then leads to the logo_icon fallback instead of aborting the shortcut.
            iconBitmap = iconDrawable.toBitmap()
        } catch (e: Exception) {
            Log.e("Better.Tan", "addShortcut: icon get failed.", e)
        }
        if (iconBitmap == null) {
            icon = IconCompat.createWithResource(context, R.drawable.logo_icon)
        } else {
            icon = IconCompat.createWithBitmap(iconBitmap)
        }
        val cn = ComponentName(context.packageName, "com.torvenix.pellanix.sandbox.ui.activity.ShaheDefaultOpenActivity")
        val intent = Intent()
        intent.component = cn
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("packageName", packageName)
        intent.putExtra("gameName", gameName)
        intent.putExtra("modshortcut", true)
        intent.putExtra("is64Apk", is64Apk) // 插入is64Apk
        Log.w("lxy", "快捷方式：3")
        // Unlike createSandboxShortcut, this forwards the nullable callback to the pin request.
        ShortcutHelper.requestPinShortcut(context, "bm_$packageName", icon, gameName, intent, callback)
    }

    /**
     * 创建首页快捷方式
     */
    fun createMainShortcut(iconBitmap: Bitmap?, context: Context, id: String?, label: String?) {
        val icon = if (iconBitmap == null) {
            IconCompat.createWithResource(context, R.drawable.logo_icon)
        } else {
            IconCompat.createWithBitmap(iconBitmap)
        }
        val cn = ComponentName(context.packageName, "com.torvenix.pellanix.mvp.ui.activity.MainActivity")
        // Assigning component below replaces the SchemeActivity target set by this constructor, so
        // the shortcut opens the MainActivity component named in cn.
        val intent = Intent(context, SchemeActivity::class.java)
        intent.component = cn
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("index", 2)
        // A null id produces the id string bm_null, which is also the one addMainShortcut checks.
        ShortcutHelper.requestPinShortcut(context, "bm_$id", icon, label, intent)
    }

    /**
     * 创建webview快捷方式
     */
    fun createWebViewShortcut(context: Context, appIcon: String, url: String, id: String, label: String?) {
        var icon: IconCompat
        var iconBitmap: Bitmap? = null
        try {
            // submit().get() blocks until Glide has loaded appIcon, so this method must not run on
            // the main thread. On the main thread Glide throws instead, and that exception, like a
            // failed load, is caught and ends in the fallback icon.
            iconBitmap = Glide.with(context).asBitmap().load(appIcon).submit().get()
        } catch (e: Exception) {
            Log.e("Better.Tan", "addShortcut: icon get failed.", e)
        }
        if (iconBitmap == null) {
            icon = IconCompat.createWithResource(context, R.drawable.logo_icon)
        } else {
            icon = IconCompat.createWithBitmap(iconBitmap)
        }
        val cn = ComponentName(context.packageName, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity")
        val intent = Intent()
        intent.component = cn
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("url", url)
        ShortcutHelper.requestPinShortcut(context, "bm_$id", icon, label, intent)
    }

    /**
     * 游戏详情页
     */
    fun createAppDetailShortcut(context: Context, appIcon: String, packageName: String, label: String?, id: String
    ) {
        var icon: IconCompat
        var iconBitmap: Bitmap? = null
        try {
            iconBitmap = Glide.with(context).asBitmap().load(appIcon).submit().get()
        } catch (e: Exception) {
            Log.e("Better.Tan", "addShortcut: icon get failed.", e)
        }
        if (iconBitmap == null) {
            icon = IconCompat.createWithResource(context, R.drawable.logo_icon)
        } else {
            icon = IconCompat.createWithBitmap(iconBitmap)
        }
        val cn = ComponentName(context.packageName, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity")
        val intent = Intent()
        intent.component = cn
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("packageName", packageName)
        intent.putExtra("gameName", label)
        intent.putExtra("appId", id)
        intent.putExtra("channel", AppInfo2.getChannel(context))
        // Besides identifying the app, the intent carries session data read at creation time. The
        // user id is 0 when there is no cached user or id, and the token is null in the same
        // cases. The pinned shortcut keeps these values even if the cache changes later.
        intent.putExtra("userId", SystemUserCache.getSystemUserCache()?.userId?.toInt() ?: 0)
        intent.putExtra("platformId", 1)
        intent.putExtra("productId", 42)
        intent.putExtra("statisticsNo", AppInfo2.getChannelId(context))
        intent.putExtra("token", SystemUserCache.getSystemUserCache()?.token)
        intent.putExtra("versionCode", AppInfo2.getVersionCode(context).toString())
        // Keyed by bm_<id>, the appId rather than the package name, matching the check in
        // addAppDetailShortcut.
        ShortcutHelper.requestPinShortcut(context, "bm_$id", icon, label, intent)
    }


    /**
     * 添加游戏快捷方式
     */
    fun addShortcut(context: Context, iconBitmap: Bitmap?, gameName: String?, packageName: String, is64Apk: Boolean, callback : Callback<Boolean>?) {
        // If the shortcut is already pinned, only a toast is shown and the callback is not
        // invoked.
        if (ShortcutHelper.hasPinnedShortcut(context, "bm_$packageName")) {
            ToastUtils.showAppToast("Desktop shrotcut already created, no need to repeat~")
        } else if (callback == null) {
            // Without a callback, creation happens only when handleShortcutPermission returns
            // true.
            if (ShortcutHelper.handleShortcutPermission(context)) {
                createSandboxShortcutAsync(iconBitmap, context, packageName, gameName, is64Apk)
            }
        } else {
            // OPPO 机型且权限状态为 -1 时直接创建；状态既非 0 也非 2 时交给回调处理
            val ret = Build.MANUFACTURER.lowercase().contains("oppo") && ShortcutPermission.checkState(context) == ShortcutPermission.DENIED
            // On OPPO devices a status of -1 creates the shortcut directly. checkState is called
            // again in each branch below, so the status may be read up to three times per call.
            if (ret) {
                createSandboxShortcutAsync(iconBitmap, context, packageName, gameName, is64Apk)
            } else if(ShortcutPermission.checkState(context) != ShortcutPermission.GRANTED &&
                ShortcutPermission.checkState(context) != ShortcutPermission.UNKNOWN) {
                // This is the only branch where callback fires: it receives true synchronously on
                // the caller's thread, and no shortcut is created. The create branches do not pass
                // the callback on.
                callback.onResult(true)
            } else {
                // Both GRANTED and UNKNOWN states go ahead with creation.
                createSandboxShortcutAsync(iconBitmap, context, packageName, gameName, is64Apk)
            }
        }
    }
    /**
     * Same decision flow as addShortcut, except that the icon comes from a Drawable and the
     * callback is also forwarded into the create path, so ShortcutHelper receives it too.
     */
    fun addShortcutFromDrawable(context: Context, iconDrawable: Drawable, gameName: String?, packageName: String, is64Apk: Boolean, callback: Callback<Boolean>?) {
        if (ShortcutHelper.hasPinnedShortcut(
                context,
                "bm_$packageName"
            )
        ) {
            ToastUtils.showAppToast("\u684c\u9762\u5df2\u521b\u5efa\uff0c\u65e0\u9700\u91cd\u590d~")
        } else if (callback == null) {
            if (ShortcutHelper.handleShortcutPermission(context)) {
                // callback is null in this branch, so null is what gets forwarded.
                createSandboxShortcutFromDrawableAsync(iconDrawable, context, packageName, gameName, is64Apk, callback)
            }
        } else {
            val ret = Build.MANUFACTURER.lowercase().contains("oppo") && ShortcutPermission.checkState(context) == ShortcutPermission.DENIED
            if (ret) {
                createSandboxShortcutFromDrawableAsync(iconDrawable, context, packageName, gameName, is64Apk, callback)
            } else if(ShortcutPermission.checkState(context) != ShortcutPermission.GRANTED &&
                ShortcutPermission.checkState(context) != ShortcutPermission.UNKNOWN) {
                // Reported synchronously on the caller's thread, and no creation is started in
                // this case.
                callback.onResult(true)
            } else {
                createSandboxShortcutFromDrawableAsync(iconDrawable, context, packageName, gameName, is64Apk, callback)
            }
        }
    }


    /**
     * 添加首页快捷方式
     */
    fun addMainShortcut(context: Context, iconBitmap: Bitmap?, label: String?, id: String?) {
        // The duplicate and permission checks run on the calling thread; only the creation is
        // handed to TaskExecutor.
        if (ShortcutHelper.hasPinnedShortcut(context, "bm_$id")) {
            ToastUtils.showAppToast("\u684c\u9762\u5df2\u521b\u5efa\uff0c\u65e0\u9700\u91cd\u590d~")
        } else if (ShortcutHelper.handleShortcutPermission(context)) {
            TaskExecutor.execute { createMainShortcut(iconBitmap, context, id, label) }
        }
    }

    /**
     * 添加webview快捷方式
     */
    fun addWebViewShortcut(context: Context, id: String, appIcon: String, label: String?, url: String) {
        if (ShortcutHelper.hasPinnedShortcut(context, "bm_$id")) {
            ToastUtils.showAppToast("\u684c\u9762\u5df2\u521b\u5efa\uff0c\u65e0\u9700\u91cd\u590d~")
        } else if (ShortcutHelper.handleShortcutPermission(context)) {
            // createWebViewShortcut blocks on the Glide load, so it is passed to TaskExecutor
            // instead of being called directly.
            TaskExecutor.execute { createWebViewShortcut(context, appIcon, url, id, label) }
        }
    }

    /**
     * 添加游戏详情页快捷方式
     */
    fun addAppDetailShortcut(context: Context, id: String, appIcon: String, label: String?, packageName: String) {
        if (ShortcutHelper.hasPinnedShortcut(context, "bm_$id")) {
            ToastUtils.showAppToast("\u684c\u9762\u5df2\u521b\u5efa\uff0c\u65e0\u9700\u91cd\u590d~")
        } else if (ShortcutHelper.handleShortcutPermission(context)) {
            // Checked under bm_<id>, the same id that createAppDetailShortcut pins.
            TaskExecutor.execute { createAppDetailShortcut(context, appIcon, packageName, label, id) }
        }
    }

    /**
     * Used before launching a game: an existing pin calls starApp with true instead of showing a
     * toast. Unlike the other add methods, this one never calls handleShortcutPermission and
     * relies only on checkState.
     */
    fun addShortcutWithCallbacks(context: Context, iconBitmap: Bitmap?, gameName: String?, packageName: String,
                                 is64Apk: Boolean, callback: Callback<Boolean>?, starApp: Callback<Boolean>) {
        if (ShortcutHelper.hasPinnedShortcut(context, "bm_$packageName")) {
            starApp.onResult(true)
        } else if (Build.MANUFACTURER.lowercase().contains("oppo") && ShortcutPermission.checkState(context) == ShortcutPermission.DENIED) {
            createSandboxShortcutWithCallbacksAsync(iconBitmap, context, packageName, gameName, is64Apk, starApp, callback)
        } else if(ShortcutPermission.checkState(context) != ShortcutPermission.GRANTED &&
            ShortcutPermission.checkState(context) != ShortcutPermission.UNKNOWN) {
            Log.w("lxy", "快捷方式：6 ")
            // callback is nullable, so with a null callback this branch has no visible effect.
            callback?.onResult(true)
        } else {
            createSandboxShortcutWithCallbacksAsync(iconBitmap, context, packageName, gameName, is64Apk, starApp, callback)
        }
    }
}
