/*
 * Hosts a Tencent X5 web page inside a lazily initialised fragment, and acts as the JavaScriptHost
 * that the page's "obj" bridge calls back into. lazyInit configures the main web view, decorates
 * and loads the URL, and registers the fragment on EventBus so WeChat login and share events can
 * reach it. onDestroyView tears both of these down. Web page file pickers flow through
 * BmChromeClient into camera or document intents, and onActivityResult hands the picked Uri back
 * through the stored callback. BmWebViewClient handles navigation, load errors and the share icon,
 * while most other members are accessors that the bridge and host activity use to read or change
 * page state.
 */
package app.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.pellanix.webmodule.R
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.socialize.UMShareAPI
import app.util.PackageHelper
import app.util.PageJumpUtil
import app.util.RequestParams
import app.util.ToastUtils
import java.io.File
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import app.base.DataBindingConfig
import app.list.LazyInitFragment
import app.config2.AppConfig
import webview.databinding.FragmentBmWebViewBinding
import webview.databinding.WebviewMultWindowBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.event.WxShareEvent
import app.event.WxLoginEvent
import app.download3.ApkIndex
import app.download3.NetworkState
import app.download3.SystemUserCache
import web.jsbridge.JavaScriptCallback
import web.jsbridge.JavaScriptHost
import web.jsbridge.StorageUtil
import web.jsbridge.WebJsInvoker
import webview.vm.WebViewVM

/**
 * webview页面
 */
class WebViewFragment : LazyInitFragment<FragmentBmWebViewBinding>(), JavaScriptHost {

    /**
     * Assigned only through setActionBar. Every use goes through a safe call, so without an action
     * bar the title, share icon and back button updates are skipped.
     */
    private var actionBar: BamenActionBar? = null
    private var webView: WebView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var animation: Animation? = null
    private var loadService: LoadService<*>? = null
    /**
     * Target of the most recent camera capture. openCamera sets it and onActivityResult reads it
     * for request 101, so it must survive until that result arrives.
     */
    private var imageFile: File? = null
    private var appId : String? = null
    private var suspensionBallInfo: SuspensionBallInfo? = null
    private var url: String? = null
    private var pageMode: Int = 0
    /**
     * When this is anything but 4, lazyInit adds platform parameters to the URL before loading it.
     */
    private var openMode: Int = 0
    /**
     * Last WeChat authorisation code accepted by wxLoginEvent. It is kept so that a repeated event
     * with the same code is dropped, and so that configuration can send it to the server.
     */
    private var wxCode: String? = null
    private var type: String? = null
    private var activityCode: String? = null
    private var shareInfo: ActivityShareInfo? = null
    /**
     * needRefresh, hideBackButton and allowBack are set by the page through the bridge.
     * shouldOverrideUrlLoading resets all three to false on every navigation, so a page must set
     * them again after it loads.
     */
    private var needRefresh: Boolean = false
    /**
     * One-shot flag: onReceivedError sets it, and the next onPageFinished clears it while
     * switching the LoadSir view. loadError, by contrast, stays true until setLoadError clears it.
     */
    private var loadFailed: Boolean = false
    private var hideBackButton: Boolean = false
    private var allowBack: Boolean = false
    /**
     * When true, the next navigation clears it and makes the back button visible again.
     */
    private var backShowPending: Boolean = false
    private var loadError: Boolean = false
    /**
     * Pending file chooser callbacks, consumed by onActivityResult. onShowFileChooser sets only
     * fileCallbackMulti; fileCallback is filled only through setFileCallback.
     */
    private var fileCallbackMulti: ValueCallback<Array<Uri>>? = null
    private var fileCallback: ValueCallback<Uri>? = null

    private val viewModel by viewModels<WebViewVM>()
    /**
     * Copies suspensionBallInfo only at construction. After that, getSuspensionBall reads this
     * field (set by setSuspensionBall), while onPageFinished reads suspensionBallInfo (set by
     * setSuspensionBallInfo), so the two can differ.
     */
    private var pendingSuspensionBall: SuspensionBallInfo? = suspensionBallInfo
    /**
     * Same split as above: getPendingShareInfo reads this field, while onPageFinished checks
     * shareInfo.
     */
    private var pendingShareInfo: ActivityShareInfo? = shareInfo
    /**
     * Stack of web views whose last entry is treated as the visible one when onPause and onResume
     * send appWebViewHide and appWebViewShow. lazyInit adds the main web view, and getWebViewList
     * exposes this same list object.
     */
    private var webViews: MutableList<WebView> = ArrayList()
    /**
     * A fixed name, so each capture overwrites the previous image in the storage directory.
     */
    private val imageFileName = "image.jpg"


