/*
 * Lists AppInfoEntity items for one data id and optional feature property ids, showing the shared
 * AppInfoCache list before the first load finishes. initViews builds the adapter from that cache
 * and copies the arguments into the view model before the base setup runs. Each refreshed list is
 * written back through CouponCache and into AppInfoCache, so the next instance starts from it.
 */
package app.classification

import appcenter.adapter.DalviVelTagAdapter
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import cache.AppInfoCache
import cache.CouponCache
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.list.BaseListFragment
import app.dalvivel.DalviVelFeatureListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter as BaseItemAdapter
import app.databinding2.FragmentZeroYuanListBinding

/**
 * Description:One Yuan Tag Fragment
 */
class DalviVelTagFragment : BaseListFragment<AppInfoEntity, FragmentZeroYuanListBinding>() {

    companion object {
        private const val ARG_DATA_ID = "data_id"
        private const val ARG_FEATURE_PROPERTY_IDS = "featurePropertyIds"

        fun newInstance(dataId: Int, featurePropertyIds: IntArray?) =
            DalviVelTagFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_DATA_ID, dataId)
                    putIntArray(ARG_FEATURE_PROPERTY_IDS, featurePropertyIds)
                }
            }
    }

    private val listViewModel by viewModels<DalviVelFeatureListViewModel>()
    private val couponCache by viewModels<CouponCache>()
    private var tagAdapter: DalviVelTagAdapter? = null

    override fun getRecyclerViewId() = R.id.recycler_view

    override fun getRefreshLayoutId() = R.id.refresh_layout

    /**
     * Returns tagAdapter as it stands when called, which is null until initViews assigns it.
     */
    override fun createAdapter(): BaseItemAdapter<AppInfoEntity, BaseViewHolder>? {
        return tagAdapter
    }

    override fun onDataLoaded(isRefresh: Boolean, list: List<AppInfoEntity>?) {
        super.onDataLoaded(isRefresh,  list)
        // Only a refresh replaces the caches, not a later page. The as? cast yields null when the
        // list is not a MutableList, and AppInfoCache then holds null.
        if (isRefresh && context != null) {
            getZeroYuanViewModel().saveCache(requireContext(), "dalviVel", list as? MutableList<AppInfoEntity>)
            AppInfoCache.cachedAppInfos = list as? MutableList<AppInfoEntity>
            Log.i("Sam.Rivera", "新数据")
        }
    }

    override fun getViewModel(): DalviVelFeatureListViewModel {
        return listViewModel
    }

    override fun getLayoutResId() = R.layout.fragment_zero_yuan_list

    override fun initViews() {
        val cacheInfoList = AppInfoCache.cachedAppInfos
        tagAdapter = DalviVelTagAdapter(cacheInfoList)

        // With a cached list the adapter already has rows, so the create-time loading state is
        // turned off.
        if (AppInfoCache.cachedAppInfos != null) {
            setShowLoadingOnCreate(false)
            Log.i("Sam.Rivera", "有缓存数据")
        }

        getViewModel().dataId = arguments?.getInt(ARG_DATA_ID, 0) ?: 0
        val ids = arguments?.getIntArray(ARG_FEATURE_PROPERTY_IDS)
        // Joins the ids with commas and drops the trailing one, e.g. [3, 7, 9] gives "3,7,9". A
        // null or empty array leaves featurePropertyIds as it was.
        if(ids?.isEmpty() == false) {
            val sb = StringBuilder()
            for (id in ids) {
                sb.append(id)
                sb.append(",")
            }
            getViewModel().featurePropertyIds = sb.substring(0, sb.length - 1)
        }
        // Called last, so the base setup sees tagAdapter and the view model fields already set.
        super.initViews()
    }

    private fun getZeroYuanViewModel() = couponCache
}
