/*
 * Shows a paged, pull-to-refresh list of app entries whose request filters come from the
 * fragment's arguments. After the view model is fetched in onAttachedHook, initViews builds the
 * request map and stores it on the view model before handing off to the base list setup. If the
 * view model is still null when initViews runs, the safe call drops the parameters. The adapter
 * and the view model are handed to the base class through its overrides.
 */
package app.classification

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.activitycenter.GameListViewModel
import app.base.BasePageLoadViewModel
import app.config2.AppConfig
import app.databinding2.PlayOnlineCommentBinding
import app.list.BaseListFragment
import app.util.PublicParams
import appcenter.adapter.AppInfoAdapter

class AppListFragment : BaseListFragment<AppInfoEntity, PlayOnlineCommentBinding>() {

    private var viewModel: GameListViewModel? = null

    override fun getRefreshLayoutId(): Int =
        R.id.refreshLayout

    override fun getRecyclerViewId(): Int =
        R.id.recycler_view

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        appInfoAdapter = AppInfoAdapter(null)
        // The library's load-more module fires when the list is scrolled to within 6 items of its
        // end.
        appInfoAdapter?.loadMoreModule?.preLoadNumber = 6
        return appInfoAdapter
    }

    /**
     * With no arguments, only the shared public parameters are sent. A missing tag or category key
     * reads as 0, and a missing rule reads as "hot". The package size filter spans 0 to
     * Long.MAX_VALUE.
     */
    private fun buildRequestParams(): MutableMap<String, Any> {
        val params = PublicParams.getPublicParams(context)
        arguments?.let {
            params["gameTagId"] = it.getInt(AppConfig.gameTagIdKey)
            params["customCategoryId"] = it.getInt(AppConfig.customCategoryIdKey)
            params["rule"] = it.getString(AppConfig.ruleKey, "hot")
            params["packageSizeStart"] = 0
            params["packageSizeEnd"] = Long.MAX_VALUE
            params["terminal"] = "h5"
        }
        return params
    }

    override fun onAttachedHook() {
        viewModel = getViewModel(GameListViewModel::class.java)

    }

    override fun initViews() {
        // 设置额外的请求参数
        viewModel?.params = buildRequestParams()
        super.initViews()
    }

    /**
     * This is null until onAttachedHook has run.
     */
    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? = viewModel

    companion object {
        /**
         * The bundle is stored unchanged. buildRequestParams later reads it using the AppConfig
         * keys.
         */
        fun newInstance(arguments: Bundle?): AppListFragment {
            val fragment = AppListFragment()
            fragment.arguments = arguments
            return fragment
        }

    }
    override fun getLayoutResId(): Int =
        R.layout.fragment_play_online_comment

    /**
     * createAdapter replaces this on every call.
     */
    var appInfoAdapter: AppInfoAdapter? = null
}
