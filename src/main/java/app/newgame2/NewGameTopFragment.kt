/*
 * Shows a paged list of top new games for a data id and keeps each row's download state and
 * progress in step with download events. newInstance stores the id in the arguments, and
 * afterInitViews copies it onto the AppListVm that onAttachedHook stored and getViewModel hands to
 * the base class. The message overrides cast payloads to AppInfo and pass them to the adapter.
 * They match the new-game start list, except that a null payload or id is checked against AppCache
 * as -1 rather than 0.
 */
package app.newgame2

import android.os.Bundle
import app.base.BasePageLoadViewModel
import app.databinding2.UserHeaderBinding as NewGameTopBinding
import app.download4.BaseEventListFragment
import app.newgame.AppListVm
import appcenter.adapter.AppColumnListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import download.cache.AppCache
import com.chad.library.adapter.base.BaseQuickAdapter

open class NewGameTopFragment : BaseEventListFragment<AppInfoEntity, NewGameTopBinding>() {
    private var columnListAdapter: AppColumnListAdapter? = null

    private var viewModel: AppListVm? = null

    /**
     * Holds the argument value after afterInitViews has read it.
     */
    var dataId: String? = null

    companion object {
        const val PAGE_SIZE = 10

        const val DATA_ID_KEY = "data_id"
        /**
         * A null id stays null and is later passed to the view model as null.
         */
        fun newInstance(data: String?): NewGameTopFragment {
            val fragment = NewGameTopFragment()
            val bundle = Bundle()
            bundle.putString(DATA_ID_KEY, data)
            fragment.arguments = bundle
            return fragment;
        }
    }

    override fun onAttachedHook() {
        // getViewModel returns this field, so the base class sees null until this hook has run.
        viewModel = getViewModel(AppListVm::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_new_game_top
    }

    override fun getRecyclerViewId(): Int {
        return R.id.new_game_top_recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.new_game_top_refresh_layout
    }

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        val title = getString(R.string.new_game_top)
        columnListAdapter = AppColumnListAdapter(null, title)
        return columnListAdapter
    }

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return viewModel
    }

    override fun afterInitViews() {

        if (arguments != null) {
            dataId = arguments?.getString(DATA_ID_KEY)
            // If viewModel is still null here, the id is kept only in the dataId field.
            viewModel?.dataId = dataId
        }
    }

    override fun onDataMessage(data: Any?) {
        // Refreshes the row state without checking AppCache; a non-null payload that is not an
        // AppInfo makes the cast throw.
        columnListAdapter?.refreshItemState(data as AppInfo?)
    }

    override fun onSecondaryMessage(data: Any?) {
        // A null payload or id is checked as -1, so progress is applied only when that id is
        // cached.
        if (AppCache.isInCache((data as AppInfo?)?.appid ?: -1)) {
            columnListAdapter?.refreshItemProgress(data as AppInfo?)
        }
    }

    override fun onPrimaryMessage(data: Any?): Int {
        if (AppCache.isInCache((data as AppInfo?)?.appid ?: -1)) {
            columnListAdapter?.refreshItemState(data as AppInfo?)
        }
        // Returns 0 whatever the payload.
        return 0
    }


}
