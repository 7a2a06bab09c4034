/*
 * Shows one paged game list and lets its owner narrow it to a package-size range. initViews copies
 * the tab's arguments and the current range into the view model before the base class sets up the
 * list, and only then marks the list ready; setSizeRange before that only stores the range for
 * initViews to pass on.
 */
package app.classification

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.base.BasePageLoadViewModel
import app.databinding2.FragmentAppCommonBinding
import app.list.BaseListFragment
import appcenter.adapter.AppInfoAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * One tab of a rank or filtered list: the games of the tab's "manage_dataid" under its
 * "jump_common_list_filter", page by page.
 */
class SizeFilterFragment : BaseListFragment<AppInfoEntity, FragmentAppCommonBinding>() {

    /**
     * The JvmName keeps this property's getter from clashing with getViewModel(), which returns
     * the same object typed as the base view model.
     */
    @get:JvmName("getSizeFilterVM")
    val viewModel: SizeFilterVM by viewModels()

    override fun getLayoutResId(): Int = R.layout.fragment_app_common

    override fun getRefreshLayoutId(): Int = R.id.app_common_refreshLayout

    override fun getRecyclerViewId(): Int = R.id.app_common_recyclerview

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder> =
        AppInfoAdapter(null).apply { loadMoreModule.preLoadNumber = 6 }

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity> = viewModel

    private var sizeStart = 0L
    private var sizeEnd = Long.MAX_VALUE
    private var listReady = false

    override fun initViews() {
        viewModel.dataId = arguments?.getInt("manage_dataid", 0) ?: 0
        viewModel.filter = arguments?.getString("jump_common_list_filter")
        viewModel.sizeStart = sizeStart
        viewModel.sizeEnd = sizeEnd
        super.initViews()
        listReady = true
    }

    /** Lists only games whose package is [min] to [max] bytes; a list already shown reloads from its first page. */
    fun setSizeRange(min: Long, max: Long) {
        sizeStart = min
        sizeEnd = max
        if (listReady) {
            viewModel.sizeStart = min
            viewModel.sizeEnd = max
            refreshData()
        }
    }

    fun refresh() {
        refreshData()
    }

    companion object {
        fun newInstance(bundle: Bundle?): SizeFilterFragment =
            SizeFilterFragment().apply { arguments = bundle }
    }
}
