/*
 * Opens in-app web pages, the customer-service page, QQ chats and QQ group cards. Web routes pass
 * a Bundle to PageJumpUtil. QQ routes first ask UMShareAPI whether QQ is installed and show a
 * toast if it is not. They then start a VIEW intent for a QQ-specific URI.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.config2.AppConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.JvmStatic

object QqHelper {

    /**
     * 使用 web 打开 url
     */
    @JvmStatic
    fun openWebPage(context: Context?, url: String?) {
        // A null context makes this a no-op. The url may be null and is still put in the bundle
        // under "url".
        context?.let {
            val bundle = Bundle()
            bundle.putString("url", url)

            PageJumpUtil.openWebView(bundle, context)
        }
    }


    /**
     * 利用 intentURI，打开qq指定的会话
     */
    @JvmStatic
    fun openQqChat(context: Context, qqNum: String) {
        // The cast requires context to be an Activity. Any other non-null Context throws
        // ClassCastException here.
        val isInstallQQ = UMShareAPI.get(context).isInstall(context as Activity?, SHARE_MEDIA.QQ)
        if (!isInstallQQ) {
            ToastUtils.showToast(context, "您还未安装QQ，无法跳转")
            return
        }
        try {
            // qqNum is inserted into the URI unescaped as the uin value.
            val qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=$qqNum"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openCustomerService(context: Context) {
        val bundle = Bundle().apply {
            putString("title", "客服中心")
        }
        // Opens the page at AppConfig.customerServiceUrl with a fixed customer-service title.
        PageJumpUtil.jump(context, AppConfig.customerServiceUrl, bundle)
    }

    fun openQqGroupCard(context: Context, key: String) {
        val isInstallQQ = UMShareAPI.get(context).isInstall(context as Activity?, SHARE_MEDIA.QQ)
        if (!isInstallQQ) {
            ToastUtils.showToast(context, "您还未安装QQ，无法跳转")
            return
        }

        val intent = Intent()
        // The inner qm.qq.com address is already percent-encoded as the url parameter. The key is
        // appended raw as its k value.
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key")
        try {
            // A failure to start is ignored without logging, unlike openQqChat.
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