    /**
     * Delivered by EventBus after registration in lazyInit. An empty event or code shows a failure
     * toast. Otherwise the code is compared with wxCode to drop duplicates, the wechat
     * configuration is fetched, and the result goes to configuration, which submits the code.
     * wxCode is stored before the request finishes, so a second event with the same code is
     * ignored whatever the first outcome.
     */
    @Subscribe
    fun wxLoginEvent(wx: WxLoginEvent) {
        // Dismissed first, so the loading dialog closes on every path, including duplicates and
        // failures.
        dismissLoadingDialog()
        if (!ObjectUtils.isEmpty(wx) && !TextUtils.isEmpty(wx.code)) {
            if (!TextUtils.isEmpty(wxCode) && TextUtils.equals(wxCode, wx.code)) {
                return // 防止重复提交
            }
            wxCode = wx.code
            val params = RequestParams.RequestParamsBuilder.stringParams(context)
            params["packageName"] = PackageHelper.getPackageName(requireContext())
            // Observed with the fragment as lifecycle owner. A null result skips authentication.
            viewModel.configuration("wechat", params)
                .observe(this) { informationInfo ->
                    informationInfo?.let {
                        configuration(it)
                    }
                }
        } else {
            ToastUtils.showAppToast("绑定失败")
        }
    }

    /**
     * Reports a WeChat share only when a user cache instance exists. A missing activityCode is
     * sent as an empty string.
     */
    @Subscribe
    fun wxShareSuccess(wx: WxShareEvent) {
        if (SystemUserCache.getInstance() != null) {
            val params = RequestParams.RequestParamsBuilder.stringParams(context)
            params["type"] = "WEIXIN"
            params["activityCode"] = activityCode ?: ""
            viewModel.shareReport(params)
        }
    }

