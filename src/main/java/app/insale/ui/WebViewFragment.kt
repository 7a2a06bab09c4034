/*
 * Hosts a com.tencent.smtt WebView page inside a lazily initialized fragment, and serves as the
 * JavaScriptHost that the page's "obj" bridge talks to. lazyInit configures the main WebView, adds
 * platform parameters to the url set earlier through setPageUrl, and loads it. openMultiWindow
 * stacks more WebViews on top of it in contentLayout and records each one in webViews. Pause,
 * resume and the JS calls "appWebViewShow" and "appWebViewHide" then act on the newest entry.
 * Camera and gallery results return through onActivityResult to the stored file-path callbacks,
 * and WeChat login events arrive over EventBus before bindWechat runs. The nested client classes
 * handle navigation, LoadSir error pages, SSL errors and geolocation prompts.
 */
package app.insale.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.list.LazyInitFragment
import app.base.DataBindingConfig
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.kingja.loadsir.callback.Callback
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
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.download3.ApkIndex
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.config2.AppConfig
import accounttransaction.databinding.WebViewBinding
import app.event.WxLoginEvent
import app.event.WxShareEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import webview.databinding.WebviewMultWindowBinding
import app.util2.JsonUtils
import web.jsbridge.StorageUtil
import web.jsbridge.JavaScriptCallback
import web.jsbridge.JavaScriptHost
import web.jsbridge.WebJsInvoker
import accounttransaction.viewmodel.BmTransactionViewModel
import com.torvenix.pellanix.BR
import app.util.PackageHelper
import app.util.PageJumpUtil
import app.util.RequestParams
import app.util.ToastUtils
import app.util.TrackingEvent
import webview.vm.WebViewVM
import java.io.File

/**
 * The overridden accessors and setters let JavaScriptCallback read and change page state: the url,
 * share info, back-button and right-button flags, and the list of WebViews.
 */
class WebViewFragment : LazyInitFragment<WebViewBinding>(), JavaScriptHost {
    override fun getLayoutResId(): Int = R.layout.fragment_web_view

    /**
     * Builds a new config on every call and binds webViewModel into the layout under BR.viewModel.
     */
    override fun getBindingConfig(): DataBindingConfig? {
            val config: DataBindingConfig =
                DataBindingConfig(R.layout.fragment_web_view, webViewModel)
            config.addBindingParam(BR.viewModel, webViewModel)
            return config
        }

    /**
     * Scoped to the hosting activity, so a tab change signalled elsewhere reaches this page
     * through tabToRefresh.
     */
    private val accountViewModel: BmTransactionViewModel by activityViewModels()

    private val webViewModel: WebViewVM by viewModels()

    var webView: WebView? = null
    private var actionBar: BamenActionBar? = null
    val actionBarView: BamenActionBar?
        get() = actionBar
    /**
     * onActivityResult answers whichever of the two callbacks is non-null, preferring this
     * single-Uri form over the array form, and then clears both so the page gets one answer.
     */
    var filePathCallback: ValueCallback<Uri>? = null
    var filePathCallbacks: ValueCallback<Array<Uri>>? = null
    /**
     * Request codes that onActivityResult matches to pick the camera, gallery or verification
     * branch.
     */
    private val CAMERA_SELECT_CODE = 101
    private val ALBUM_SELECT_CODE = 102
    private val APPLAY_VERIFICATION_CODE = 1006
    /**
     * Every capture writes to this same name in StorageUtil's directory, so a new photo replaces
     * the last one. cameraImageFile carries the file from openCamera to onActivityResult.
     */
    private val cameraImageName: String = "image.jpg"
    private var cameraImageFile: File? = null
    private var animation: Animation? = null
    /**
     * Replaced by every registerLoadSir call, so it always belongs to the most recent
     * registration, which may be a multi-window page.
     */
    private var loadService: LoadService<*>? = null
    /**
     * lazyInit overwrites this with the current activity, so a value from setHostActivity lasts
     * only until then.
     */
    private var hostActivity: Activity? = null

    /**
     * webView 是否加载失败
     */
    var loadFailed: Boolean = false
    private var appName: String? = null
    private var appointId: String? = null
    /**
     * After lazyInit or setWebViewAgain, this holds the url with platform parameters added, and
     * getUrl returns that form to the bridge.
     */
    private var url: String? = null
    private var pageTitle: String? = null
    private var pageStatus: Int = 0
    private var isLoaded: Boolean = false

    /**
     * 页面模式，不为 4 时给地址追加平台参数
     */
    private val webViewMode: Int = 0

