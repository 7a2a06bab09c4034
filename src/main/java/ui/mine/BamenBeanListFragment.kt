/*
 * Shows a paged list of bean records for the current user. It gives the list base class its ids,
 * adapter and a UserIncomeRequest view model. afterInitViews turns the integer requestParams
 * argument into the view model's transFlag and sets userId from the user cache. It also wraps the
 * refresh layout with LoadSir, whose retry callback shows the loading state and then calls
 * refreshData.
 */
package ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.databinding4.FragmentBamenBeanListBinding
import app.download3.SystemUserCache
import app.list.BaseListFragment
import com.torvenix.pellanix.usercenter.R
import usercenter.adapter.BamenBeanRecordAdapter
import com.torvenix.pellanix.usercenter.bean.useinfo.BamenBeanRecordInfo
import usercenter.vm.UserIncomeRequest
import com.kingja.loadsir.core.LoadSir
import callback.LoadingCallback

class BamenBeanListFragment : BaseListFragment<BamenBeanRecordInfo, FragmentBamenBeanListBinding>() {

    private val viewModelLazy = viewModels<UserIncomeRequest>()

    override fun getRefreshLayoutId() = R.id.refreshLayout

    override fun getRecyclerViewId() = R.id.recycler_view

    override fun createAdapter(): BaseQuickAdapter<BamenBeanRecordInfo, BaseViewHolder>? {
        return recordAdapter
    }

    override fun afterInitViews() {
        // Only 1 and 2 set a flag. Missing arguments give null, a missing key gives 0, and any
        // other value leaves transFlag at the view model's default.
        when (arguments?.getInt("requestParams")) {
            1 -> {
                getViewModel().transFlag = "income"
            }

            2 -> {
                getViewModel().transFlag = "expenditure"
            }
        }

        // If there is no cache instance or its userId is null, userId becomes 0.
        getViewModel().userId = SystemUserCache.getInstance()?.userId ?: 0L

        val loadSir = LoadSir.getDefault()
        // Retrying from a LoadSir error or empty state goes through onRetryClick.
        loadService = loadSir.register(binding?.refreshLayout) { view -> onRetryClick(view) }

    }

    private fun onRetryClick(view: View) {
        // The loading callback is shown before the reload, so the retry view is replaced while
        // refreshData runs.
        loadService?.showCallback(LoadingCallback::class.java)
        refreshData()
    }

    override fun getViewModel() = viewModelLazy.value

    override fun getLayoutResId() = R.layout.fragment_bamen_bean_list

    /**
     * One adapter instance is made when the fragment is constructed, and createAdapter returns
     * that same instance on every call.
     */
    private val recordAdapter = BamenBeanRecordAdapter()

    companion object {
        // requestParams is expected to be 1 for income or 2 for expenditure, as afterInitViews
        // maps it.
        fun newInstance(requestParams: Int): BamenBeanListFragment {
            val fragment = BamenBeanListFragment()
            val bundle = Bundle()
            bundle.putInt("requestParams", requestParams)
            fragment.arguments = bundle
            return fragment
        }
    }
}