    /**
     * Forwards every result to the share SDK first, then resolves pending file choosers. A
     * cancelled or failed result hands null to whichever chooser callback is pending, so the
     * page's request completes, and then clears both callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            // onReceiveValue returns Unit, so the elvis branch runs only when fileCallback is
            // null. This means exactly one callback receives the value.
            fileCallback?.onReceiveValue(null) ?: let {
                fileCallbackMulti?.onReceiveValue(null)
            }
            fileCallback = null
            fileCallbackMulti = null
        } else {
            // Camera result. The photo was written to imageFile through EXTRA_OUTPUT, so the
            // intent data is not read here.
            if (requestCode == 101) {
                imageFile?.let { imageFile ->
                    if (imageFile.length() > 0) {
                        var results: Uri? = Uri.fromFile(imageFile)
                        // From Android N the file Uri is replaced with a FileProvider content Uri
                        // whose authority is the package name plus ".fileProvider", matching the
                        // one openCamera uses.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            results = imageFile.let { context?.let { ctx -> FileProvider.getUriForFile(ctx, "${activity?.packageName}.fileProvider", it) } }
                        }
                        results?.let { uri ->
                            fileCallback?.let {
                                it.onReceiveValue(uri)
                                fileCallback = null
                            } ?: let {
                                // The multi-select callback receives the single photo as a
                                // one-element array.
                                fileCallbackMulti?.onReceiveValue(
                                    arrayOf(
                                        uri
                                    )
                                )
                            }
                        }
                        fileCallback = null
                        fileCallbackMulti = null
                    }
                }
                // After a successful delivery both callbacks are already null, so this reaches a
                // callback only when no photo was produced, and gives it null.
                fileCallback?.onReceiveValue(null) ?: let {
                    fileCallbackMulti?.onReceiveValue(null)
                }
                fileCallback = null
                fileCallbackMulti = null
            }
            // Gallery or generic document result. FileChooserParams.parseResult turns the intent
            // into the array form that the multi-select callback expects.
            if (requestCode == 102) {
                fileCallback?.let {
                    it.onReceiveValue(data?.data)
                } ?: let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        fileCallbackMulti?.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(
                                resultCode,
                                data
                            )
                        )
                    }
                }
                fileCallback = null
                fileCallbackMulti = null
            }

            // Any OK result for this request marks real-name authentication as done, stored both
            // in ApkIndex and in SystemUserCache.
            if (requestCode == JavaScriptCallback.REQUEST_CODE_REAL_NAME) {
                context?.let {
                    ApkIndex.get(it).put("isAuthentication", "1")
                    SystemUserCache.setRealNameAuthentication(1)
                }
            }
        }
    }

    /**
     * The web view is detached from its parent before destroy, and any error during teardown is
     * ignored so destruction continues. Unregistering from EventBus pairs with the register call
     * in lazyInit.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            binding?.let {
                val parent = it.tbsWebview.parent
                if (parent is ViewGroup) {
                    parent.removeView(it.tbsWebview)
                }
                it.tbsWebview.removeAllViews()
                it.tbsWebview.clearFormData()
                it.tbsWebview.clearSslPreferences()
                it.tbsWebview.destroy()
            }
        } catch (throwable: Throwable) {
            //ignore
        }
        animation?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        binding?.let {
            val childrenCount = it.layoutContent.childCount
            // When layoutContent holds more than AppConfig.flagJ children, the child at index
            // childCount minus flagJ is taken as the top window, and only its web view is paused.
            // Otherwise the main web view is paused. pauseTimers stops JavaScript timers while the
            // page is hidden.
            if (childrenCount > AppConfig.flagJ) {
                val view = it.layoutContent.getChildAt(childrenCount - AppConfig.flagJ)
                val webView = view.findViewById<WebView>(R.id.tbs_webview)
                if (webView != null) {
                    webView.onPause()
                    webView.pauseTimers()
                }
            } else {
                it.tbsWebview.onPause()
                it.tbsWebview.pauseTimers()
            }
        }
        // Once the list is larger than AppConfig.counterI, the last web view in webViews is told
        // through JavaScript that it is hidden.
        if (webViews.size > AppConfig.counterI) {
            val wv = webViews[webViews.size - AppConfig.flagJ]
            WebJsInvoker.runJs(wv, "appWebViewHide")
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.let {
            val childrenCount = it.layoutContent.childCount
            // Uses the same child selection as onPause, and also runs the page's webRefresh
            // function so the page can reload its data on return.
            if (childrenCount > AppConfig.flagJ) {
                val view = it.layoutContent.getChildAt(childrenCount - AppConfig.flagJ)
                val webView = view.findViewById<WebView>(R.id.tbs_webview)
                if (webView != null) {
                    webView.onResume()
                    webView.resumeTimers()
                    webView.loadUrl("javascript:webRefresh()")
                }
            } else {
                it.tbsWebview.onResume()
                it.tbsWebview.resumeTimers()
                it.tbsWebview.loadUrl("javascript:webRefresh()")
            }
        }
        // Sends appWebViewShow to the last web view, matching the hide call in onPause.
        if (webViews.size > AppConfig.counterI) {
            val wv = webViews[webViews.size - AppConfig.flagJ]
            WebJsInvoker.runJs(wv, "appWebViewShow")
        }
    }

    /**
     * One-time setup: stores the activity, registers for EventBus, applies settings, installs the
     * clients and the bridge, then loads the URL. The main web view is added to webViews only at
     * the end, so onPause or onResume calls made before then see an empty list.
     */
    override fun lazyInit() {
        activity2 = super.getActivity()
        webView = binding?.tbsWebview
        EventBus.getDefault().register(this)
        //设置webview缓存
        val settings = binding?.tbsWebview?.getSettings()
        // From Lollipop, third-party cookies need a per-WebView switch; older versions only have
        // the global accept flag.
        val cookieManager = CookieManager.getInstance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(binding?.tbsWebview, true)
        } else {
            cookieManager.setAcceptCookie(true)
        }
        settings?.apply {
            javaScriptEnabled = true
            //不使用缓存
            cacheMode = 2
            //允许js自动打开窗口
            javaScriptCanOpenWindowsAutomatically = true
            //解析渲染的规则
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            //扩大比例的缩放
            useWideViewPort = true
            //自适应屏幕
            loadWithOverviewMode = true
            //不让webview支持缩放
            setSupportZoom(false)
            //Web支持插件
            pluginState = WebSettings.PluginState.ON
            //支持缓存(h5 storage)
            domStorageEnabled = true
        }

        // setupWebView applies many of the same settings again and adds the chrome client, the web
        // view client and the "obj" bridge. Without it, page callbacks and file choosing would not
        // reach this fragment.
        webView?.let { setupWebView(it) }

