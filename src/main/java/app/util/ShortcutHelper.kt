/*
 * Creates, checks and removes home-screen shortcuts that open activities of this app's own
 * package, and asks the user to grant the shortcut permission when adding one looks blocked. Pin
 * requests go through ShortcutManagerCompat; removal can also use the old launcher uninstall
 * broadcast, and lookups can also query the launcher's favorites provider. The permission state
 * from ShortcutPermission decides when the dialog from showShortcutPermissionDialog appears. When
 * the launcher pins a shortcut, it sends the IntentSender from intentSender to ShortcutReceiver.
 */
package app.util

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.config2.AppConfig
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import permission.PermissionRequester
import permission.ShortcutPermission
import com.torvenix.pellanix.basecommons.weight.ShortcutReceiver
import textwatch.Callback2
import java.util.Locale

object ShortcutHelper {


    /**
     * Builds the old launcher uninstall broadcast, whose extras name the shortcut by label and by
     * an explicit component in this package, so both must match what was installed.
     */
    fun sendUninstallBroadcast(context: Context, name: String, clsName: String) {
        val shortcut = Intent("com.android.launcher.action.UNINSTALL_SHORTCUT")
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
        val intent = Intent()
        intent.component = ComponentName(context.packageName, clsName)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent)
        context.sendBroadcast(shortcut)
    }

    /**
     * 处理快捷方式权限
     */
    fun handleShortcutPermission(context: Context): Boolean {
        val ret: Boolean
        val state = ShortcutPermission.checkState(context)
        if (state == ShortcutPermission.GRANTED || ShortcutPermission.checkState(context) == ShortcutPermission.UNKNOWN) {
            ret = true
            if (Build.MANUFACTURER.lowercase(Locale.ROOT).contains("oppo")) {
                ShortcutPermission.checkState(context)
            }
        } else {
            ret = false
            showShortcutPermissionDialog(context)
        }

        return ret
    }

    /**
     * Old broadcast-based install; any exception is caught and printed, so callers never learn
     * whether it failed.
     */
    fun sendInstallBroadcast(context: Context, icon: String, shortLabel: String, clsName: String) {
        try {
            val shortcut = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortLabel)
            // BitmapFactory.decodeFile returns null when the path can't be decoded, so the extra
            // may carry no icon.
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, BitmapFactory.decodeFile(icon))
            val shortcutIntent = Intent()
            shortcutIntent.component = ComponentName(context.packageName, clsName)
            shortcutIntent.addCategory(Intent.CATEGORY_DEFAULT)
            shortcut.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent)

            //发送广播安装快捷方式
            context.sendBroadcast(shortcut)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 请求添加快捷图标
     *
     * @param label 图标小标题
     */
    fun requestPinShortcut(
        context: Context,
        id: String,
        icon: IconCompat,
        label: String?,
        intent: Intent,
        starApp: Callback2<Boolean>? = null
    ) {
        // Returns silently when pinning is unsupported, so starApp is not called on that path.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return
        val shortcutInfo = ShortcutInfoCompat.Builder(context, id)
            .setIcon(icon)//图标icon
            .setShortLabel(if (label.isNullOrEmpty()) "星乐" else label)//标题label
            .setIntent(intent)//用什么intent来启动（可跳页面）
            .build()
        val requested = ShortcutManagerCompat.requestPinShortcut(
            context, shortcutInfo, intentSender(context)
        )
        Log.w("shortcut_log", "快捷方式：7 = ${requested} , ${ShortcutPermission.checkState(context)}")
        // Only a failed request while the state is UNKNOWN counts as blocked. For example,
        // requested=false with UNKNOWN calls starApp(true) and queues the dialog, while
        // requested=false with GRANTED does nothing more.
        if (ShortcutPermission.checkState(context) == ShortcutPermission.UNKNOWN && !requested) {
            starApp?.onResult(true)
            TaskExecutor.execute {
                showShortcutPermissionDialog(context)
            }
        }
    }


    /**
     * 请求添加快捷图标
     *
     * @param label 图标小标题
     */
    fun requestPinShortcutWithCallback(
        context: Context,
        id: String,
        icon: IconCompat,
        label: String?,
        intent: Intent,
        starApp: Callback2<Boolean>, callback: Callback2<Boolean>?
    ) {
        // Unlike requestPinShortcut, an unsupported launcher still reports true to starApp, so the
        // caller can go on.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            starApp.onResult(true)
            return
        }

        val shortcutInfo = ShortcutInfoCompat.Builder(context, id)
            .setIcon(icon)//图标icon
            .setShortLabel(if (label.isNullOrEmpty()) "星乐" else label)//标题label
            .setIntent(intent)//用什么intent来启动（可跳页面）
            .build()
        val requested = ShortcutManagerCompat.requestPinShortcut(
            context, shortcutInfo, intentSender(context)
        )
        Log.w("shortcut_log", "快捷方式：7 = ${requested} , ${ShortcutPermission.checkState(context)}")
        // starApp gets false only when the state is UNKNOWN and the request returned false;
        // callback then gets true so the caller can react to the blocked pin. Every other outcome
        // reports true to starApp.
        if (ShortcutPermission.checkState(context) == ShortcutPermission.UNKNOWN && !requested) {
            starApp.onResult(false)
            callback?.onResult(true)
        } else {
            starApp.onResult(true)
        }
    }

    /**
     * Request code 0 with the same explicit intent resolves to one shared PendingIntent for every
     * pin request.
     */
    private fun intentSender(context: Context): IntentSender {
        // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is set;
        // older versions pass 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, ShortcutReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE
            ).intentSender
        } else {
            PendingIntent.getBroadcast(
                context, 0, Intent(context, ShortcutReceiver::class.java),
                0
            ).intentSender
        }
    }

    fun hasLauncherShortcut(context: Context, shortcutName: String): Boolean {
        try {
            // Matches rows in the launcher3 favorites provider by exact title, so a shortcut is
            // found by label rather than by id.
            val cursor = context.contentResolver.query(
                Uri.parse("content://com.android.launcher3.settings/favorites?notify=true"),
                null,
                "title=?",
                arrayOf(shortcutName), null
            )
            // A null cursor counts as zero rows; any exception, such as a missing provider or
            // denied access, falls through to false.
            val found = (cursor?.count ?: 0) > 0
            cursor?.close()
            return found
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun hasPinnedShortcut(context: Context, id: String): Boolean {
        // Below Android O this always returns false, even if a shortcut exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val pinShortcutInfos = ShortcutManagerCompat.getShortcuts(
            context,
            ShortcutManagerCompat.FLAG_MATCH_PINNED
        )
        for (info in pinShortcutInfos) {
            if (info.id == id) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing unless a pinned shortcut with this id is found first.
     */
    fun removeShortcut(context: Context, id: String, label: String?, className: String) {
        if (!hasPinnedShortcut(context, id))
            return
        // 7.0 及以下版本通过广播移除
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && label != null) {
            sendUninstallBroadcast(context, label, className)
            return
        }
        // Removes the shortcut by id through ShortcutManagerCompat.removeLongLivedShortcuts.
        val list: MutableList<String> = ArrayList()
        list.add(id)
        ShortcutManagerCompat.removeLongLivedShortcuts(context, list)
    }

    /**
     * 显示快捷方式权限界面
     */
    fun showShortcutPermissionDialog(context: Context) {
        // Any exception from building or showing the dialog is only logged, so the permission
        // prompt can fail without notice.
        try {
            DialogHelper.createTwoTextDialog(
                context,
                "桌面快捷方式设置",
                "检测到云趣助手<font color=#FF3B30>未开启桌面快捷方式权限</font>。请先前往系统设置打开。设置后可将该游戏在桌面生成图标。",
                "知道了",
                "开启权限",
                ShortcutPermissionListener(context)
            ).show()
        } catch (e: java.lang.Exception) {
            Log.w("shortcut_log", "showShortcutPermission:$e")
        }
    }

    /**
     * Handles clicks from the permission dialog; it keeps the Context it was created with.
     */
    class ShortcutPermissionListener(val context: Context) :
        CommonDialog.DialogButtonListener {
        override fun onClick(promptDialog: CommonDialog?, which: Int) {
            // Only button code 3 acts: it sets AppConfig.defaultFalseBoolean before it opens the
            // permission screen. Any other code does nothing here.
            if (which == 3) { // 明确处理确定按钮
                AppConfig.defaultFalseBoolean = true
                PermissionRequester.startPermissionActivity(context)
            }
        }
    }


}
