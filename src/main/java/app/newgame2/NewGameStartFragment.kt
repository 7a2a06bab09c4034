/*
 * Lists newly launched games under date section headers and keeps each row's download state and
 * progress in step with download events. BaseEventListFragment loads pages through the
 * NewGameListVM that onAttachedHook stores and getViewModel returns, and it shows them with the
 * adapter from createAdapter. The three message overrides cast their payload to AppInfo and
 * forward it to that adapter. State and progress updates from the two later hooks apply only to
 * apps that AppCache reports as cached.
 */
package app.newgame2

import android.text.TextUtils
import app.base.BasePageLoadViewModel
import app.databinding2.FragmentNewGameStartBinding
import app.download4.BaseEventListFragment
import app.newgame.NewGameListVM
import app.ui.SectionItemDecoration
import appcenter.adapter.AppColumnListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import download.cache.AppCache
import com.chad.library.adapter.base.BaseQuickAdapter

class NewGameStartFragment : BaseEventListFragment<AppInfoEntity, FragmentNewGameStartBinding>() {

    /**
     * Kept in a field so the section decoration and the message hooks reach the same adapter
     * instance the base class shows.
     */
    private var columnListAdapter: AppColumnListAdapter? = null
    private var viewModel: app.newgame.NewGameListVM? = null

    companion object {
        const val PAGE_SIZE = 10
        fun newInstance(): NewGameStartFragment {
            return NewGameStartFragment()
        }
    }

    override fun onAttachedHook() {
        // getViewModel returns this field, so the base class sees null until this hook has run.
        viewModel = getViewModel(app.newgame.NewGameListVM::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_new_game_start
    }

    override fun getRecyclerViewId(): Int {
        return R.id.new_game_recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.new_game_refresh_layout
    }

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        val title = getString(R.string.new_game_start)
        columnListAdapter = AppColumnListAdapter(null, title)
        return columnListAdapter
    }

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return viewModel
    }

    override fun afterInitViews() {

        binding?.recyclerView?.addItemDecoration(object : SectionItemDecoration(context) {
            override fun getGroupName(position: Int): String {

                // The header is the item's date string; rows with an empty or null date, and
                // positions past the data size, get an empty label.
                if (columnListAdapter != null && position < columnListAdapter?.data?.size ?: 0) {

                    if (!TextUtils.isEmpty(columnListAdapter?.data?.get(position)?.date)) {
                        return columnListAdapter?.data?.get(position)?.date.toString()
                    }
                }
                return ""
            }
        })
    }

    override fun onDataMessage(data: Any?) {
        // Unlike the two hooks below, this one refreshes without checking AppCache; the cast
        // throws ClassCastException for a non-null payload that is not an AppInfo.
        columnListAdapter?.refreshItemState(data as AppInfo?)
    }

    override fun onSecondaryMessage(data: Any?) {
        // Progress is applied only to cached apps; a null payload or id is checked as id 0.
        if (AppCache.isInCache((data as AppInfo?)?.appid ?: 0)) {
            columnListAdapter?.refreshItemProgress(data as AppInfo?)
        }
    }

    override fun onPrimaryMessage(data: Any?): Int {
        if (AppCache.isInCache((data as AppInfo?)?.appid ?: 0)) {
            columnListAdapter?.refreshItemState(data as AppInfo?)
        }
        // Returns 0 whatever the payload.
        return 0
    }


}
