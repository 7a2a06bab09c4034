/*
 * Requests storage and app-list permissions and turns each outcome into caller callbacks. Every
 * request method first reads the sandbox_skip_permission flag from KvStore, which defaults to
 * true. Only when the flag reads true does a method build a PermissionRequester for a single
 * permission, optionally attach a StorageRationale, and call request. A grant then runs onGranted,
 * a permanent denial shows a toast and opens the system permission page, and a plain denial runs
 * onFallback and shows a toast. hasStoragePermission and checkQueryAllPackagesPermission only
 * check current state, and the latter can offer a dialog that leads to settings.
 */
package app.storage

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.annotation.RequiresApi
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.util.KvStore
import app.util.PackageHelper
import app.util.ToastUtils
import permission.PermissionCallback
import permission.PermissionRequester

/**
 * 存储权限申请帮助类
 */
object StoragePermissionHelper {

    /**
     * 申请所有文件访问权限
     */
    fun requestAllFilesAccess(
        context: Context,
        onGranted: () -> Unit,
        onFallback: (() -> Unit)? = null
    ) {
        // 跳过权限申请
        if (!KvStore.getBooleanDefaultTrue("sandbox_skip_permission")) {
            // When the flag reads false, no request is made and only onFallback runs, so onGranted
            // is never called on this path; with a null onFallback the call does nothing.
            onFallback?.invoke()
            return
        }

        val req = PermissionRequester(context)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // The rationale explains the all-files access before the system prompt.
        req.rationale = StorageRationale()
        req.request(object : PermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                onGranted()
            }
            override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {
                // A permanent denial opens the permission settings for the denied permissions and
                // does not call onFallback, so the caller gets no callback on this path.
                if (permanentlyDenied) {
                    ToastUtils.showAppToast("永久拒绝授权，请手动授予对所有文件的访问权限")
                    PermissionRequester.startPermissionActivity(context, *permissions.toTypedArray())
                } else {
                    onFallback?.invoke()
                    ToastUtils.showAppToast("所有文件的访问权限获取失败")
                }
            }
        })
    }

    /**
     * 申请所有文件访问权限, 不设置 rationale
     */
    fun requestAllFilesAccessDirect(
        context: Context,
        onGranted: () -> Unit,
        onFallback: (() -> Unit)? = null
    ) {
        // 跳过权限申请
        if (!KvStore.getBooleanDefaultTrue("sandbox_skip_permission")) {
            onFallback?.invoke()
            return
        }

        // Same flow as requestAllFilesAccess, except that no rationale is set on the requester.
        val req = PermissionRequester(context)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        req.request(object : PermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                Log.w("devlog","权限回调1234~~~")
                onGranted()
            }
            override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {
                if (permanentlyDenied) {
                    ToastUtils.showAppToast("永久拒绝授权，请手动授予对所有文件的访问权限")
                    PermissionRequester.startPermissionActivity(context, *permissions.toTypedArray())
                } else {
                    onFallback?.invoke()
                    ToastUtils.showAppToast("所有文件的访问权限获取失败")
                }
            }
        })
    }

    /**
     * 申请读取存储权限
     */
    fun requestReadStorage(
        context: Context,
        onGranted: () -> Unit,
        onFallback: (() -> Unit)? = null
    ) {
        // 跳过权限申请，直接回调成功
        if (!KvStore.getBooleanDefaultTrue("sandbox_skip_permission")) {
            // Unlike the all-files methods, a false flag here counts as success, so onGranted runs
            // without any request.
            onGranted()
            return
        }

        // Asks only for READ_EXTERNAL_STORAGE; the permanent-denial toast reuses the all-files
        // wording, while a plain denial uses a picture-access message.
        PermissionRequester(context)
            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    onGranted()
                }

                override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {
                    if (permanentlyDenied) {
                        ToastUtils.showAppToast("永久拒绝授权，请手动授予对所有文件的访问权限")
                        PermissionRequester.startPermissionActivity(context, *permissions.toTypedArray())
                    } else {
                        onFallback?.invoke()
                        ToastUtils.showAppToast("所有图片的访问权限获取失败")
                    }
                }
            })
    }

    /**
     * 存储权限校验
     */
    fun hasStoragePermission(context: Context): Boolean {
        // SDK_INT above P means API 29 or later, which checks MANAGE_EXTERNAL_STORAGE; API 28 and
        // below check WRITE_EXTERNAL_STORAGE. For example, on API 29 the result depends only on
        // the all-files permission.
        return if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            PermissionRequester.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        } else {
            PermissionRequester.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * 权限校验, 读取应用列表权限
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun checkQueryAllPackagesPermission(context: Context) {
        try {
            // miuiFlag ends as 1 only when the GET_INSTALLED_APPS permission is declared by the
            // package named below, or, failing that, when the secure setting read below is 1 (it
            // defaults to 0 when absent). Any other value leaves the dialog unshown.
            var miuiFlag = 0
            // getPermissionInfo throws when the permission is not defined on the device; the outer
            // catch then logs it, the secure setting is never read, and the method returns.
            val info: PermissionInfo? = context.packageManager.getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0)
            if (info != null) {
                if (info.packageName == "com.lbe.security.miui") {
                    miuiFlag = 1
                }
            }
            if (miuiFlag == 0) {
                miuiFlag = Settings.Secure.getInt(context.contentResolver, "oem_installed_apps_runtime_permission_enable", 0)
            }
            val query_all_package = miuiFlag
            Log.w("devlog","query_all_package: $query_all_package")
            if (query_all_package == 1) {
                // The dialog appears only when the permission is not yet granted and the context
                // is an Activity; with any other context the method returns silently.
                if (context.packageManager.checkPermission("com.android.permission.GET_INSTALLED_APPS", context.packageName) != PackageManager.PERMISSION_GRANTED) {
                    if (context is Activity) {
                        val tip = PackageHelper.getAppLabel(context)
                        DialogHelper.createTwoTextDialog(context,
                            "读取应用列表权限提示",
                            tip + "获取本地应用导入，需要申请应用列表读取权限。请前往系统设置打开。\n",
                            "取消",
                            "前往设置",
                            object: CommonDialog.DialogButtonListener {
                                override fun onClick(dialog: CommonDialog?, which: Int) {
                                    // Only the button value 3 opens the QUERY_ALL_PACKAGES
                                    // permission page, and any other value does nothing here. A
                                    // failure to open the page is printed and swallowed.
                                    if (which == 3) {
                                        try {
                                            PermissionRequester.startPermissionActivity(context, Manifest.permission.QUERY_ALL_PACKAGES)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }).show()
                    }
                }
            }
        } catch (ignored: Exception) {
            // Any exception from the lookups or from building the dialog is logged and swallowed,
            // so callers never see a failure.
            Log.w("devlog", "query_all_package: $ignored")
        }
    }

    /**
     * 申请所有文件访问权限（使用 StorageRationale）
     */
    fun requestAllFilesAccessWithRationale(
        context: Context,
        onGranted: () -> Unit,
        onFallback: (() -> Unit)? = null
    ) {
        // 跳过权限申请
        if (!KvStore.getBooleanDefaultTrue("sandbox_skip_permission")) {
            onFallback?.invoke()
            return
        }

        val req = PermissionRequester(context)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Builds the same rationale-backed request as requestAllFilesAccess; only a grant reaches
        // a caller callback.
        req.rationale = StorageRationale()
        req.request(object : PermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                onGranted()
            }
            override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {

            }
        })
    }
}
