/*
 * Drives a paged home screen built from server templates, plus per-item app lists loaded on
 * demand. onHomeContentLoaded sorts each page response into a toast, an empty view, load-more end
 * or failure, or showTemplates, which caches and replaces rows on the first page and appends rows
 * on later pages. Separately, loadHomeData requests an app list for one adapter position through
 * the subclass's requestLiveData, and handleAppInfo either refreshes that item or retries from
 * page one. Subclasses supply the adapter, refresh layout, page id, view model and request.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.download4.BaseEventFragment
import app.page.JudgePageInTop
import app.util.PublicParams
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import homepage.HomeBaseVM
import homepage.adapter.HomeMultiTypeAdapter

abstract class HomeBaseFragment<T: ViewDataBinding> : BaseEventFragment<T>(), JudgePageInTop {
    /**
     * Renders one page of templates: a refresh replaces every adapter row, while a later page is
     * appended.
     */
    @SuppressLint("CheckResult")
    fun showTemplates(isRefresh: Boolean, pageSize: Int, data: MutableList<BmHomeNewTemplates>) {
        // Both refresh indicators are stopped first, so the spinner ends even when no rows are
        // built.
        setRefreshing(false)
        getRefreshLayout()?.finishRefresh(true)
        var list: List<HomeMultipleTypeModel> ?= null
        // Only refreshed data is passed to saveCacheData under getPageId, so later pages never
        // reach the cache.
        if (isRefresh) {
            activity?.application?.let {
                getTemplateManager()?.saveCacheData(
                    it,
                    getPageId(),
                    data
                )
            }
            list = context?.let {
                HomeMultipleTypeModel.transformTemplatesDatas(
                    it,
                    data)
            }
            getAdapter()?.setNewInstance(list?.toMutableList<HomeMultipleTypeModel?>())
        } else {
            // An empty later page adds nothing but still falls through to loadMoreComplete.
            if (data.isNotEmpty()) {
                list = context?.let {
                    HomeMultipleTypeModel.transformTemplatesDatas(
                        it,
                        data)
                }
                list?.let { getAdapter()?.addData( it) }
            }
        }
        // This runs on every path, so the load-more footer always leaves its loading state after a
        // page is shown.
        getAdapter()?.loadMoreModule?.loadMoreComplete()
    }

    abstract fun getRefreshLayout(): SmartRefreshLayout?
    abstract fun setRefreshing(refreshing: Boolean)

    abstract fun getAdapter(): HomeMultiTypeAdapter?
    abstract fun getPageId(): String
    abstract fun getTemplateManager(): HomeBaseVM?

    abstract fun showToast(msg: String?)

    /**
     * 没有更多数据
     */
    abstract fun onLoadMoreEnd()

    /**
     * 加载更多失败
     */
    abstract fun onLoadMoreFailed()

    /**
     * 显示空view
     */
    abstract fun showEmpty()

    /**
     * The string "1" marks the first page. A null response on page "1" shows a toast, and on page
     * "2" it reports a load-more failure instead.
     */
    fun onHomeContentLoaded(homePageContent: DataHomeContentBean?, pageNum: String) {
        if (homePageContent == null) {
            if (TextUtils.equals("1", pageNum)) {
                showToast(getString(R.string.load_fail_please_wait))
            } else {
                onLoadMoreFailed()
            }
        } else {
            if (TextUtils.equals("1", pageNum)) {
                //首次加载时没有模板数据
                if (null == homePageContent.templates || homePageContent.templates!!.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    //首次加载时有模板数据
                    homePageContent.templates?.let {
                        showTemplates(true,
                            pageSize = homePageContent.pageSize,
                            data = it
                        )
                    }
                }
            } else {
                // A later page with no templates ends paging rather than counting as a failure.
                if (null == homePageContent.templates || homePageContent.templates!!.isEmpty()) {
                    onLoadMoreEnd()
                } else {
                    //加载更多时有模板数据
                    homePageContent.templates?.let {
                        showTemplates(false,
                            pageSize = homePageContent.pageSize,
                            data = it
                        )
                    }
                }

            }
        }
    }


    /**
     * Builds the platform parameters plus paging keys and observes the subclass's request, which
     * must report its result as a list or as null.
     */
    fun loadHomeData(
        context: Context,
        position: Int,
        pageNum: String,
        pageSize: String,
        dataId: String
    ) {
        val params: MutableMap<String, String> = PublicParams.buildPlatformParams(context)
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["dataId"] = dataId
        val appInfoEntityListLiveData = requestLiveData(position, params)
        // The observer is tied to this fragment's lifecycle, and each call adds another observer
        // to the returned LiveData.
        appInfoEntityListLiveData?.observe(this) { appInfoEntityList: List<AppInfoEntity>? ->
            if (appInfoEntityList == null) {
                //请求失败时传入null，分页参数从请求中取回
                handleAppInfo(
                    context, position, params["pageNum"], params["pageSize"], params["dataId"],
                    null,
                )
            } else {
                handleAppInfo(
                    context, position, params["pageNum"], params["pageSize"], params["dataId"],
                    appInfoEntityList,
                )
            }
        }
    }

    /**
     * A null return means the request is not observed, so handleAppInfo never runs.
     */
    abstract fun requestLiveData(position: Int, params: MutableMap<String, String>): MutableLiveData<List<AppInfoEntity>?>?



    /**
     * 处理应用列表请求结果
     *
     */
    private fun handleAppInfo(
        context: Context,
        position: Int,
        pageNum: String?,
        pageSize: String?,
        dataSetId: String?,
        appInfoEntityList: List<AppInfoEntity>?,
    ) {
        // A non-empty list only refreshes the item at position through a payload.
        if (!ObjectUtils.isEmpty(appInfoEntityList)) {
            getAdapter()?.refreshItemPayload(position, appInfoEntityList)
        } else {
            // For example, an empty result for pageNum "3" sets the position's entry to 0 and
            // reloads page "1", using "10" and "0" when the size or id is missing. An empty page
            // "1" stops here, which ends the retries.
            if (null == pageNum || 1 != pageNum.toInt()) {
                // 列表为空且不是第一页时，从第一页重新请求
                getAdapter()?.sparsePositions?.put(position, 0)
                loadHomeData(context, position, "1", pageSize ?: "10", dataSetId ?: "0")
            }
        }
    }


}
