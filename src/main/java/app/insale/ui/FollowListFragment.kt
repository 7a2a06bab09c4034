/*
 * Lists the goods the user follows, with loading and paging from BaseListFragment. A long press
 * remembers the row and sends its goodsId to the view model to unfollow. When unwatchResult
 * answers, that row is removed if the position still exists, and the empty view shows once no rows
 * remain.
 */
package app.insale.ui

import androidx.fragment.app.viewModels
import accounttransaction.adapter.FollowPriceAdapter
import accounttransaction.databinding.AbstractFollowListBinding
import accounttransaction.viewmodel.FollowListViewModel
import app.list.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.FollowPriceBean
import com.torvenix.pellanix.accounttransaction.R

/**
 * 交易记录的“我的关注”：设了期望价的商品；长按取消关注，点开为商品详情（由列表项自己打开）。
 */
class FollowListFragment : BaseListFragment<FollowPriceBean, AbstractFollowListBinding>() {

    private val followViewModel: FollowListViewModel by viewModels()
    private var followAdapter: FollowPriceAdapter? = null
    /**
     * -1 when no unfollow is waiting. Only one position is kept, so a second long press before the
     * answer replaces it.
     */
    private var removedPosition = -1

    override fun getViewModel(): FollowListViewModel = followViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_follw_list

    override fun getRecyclerViewId(): Int = R.id.rv_follow

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun createAdapter(): BaseQuickAdapter<FollowPriceBean, BaseViewHolder> {
        val adapter = FollowPriceAdapter()
        followAdapter = adapter
        // A long press on an item stops following it.
        adapter.setOnItemLongClickListener { _, _, position ->
            removedPosition = position
            val params = HashMap<String, Any>()
            params["goodsId"] = adapter.getItem(position).goodsId
            followViewModel.unwatch(params)
            // Returning true consumes the press, so no click follows it.
            true
        }
        return adapter
    }

    override fun onViewBound() {
        super.onViewBound()
        // Any answer removes the remembered row. The index check skips the removal when the list
        // has shrunk since the press.
        followViewModel.unwatchResult.observe(viewLifecycleOwner) {
            val adapter = followAdapter ?: return@observe
            if (removedPosition in adapter.data.indices) {
                adapter.removeAt(removedPosition)
            }
            removedPosition = -1
            if (adapter.data.isEmpty()) showEmpty()
        }
    }
}
