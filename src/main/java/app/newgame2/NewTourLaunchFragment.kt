/*
 * Shows AppInfoEntity items from NewGameListVM through the BaseListFragment setup, supplying the
 * refresh layout, recycler view and layout IDs. The adapter is built with a launch label string
 * and kept in a field so that the section decoration can read its data. That decoration groups
 * rows under headers taken from each entity's date.
 */
package app.newgame2

import android.text.TextUtils
import androidx.fragment.app.viewModels
import app.newgame.NewGameListVM
import app.list.BaseListFragment
import app.databinding2.FragmentNewTourLaunchBinding
import app.ui.SectionItemDecoration
import appcenter.adapter.NewTourLaunchAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

class NewTourLaunchFragment : BaseListFragment<AppInfoEntity, FragmentNewTourLaunchBinding>() {

    private val listViewModel: NewGameListVM by viewModels()
    override fun getRefreshLayoutId(): Int = R.id.refreshLayout
    override fun getRecyclerViewId(): Int = R.id.recycler_view

    private var launchAdapter: NewTourLaunchAdapter? = null
    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder> {
        launchAdapter = NewTourLaunchAdapter(null, getString(R.string.new_game_start))
        return launchAdapter as NewTourLaunchAdapter
    }

    override fun afterInitViews() {
        binding?.rvLaunch?.addItemDecoration(object : SectionItemDecoration(context) {
            override fun getGroupName(position: Int): String {
                // A null adapter, a position beyond the adapter's data, or an empty date all yield
                // an empty group name.
                if (launchAdapter != null && position < launchAdapter?.data?.size ?: 0) {
                    if (!TextUtils.isEmpty(launchAdapter?.data?.get(position)?.date)) return launchAdapter?.data?.get(position)?.date.toString()
                }
                return ""
            }
        })
    }

    override fun getViewModel(): NewGameListVM = listViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_new_tour_launch
}
