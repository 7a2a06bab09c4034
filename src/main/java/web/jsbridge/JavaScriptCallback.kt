/*
 * Exposes native operations to page JavaScript: each @JavascriptInterface method can be called by
 * name from the page. Most of them do one of three things: start an app screen by class name with
 * a Bundle of extras, read or write a small key/value store, or forward to the JavaScriptHost
 * given to the constructor. The host supplies the activity, action bar, WebView stack, load
 * service and refresh layout, and the bridge asks for each of them on every call, so a call with
 * no attached activity usually does nothing. WebView runs bridge methods on a background thread,
 * which is why view changes are wrapped in runOnUiThread. Shared state is small: lastRequestTime
 * is written by h5Parameter, and authListener is reused by both WeChat sign-in entry points to
 * clear the host's loading state.
 */
package web.jsbridge

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.pellanix.webmodule.R
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.torvenix.downframework.data.entity.AppInfo
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import accounttransaction.viewmodel.BundleBuilder
import app.base.BaseApplication
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import app.config2.AppConfig
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import download.cache.AppCache
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download2.DownloadTaskManager
import app.download3.ApkIndex
import app.download3.CloudArchiveUtils
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import event.JsIntentMainEvent
import permission.PermissionRequester
import app.picker.ImagePicker
import app.sandbox.SandboxFacade
import settings.SettingsStore
import app.storage.StoragePermissionHelper
import app.util.ActivityStarter
import app.util.AgreementUrls
import app.util.AlertDialogBuilder
import app.util.AppInfo2
import app.util.ImageViewerLoader
import app.util.PackageHelper
import app.util.PageJumpUtil
import app.util.PrefsStore
import app.util.QqHelper
import app.util.ShortcutHelper2
import app.util.SignUtils
import app.util.SystemUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.VipDayHandle
import app.util2.DeviceIdUtils
import app.util2.DimenUtils
import cn.com.chinatelecom.account.api.util.FileChecker
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps one JavaScriptHost for its whole life and gets every UI object from it on each call rather
 * than caching it, so the bridge follows whatever the host currently returns.
 */
class JavaScriptCallback(private val context: JavaScriptHost) {

    /**
     * Seconds since the epoch of the most recent h5Parameter call. The same value goes into the
     * "time" param passed to SignUtils.sign and into the AccessSign content, so both signatures in
     * one response share one timestamp.
     */
    var lastRequestTime = 0L

    /**
     * Hands the tab type to any subscriber of JsIntentMainEvent on the default EventBus; a null
     * type is passed along unchanged.
     */
    @JavascriptInterface
    fun intentMainTab(type: String?) {
        EventBus.getDefault().post(JsIntentMainEvent(type))
    }

