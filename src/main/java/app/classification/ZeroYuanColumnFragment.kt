/*
 * Shows a refreshable list of AppInfoEntity items for the data id passed in its arguments, loaded
 * through DalviVelDataListViewModel by the BaseListFragment base. initViews builds the adapter
 * from AppInfoCache.cachedApps, so an earlier result shows at once without the loading view. It
 * also sets the view model's dataId before calling super.initViews(). Each refresh result is
 * written back to that in-memory cache and to CouponCache.
 */
package app.classification

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import appcenter.adapter.ZeroYuanColumnAdapter
import app.list.BaseListFragment
import app.databinding2.FragmentZeroYuanListBinding
import app.dalvivel.DalviVelDataListViewModel
import cache.AppInfoCache
import cache.CouponCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

class ZeroYuanColumnFragment : BaseListFragment<AppInfoEntity, FragmentZeroYuanListBinding>() {
    companion object {
        fun newInstance(dataId: Int): ZeroYuanColumnFragment {
            val fragment = ZeroYuanColumnFragment()
            val bundle = Bundle()
            bundle.putInt("data_id", dataId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val listViewModel: DalviVelDataListViewModel by viewModels()
    var zeroYuanAdapter: ZeroYuanColumnAdapter? = null
    private var dataId: Int? = 0

    /**
     * 子类必须实现此方法，提供列表适配器
     */
    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        // Null until initViews assigns it.
        return zeroYuanAdapter
    }

    /**
     * 获取 RecyclerView 的 ID
     * 子类必须实现此方法
     */
    override fun getRecyclerViewId(): Int = R.id.recycler_view

    /**
     * 获取 RefreshLayout 的 ID
     * 子类必须实现此方法
     */
    override fun getRefreshLayoutId(): Int = R.id.refresh_layout

    /**
     * 获取布局 ID
     * 子类可以重写此方法来提供自定义布局
     */
    override fun getLayoutResId(): Int = R.layout.fragment_zero_yuan_list


    override fun getViewModel(): DalviVelDataListViewModel {
        return listViewModel
    }

    private val couponViewModel: CouponCache by viewModels()
    override fun initViews() {
        zeroYuanAdapter = ZeroYuanColumnAdapter(AppInfoCache.cachedApps)
        AppInfoCache.cachedApps?.let {
            setShowLoadingOnCreate(false)
            Log.i("Alex.Wu", "有缓存数据")
        }
        // Null if there are no arguments; the view model then gets 0.
        dataId = arguments?.getInt("data_id", 0)
        getViewModel().apply {
            this.dataId = this@ZeroYuanColumnFragment.dataId ?: 0

        }
        // Called last so the adapter, loading flag and dataId are set before the base's setup
        // runs.
        super.initViews()
    }

    override fun onDataLoaded(isRefresh: Boolean, data: List<AppInfoEntity>?) {
        super.onDataLoaded(isRefresh, data)
        if (isRefresh) {
            context?.let {
                // This runs only when a context is attached. If data isn't a MutableList, as?
                // gives null, so null is stored.
                couponViewModel.saveCache(requireContext(), "countingCoupons", data as? MutableList<AppInfoEntity>)
                AppInfoCache.cachedApps = data as? MutableList<AppInfoEntity>
                Log.i("Alex.Wu", "新数据")
            }
        }
    }
}