        //设置webview隐藏滚动条
        binding?.let {
            // Scroll bars are also turned off on the X5 extension, but only when that object is
            // present.
            if (ObjectUtils.isNotEmpty(it.tbsWebview.x5WebViewExtension)) {
                it.tbsWebview.x5WebViewExtension.setVerticalScrollBarEnabled(false)
                it.tbsWebview.x5WebViewExtension.setHorizontalScrollBarEnabled(false)
            }
        }

        //给当前页面添加页面参数
        url?.let {
            // Platform parameters are added for every openMode except 4, where the URL is used as
            // given.
            var localUrl = if (openMode != 4) {
                PageJumpUtil.appendPlatformParams(
                    context, it
                )
            } else {
                it
            }
            // The source parameter is appended with an ampersand in every case. The decorated URL
            // then replaces url, so getUrl and the LoadSir retry both use it.
            localUrl = localUrl + "&source=android_appDetail"
            url = localUrl
            webView?.let {
                // LoadSir must wrap layoutContent before the load starts, so that BmWebViewClient
                // has a LoadService to switch when an error occurs.
                setupLoadingView(it, localUrl)
                it.loadUrl(localUrl)
            }
        }

        // appWebViewShow is sent here once for the first page; later show calls come from
        // onResume.
        webView?.let {
            webViews.add(it)
            WebJsInvoker.runJs(it, "appWebViewShow")
        }
    }

    override fun onPrepare() {
    }

    /**
     * Delegates only when the host is a BmWebViewActivity; any other host ignores the request.
     */
    override fun checkUpdate() {
        (activity as? BmWebViewActivity)?.checkUpdate()
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun closeActivity() {
        activity?.finish()
    }

    override fun onAppointSelected(currAppointId: String?, currAppName: String?) {
    }

    override fun onAppointSelectedWithDate(currAppointId: String?, currAppName: String?, currAppDate: String?) {
    }

    /**
     * Returns pendingSuspensionBall, not suspensionBallInfo.
     */
    override fun getSuspensionBall(): SuspensionBallInfo? {
        return pendingSuspensionBall
    }

    override fun getPendingShareInfo(): ActivityShareInfo? {
        return pendingShareInfo
    }

    override fun getUrl(): String? {
        return url
    }

    fun getActivityCode(): String? {
        return activityCode
    }

    fun getAppId(): String? {
        return appId
    }

    override fun getLoadService(): LoadService<*>? {
        return loadService
    }

    override fun getType(): String? {
        return type
    }

    /**
     * Returns the live list, so changes the bridge makes to it are seen by onPause and onResume.
     */
    override fun getWebViewList(): MutableList<WebView> {
        return webViews
    }

    fun setAppId(appId: String?) {
        this.appId = appId
    }

    override fun setAllowBack(allowBack: Boolean) {
        this.allowBack = allowBack
    }

    override fun setPendingShareInfo(shareInfo: ActivityShareInfo?) {
        this.pendingShareInfo = shareInfo
    }

    fun setSuspensionBall(suspensionBallInfo: SuspensionBallInfo?) {
        this.pendingSuspensionBall = suspensionBallInfo
    }

    fun setPageMode(pageMode: Int) {
        this.pageMode = pageMode
    }

    fun setType(type: String?) {
        this.type = type
    }

    override fun setBackShowPending(backShowPending: Boolean) {
        this.backShowPending = backShowPending
    }

    fun setRefreshLayout(refreshLayout: SmartRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }

    /**
     * Same share report as wxShareSuccess, but with a caller-supplied type and without the user
     * cache check.
     */
    override fun postTypeStatistic(type: String) {
        val params = RequestParams.RequestParamsBuilder.stringParams(activity)
        params["type"] = type
        params["activityCode"] = activityCode ?: ""
        viewModel.shareReport(params)
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return refreshLayout
    }

    override fun getPageMode(): Int {
        return pageMode
    }

    override fun setActivityCodeValue(activityCode: String?) {
        this.activityCode = activityCode
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    /**
     * The same layoutContent that LoadSir wraps and that onPause and onResume inspect for stacked
     * windows.
     */
    override fun getContentLayout(): ViewGroup? =
        binding?.layoutContent

    fun onShareInfo(shareInfo: ActivityShareInfo) {
    }

    override fun getContentBinding(): WebviewMultWindowBinding? =
        null

    fun setActivity3(activity: Activity?) {
        activity2 = activity
    }

    /**
     * Only shows the loading dialog for the URL; nothing is loaded here.
     */
    override fun onLoadUrl(url: String) {
        showLoadingDialog(url)
    }

    /**
     * 设置loading状态
     */
    private fun setupLoadingView(
        mWebView: WebView,
        loadUrl: String
    ) {
        // Registers layoutContent with the default LoadSir. The retry listener switches to
        // LoadingCallback and reloads the same loadUrl. Calling this again replaces loadService.
        val loadSir = LoadSir.getDefault()
        loadService = loadSir.register(
            binding?.layoutContent
        ) { v: View? ->
            loadService?.showCallback(LoadingCallback::class.java)
            mWebView.loadUrl(loadUrl)
        }

        // Shows the content straight away. The empty or error view appears only after
        // onPageFinished sees loadFailed.
        loadService?.showSuccess()
    }


    /**
     * Shared setup for any web view given to the fragment. BmChromeClient is installed only while
     * a context is attached, and BmWebViewClient always. The "obj" bridge is exposed for the first
     * load, and later navigations decide it again by host.
     */
    fun setupWebView(mWeb: WebView) {
        val cookieManager = CookieManager.getInstance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWeb, true)
        } else {
            cookieManager.setAcceptCookie(true)
        }
        //允许js自动打开窗口
        mWeb.settings.javaScriptCanOpenWindowsAutomatically = true
        //解析渲染的规则
        mWeb.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //Web支持插件
        mWeb.settings.pluginState = WebSettings.PluginState.ON
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //https页面只混合加载http的图片等被动内容，不加载http脚本
            mWeb.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        //可以使js跟原生交互
        mWeb.settings.javaScriptEnabled = true
        //缓存使用
        mWeb.settings.domStorageEnabled = true
        //不使用缓存
        mWeb.settings.cacheMode = 2
        //扩大比例的缩放
        mWeb.settings.useWideViewPort = true
        //自适应屏幕
        mWeb.settings.loadWithOverviewMode = true
        //不让webview支持缩放
        mWeb.settings.setSupportZoom(false)
        //不支持多窗口
        mWeb.settings.setSupportMultipleWindows(false)
        //允许js自动打开窗口
        mWeb.settings.javaScriptCanOpenWindowsAutomatically = true
        //设置WebChromeClient和WebViewClient
        context?.let { mWeb.webChromeClient = BmChromeClient(it) }
        mWeb.webViewClient = BmWebViewClient()
        //设置webView不显示滚动条
        mWeb.isHorizontalScrollBarEnabled = false
        mWeb.isVerticalScrollBarEnabled = false

        //设置webview与js交互
        mWeb.addJavascriptInterface(JavaScriptCallback(this), "obj")
    }

    /**
     * An inner class, so it can update the fragment's action bar, load state and back-button flags
     * during navigation.
     */
    inner class BmWebViewClient : WebViewClient() {
        override fun onPageFinished(
            mWebView: WebView,
            str: String
        ) {
            super.onPageFinished(mWebView, str)
            actionBar?.setMiddleTitleColorRes(mWebView.title, R.color.black_000000)
            // The share icon is set only when the title is empty or lacks 支付, the action bar has
            // no right title text, and suspensionBallInfo or shareInfo is present. A title
            // containing 支付 clears the icon.
            if (TextUtils.isEmpty(mWebView.title) || !mWebView.title.contains("支付")) {
                if (TextUtils.isEmpty(actionBar?.rightTitle?.text)) {
                    if (suspensionBallInfo != null || shareInfo != null) {
                        context?.let { context ->
                            val drawable = ContextCompat.getDrawable(context, R.drawable.fenxiang_bai)
                            actionBar?.setShareResource(drawable)
                        }
                    }
                }
            } else {
                actionBar?.setShareResource(null)
            }

            if (loadFailed) {
                loadFailed = false
                // With network, a failed load shows EmptyCallback2; without network it shows
                // ErrorCallback.
                val cls = if (NetworkState.isNetworkConnected()) EmptyCallback2::class.java else ErrorCallback::class.java
                loadService?.showCallback(cls)
            }
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Only records the failure; the visible state changes in the next onPageFinished.
            loadFailed = true
            loadError = true
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Any certificate error stops the page, without asking the user.
            handler.cancel() //证书错误时不继续加载页面内容
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Resets the per-page flags, then routes by scheme. Schemes other than http, https and
            // ftp go to an external BROWSABLE intent and return true, so the web view never loads
            // them; if no app handles the intent, the stack trace is printed. For web URLs, false
            // lets the web view load the page.
            needRefresh = false
            hideBackButton = false
            allowBack = false
            if (backShowPending) {
                backShowPending = false
                // Passing false makes the back button visible.
                setBackButtonVisible(false)
            }
            if (!TextUtils.isEmpty(url)
                && !url.startsWith("http")
                && !url.startsWith("https")
                && !url.startsWith("ftp")
            ) {
                try {
                    val uri = Uri.parse(url)
                    val intent = Intent()
                    intent.data = uri
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Component and selector are cleared, so the intent resolves only through its
                    // data and the BROWSABLE category.
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            // 原生接口只留给应用自己域名的网页
            if (PageJumpUtil.isAppHost(url)) {
                // The "obj" bridge is attached only for app hosts and removed for every other
                // host, with a fresh JavaScriptCallback on each attach.
                view.addJavascriptInterface(JavaScriptCallback(this@WebViewFragment), "obj")
            } else {
                view.removeJavascriptInterface("obj")
            }
            return false
        }
    }

    fun isLoadError(): Boolean {
        return loadError;
    }

    fun setLoadError(loadError: Boolean) {
        this.loadError = loadError
    }

    fun setLoadService(loadService: LoadService<*>?) {
        this.loadService = loadService
    }

    override fun setPageUrl(url: String?) {
        this.url = url
    }

    /**
     * Changes only the stored url; unlike loadUrl, nothing is loaded.
     */
    fun updateUrl(newUrl: String) {
        url = newUrl
    }

    /**
     * 提交微信授权信息进行认证
     */
    private fun configuration(informationInfo: ConfigurationInformationInfo) {
        // Sends the stored wxCode, the configuration's state, the user token (empty when there is
        // no user) and the package name. Any non-empty response counts as success and calls
        // notifyAuthSuccess.
        if (!ObjectUtils.isEmpty(informationInfo)) {
            val params = RequestParams.RequestParamsBuilder.stringParams(context)
            params["code"] = wxCode ?: ""
            params["state"] = informationInfo.state

            val user = SystemUserCache.getInstance()
            params["token"] = user?.token ?: ""
            params["packageName"] = PackageHelper.getPackageName(requireContext())
            viewModel.userAuthentication(params).observe(this) {
                if (!ObjectUtils.isEmpty(it)) {
                    notifyAuthSuccess()
                }
            }
        }
    }

    /**
     * 认证成功
     */
    fun notifyAuthSuccess() {
        // Nothing is stored or shown when the fragment has no context.
        context?.let {
            SystemUserCache.setWechatStatus(1)
            ApkIndex.get(it).put("isAuthentication", "1")
            ToastUtils.showAppToast("微信认证成功~")
        }
    }

    /**
     * 显示或隐藏返回按钮
     */
    override fun setBackButtonVisible(isBackHideShow: Boolean) {
        // The argument means hide: true hides the back button and false shows it.
        if (isBackHideShow) {
            actionBar?.backBtn?.visibility = View.GONE
        } else {
            actionBar?.backBtn?.visibility = View.VISIBLE
        }
    }

    override fun loadUrlInNewWindow(url: String, isRemoveAllView: Boolean) {
        // Opens the URL through PageJumpUtil.jump rather than in this fragment's web views.
        PageJumpUtil.jump(context, url, null)
    }

    fun loadUrl(v: String) {
        // Loads v exactly as given, without the platform parameters that lazyInit adds, and
        // records it as url.
        url = v
        webView?.loadUrl(v)
    }

    fun isBackShowPending(): Boolean {
        return backShowPending;
    }

    fun isNeedRefresh(): Boolean {
        return needRefresh;
    }

    override fun isHideBackButtonState(): Boolean {
        return hideBackButton;
    }

    override fun isAllowBack(): Boolean {
        return allowBack;
    }

    /**
     * 相册或拍照
     */
    inner class BmChromeClient(val activity: Context) :
        WebChromeClient() {

        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissionsCallback
        ) {
            // Asks the user every time. Allow, deny and cancelling the dialog each invoke the
            // callback, with retain set to false so the choice is not remembered.
            AlertDialog.Builder(activity)
                .setMessage("是否允许 $origin 获取您的位置信息？")
                .setPositiveButton("允许") { _, _ -> callback.invoke(origin, true, false) }
                .setNegativeButton("拒绝") { _, _ -> callback.invoke(origin, false, false) }
                .setOnCancelListener { callback.invoke(origin, false, false) }
                .show()
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            fileCallbackMulti = filePathCallback
            val acceptTypes = fileChooserParams.acceptTypes
            if (acceptTypes.isNotEmpty() && "image/*" == acceptTypes[0]) {
                val type = acceptTypes[0]
                chooseImageSource(type, fileChooserParams.isCaptureEnabled)
            } else {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), 102)
            }
            return true
        }

    }

    private fun chooseImageSource(acceptType: String?, isCaptureEnabled: Boolean) {
        // Capture-enabled image requests open the camera with request 101; all other image
        // requests open the gallery with request 102.
        if (!TextUtils.isEmpty(acceptType)) {
            if ("image/*" == acceptType) {
                if (isCaptureEnabled) {
                    openCamera()
                } else {
                    openGalleryChooser()
                }
            }
        }
    }

    /**
     * 打开相册
     */
    private fun openGalleryChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), 102)
    }

    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When external storage is ready, the photo target is set as imageFile and passed as
        // EXTRA_OUTPUT, and on N and later read permission is granted for the content Uri.
        // Otherwise the camera starts without an output file and imageFile keeps its previous
        // value. No intent starts when the fragment has no context.
        context?.let { context ->
            if (StorageUtil.isExternalStorageReady()) {
                val imageStorageDir = StorageUtil.getStorageDir()
                val file = File(imageStorageDir, imageFileName)
                imageFile = file
                var results: Uri? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    results = FileProvider.getUriForFile(
                        context, context.packageName + ".fileProvider", file
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    results = Uri.fromFile(file)
                }
                intent.action = MediaStore.ACTION_IMAGE_CAPTURE
                if (results != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, results)
                }
            }
            startActivityForResult(intent, 101)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_bm_web_view
    }

    override fun getBindingConfig(): DataBindingConfig {
        val viewModel = viewModel
        val config = DataBindingConfig(R.layout.fragment_bm_web_view, viewModel)
        // Exposes the fragment's view model to the layout under BR.viewModel.
        config.addBindingParam(com.torvenix.pellanix.BR.viewModel, viewModel)
        return config
    }

    fun getWebViews(): List<WebView> {
        return webViews
    }

    fun setWebViews(webViews: MutableList<WebView>) {
        // Replacing the list changes which web view onPause and onResume address and what
        // getWebViewList returns.
        this.webViews = webViews
    }

    fun getShareInfo(): ActivityShareInfo? {
        return shareInfo
    }

    fun setShareInfo(shareInfo: ActivityShareInfo?) {
        this.shareInfo = shareInfo
    }

    fun getSuspensionBallInfo(): SuspensionBallInfo? {
        return suspensionBallInfo
    }

    fun setSuspensionBallInfo(suspensionBallInfo: SuspensionBallInfo?) {
        this.suspensionBallInfo = suspensionBallInfo
    }

    fun getToolbar(): BamenActionBar? {
        return actionBar
    }

    fun getAnimation(): Animation? {
        return animation
    }

    fun setAnimation(animation: Animation?) {
        this.animation = animation
    }

    override fun getActionBar(): BamenActionBar? {
        return actionBar
    }

    fun setActionBar(actionBar: BamenActionBar?) {
        this.actionBar = actionBar
    }

    fun getWebView(): WebView? {
        return webView
    }

    fun setWebView(webView: WebView?) {
        this.webView = webView
    }

    fun getImageFile(): File? {
        return imageFile
    }

    fun setImageFile(imageFile: File?) {
        this.imageFile = imageFile
    }

    fun getFileCallbackMulti(): ValueCallback<Array<Uri>>? {
        return fileCallbackMulti
    }

    fun setFileCallbackMulti(fileCallbackMulti: ValueCallback<Array<Uri>>?) {
        this.fileCallbackMulti = fileCallbackMulti
    }

    fun getFileCallback(): ValueCallback<Uri>? {
        return fileCallback
    }

    fun setFileCallback(fileCallback: ValueCallback<Uri>?) {
        this.fileCallback = fileCallback
    }

    override fun setHideBackButton(hideBackButton: Boolean) {
        this.hideBackButton = hideBackButton
    }

}
