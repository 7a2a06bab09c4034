/*
 * Declares what a page hosting web views offers to JavaScriptCallback. It covers access to the
 * host's activity, URL, views and list of web views, plus hooks for the back button, loading,
 * sharing, statistics and appointment choices.
 */
package web.jsbridge

import android.app.Activity
import android.view.ViewGroup
import com.kingja.loadsir.core.LoadService
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.WebView
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import webview.databinding.WebviewMultWindowBinding

/**
 * The page that hosts a web view: what [JavaScriptCallback] asks of it.
 */
interface JavaScriptHost {
    /**
     * Nullable, so callers must handle a host that no longer has an activity.
     */
    fun getActivity(): Activity?
    fun getUrl(): String?
    fun setPageUrl(url: String?)
    fun getType(): String?
    fun getPageMode(): Int
    fun setActivityCodeValue(activityCode: String?)
    fun getActionBar(): BamenActionBar?
    fun getContentBinding(): WebviewMultWindowBinding?
    fun getContentLayout(): ViewGroup?
    fun getWebViewList(): MutableList<WebView>
    /**
     * The refresh layout, load service, suspension ball and pending share info are all nullable,
     * so callers must handle a host that lacks any of them.
     */
    fun getRefreshLayout(): SmartRefreshLayout?
    fun getLoadService(): LoadService<*>?
    fun getSuspensionBall(): SuspensionBallInfo?
    fun getPendingShareInfo(): ActivityShareInfo?
    fun setPendingShareInfo(shareInfo: ActivityShareInfo?)
    fun postTypeStatistic(type: String)
    fun loadUrlInNewWindow(url: String, isRemoveAllView: Boolean)
    fun closeActivity()
    fun onPrepare()
    fun checkUpdate()
    fun onLoadUrl(url: String)
    fun dismissLoading()
    /**
     * The back-button members pair setters with getters: setHideBackButton with
     * isHideBackButtonState, and setAllowBack with isAllowBack.
     */
    fun setBackShowPending(backShowPending: Boolean)
    fun setHideBackButton(hideBackButton: Boolean)
    fun isHideBackButtonState(): Boolean
    fun setBackButtonVisible(isBackHideShow: Boolean)
    fun setAllowBack(allowBack: Boolean)
    fun isAllowBack(): Boolean
    /**
     * Two forms of the appointment choice, one without a date and one with; every value may be
     * null.
     */
    fun onAppointSelected(currAppointId: String?, currAppName: String?)
    fun onAppointSelectedWithDate(currAppointId: String?, currAppName: String?, currAppDate: String?)
}
