package app.util

import android.content.Context

/** Opens QQ, whose game centre hosts the QQ mini games; without QQ the user is told so. */
object QqGameUtils {

    private const val QQ_PACKAGE = "com.tencent.mobileqq"

    @JvmStatic
    fun openQQGame(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(QQ_PACKAGE)
        if (intent == null) {
            ToastUtils.showToast(context, "您还未安装QQ，无法跳转")
            return
        }
        context.startActivity(intent)
    }
}
