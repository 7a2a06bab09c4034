/*
 * Shows a toast for share success or cancel. For four platforms, it checks through UMShareAPI
 * whether the matching app is installed and toasts a missing-app message if not. It only informs
 * the user and does not stop or change the share.
 */
package app.util

import android.app.Activity
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.JvmStatic

/**
 *@desc: handle prompt share result
 */
object ShareHelper {

    fun onShareSuccess(activity: Activity?) {
        // A null activity shows nothing, since showToast returns early on a null context.
        ToastUtils.showToast(activity, "分享成功")
    }

    fun onShareCancel(activity: Activity?) {
        ToastUtils.showToast(activity, "分享取消")
    }

    @JvmStatic
    fun checkAppInstalled(activity: Activity?, platform: SHARE_MEDIA) {
        // Both WeChat targets report the missing-WeChat text, and both QQ targets report the
        // missing-QQ text. Any other platform shows nothing.
        if (platform == SHARE_MEDIA.WEIXIN) {//微信未安装
            if (!UMShareAPI.get(activity)
                    .isInstall(activity, SHARE_MEDIA.WEIXIN)
            ) ToastUtils.showToast(
                activity,
                "未安装微信"
            )
        } else if (platform == SHARE_MEDIA.QQ) {
            val isInstall =
                UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)
            if (!isInstall) ToastUtils.showToast(activity, "未安装QQ")
        } else if (platform == SHARE_MEDIA.QZONE) {
            if (!UMShareAPI.get(activity)
                    .isInstall(activity, SHARE_MEDIA.QZONE)
            ) ToastUtils.showToast(
                activity,
                "未安装QQ"
            )
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!UMShareAPI.get(activity)
                    .isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)
            ) ToastUtils.showToast(
                activity,
                "未安装微信"
            )
        }
    }
}