    /**
     * 微信登陆获取的code
     */
    private var wxCode: String? = null
    private var type: String? = null
    private var suspensionBallInfo: SuspensionBallInfo? = null
    private var activityShareInfo: ActivityShareInfo? = null
    private var isHideBack: Boolean = false

    /**
     * 页面加载失败，待页面加载结束时显示错误页或无网络页
     */
    private var errorPending: Boolean = false

    private var isHideShare: Boolean = false
    private var isHideRight: Boolean = false
    private var isToOk: Boolean = false
    /**
     * Starts as whatever BmTransactionFragment.getRefreshLayout returns at construction.
     * setRefreshLayout and openMultiWindow replace it later.
     */
    private var refreshLayout: SmartRefreshLayout?

    init {
        refreshLayout = BmTransactionFragment.getRefreshLayout()
    }

    var firstLoad: Boolean = true
    /**
     * Both take the field values at construction time, which are still null. They are separate
     * copies from then on: setSuspensionBallInfo and setActivityShareInfo don't change them, only
     * setSuspensionBall and setPendingShareInfo do.
     */
    private var ballInfo: SuspensionBallInfo? = suspensionBallInfo
    private var info: ActivityShareInfo? = activityShareInfo
    /**
     * Used as a stack: the main WebView comes first and each openMultiWindow page is appended, so
     * the last entries are treated as the visible page.
     */
    var webViews: MutableList<WebView> = ArrayList()


    override fun onViewBound() {
        // Observed with the fragment as lifecycle owner. Only tab index 2 triggers
        // "appAutoRefreshListener", and it runs on the current webView field, which may be the
        // latest multi-window page.
        accountViewModel.tabToRefresh.observe(this) { tabIndex ->
            if (tabIndex != null && tabIndex == 2) {
                this@WebViewFragment.webView?.let {
                    WebJsInvoker.runJs(it, "appAutoRefreshListener")
                }
            }
        }
    }

    override fun getUrl(): String? {
        return url
    }

    override fun closeActivity() {
        getActivity()?.finish()
    }

    fun setRefreshLayout(refreshLayout: SmartRefreshLayout?) {
        this.refreshLayout = refreshLayout
    }

