package permission

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import java.util.Locale

/**
 * Whether this app may put shortcuts on the launcher: [GRANTED] (0), [DENIED] (-1), [ASK] (1) or
 * [UNKNOWN] (2). Only MIUI keeps the right as an app op that can be read; elsewhere it is unknown.
 */
object ShortcutPermission {
    const val GRANTED = 0
    const val DENIED = -1
    const val ASK = 1
    const val UNKNOWN = 2

    /** MIUI's app op for installing launcher shortcuts. */
    private const val OP_INSTALL_SHORTCUT = 10017

    @JvmStatic
    fun checkState(context: Context): Int {
        if (!Build.MANUFACTURER.lowercase(Locale.ROOT).contains("xiaomi")) return UNKNOWN
        return try {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val check = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
            when (check.invoke(ops, OP_INSTALL_SHORTCUT, Binder.getCallingUid(), context.packageName) as Int) {
                AppOpsManager.MODE_ALLOWED -> GRANTED
                AppOpsManager.MODE_IGNORED, AppOpsManager.MODE_ERRORED -> DENIED
                else -> ASK
            }
        } catch (e: Exception) {
            UNKNOWN
        }
    }
}