    /**
     * The numeric appId is stored as a String extra, so the detail screen has to read it with
     * getString; appId 42 arrives as "42".
     */
    @JavascriptInterface
    fun goAppDetailCurrentItem(appId: Int, code: String?) {
        val bundle = Bundle()
        bundle.putString("appId", appId.toString())
        bundle.putString("code", code)
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context.getActivity())
    }

    /**
     * manageDataId goes in as an Int under "manage_dataid", unlike the String ids the detail
     * launchers use.
     */
    @JavascriptInterface
    fun goBmMoreActivity(title: String?, manageDataId: Int) {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putInt("manage_dataid", manageDataId)
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.appcenter.ui.activity.BmMoreActivity", context.getActivity())
    }

    /**
     * Opens the same detail screen as goAppDetailCurrentItem, with appId as the only extra in the
     * Bundle.
     */
    @JavascriptInterface
    fun goToDetailActivity(appId: Int, name: String?, code: String?, extra: String?) {
        val bundle = Bundle()
        bundle.putString("appId", appId.toString())
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", context.getActivity())
    }

    /**
     * All three values are passed through as nullable String extras under their own names.
     */
    @JavascriptInterface
    fun goThreeLevelClassificationActivity(title: String?, code: String?, id: String?) {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("code", code)
        bundle.putString("id", id)
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.appcenter.ui.activity.homepage.ThreeLevelClassificationActivity", context.getActivity())
    }

    /**
     * The host is asked to close the current page before the transaction screen starts. The start
     * still calls getActivity afterwards, so it relies on the host returning an activity at that
     * moment.
     */
    @JavascriptInterface
    fun goBmTransactionFragment() {
        context.closeActivity()
        ActivityStarter.startActivity("com.torvenix.accounttransaction.ui.activity.BmTransactionActivity", context.getActivity())
    }

    @JavascriptInterface
    fun goLeadingTheWayActivity() {
        ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity", context.getActivity())
    }

    /**
     * Posting from the UI thread means subscribers that use EventBus's default posting thread mode
     * receive the event on the main thread. Without an attached activity nothing is posted.
     */
    @JavascriptInterface
    fun goLogin() {
        context.getActivity()?.runOnUiThread {
            EventBus.getDefault().post(OneKeyLoginEvent())
        }
    }

    /**
     * Only class names listed in PAGE_CLASS_NAMES are resolved, so an unlisted or null name does
     * nothing. A listed class that cannot be loaded throws ClassNotFoundException, which is
     * printed and dropped. The Intent carries no extras, so screens that need them open with
     * defaults.
     */
    @JavascriptInterface
    fun goToActivity(className: String?) {
        if (className != null && className in PAGE_CLASS_NAMES) {
            context.getActivity()?.let {
                try {
                    val clazz = Class.forName(className)
                    val intent = Intent()
                    intent.setClass(it, clazz)
                    it.startActivity(intent)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Uses the same close-then-open order as goBmTransactionFragment and passes the tab number as
     * an Int "index" extra.
     */
    @JavascriptInterface
    fun goBmTransactionFragmentIndex(index: Int) {
        context.closeActivity()
        val bundle = Bundle()
        bundle.putInt("index", index)
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.accounttransaction.ui.activity.BmTransactionActivity", context.getActivity())
    }

    /**
     * BundleBuilder.of builds a Bundle with the single "id" entry, which may be null.
     */
    @JavascriptInterface
    fun goCommodityDetailsActivity(id: String?) {
        val bundle = BundleBuilder.of("id", id)
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity", context.getActivity())
    }

    /**
     * Sends an Int appId together with isWebView=true. This differs from the detail launchers,
     * which send appId as a String.
     */
    @JavascriptInterface
    fun goPostCommentActivity(appId: Int) {
        val bundle = Bundle()
        bundle.putInt("appId", appId)
        bundle.putBoolean("isWebView", true)
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity", context.getActivity())
    }

    /**
     * The extra keys do not all match the parameter names: h5WebFlag is stored under "mH5WebFlag".
     */
    @JavascriptInterface
    fun goGiftDetailsActivity(appId: String, giftBagId: String, h5WebFlag: Boolean) {
        val bundle = Bundle()
        bundle.putString("appId", appId)
        bundle.putString("giftBagId", giftBagId)
        bundle.putBoolean("mH5WebFlag", h5WebFlag)
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity", context.getActivity())
    }

    /**
     * transactionIn is set to true on every launch from this bridge, next to the three nullable
     * String extras.
     */
    @JavascriptInterface
    fun goTransactionDetailsActivity(id: String?, status: String?, orderNo: String?) {
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("status", status)
        bundle.putString("orderNo", orderNo)
        bundle.putBoolean("transactionIn", true)
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity", context.getActivity())
    }

    @JavascriptInterface
    fun goToAtEnableVerifyActivity() {
        ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.AtEnableVerifyActivity", context.getActivity())
    }

    /**
     * The screen launched is EarnBeansCenterActivity, whose class name differs from this method's
     * name.
     */
    @JavascriptInterface
    fun goToBmTaskCenterActivity() {
        ActivityStarter.startActivity("com.torvenix.pellanix.welfarecenter.ui.activity.EarnBeansCenterActivity", context.getActivity())
    }

    @JavascriptInterface
    fun goToRebateActivity() {
        ActivityStarter.startActivity("com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity", context.getActivity())
    }

    @JavascriptInterface
    fun goToBmInvitingFriendsActivity() {
        ActivityStarter.startActivity("com.torvenix.pellanix.welfarecenter.ui.activity.InvitingFriendsActivity", context.getActivity())
    }

    @JavascriptInterface
    fun goToMyAssetsActivity() {
        ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity", context.getActivity())
    }

    @JavascriptInterface
    fun goToBmRechargeActivity() {
        ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity", context.getActivity())
    }

    /**
     * Handles no key event. It records on the host how the page wants back presses treated: the
     * two flags are stored right away on the bridge thread, then the back button's visibility is
     * recomputed on the UI thread. Visibility therefore comes from isHideBackButtonState as it
     * reads after both setters have run.
     */
    @JavascriptInterface
    fun onKeyDown(canFinish: Boolean, isFinish: Boolean, isElasticWindow: Boolean) {
        context.setBackShowPending(isElasticWindow)
        context.setHideBackButton(canFinish)
        context.getActivity()?.runOnUiThread {
            context.setBackButtonVisible(context.isHideBackButtonState())
        }
    }

    /**
     * true requests SCREEN_ORIENTATION_SENSOR, which follows the sensor through every rotation,
     * portrait included, instead of locking landscape. false locks portrait.
     */
    @JavascriptInterface
    fun setOrientation(isLandscape: Boolean) {
        context.getActivity()?.let {
            if (isLandscape) {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * If AppCache already holds this appId, its cached AppInfo is used and the page's url, name
     * and icon are ignored. Otherwise a new AppInfo is built from the arguments. Either way the
     * download starts through DownloadHelper with false as the last argument.
     */
    @JavascriptInterface
    fun appDownload(
        url: String?,
        appName: String?,
        icon: String?,
        appId: Long,
        packageName: String?,
        versionCode: String?
    ) {
        // A null versionCode becomes 0 through the elvis, and text that cannot be parsed falls
        // back to the 0 passed as default. "120" gives 120; "abc" gives 0.
        val version = versionCode?.let { TextFormatter.parseIntOrDefault(it, 0) } ?: 0
        val downloadInfo =
            if (AppCache.isInCache(appId)) {
                // The lookup result is nullable; when it is null, the final let skips the download
                // without any message.
                AppCache.findAppInfo(appId)
            } else {
                AppInfo().apply {
                    downloadUrl = url
                    this.appname = appName
                    // The save path is built from the name, the id and the url together, so
                    // changing any of them gives a different file.
                    apksavedpath =
                        DownloadTaskManager.buildFilePath(appName, appId, url)
                    this.icon = icon
                    setAppid(appId)
                    apppackagename = packageName
                    versioncode = version
                }
            }
        context.getActivity()?.let { act -> downloadInfo?.let { DownloadHelper.startDownload(act, it, false) } }
    }

    /**
     * A dialog with one button that only dismisses it; nothing is reported back to the page.
     */
    @JavascriptInterface
    fun showTipsDialog(content: String?, title: String?, button: String?) {
        val dialog =
            AlertDialog.Builder(context.getActivity())
        dialog.setTitle(content)
        dialog.setMessage(title)
        dialog.setPositiveButton(button) { dialog, _ -> dialog.dismiss() }
        dialog.create().show()
    }

    @JavascriptInterface
    fun closeBmWebViewActivity() {
        context.closeActivity()
    }

    /**
     * Returns the host's page mode as the value the page asks for.
     */
    @JavascriptInterface
    fun getNoticeId(): Int = context.getPageMode()

    @JavascriptInterface
    fun goToBmVoucherAcquisitionActivity(appId: String?, appAccessId: String?) {
        val bundle = Bundle()
        bundle.putString("appId", appId)
        bundle.putString("taurusGameId", appAccessId)
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity", context.getActivity())
    }

    /**
     * Opens a new web container on the mall URL from AppConfig with a fixed title string. This
     * goes through startActivity directly rather than ActivityStarter, so nothing starts when no
     * activity is attached.
     */
    @JavascriptInterface
    fun goToBmShoppingActivity() {
        val intent = Intent(context.getActivity(), BmWebViewActivity::class.java)
        intent.putExtra("webUrl", AppConfig.bmbMallUrl)
        intent.putExtra("title", "平台币商城")
        context.getActivity()?.startActivity(intent)
    }

    /**
     * Opens the Umeng share panel limited to five platforms, with one web card shared to all of
     * them. The Sina text becomes the card title and the QQ text its description. Success is
     * tracked and shown in a toast; the host's postTypeStatistic is called only when
     * SystemUserCache holds a user. Errors give a toast only when the chosen platform's client is
     * not installed; other errors stay silent.
     */
    @JavascriptInterface
    fun share(
        sinaContentStr: String?,
        qqContentStr: String?,
        shareH5Url: String?,
        imageUrl: String?
    ) {
        val platforms = arrayOf(
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE,
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA
        )
        val umShareListener = object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA?) {}

            // share_media.name is the enum constant name, such as "WEIXIN", and it is the value
            // sent to both the tracker and the host statistic.
            override fun onResult(share_media: SHARE_MEDIA) {
                TrackingEvent.trackEventWithValue(context.getActivity(), "活动页面_分享成功", share_media.name)
                ToastUtils.showAppToast("分享成功")
                if (SystemUserCache.loadCache() != null) {
                    context.postTypeStatistic(share_media.name)
                }
            }

            // Each case asks Umeng whether that platform's client is installed. QQ and QZONE give
            // the same message, as do WEIXIN and WEIXIN_CIRCLE. SINA and any other platform fall
            // into the empty else.
            override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                when (share_media) {
                    SHARE_MEDIA.WEIXIN ->
                        if (!UMShareAPI.get(context.getActivity())
                                .isInstall(context.getActivity(), SHARE_MEDIA.WEIXIN)
                        )
                            ToastUtils.showToast(context.getActivity(), "未安装微信")
                    SHARE_MEDIA.QQ ->
                        if (!UMShareAPI.get(context.getActivity())
                                .isInstall(context.getActivity() as Activity, SHARE_MEDIA.QQ)
                        )
                            ToastUtils.showAppToast("未安装QQ")
                    SHARE_MEDIA.QZONE ->
                        if (!UMShareAPI.get(context.getActivity())
                                .isInstall(context.getActivity(), SHARE_MEDIA.QZONE)
                        )
                            ToastUtils.showAppToast("未安装QQ")
                    SHARE_MEDIA.WEIXIN_CIRCLE ->
                        if (!UMShareAPI.get(context.getActivity())
                                .isInstall(context.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE)
                        )
                            ToastUtils.showAppToast("未安装微信")
                    else -> {
                    }
                }
            }

            // A cancel is tracked with its own event name and a toast, but unlike success it is
            // never sent to the host.
            override fun onCancel(share_media: SHARE_MEDIA) {
                TrackingEvent.trackEventWithValue(context.getActivity(), "活动页面_分享取消", share_media.name)
                ToastUtils.showAppToast("分享取消")
            }
        }
        // The page URL is the link target of the card; UMImage loads the thumbnail from imageUrl.
        val umWeb = UMWeb(shareH5Url)
        umWeb.title = sinaContentStr
        umWeb.setThumb(UMImage(context.getActivity(), imageUrl))
        umWeb.description = qqContentStr
        ShareAction(context.getActivity())
            .setDisplayList(*platforms)
            .setCallback(umShareListener)
            .withMedia(umWeb)
            .open()
    }

    /**
     * Null or empty names are ignored. The clip is plain text with a null label.
     */
    @JavascriptInterface
    fun copyGameName(gameName: String?) {
        if (!TextUtils.isEmpty(gameName)) {
            val clipboardManager =
                context.getActivity()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, gameName))
        }
    }

    /**
     * This and the next two methods use PrefsStore's common keys. The setter skips empty or null
     * keys, but this remover passes any key through to PrefsStore.
     */
    @JavascriptInterface
    fun byKeyRemoveH5SpData(key: String?) {
        PrefsStore.removeCommonKey(key)
    }

    @JavascriptInterface
    fun setH5SpData(key: String?, data: String?) {
        if (!TextUtils.isEmpty(key)) {
            PrefsStore.putCommonString(key, data)
        }
    }

    /**
     * Reads back what setH5SpData stored under the same key.
     */
    @JavascriptInterface
    fun getH5SpData(key: String?): String = PrefsStore.getCommonString(key)

    /**
     * Reads the Boolean stored under "sandbox_environment" in the common prefs.
     */
    @JavascriptInterface
    fun getSandBoxEnvironment(): Boolean = PrefsStore.getCommonBoolean("sandbox_environment")

    /**
     * This and the next three methods use AppConfig.extraParams, a map any code reading AppConfig
     * can see, separate from the PrefsStore values above. Empty or null keys are not stored.
     */
    @JavascriptInterface
    fun setH5Storage(key: String?, value: String?) {
        if (!TextUtils.isEmpty(key)) {
            AppConfig.extraParams[key] = value
        }
    }

    /**
     * Clears the whole extraParams map, including entries other code may have put there.
     */
    @JavascriptInterface
    fun removeAllStorage() {
        AppConfig.extraParams.clear()
    }

    /**
     * A missing key returns "" instead of null, so the page cannot tell an absent key from a
     * stored empty value.
     */
    @JavascriptInterface
    fun getH5Storage(key: String?): String = AppConfig.extraParams[key] ?: ""

    @JavascriptInterface
    fun removeH5StorageByKey(key: String?) {
        AppConfig.extraParams.remove(key)
    }

    /**
     * Does the same as closeBmWebViewActivity: it asks the host to close its activity.
     */
    @JavascriptInterface
    fun giveUp() {
        context.closeActivity()
    }

    /**
     * Calls the host's onPrepare on the UI thread; the bridge itself removes no window here.
     */
    @JavascriptInterface
    fun closeCurrentWindow() {
        context.getActivity()?.runOnUiThread { context.onPrepare() }
    }

    /**
     * Returns an empty string when no activity is attached.
     */
    @JavascriptInterface
    fun getAppName(): String {
        val activity = context.getActivity()
        return activity?.let { AgreementUrls.getAppName(it) } ?: ""
    }

    /**
     * Pops count stacked web windows from the host's content layout, animating each one out.
     * Example with 3 children: count 1 or 2 removes that many views; count 3 removes two and
     * finishes the activity on the last step; count 5 finishes it at once. A count of zero or less
     * does nothing.
     */
    @JavascriptInterface
    fun goBackCount(count: Int) {
        context.getActivity()?.runOnUiThread {
            val contentLayout = context.getContentLayout()
            val contentLayoutCount = contentLayout?.childCount ?: 0
            // A request deeper than the stack finishes the whole activity without popping views
            // one by one; the inner check repeats the outer one.
            if (contentLayoutCount < count) {
                if (count > contentLayoutCount) {
                    context.getActivity()?.finish()
                }
            } else {
                // contentLayoutCount here is read once before the loop. The last-step test
                // compares against this starting size, not the shrinking one.
                if (contentLayoutCount > 0) {
                    repeat(count) {
                        // Only when count equals the starting size is the last step a finish
                        // instead of a removal, because removing the bottom view would leave an
                        // empty container.
                        if (it == count - 1 && contentLayoutCount == count) {
                            context.getActivity()?.finish()
                        } else {
                            // The size is read again on each step, so the index below follows the
                            // views removed in earlier steps. The new local variables shadow the
                            // outer ones.
                            val contentLayout = context.getContentLayout()
                            val contentLayoutCount = contentLayout?.childCount ?: 0
                            // Sends appWebViewDestroy to the matching WebView before its view is
                            // removed. The index is offset by AppConfig.flagJ, so the WebView list
                            // and the child views must stay in step.
                            WebJsInvoker.runJs(context.getWebViewList()[contentLayoutCount - AppConfig.flagJ], "appWebViewDestroy")
                            // The size guard stops the list from shrinking below AppConfig.flagJ
                            // entries, while views are still removed below.
                            if (context.getWebViewList().size > AppConfig.flagJ) {
                                context.getWebViewList().removeAt(context.getWebViewList().size - AppConfig.flagJ)
                            }
                            // The top child is the last index; it gets the exit animation with
                            // fillAfter and is then removed from the layout in the same step.
                            val childAt = context.getContentLayout()?.getChildAt(contentLayoutCount - 1)
                            val endAnimation = AnimationUtils.loadAnimation(context.getActivity(), R.anim.translate_out_back)
                            endAnimation?.fillAfter = true
                            childAt?.startAnimation(endAnimation)
                            context.getContentLayout()?.removeView(childAt)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the contact string in SystemUserCache; getContactInformation reads it back.
     */
    @JavascriptInterface
    fun setContactInformation(contactInformation: String?) {
        SystemUserCache.setContactInformation(contactInformation)
    }

    /**
     * Returns null when no user is cached, as well as when the cached user has no contact
     * information.
     */
    @JavascriptInterface
    fun getContactInformation(): String? {
        return SystemUserCache.loadCache()?.contactInformation
    }

    /**
     * Makes the same host call as closeAllWebAndOpenNewWeb but passes false as the second
     * argument. Empty or null URLs are dropped before switching threads; the inner null check is
     * what lets the compiler treat url as non-null.
     */
    @JavascriptInterface
    fun isAddWebView(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            context.getActivity()?.runOnUiThread {
                if (url != null) {
                    context.loadUrlInNewWindow(url, false)
                }
            }
        }
    }

    /**
     * Size of the host's WebView list, the same list goBackCount trims.
     */
    @JavascriptInterface
    fun getOpenWebViewCount(): Int = context.getWebViewList().size

    /**
     * PageJumpUtil decides how to open jumpUrl; the third argument is always null from here.
     */
    @JavascriptInterface
    fun jumpToPage(jumpUrl: String?) {
        PageJumpUtil.jump(context.getActivity(), jumpUrl, null)
    }

    /**
     * The four loading methods drive the host's load service: closeLoading shows the content,
     * showLoading the LoadingCallback layout, showError the EmptyCallback2 layout and showTimeout
     * the ErrorCallback layout. With no load service they do nothing.
     */
    @JavascriptInterface
    fun closeLoading() {
        context.getLoadService()?.showSuccess()
    }

    @JavascriptInterface
    fun showLoading() {
        context.getLoadService()?.showCallback(LoadingCallback::class.java)
    }

    @JavascriptInterface
    fun showError() {
        context.getLoadService()?.showCallback(EmptyCallback2::class.java)
    }

    @JavascriptInterface
    fun showTimeout() {
        context.getLoadService()?.showCallback(ErrorCallback::class.java)
    }

    /**
     * urls is one comma-separated string, so "a.png,b.png" gives two pages and position 1 opens on
     * the second. An empty string still splits into one empty entry and opens a single blank page.
     * A new ImageView serves as the source view and is updated through the callback.
     */
    @JavascriptInterface
    fun checkBigImage(position: Int = 0, urls: String?) {
        val imagesUrl = urls?.split(",")
        if (imagesUrl != null && imagesUrl.isNotEmpty()) {
            context.getActivity()?.let {
                val imageView = ImageView(it)
                val imageViewer = DialogHelper.showImageViewer(it, imageView, position, imagesUrl,
                    { popupView, _ -> popupView?.updateSrcView(imageView) }, ImageViewerLoader())
                imageViewer.show()
            }
        }
    }

    /**
     * The colour string goes to the action bar unparsed, so its format is whatever
     * setActionBarBackgroundColor accepts.
     */
    @JavascriptInterface
    fun setActionBarBackgroundColor(color: String?) {
        context.getActionBar()?.setActionBarBackgroundColor(color)
    }

    @JavascriptInterface
    fun setActionBarBackgroundDrawable(startColor: String, endColor: String, direction: Int) {
        // Color.parseColor accepts forms like "#RRGGBB", "#AARRGGBB" and a few colour names. Any
        // other text, such as "ff0000" without the #, throws IllegalArgumentException back through
        // the bridge.
        val colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        val gradientDrawable = GradientDrawable()
        // A direction of 1 gives a vertical gradient; every other value gives left-to-right.
        if (direction == 1) {
            gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        } else {
            gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        gradientDrawable.colors = colors
        context.getActionBar()?.setParentViewDrawable(gradientDrawable)
    }

    /**
     * A non-empty title sets the right-side text, stores url on the host and hides the action
     * bar's frameLayout. An empty or null title clears the text and shows the share icon in that
     * slot, but only if the host has a suspension ball or pending share info. Without either, the
     * slot stays empty.
     */
    @JavascriptInterface
    fun setActionBarRightTitleAndUrl(title: String?, url: String) {
        context.getActivity()?.let { activity ->
            activity.runOnUiThread {
                if (!TextUtils.isEmpty(title)) {
                    context.getActionBar()?.setRightTitle(title)
                    context.setPageUrl(url)
                    context.getActionBar()?.frameLayout?.visibility = View.GONE
                } else {
                    context.getActionBar()?.setRightTitle("")
                    if (context.getSuspensionBall() != null || context.getPendingShareInfo() != null) {
                        val drawable = ContextCompat.getDrawable(activity, R.drawable.fenxiang_bai)
                        context.getActionBar()?.setShareResource(drawable)
                    }
                }
            }
        }
    }

    /**
     * Only null is filtered out; an empty number still reaches QqHelper.
     */
    @JavascriptInterface
    fun addQQFriend(qqNumber: String?) {
        if (qqNumber != null) {
            context.getActivity()?.let { QqHelper.openQqChat(it, qqNumber) }
        }
    }

    /**
     * Same branches as setActionBarRightTitleAndUrl, except the host's page URL is left as it was.
     */
    @JavascriptInterface
    fun setActionBarRightTitle(rightTitle: String?) {
        context.getActivity()?.let { activity ->
            activity.runOnUiThread {
                if (!TextUtils.isEmpty(rightTitle)) {
                    context.getActionBar()?.setRightTitle(rightTitle)
                    context.getActionBar()?.frameLayout?.visibility = View.GONE
                } else {
                    context.getActionBar()?.setRightTitle("")
                    if (context.getSuspensionBall() != null || context.getPendingShareInfo() != null) {
                        val drawable = ContextCompat.getDrawable(activity, R.drawable.fenxiang_bai)
                        context.getActionBar()?.setShareResource(drawable)
                    }
                }
            }
        }
    }

    /**
     * On the non-empty path only the colour changes and the current right title text stays.
     * R.color.main_color goes in next to the colour string, and the empty path falls back to the
     * share icon as above.
     */
    @JavascriptInterface
    fun setActionBarRightTitleAndColor(titleColor: String?) {
        context.getActivity()?.let { activity ->
            activity.runOnUiThread {
                if (!TextUtils.isEmpty(titleColor)) {
                    context.getActionBar()?.setRightTitleColorRes(titleColor, R.color.main_color)
                    context.getActionBar()?.frameLayout?.visibility = View.GONE
                } else {
                    context.getActionBar()?.setRightTitle("")
                    if (context.getSuspensionBall() != null || context.getPendingShareInfo() != null) {
                        val drawable = ContextCompat.getDrawable(activity, R.drawable.fenxiang_bai)
                        context.getActionBar()?.setShareResource(drawable)
                    }
                }
            }
        }
    }

    /**
     * Sets the middle title colour from the string, with R.color.black_000000 passed alongside it.
     */
    @JavascriptInterface
    fun setActionBarMiddleTitle(titleColor: String?) {
        context.getActivity()?.runOnUiThread {
            context.getActionBar()?.setMiddleTitleColorRes(titleColor, R.color.black_000000)
        }
    }

    /**
     * Clears both the right title and the share icon, undoing either branch of the three setters
     * above.
     */
    @JavascriptInterface
    fun setActionBarRightGone() {
        context.getActivity()?.runOnUiThread {
            context.getActionBar()?.setRightTitle("")
            context.getActionBar()?.setShareResource(null)
        }
    }

    /**
     * The string goes through Color.parseColor, with the same failure on malformed input, and a
     * light status bar is requested whatever colour is chosen.
     */
    @JavascriptInterface
    fun setStatusBarBackgroundColor(color: String) {
        DimenUtils.setStatusBarColor(context.getActivity(), Color.parseColor(color), 0)
        DimenUtils.setLightStatusBar(context.getActivity(), true)
    }

    // Shows a dialog asking for the permission to read the list of installed apps
    private fun requestAppListPermission() {
        // Builds the dialog on the UI thread because its caller, goDownloadManagerDownloadApp,
        // runs on the bridge thread. Only a button event of type 3 opens the QUERY_ALL_PACKAGES
        // permission screen, and any exception from that is printed and dropped; other types do
        // nothing here.
        val activity = context.getActivity()
        if (activity != null) {
            activity.runOnUiThread {
                val appName = PackageHelper.getAppLabel(activity)
                DialogHelper.createTwoTextDialog(
                    activity,
                    "权限获取提醒",
                    appName + "安装游戏需要获取应用列表读取权限\n",
                    "取消",
                    "授权",
                    object : CommonDialog.DialogButtonListener {
                        override fun onClick(dialog: CommonDialog?, type: Int) {
                            if (type == 3) {
                                try {
                                    PermissionRequester.startPermissionActivity(
                                        activity,
                                        "android.permission.QUERY_ALL_PACKAGES"
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                ).show()
            }
        }
    }

    /**
     * Not exposed to JavaScript; choiceIcon forwards to it. The picker opens only from the
     * callback passed to StoragePermissionHelper.requestAllFilesAccess. It allows several images,
     * no cropping, preview on and nothing preselected, and 2000 is handed to start along with the
     * activity.
     */
    fun chooseIcon(type: Int) {
        val activity = context.getActivity() ?: return
        StoragePermissionHelper.requestAllFilesAccess(
            activity,
            {
                ImagePicker.create()
                    .setType(type)
                    .setCrop(false)
                    .setSingle(false)
                    .setSelected(ArrayList())
                    .setPreview(true)
                    .start(activity, 2000)
            }
        )
    }

    /**
     * The identifier getters pass SystemUtil or DeviceIdUtils values straight through. getOAID and
     * getAndroidID are nullable and can return null to the page.
     */
    @JavascriptInterface
    fun getAAID(): String = SystemUtil.getAaid()

    @JavascriptInterface
    fun getVAID(): String = SystemUtil.getVaid()

    @JavascriptInterface
    fun getOAID(): String? = SystemUtil.getOaid()

    /**
     * AndroidID, UUID and MAC address use BaseApplication.context, so they work without an
     * attached activity. getIMEI passes the possibly null activity instead.
     */
    @JavascriptInterface
    fun getAndroidID(): String? =
        DeviceIdUtils.getDeviceId(BaseApplication.context)

    @JavascriptInterface
    fun getUUID(): String =
        SystemUtil.getUuid(BaseApplication.context)

    @JavascriptInterface
    fun getMacAddress(): String =
        SystemUtil.getMacAddress(BaseApplication.context)

    @JavascriptInterface
    fun getUserAgent(): String = SystemUtil.getUserAgent()

    @JavascriptInterface
    fun getIMEI(): String = SystemUtil.getImei(context.getActivity())

    /**
     * Stores "1" in ApkIndex under a per-user key: "vow_is_exam" when the host type is "vow",
     * otherwise "is_exam", followed by the cached user id. User 1001 gives "is_exam1001". With no
     * cached user, toString on the null id gives "is_examnull".
     */
    @JavascriptInterface
    fun examPass() {
        val activity = context.getActivity() ?: return
        if (context.getType() == "vow") {
            ApkIndex.get(activity)
                .put("vow_is_exam" + (SystemUserCache.loadCache()?.userId.toString()), "1")
        } else {
            ApkIndex.get(activity)
                .put("is_exam" + (SystemUserCache.loadCache()?.userId.toString()), "1")
        }
    }

    /**
     * Builds the signed request header JSON for the page: it parses paramStr, adds userId and
     * time, signs the result and combines it with access credentials and fixed device fields.
     * Returns null when no activity is attached or the JSON cannot be built.
     */
    @JavascriptInterface
    fun h5Parameter(uri: String, paramStr: String): String? {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(paramStr)) {
            // paramStr is read as a query string. "a=1&b&c=2=3" gives {a=1, c=2}: a piece with no
            // "=" is dropped, and for a piece with two "=" only the text between them is kept. A
            // duplicate key keeps its last value.
            paramStr.split("&".toRegex()).toTypedArray()
                .forEach { itemValue ->
                    val itemValues =
                        (itemValue.let { it.split("=".toRegex()).toTypedArray() })
                    if (itemValues.size > 1) {
                        itemValues[0].let { params.put(it, itemValues[1]) }
                    }
                }
        }

        // Updates the shared timestamp before signing, so both signatures below and the returned
        // "time" field use the same second.
        lastRequestTime = System.currentTimeMillis() / 1000
        val userId = SystemUserCache.loadCache()?.userId
        // These entries are added after parsing, so a userId or time sent by the page is
        // overwritten. With no cached user the userId entry is the string "null".
        params["userId"] = userId.toString()
        params["time"] = lastRequestTime.toString() // 请求时间戳（秒）

        return try {
            val activity = context.getActivity()
            if (activity != null) {
                // AccessSign is a double MD5: MD5(MD5("bamen" + AccessId + ":" + uri + ":" + time)
                // + the ACCESS_SECRET setting). For uri "/u" at time T the inner content is
                // "bamen" + AccessId + ":/u:" + T.
                val content =
                    "bamen" + SettingsStore.get("ACCESS_ID") + ":" + uri + ":" + lastRequestTime
                val sign1 = SignUtils.MD5(SignUtils.MD5(content) + SettingsStore.get("ACCESS_SECRET"))
                val jsonObject = JSONObject()
                jsonObject.put("AccessId", SettingsStore.get("ACCESS_ID"))
                // The token comes from AppConfig when it is non-empty, otherwise from the cached
                // user, otherwise "". The !! holds because a false isEmpty also rules out null.
                jsonObject.put(
                    "AccessToken",
                    if (TextUtils.isEmpty(AppConfig.accessToken)) {
                        SystemUserCache.loadCache()?.token ?: ""
                    } else AppConfig.accessToken!!
                )
                jsonObject.put("AccessSign", sign1)
                jsonObject.put("appId", "0")
                jsonObject.put("taurusAppId", SettingsStore.get("TAURUS_APP_ID"))
                jsonObject.put("userId", userId)
                // "sign" covers the parsed params plus userId and time, and is separate from
                // AccessSign, which covers only the uri and time.
                jsonObject.put("sign", SignUtils.sign(params))
                jsonObject.put("time", lastRequestTime.toString())
                jsonObject.put("platformId", 1)
                jsonObject.put("platformSource", "2")
                jsonObject.put("productId", 42)
                jsonObject.put("terminal", "android")
                jsonObject.put("statisticsNo", AppInfo2.resolveChannel(context.getActivity()))
                jsonObject.put(
                    "source",
                    "PELLANIX" + "_" + PackageHelper.getVersionName(activity) + "_" + PackageHelper.getVersionCode(
                        activity
                    )
                )
                jsonObject.put("packageName", PackageHelper.getPackageName(activity))
                jsonObject.put("childUserId", "0")
                // On success the page receives the JSON as a string; a JSONException is printed
                // and the page receives null.
                jsonObject.toString()
            } else {
                null
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Uses the same AccessSign scheme as h5Parameter but with its own local timestamp, and it does
     * not update lastRequestTime. JSONObject.put with a null value removes the key, so with no
     * cached user or token the userId or AccessToken field is left out. h5Parameter, by contrast,
     * always puts at least "".
     */
    @JavascriptInterface
    fun getUserInfo(uri: String): String? {
        val time = System.currentTimeMillis() / 1000
        val userId = SystemUserCache.loadCache()?.userId

        return try {
            val content = "bamen" + SettingsStore.get("ACCESS_ID") + ":" + uri + ":" + time
            val sign1 = SignUtils.MD5(SignUtils.MD5(content) + SettingsStore.get("ACCESS_SECRET"))

            val jsonObject = JSONObject()
            jsonObject.put("userId", userId)
            jsonObject.put("AccessId", SettingsStore.get("ACCESS_ID"))
            jsonObject.put("AccessSecret", SettingsStore.get("ACCESS_SECRET"))
            jsonObject.put(
                "AccessToken",
                if (TextUtils.isEmpty(AppConfig.accessToken)) {
                    SystemUserCache.loadCache()?.token
                } else AppConfig.accessToken
            )
            jsonObject.put("AccessSign", sign1)
            jsonObject.put("time", time.toString())
            jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Requests WeChat profile info through Umeng, with authListener receiving the result.
     * weChatLogin does the same and differs only in setting AppConfig.isDebugMode to false instead
     * of true before the request. If the WeChat client is not installed, a toast is shown and
     * nothing else happens.
     */
    @JavascriptInterface
    fun weChatBind(type: String?) {
        AppConfig.isDebugMode = true
        if (UMShareAPI.get(context.getActivity()).isInstall(context.getActivity(), SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(context.getActivity())
                .getPlatformInfo(context.getActivity(), SHARE_MEDIA.WEIXIN, authListener)
        } else {
            ToastUtils.showToast(context.getActivity(), "请先安装微信客户端")
        }
    }

    @JavascriptInterface
    fun weChatLogin() {
        AppConfig.isDebugMode = false
        if (UMShareAPI.get(context.getActivity()).isInstall(context.getActivity(), SHARE_MEDIA.WEIXIN)) {
            UMShareAPI.get(context.getActivity())
                .getPlatformInfo(context.getActivity(), SHARE_MEDIA.WEIXIN, authListener)
        } else {
            ToastUtils.showToast(context.getActivity(), "请先安装微信客户端")
        }
    }

    /**
     * Calls the host with true as the second argument, on the UI thread. Only null is filtered
     * out, so an empty URL still reaches the host.
     */
    @JavascriptInterface
    fun closeAllWebAndOpenNewWeb(url: String?) {
        if (url != null) {
            context.getActivity()?.runOnUiThread {
                context.loadUrlInNewWindow(url, true)
            }
        }
    }

    /**
     * Only null is filtered out; an empty key still reaches QqHelper.
     */
    @JavascriptInterface
    fun joinQQGroup(key: String?) {
        if (key != null) {
            context.getActivity()?.let { QqHelper.openQqGroupCard(it, key) }
        }
    }

    /**
     * Returns the allow-back flag that finishWebView sets.
     */
    @JavascriptInterface
    fun persisted(): Boolean = context.isAllowBack()

    /**
     * The host's update check runs on the UI thread.
     */
    @JavascriptInterface
    fun checkVersionUpdate() {
        context.getActivity()?.runOnUiThread {
            context.checkUpdate()
        }
    }

    @JavascriptInterface
    fun showToast(message: String?) {
        ToastUtils.showToast(context.getActivity(), message)
    }

    /**
     * Passes the code to the host through setActivityCodeValue; the method returns nothing despite
     * its name.
     */
    @JavascriptInterface
    fun getActivityCode(activityCode: String?) {
        context.setActivityCodeValue(activityCode)
    }

    /**
     * Runs on the UI thread and fetches the activity again there; null url or title are passed
     * through to CloudArchiveUtils.
     */
    @JavascriptInterface
    fun cloudFileDown(archiveUrl: String?, title: String?) {
        context.getActivity()?.runOnUiThread {
            context.getActivity()?.let { CloudArchiveUtils.downloadArchive(it, archiveUrl, title) }
        }
    }
    /**
     * Returns true when the package is installed on the device or is running in the sandbox; an
     * empty or null name gives false. Each call is logged with Log.w.
     */
    @JavascriptInterface
    fun checkApkInstall(packageName : String?): Boolean {
        Log.w("jsbridge","checkApkInstall-one:$packageName ~")
        if(!TextUtils.isEmpty(packageName)){

            return AppInstallChecker.isInstalled(context.getActivity(),packageName) || SandboxFacade.isPackageRunning(packageName)
        }

        return false
    }

    /**
     * A type of -1 checks only the device install. Any other type checks only
     * SandboxFacade.isPackageRunning. An empty or null name gives false.
     */
    @JavascriptInterface
    fun checkApkInstall(packageName: String?, isSandbox: Boolean, type: Int): Boolean {
        Log.w("jsbridge", "checkApkInstall:$packageName ~ $isSandbox")
        if (!TextUtils.isEmpty(packageName)) {
            if (type != -1) {
                if (type != 0) {
                    return SandboxFacade.isPackageRunning(packageName)
                }
                return SandboxFacade.isPackageRunning(packageName)
            }
            return AppInstallChecker.isInstalled(context.getActivity(), packageName)
        }
        return false
    }

    /**
     * The flag becomes the ImagePicker type in chooseIcon.
     */
    @JavascriptInterface
    fun choiceIcon(flag: Int) {
        chooseIcon(flag)
    }

    /**
     * Shares are stored only when both title and url are non-empty; otherwise the earlier pending
     * info stays. Stored info is one of the two conditions that make the right-title setters show
     * the share icon.
     */
    @JavascriptInterface
    fun setShareInfo(shareTitle: String?, shareDescription: String?, shareUrl: String?, shareIcon: String?) {
        if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareUrl)) {
            val shareInfo = ActivityShareInfo(shareTitle, shareDescription, shareUrl, shareIcon)
            context.setPendingShareInfo(shareInfo)
        }

    }

    /**
     * Nulls become empty strings, and the host's current URL is passed as the last shortcut
     * argument, or "" when the host has none.
     */
    @JavascriptInterface
    fun createesktopApp(title: String?, description: String?, icon: String?) {
        context.getActivity()?.let {
            ShortcutHelper2.addWebViewShortcut(
                it,
                icon ?: "",
                description ?: "",
                title ?: "",
                context.getUrl() ?: ""
            )
        }
    }

    /**
     * When canOp is set and the sandbox host is not ready, this shows a toast, attaches the
     * activity and returns without launching, so the page has to call again later. Otherwise a
     * package running in the sandbox is registered with id through SandboxFacade, and any other
     * package is launched on the device.
     */
    @JavascriptInterface
    fun launchAppOrSandBox(packageName: String?, canOp: Boolean, id : String) {

        if(canOp && !SandboxFacade.isHostReady()){
            context.getActivity()?.let { activity->
                ToastUtils.showAppToast("正在连接32位变速沙箱")
                SandboxFacade.attachContext(activity)
            }

            return
        }

        Log.w("jsbridge","launchAppOrSandBox:$packageName ~ $canOp")
        if(!TextUtils.isEmpty(packageName)){
            //已经存在沙箱中，直接启动
            if(SandboxFacade.isPackageRunning(packageName)){
                // This check lets the compiler treat packageName as non-null; the isEmpty test
                // above has already excluded null.
                if (packageName != null) {
                    context.getActivity()?.let { SandboxFacade.registerApp(it,id, packageName, "") }
                }
            }else{
                context.getActivity()?.let { AppInstallChecker.launchApp(it, packageName) }
            }
        }
    }

    /**
     * The content, title and timestamp string go to the host unparsed; the host decides how to
     * read timeStamp.
     */
    @JavascriptInterface
    fun addCalendarAlarm(messageContent: String?, messageTitle: String?, timeStamp: String?) {
        context.onAppointSelectedWithDate(messageContent, messageTitle, timeStamp)
    }

    @JavascriptInterface
    fun cancelCalendarAlarm(messageContent: String?, time: String?) {
        context.onAppointSelected(messageContent, time)
    }

    /**
     * Shows the VIP upgrade dialog on the UI thread for a logged-in cached user, and calls
     * SystemUserCache.handleLoginExpired otherwise. The message fills R.string.cumulative_recharge
     * with the tier name and growth value, and the growth value is also passed separately to
     * setMessage.
     */
    @JavascriptInterface
    fun showUpgradeVip(vipTitleName: String?, growthValueStr: String?, growthValue1: String?, nextUpgradeLevel: String?) {
        context.getActivity()?.let { activity ->
            activity.runOnUiThread {
                if (SystemUserCache.loadCache()?.loginStatus == true) {
                    val builder = AlertDialogBuilder.Builder(activity)
                    val userInfo = SystemUserCache.loadCache()
                    builder.avatarUrl = userInfo?.headUrl
                    builder.showAvatar = true
                    builder.title = userInfo?.nickname
                    builder.showTitle = true
                    val dialogBuilder = builder.setMessage(
                        TextFormatter.Formatter2.format(
                            String.format(
                                activity.getString(R.string.cumulative_recharge),
                                vipTitleName,
                                growthValueStr
                            )
                        ), growthValueStr
                    )
                        .setPositiveButton(nextUpgradeLevel, growthValue1)
                    // The rules link opens AppConfig.vipIntroUrl before the dialog is dismissed.
                    dialogBuilder.onRulesClick = { p0, _ ->
                        PageJumpUtil.jump(activity, AppConfig.vipIntroUrl, null)
                        p0?.dismiss()
                    }
                    // The recharge screen's "growthValue" depends on VipDayHandle: during its
                    // active period it is the remaining value computed from growthValueStr, and
                    // otherwise it is growthValue1 unchanged.
                    dialogBuilder.onRechargeClick = { p0, _ ->
                        p0?.dismiss()

                        val bundle = Bundle()
                        val vipDayHandle = VipDayHandle()
                        if (vipDayHandle.isActivityInPeriod()) {
                            bundle.putString(
                                "growthValue",
                                vipDayHandle.getRemainingVipValue(growthValueStr)
                            )
                        } else {
                            bundle.putString("growthValue", growthValue1)
                        }

                        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity", context.getActivity())
                    }
                    dialogBuilder.cancelListener = { p0, _ -> p0.dismiss() }
                    dialogBuilder.create()
                        .show()
                } else {
                    SystemUserCache.handleLoginExpired()
                }
            }
        }
    }

    /**
     * Uses the host's action bar when there is one. Otherwise it falls back to the actionBar in
     * the content binding; with neither, nothing changes. hideHead mirrors this with GONE.
     */
    @JavascriptInterface
    fun showHead() {
        context.getActivity()?.runOnUiThread {
            if (context.getActionBar() == null) {
                context.getContentBinding()?.actionBar?.visibility = View.VISIBLE
            } else {
                context.getActionBar()?.visibility = View.VISIBLE
            }
        }
    }

    @JavascriptInterface
    fun hideHead() {
        context.getActivity()?.runOnUiThread {
            if (context.getActionBar() == null) {
                context.getContentBinding()?.actionBar?.visibility = View.GONE
            } else {
                context.getActionBar()?.visibility = View.GONE
            }
        }
    }

    /**
     * Forwards the flag to the host's refresh layout; nothing happens when there is none.
     */
    @JavascriptInterface
    fun finishRefresh(flag: Boolean) {
        context.getRefreshLayout()?.finishRefresh(flag)

    }

    @JavascriptInterface
    fun setEnableRefresh(flag: Boolean) {
        context.getRefreshLayout()?.setEnableRefresh(flag)
    }

    /**
     * Stores the flag that persisted() returns to the page.
     */
    @JavascriptInterface
    fun finishWebView(flag: Boolean) {
        context.setAllowBack(flag)
    }

    /**
     * Launches the package on the device only, never through the sandbox; empty or null names are
     * ignored.
     */
    @JavascriptInterface
    fun launchApp(packageName: String?) {
        Log.w("jsbridge","launchApp:$packageName")
        if(!TextUtils.isEmpty(packageName)){

            context.getActivity()?.let { AppInstallChecker.launchApp(it, packageName) }
        }
    }

    /**
     * Builds a WeChat API handle from the app id in R.string.wx_share_appid and opens customer
     * service chat only when the installed WeChat reports a supported API level of at least the
     * fixed minimum. Any exception, including one from a missing activity, shows a generic failure
     * toast.
     */
    @JavascriptInterface
    fun openWeChatCustomerService(corpId: String, url: String) {
        try {
            val api: IWXAPI = WXAPIFactory.createWXAPI(context.getActivity(), context.getActivity()?.getString(R.string.wx_share_appid))
            if (api.getWXAppSupportAPI() >= 671090490) {
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = corpId
                req.url = url
                api.sendReq(req)
            } else {
                ToastUtils.showAppToast("当前微信版本过低,请升级后重试")
            }
        } catch (e: Exception) {
            ToastUtils.showAppToast("进入失败,请稍后重试")
        }
    }
    
    /**
     * Launches a WeChat mini program by user name and path, with miniprogramType 0. There is no
     * version check or try block here, unlike openWeChatCustomerService.
     */
    @JavascriptInterface
    fun openSmallRoutine(userName : String, path : String){
        val api: IWXAPI = WXAPIFactory.createWXAPI(context.getActivity(), context.getActivity()?.getString(R.string.wx_share_appid))
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName;
        req.path = path;
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * Opens url with ACTION_VIEW through a chooser. The resolve check is needed because a chooser
     * intent always resolves itself, so without it the no-handler case would never reach the
     * toast.
     */
    @JavascriptInterface
    fun openExternalViewer(url: String?) {
        context.getActivity()?.let {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }
            if (intent.resolveActivity(it.packageManager) != null) {
                intent.resolveActivity(it.packageManager)
                it.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                ToastUtils.showAppToast("链接错误或无浏览器")
            }
        }
    }

    /**
     * Puts indicatorIndex as a String extra, so 2 arrives as "2"; the launch otherwise matches the
     * no-argument overload.
     */
    @JavascriptInterface
    fun goToRebateActivity(indicatorIndex: Int, activityType: Int) {
        val bundle = Bundle()
        bundle.putString("indicatorIndex", indicatorIndex.toString())
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity", context.getActivity())
    }

    /**
     * Tries to skip the download screen. An app installed on the device but not in the sandbox is
     * copied in from its installed APK. An app present only in the sandbox is installed from the
     * sandbox or from a stored path. Every other case opens DownloadManagerActivity with the raw
     * arguments.
     */
    @JavascriptInterface
    fun goDownloadManagerDownloadApp(downloadUrl: String?, appName: String?, icon: String?, appId: Long,packageName: String?,versionCode : String?, isAutoDownload: Int, isGodDownload: Int, isCheckNetWork: Boolean) {

        var downloadInfo: AppInfo? = null
        downloadInfo = AppCache.findAppInfo(appId)

        // A new AppInfo is built only when the cache has none, so the mod flags below never change
        // a cached entry. Either flag set to 1 marks the entry with sign "4" and modName "mod";
        // otherwise sign "0" and an empty modName.
        if (downloadInfo == null) {
            downloadInfo = AppInfo()
            downloadInfo.downloadUrl = downloadUrl
            downloadInfo.appname = appName
            downloadInfo.apksavedpath =
                DownloadTaskManager.buildFilePath(appName, appId, downloadUrl)
            downloadInfo.icon = icon
            downloadInfo.setAppid(appId)
            downloadInfo.apppackagename = packageName
            downloadInfo.versioncode =
                TextFormatter.parseIntOrDefault(versionCode , 0)
            downloadInfo.secondPlay = isAutoDownload
            if ( isGodDownload == 1 || isAutoDownload == 1) {
                downloadInfo.sign = "4"
                downloadInfo.modName = "mod"
            } else {
                downloadInfo.sign = "0"
                downloadInfo.modName = ""
            }
        }


        // An app installed on the device that is also running in the sandbox skips this block and
        // falls through to the download screen.
        if(AppInstallChecker.isInstalled(context.getActivity(),packageName)){

            if(!SandboxFacade.isPackageRunning(packageName)){
                //直接安装，无需进入下载弹窗页面
                val packageInfo: PackageInfo? = context.getActivity()?.let { AppInstallChecker.getPackageInfo(it, packageName) }
                // The installed APK path, publicSourceDir or else sourceDir, replaces the planned
                // save path before SandboxFacade.updateApp gets the info.
                packageInfo?.applicationInfo?.let { applicationInfo ->
                    val filePath = applicationInfo.publicSourceDir ?: applicationInfo.sourceDir
                    downloadInfo.apksavedpath  = filePath

                    context.getActivity()?.let {
                        SandboxFacade.updateApp(it,downloadInfo)
                    }
                } ?: run {
                    // The elvis also runs when the let yields null, for example with no attached
                    // activity. This check limits the permission dialog to the case where no
                    // PackageInfo came back, which the code treats as missing package visibility.
                    if (packageInfo == null) {
                        requestAppListPermission()
                    }
                }

                // Returns after either outcome, so an installed app never reaches the download
                // screen through this path.
                return
            }

        }else if(SandboxFacade.isPackageRunning(packageName)){

            // Checks the AppInfo's package name, which for a cached entry can differ from the
            // packageName argument.
            if(SandboxFacade.isInstalled(downloadInfo.apppackagename)){

                //直接安装，无需进入弹窗页面
                downloadInfo.apppackagename?.let { context.getActivity()?.let { activity -> SandboxFacade.installApk(activity, it) } }
                return
            }else{
                // A stored path is used only if FileChecker accepts it; otherwise control falls
                // through to the download screen.
                val installPath : String? = downloadInfo.apppackagename?.let { SandboxFacade.getPackagePath(it) }
                if(installPath!=null && FileChecker.isValid(installPath)){
                    //直接安装，无需进入弹窗页面
                    context.getActivity()?.let { AppInstallChecker.installFromPath(it, installPath) }

                    return
                }
            }
        }

        // The extras use the raw arguments, not the AppInfo: versionCode stays a string,
        // isAutoDownload goes under "supportSecondPlay" and isGodDownload under "startMode".
        val intent = Intent(context.getActivity(), DownloadManagerActivity::class.java)
        intent.putExtra("downloadUrl", downloadUrl)
        intent.putExtra("appName", appName)
        intent.putExtra("icon", icon)
        intent.putExtra("appId", appId)
        intent.putExtra("packageName", packageName)
        intent.putExtra("versionCode", versionCode)
        intent.putExtra("isCheckNetwork", isCheckNetWork)
        intent.putExtra("supportSecondPlay", isAutoDownload)
        intent.putExtra("startMode", isGodDownload)
        intent.putExtra("isWebViewDownload", true)
        context.getActivity()?.startActivity(intent)
    }

    /**
     * Always opens the download screen directly, without the install shortcuts and without the
     * supportSecondPlay and startMode extras.
     */
    @JavascriptInterface
    fun goDownloadManagerDownloadApp(downloadUrl: String?, appName: String?, icon: String?,
                                     appId: Long,packageName: String?,versionCode : String?, isCheckNetWork: Boolean) {

        val intent = Intent(context.getActivity(), DownloadManagerActivity::class.java)
        intent.putExtra("downloadUrl", downloadUrl)
        intent.putExtra("appName", appName)
        intent.putExtra("icon", icon)
        intent.putExtra("appId", appId)
        intent.putExtra("packageName", packageName)
        intent.putExtra("versionCode", versionCode)
        intent.putExtra("isCheckNetwork", isCheckNetWork)
        intent.putExtra("isWebViewDownload", true)
        context.getActivity()?.startActivity(intent)
    }

    @JavascriptInterface
    fun goToRealNameActivity(moduleCode: String?, authenticationType: Int) {
        val bundle = Bundle()
        bundle.putString("moduleCode", moduleCode)
        bundle.putInt("authentication_type", authenticationType)
        // Starts RealNameActivity for a result under REQUEST_CODE_REAL_NAME, so the result goes to
        // the host activity rather than to the page. Nothing starts when no activity is attached.
        context.getActivity()?.let { act ->
            ActivityStarter.startActivityForResult(
                act, bundle,

                REQUEST_CODE_REAL_NAME, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity"
            )
        }
    }

    /**
     * Uses the fixed module code "exchange_real_name_type" and authentication type 1, with the
     * same request code as the other overload.
     */
    @JavascriptInterface
    fun goToRealNameActivity() {
        val bundle = Bundle()
        bundle.putString("moduleCode", "exchange_real_name_type")
        bundle.putInt("authentication_type", 1)
        context.getActivity()?.let { act ->
            ActivityStarter.startActivityForResult(
                act, bundle,
                REQUEST_CODE_REAL_NAME, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity"
            )
        }
    }

    /**
     * Shared by weChatBind and weChatLogin. onStart shows the loading text through the host's
     * onLoadUrl, and each of the other three callbacks calls dismissLoading. The profile map given
     * to onComplete is not passed on from here.
     */
    val authListener = object : UMAuthListener {
        override fun onComplete(share_media: SHARE_MEDIA, action: Int, map: Map<String, String>) {
            context.dismissLoading()
        }
        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
            context.dismissLoading()
            ToastUtils.showAppToast("取消绑定")
        }

        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
            context.dismissLoading()
            ToastUtils.showAppToast("绑定失败")
        }

        override fun onStart(share_media: SHARE_MEDIA) {
            context.onLoadUrl(context.getActivity()?.getString(R.string.loading) ?: "")
        }
    }

    companion object {
        /**
         * Public so code outside the bridge can match results against the code both
         * goToRealNameActivity overloads pass.
         */
        const val REQUEST_CODE_REAL_NAME = 1006

        /** 网页经 goToActivity 可按类名打开的页面：本接口其他方法所开的那些。 */
        private val PAGE_CLASS_NAMES = setOf(
            "com.torvenix.accounttransaction.ui.activity.BmTransactionActivity",
            "com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity",
            "com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity",
            "com.torvenix.pellanix.appcenter.ui.activity.BmMoreActivity",
            "com.torvenix.pellanix.appcenter.ui.activity.appdetails.GiftDetailsActivity",
            "com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity",
            "com.torvenix.pellanix.appcenter.ui.activity.homepage.ThreeLevelClassificationActivity",
            "com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity",
            "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
            "com.torvenix.pellanix.mvp.ui.activity.rebate.RebateActivity",
            "com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity",
            "com.torvenix.pellanix.usercenter.ui.activity.LeadingTheWayActivity",
            "com.torvenix.pellanix.usercenter.ui.activity.MyAssetsActivity",
            "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
            "com.torvenix.pellanix.welfarecenter.ui.activity.EarnBeansCenterActivity",
            "com.torvenix.pellanix.welfarecenter.ui.activity.InvitingFriendsActivity",
            BmWebViewActivity::class.java.name,
            DownloadManagerActivity::class.java.name
        )
    }
}