    /**
     * Registers with EventBus here; onDestroyView unregisters. Until this runs, webView is null
     * and no page is loaded.
     */
    override fun lazyInit() {
        hostActivity = super.getActivity()
        webView = binding?.webView
        EventBus.getDefault().register(this)
        val settings: WebSettings? = binding?.webView?.getSettings()
        val cookieManager: CookieManager = CookieManager.getInstance()
        // On Lollipop and later, third-party cookies are allowed for this WebView only; older
        // versions can only turn cookie acceptance on for the whole app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(binding?.webView, true)
        } else {
            cookieManager.setAcceptCookie(true)
        }
        // configWebView below applies these same settings again. It also adds the mixed-content
        // mode, disables multiple windows, and installs the clients and the "obj" bridge.
        if (settings != null) {
            settings.setJavaScriptEnabled(true)
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
            settings.setJavaScriptCanOpenWindowsAutomatically(true)
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            settings.setUseWideViewPort(true)
            settings.setLoadWithOverviewMode(true)
            settings.setSupportZoom(false)
            settings.setPluginState(WebSettings.PluginState.ON)
            settings.setDomStorageEnabled(true)
        }
        webView?.let { configWebView(it) }
        val currentBinding = binding
        // Scroll bars on the extension are turned off only when getX5WebViewExtension returns a
        // non-empty object.
        if (currentBinding != null && ObjectUtils.isNotEmpty(currentBinding.webView.getX5WebViewExtension())) {
            currentBinding.webView.getX5WebViewExtension().setVerticalScrollBarEnabled(false)
            currentBinding.webView.getX5WebViewExtension().setHorizontalScrollBarEnabled(false)
        }
        // Nothing loads unless setPageUrl or setWebViewAgain stored a url first. webViewMode is
        // fixed at 0, so the platform parameters are added on every load, and the decorated url is
        // saved back into this.url.
        var url: String? = this.url
        if (url != null) {
            if (webViewMode != 4) {
                url = PageJumpUtil.appendPlatformParams(context, url)
            }
            this.url = url
            webView?.let {
                // LoadSir is registered before loadUrl so its reload listener keeps this url and
                // the content starts in the success state.
                registerLoadSir(it, url)
                it.loadUrl(this.url)
            }
        }
        webView?.let {
            // The main WebView is pushed after its load starts, and "appWebViewShow" tells the
            // page it is now the visible one.
            webViews.add(it)
            WebJsInvoker.runJs(it, "appWebViewShow")
        }
    }

    override fun setHideBackButton(hideBack: Boolean) {
        isHideBack = hideBack
    }

    fun getAppName(): String? {
        return appName
    }

    fun getAppointId(): String? {
        return appointId
    }

    override fun onAppointSelected(currAppointId: String?, currAppName: String?) {
    }

    override fun onAppointSelectedWithDate(currAppointId: String?, currAppName: String?, currAppDate: String?) {
    }

    override fun getSuspensionBall(): SuspensionBallInfo? {
        return ballInfo
    }

    fun isToOk(): Boolean {
        return isToOk
    }

    /**
     * Stacks a new page over the current one, using a window layout with its own action bar,
     * refresh layout and WebView.
     */
    fun openMultiWindow(url: String) {
        val context: Context = getContext() ?: return
        // When the stack holds more than AppConfig.counterI pages, the entry at size -
        // AppConfig.flagJ is told "appWebViewHide" before the new page covers it.
        if (webViews.size > AppConfig.counterI) {
            val end: WebView = webViews[webViews.size - AppConfig.flagJ]
            WebJsInvoker.runJs(end, "appWebViewHide")
        }
        // This local webView is the whole inflated window, while this.webView below becomes the
        // WebView inside it.
        val webView: View = View.inflate(
            context,
            R.layout.webview_mult_window, null
        )
        // Swapping the fields means getActionBar, getRefreshLayout, setWebViewAgain and the tab
        // refresh all target the new window from now on.
        actionBar =
            webView.findViewById<BamenActionBar>(R.id.actionbar)
        refreshLayout = webView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        this.webView = webView.findViewById<WebView>(R.id.tbs_webview)
        // Registering again replaces loadService, so its retry reloads this url into this new
        // WebView.
        this.webView?.let { registerLoadSir(it, url) }
        this.webView?.let { configWebView(it) }
        this.webView?.let {
            webViews.add(it)
            WebJsInvoker.runJs(it, "appWebViewShow")
        }
        this.webView?.loadUrl(url)
        animation = AnimationUtils.loadAnimation(context, R.anim.translate_in_go)
        // fillAfter keeps the window at the animation's end position. The window is added last, so
        // it draws above every earlier page in contentLayout.
        animation?.setFillAfter(true)
        webView.startAnimation(animation)
        binding?.contentLayout?.addView(webView)
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun getContentLayout(): ViewGroup? {
        return binding?.contentLayout
    }

    fun setType(type: String?) {
        this.type = type
    }

    override fun onPrepare() {
    }

    fun getAnimation(): Animation? {
        return animation
    }

    override fun getPendingShareInfo(): ActivityShareInfo? {
        return info
    }

    /**
     * Returns isHideRight, which setAllowBack writes and each shouldOverrideUrlLoading call resets
     * to false.
     */
    override fun isAllowBack(): Boolean {
        return isHideRight
    }

    override fun getLoadService(): LoadService<*>? {
        return loadService
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return refreshLayout
    }

    override fun getPageMode(): Int {
        return pageStatus
    }

    fun getActivityShareInfo(): ActivityShareInfo? {
        return activityShareInfo
    }

    fun setShareInfo(shareInfo: ActivityShareInfo) {
    }

    fun getSuspensionBallInfo(): SuspensionBallInfo? {
        return suspensionBallInfo
    }

    override fun getActionBar(): BamenActionBar? {
        return actionBar
    }

    fun setSuspensionBall(info: SuspensionBallInfo?) {
        this.ballInfo = info
    }

    fun setSuspensionBallInfo(suspensionBallInfo: SuspensionBallInfo?) {
        this.suspensionBallInfo = suspensionBallInfo
    }

    fun setAppName(appName: String?) {
        this.appName = appName
    }

    override fun getWebViewList(): MutableList<WebView> {
        return webViews
    }

    override fun getType(): String? {
        return type
    }

    /**
     * Passing true hides the back button (GONE) and false shows it. Only the current actionBar is
     * affected, and nothing happens while that is null.
     */
    override fun setBackButtonVisible(isBackHideShow: Boolean) {
        if (isBackHideShow) {
            actionBar?.backBtn?.setVisibility(View.GONE)
        } else {
            actionBar?.backBtn?.setVisibility(View.VISIBLE)
        }
    }

    fun setHostActivity(activity: Activity?) {
        this.hostActivity = activity
    }

    fun setHideShare(isHideShare: Boolean) {
        this.isHideShare = isHideShare
    }

    fun setPageStatus(pageStatus: Int) {
        this.pageStatus = pageStatus
    }

    override fun checkUpdate() {
    }

    override fun setPageUrl(url: String?) {
        this.url = url
    }

    /**
     * Sends the common request parameters plus the given type through shareReport.
     */
    override fun postTypeStatistic(type: String) {
        val params = RequestParams.getStringParams(getActivity())
        params.put("type", type)
        webViewModel.shareReport(params)
    }

    /**
     * Reloads the current webView field, which is the newest window if openMultiWindow has run.
     * this.url first takes the raw url, then the version with platform parameters before loading.
     */
    fun setWebViewAgain(newUrl: String) {
        var url: String? = newUrl
        this.url = url
        if (webViewMode != 4) {
            url = PageJumpUtil.appendPlatformParams(context, newUrl)
        }
        this.url = url
        webView?.let {
            registerLoadSir(it, url)
            it.loadUrl(this.url)
        }
    }

    fun setLoadService(loadService: LoadService<*>?) {
        this.loadService = loadService
    }

    fun setActionBar(actionBar: BamenActionBar?) {
        this.actionBar = actionBar
    }

    override fun onLoadUrl(str: String) {
        showLoadingDialog(str)
    }

    override fun setAllowBack(hideRight: Boolean) {
        this.isHideRight = hideRight
    }

    override fun setPendingShareInfo(info: ActivityShareInfo?) {
        this.info = info
    }

    fun setAnimation(animation: Animation?) {
        this.animation = animation
    }

    /**
     * Forwarded to UMShareAPI first, so the share SDK's own results complete whatever the request
     * code is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_SELECT_CODE) {
                val imageFile = cameraImageFile
                // The camera branch answers only when the capture file exists with content. A
                // zero-length file leaves both callbacks as they were.
                if (imageFile != null && imageFile.length() > 0) {
                    var result: Uri? = Uri.fromFile(cameraImageFile)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val file = cameraImageFile
                        if (file != null) {
                            result =
                                context?.let {
                                    FileProvider.getUriForFile(
                                        it,
                                        getActivity()?.packageName + ".fileProvider", file
                                    )
                                }
                        }
                    }
                    if (result != null) {
                        if (filePathCallback != null) {
                            filePathCallback?.onReceiveValue(result)
                            filePathCallback = null
                        } else {
                            filePathCallbacks?.onReceiveValue(arrayOf(result))
                        }
                    }
                    filePathCallback = null
                    filePathCallbacks = null
                }
            }
            if (requestCode == ALBUM_SELECT_CODE) {
                // The single-Uri callback receives the raw data Uri. The array form lets
                // WebChromeClient.FileChooserParams.parseResult turn the result Intent into a Uri
                // array.
                if (filePathCallback != null) {
                    filePathCallback?.onReceiveValue(data?.getData())
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    filePathCallbacks?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            resultCode,
                            data
                        )
                    )
                }
                filePathCallback = null
                filePathCallbacks = null
            }
            // A successful verification stores isAuthentication = "1" in ApkIndex and sets account
            // recycle to 1, but only while the fragment has a context.
            if (requestCode == APPLAY_VERIFICATION_CODE) {
                val currentContext = context
                if (currentContext != null) {
                    ApkIndex.getInstance(currentContext)
                        .putString("isAuthentication", "1")
                    SystemUserCache.setAccountRecycle(1)
                }
            }
        } else {
            // Any non-OK result, including a cancel, answers the waiting callback with null and
            // clears both, so the page's file input is released and can be used again.
            if (filePathCallback != null) {
                filePathCallback?.onReceiveValue(null)
            } else {
                filePathCallbacks?.onReceiveValue(null)
            }
            filePathCallback = null
            filePathCallbacks = null
        }
    }

    /**
     * Tears down the main WebView, then every stacked WebView. Each is detached from its parent
     * before destroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // WebView 回收
        try {
            val currentBinding = binding
            if (currentBinding != null) {
                val parent: ViewParent = currentBinding.webView.getParent()
                if (parent is ViewGroup) {
                    parent.removeView(currentBinding.webView)
                }
                val view = currentBinding.webView
                view.removeAllViews()
                view.clearFormData()
                view.clearSslPreferences()
                view.destroy()
            }
            for (extra in webViews) {
                // Identity check that skips the main WebView, which was already destroyed above.
                if (extra !== currentBinding?.webView) {
                    (extra.getParent() as? ViewGroup)?.removeView(extra)
                    extra.removeAllViews()
                    extra.destroy()
                }
            }
            // Any Throwable from teardown is swallowed, so animation cancel and EventBus
            // unregister still run.
            webViews.clear()
        } catch (ignore: Throwable) {
        }

        animation?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        val currentBinding = binding
        if (currentBinding != null) {
            // When contentLayout holds more than AppConfig.flagJ children, the child at count -
            // flagJ is treated as the top window and its WebView is paused. Otherwise the main
            // WebView is paused.
            val columnChildCount: Int = currentBinding.contentLayout.getChildCount()
            if (columnChildCount > AppConfig.flagJ) {
                val newChild: View =
                    currentBinding.contentLayout.getChildAt(columnChildCount - AppConfig.flagJ)
                val preWebView: WebView? =
                    newChild.findViewById<WebView?>(com.torvenix.pellanix.webmodule.R.id.tbs_webview)
                if (preWebView != null) {
                    preWebView.onPause()
                    preWebView.pauseTimers()
                }
            } else {
                currentBinding.webView.onPause()
                currentBinding.webView.pauseTimers()
            }
        }

        // Mirrors openMultiWindow: the stack entry at size - flagJ is told "appWebViewHide" when
        // more than counterI pages exist.
        if (webViews.size > AppConfig.counterI) {
            val end: WebView = webViews[webViews.size - AppConfig.flagJ]
            WebJsInvoker.runJs(end, "appWebViewHide")
        }
    }

    override fun onResume() {
        super.onResume()
        val currentBinding = binding
        if (currentBinding != null) {
            // Chooses a WebView the same way onPause does, resumes it, and calls the page's
            // webRefresh() so the page refreshes on every resume.
            val columnChildCount: Int = currentBinding.contentLayout.getChildCount()
            if (columnChildCount > AppConfig.flagJ) {
                val newChild: View =
                    currentBinding.contentLayout.getChildAt(columnChildCount - AppConfig.flagJ)
                val preWebView: WebView? =
                    newChild.findViewById<WebView?>(R.id.tbs_webview)
                if (preWebView != null) {
                    preWebView.onResume()
                    preWebView.resumeTimers()
                    preWebView.loadUrl("javascript:webRefresh()")
                }
            } else {
                currentBinding.webView.onResume()
                currentBinding.webView.resumeTimers()
                currentBinding.webView.loadUrl("javascript:webRefresh()")
            }
        }

        // Sends "appWebViewShow" to the same stack entry that onPause hid.
        if (webViews.size > AppConfig.counterI) {
            val end: WebView = webViews[webViews.size - AppConfig.flagJ]
            WebJsInvoker.runJs(end, "appWebViewShow")
        }
    }

    override fun getContentBinding(): WebviewMultWindowBinding? {
        return null
    }

    /**
     * Read and write access to cameraImageFile, the file whose content onActivityResult checks
     * after a camera capture.
     */
    var cameraImageFileValue: File?
        get() = cameraImageFile
        set(value) {
            cameraImageFile = value
        }

    fun setActivityShareInfo(activityShareInfo: ActivityShareInfo?) {
        this.activityShareInfo = activityShareInfo
    }

    override fun setBackShowPending(isToOk: Boolean) {
        this.isToOk = isToOk
    }

    /**
     * Opens the url through PageJumpUtil.openUrl instead of stacking it with openMultiWindow.
     */
    override fun loadUrlInNewWindow(url: String, isRemoveAllView: Boolean) {
        PageJumpUtil.openUrl(context, url, null)
    }

    fun isHideShare(): Boolean {
        return isHideShare
    }

    override fun setActivityCodeValue(appointId: String?) {
        this.appointId = appointId
    }

    override fun isHideBackButtonState(): Boolean {
        return isHideBack
    }


    /**
     * 微信绑定操作
     */
    private fun bindWechat(informationInfo: ConfigurationInformationInfo) {
        // Two paths are chosen by AppConfig.isDebugMode. Both send the WeChat code, the config
        // state, the cached token and the package name, and a missing code or token is sent as "".
        if (ObjectUtils.isEmpty(informationInfo)) {
            return
        }
        // Normal path: a non-empty userAuthentication result marks the user as authenticated
        // through onWechatAuthSuccess.
        if (!AppConfig.isDebugMode) {
            val params = RequestParams.getStringParams(context)
            params.put("code", wxCode ?: "")
            val state: String = informationInfo.getState()
            params.put("state", state)
            params.put("token", SystemUserCache.cache?.token ?: "")
            params.put("packageName", PackageHelper.getPackageName(requireContext()))
            webViewModel.userAuthentication(params)
                .observe(this) { result ->
                    if (!ObjectUtils.isEmpty(result)) {
                        onWechatAuthSuccess()
                    }
                }
        } else {
            // The flag is cleared before the request, so only one bind follows each time it is
            // set. On a response, the code, state, token and isAuthentication "1" go to the page
            // as JSON through "appWebViewShow", and a success toast appears.
            AppConfig.isDebugMode = false
            val params = RequestParams.getStringParams(context)
            params.put("code", wxCode ?: "")
            val state: String = informationInfo.getState()
            params.put("state", state)
            params.put("token", SystemUserCache.cache?.token ?: "")
            params.put("packageName", PackageHelper.getPackageName(requireContext()))
            webViewModel.weChatBindAction(params)
                .observe(this) { _ ->
                    if (context != null) {
                        val jsonparam: MutableMap<String, String> = HashMap()
                        jsonparam.put("code", wxCode ?: "")
                        val bindState: String = informationInfo.getState()
                        jsonparam.put("state", bindState)
                        jsonparam.put("token", SystemUserCache.cache?.token ?: "")
                        jsonparam.put("isAuthentication", "1")
                        val json: String? = JsonUtils.toJsonWithNulls(jsonparam)
                        webView?.let {
                            WebJsInvoker.runJsWithParam(it, "appWebViewShow", json!!)
                        }
                        ToastUtils.showAppToast("微信绑定成功~")
                    }
                }
        }
    }

    /**
     * 调用系统相册-选择图片
     */
    private fun openGallery() {
        // Starts a chooser for openable image content. The picked Uri comes back in
        // onActivityResult under ALBUM_SELECT_CODE.
        val mimeType: String = "image/*"
        val intent: Intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType(mimeType)
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), ALBUM_SELECT_CODE)
    }

    /**
     * 调用相机拍照
     */
    private fun openCamera() {
        val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var imageUri: Uri? = null
        // EXTRA_OUTPUT and a new cameraImageFile are set only when external storage is ready.
        // Otherwise the intent has no output Uri and cameraImageFile keeps its earlier value.
        if (StorageUtil.isExternalStorageReady()) {
            val imageFile: File = File(StorageUtil.getStorageDir(), cameraImageName)
            this.cameraImageFile = imageFile
            // Android N and later need a FileProvider content Uri plus a read-grant flag for the
            // camera app; older versions take a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = context?.let {
                    FileProvider.getUriForFile(
                        it,
                        getActivity()?.packageName + ".fileProvider", imageFile
                    )
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                imageUri = Uri.fromFile(imageFile)
            }
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE)
            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            }
        }
        startActivityForResult(intent, CAMERA_SELECT_CODE)
    }

    /**
     * 打开文件选择器
     *
     * @param capture    是否用照片的方式(即在打开选择的activity时，参数是直接通过拍照获取到照片资源)
     */
    private fun openFileChooser(acceptType: String?, capture: Boolean) {
        if (!TextUtils.isEmpty(acceptType) && acceptType == "image/*") {
            if (capture) {
                // 直接拍照获取图片
                openCamera()
            } else {
                //选择相册图片
                openGallery()
            }
        }
    }

    /**
     * 加载的布局
     */
    private fun registerLoadSir(webView: WebView, url: String?) {
        // Wraps contentLayout in a new LoadSir service, replaces loadService and shows success
        // right away. The error and empty pages appear only from onPageFinished.
        val service: LoadService<*>? = LoadSir.getDefault().register(
            binding?.contentLayout,
            Callback.OnReloadListener { v: View? ->
                loadService?.showCallback(LoadingCallback::class.java)
                // On retry, the loading page is shown and the url captured at registration is
                // reloaded into the WebView passed in here, not into whatever this.webView later
                // points to.
                webView.loadUrl(url)
            })
        this.loadService = service
        service?.showSuccess()
    }

    /**
     * 显示分享窗口
     */
    private fun showShareDialog(title: String?, content: String?, url: String?, imgUrl: String?) {
        // The share panel offers exactly these five targets.
        val displaylist = arrayOf(
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE,
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA
        )
        val shareListener: UMShareListener = object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {
            }

            override fun onResult(share_media: SHARE_MEDIA) {
                ToastUtils.showAppToast("分享成功")
                TrackingEvent.trackEventWithValue(
                    context,
                    "活动页面_分享成功",
                    share_media.name
                )
                // The share result is reported only while the fragment has a non-empty page url.
                if (!TextUtils.isEmpty(this@WebViewFragment.url)) {
                    val jsonparam = RequestParams.getStringParams(context)
                    jsonparam.put("type", share_media.name)
                    webViewModel.shareReport(jsonparam)
                }
            }

            // On an error, a toast appears only when the chosen app is not installed. QZONE is
            // checked under its own media type but shows the QQ message.
            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                if (SHARE_MEDIA.WEIXIN == share_media) {
                    if (!UMShareAPI.get(context)
                            .isInstall(getActivity(), SHARE_MEDIA.WEIXIN)
                    ) {
                        ToastUtils.showAppToast("未安装微信")
                    }
                } else if (SHARE_MEDIA.QQ == share_media) {
                    if (!UMShareAPI.get(context).isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                        ToastUtils.showAppToast("未安装QQ")
                    }
                } else if (SHARE_MEDIA.QZONE == share_media) {
                    if (!UMShareAPI.get(context).isInstall(getActivity(), SHARE_MEDIA.QZONE)) {
                        ToastUtils.showAppToast("未安装QQ")
                    }
                } else if (SHARE_MEDIA.WEIXIN_CIRCLE == share_media) {
                    if (!UMShareAPI.get(getActivity())
                            .isInstall(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE)
                    ) {
                        ToastUtils.showAppToast("未安装微信")
                    }
                }
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
                ToastUtils.showAppToast("分享取消了")
                TrackingEvent.trackEventWithValue(
                    context,
                    "活动页面_分享取消",
                    share_media.name
                )
            }
        }
        val web = UMWeb(url)
        web.setTitle(title) //标题
        web.setThumb(UMImage(context, imgUrl)) //缩略图
        web.setDescription(content) //描述
        ShareAction(getActivity())
            .setDisplayList(*displaylist)
            .setCallback(shareListener)
            .withMedia(web)
            .open()
    }

    inner class CustomWebViewClient : WebViewClient() {
        /**
         * Each navigation resets the hide-back, hide-share and right-button flags. A pending
         * isToOk shows the back button once and is then cleared.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            isHideBack = false
            isHideShare = false
            isHideRight = false
            if (isToOk) {
                isToOk = false
                setBackButtonVisible(false)
            }
            if (!TextUtils.isEmpty(url)) {
                // http, https and ftp urls stay inside the WebView (false). The "obj" bridge is
                // attached for the app's own host and removed for any other host.
                if (url.startsWith("http")
                    || url.startsWith("https")
                    || url.startsWith("ftp")
                ) {
                    // 原生接口只留给应用自己域名的网页
                    if (PageJumpUtil.isAppHost(url)) {
                        view.addJavascriptInterface(JavaScriptCallback(this@WebViewFragment), "obj")
                    } else {
                        view.removeJavascriptInterface("obj")
                    }
                    return false
                } else {
                    // Any other scheme goes to startActivity as an Intent carrying the Uri. If
                    // that fails, for example with no app to handle it, the error is printed and
                    // the WebView still doesn't load the url (true).
                    try {
                        val uri: Uri? = Uri.parse(url)
                        val intent: Intent = Intent()
                        intent.setData(uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
            }
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The page title becomes the action bar title. A title containing "支付" removes the
            // share icon.
            actionBar?.setMiddleTitleColorRes(view.getTitle(), R.color.black_000000)
            if (!TextUtils.isEmpty(view.getTitle()) && view.getTitle().contains("支付")) {
                actionBar?.setShareResource(null)
            } else {
                // The share icon is added only when the right title is empty and either
                // suspensionBallInfo or activityShareInfo is set.
                if (TextUtils.isEmpty(actionBar?.rightTitle?.text)) {
                    if (suspensionBallInfo != null || activityShareInfo != null) {
                        val currentContext = context
                        if (currentContext != null) {
                            val drawable: Drawable? = ContextCompat
                                .getDrawable(currentContext, R.drawable.fenxiang_bai)
                            actionBar?.setShareResource(drawable)
                        }
                    }
                }
            }
            // An error recorded during the load is shown here, once, after the page finishes. For
            // example, if the network is down, onReceivedError sets errorPending and this shows
            // ErrorCallback; with a connection it shows EmptyCallback.
            if (errorPending) {
                errorPending = false
                val callbackClass = if (!NetworkState.isConnected()) {
                    ErrorCallback::class.java
                } else {
                    EmptyCallback::class.java
                }
                loadService?.showCallback(callbackClass)
            }
        }

        override fun onReceivedError(
            view: WebView, errorCode: Int,
            description: String, failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // Only records the failure. The LoadSir page is chosen in onPageFinished.
            errorPending = true
            loadFailed = true
        }

        override fun onReceivedSslError(
            view: WebView, handler: SslErrorHandler,
            error: SslError
        ) {
            // Cancelling stops any page whose certificate fails, so it is never shown.
            handler.cancel()
        }
    }

    inner class CustomWebChromeClient(activity: Context) : WebChromeClient() {
        val activity: Context

        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissionsCallback
        ) {
            // Each answer passes retain = false, so the choice is not remembered and the next
            // request from the same origin asks again. Dismissing the dialog counts as a refusal.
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

        init {
            this.activity = activity
        }
    }

    //调用微信登录后返回
    @Subscribe
    fun wxLoginEvent(wx: WxLoginEvent) {
        // Any loading dialog is closed first. An empty event or code shows "绑定失败" and stops.
        dismissLoadingDialog()
        if (ObjectUtils.isEmpty(wx) || TextUtils.isEmpty(wx.code)) {
            ToastUtils.showAppToast("绑定失败")
            return
        }
        // A repeat of the code already handled is ignored, so duplicate events don't bind twice.
        if (!TextUtils.isEmpty(wxCode) && TextUtils.equals(wxCode, wx.code)) {
            return
        }
        wxCode = wx.code
        val params = RequestParams.getStringParams(context)
        params.put("packageName", PackageHelper.getPackageName(requireContext()))
        // Fetches the "wechat" configuration and then calls bindWechat with it. A null LiveData or
        // a null result ends the flow quietly.
        val data = webViewModel.configuration("wechat", params)
        if (data == null) {
            return
        }
        data.observe(this) { informationInfo ->
            if (informationInfo != null) {
                bindWechat(informationInfo)
            }
        }
    }

    //微信发送到指定页面后返回
    @Subscribe
    fun wxShareSuccess(wx: WxShareEvent) {
        // A WeChat share is reported with type "WEIXIN" only when a user cache exists.
        if (SystemUserCache.cache != null) {
            val params = RequestParams.getStringParams(context)
            params.put("type", "WEIXIN")
            webViewModel.shareReport(params)
        }
    }

    /**
     * webView设置属性
     */
    fun configWebView(webView: WebView) {
        // Every WebView in this fragment, main or stacked, gets its settings, clients and bridge
        // here. The chrome client is skipped while the fragment has no context.
        val cookieManager: CookieManager = CookieManager.getInstance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true)
        } else {
            cookieManager.setAcceptCookie(true)
        }
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        webView.getSettings()
            .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS) //将文字渲染到适合View的大小
        webView.getSettings().setPluginState(WebSettings.PluginState.ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http sub-resources on Lollipop and
            // later.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        // 设置网页是否能执行 JavaScript 脚本，默认为 false
        webView.getSettings().setJavaScriptEnabled(true)
        // 设置 DomStorage 缓存可用性
        webView.getSettings().setDomStorageEnabled(true)
        // 设置 WebView 是否开启缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        // 设置网页是否支持内容缩放
        webView.getSettings().setUseWideViewPort(true)
        webView.getSettings().setLoadWithOverviewMode(true)
        webView.getSettings().setSupportZoom(false)
        webView.getSettings().setSupportMultipleWindows(false)
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)

        val currentContext = context
        if (currentContext != null) {
            webView.setWebChromeClient(CustomWebChromeClient(currentContext))
        }
        // 设置 WebViewClient
        webView.setWebViewClient(CustomWebViewClient())
        webView.setHorizontalScrollBarEnabled(false) //水平不显示滚动条
        webView.setVerticalScrollBarEnabled(false) //垂直不显示滚动条
        // The "obj" bridge is installed here for every WebView. shouldOverrideUrlLoading later
        // keeps or removes it per navigation.
        webView.addJavascriptInterface(JavaScriptCallback(this), "obj")
    }

    fun onWechatAuthSuccess() {
        // When attached, this sets the minimum sum to 1, stores isAuthentication = "1" and shows a
        // toast. When detached, it does nothing.
        val currentContext: Context? = context
        if (currentContext != null) {
            SystemUserCache.setMinimumSum(1)
            ApkIndex.getInstance(currentContext)
                .putString("isAuthentication", "1")
            ToastUtils.showAppToast("微信认证成功~")
        }
    }
}
