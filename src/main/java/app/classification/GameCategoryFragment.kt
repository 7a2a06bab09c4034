package app.classification

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.base.BasePageLoadViewModel
import app.config2.AppConfig
import app.databinding2.FragmentCommonGameCategoryBinding
import app.list.BaseListFragment
import app.util.PublicParams
import appcenter.adapter.AppInfoAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * A category's games under the filters its host passes (custom category, feature property, tag,
 * filter rule and package size range), page by page.
 */
open class GameCategoryFragment : BaseListFragment<AppInfoEntity, FragmentCommonGameCategoryBinding>() {

    @get:JvmName("getGameCategoryVM")
    val viewModel: GameCategoryVM by viewModels()

    var title: String? = null
    var customCategoryId = -1
    var featurePropertyId = -1
    var tagId = -1
    var filterRule = 0
    var rule: String? = "hot"
    var sizeStart = 0L
    var sizeEnd = 0L

    override fun getLayoutResId(): Int = R.layout.fragment_common_game_category

    override fun getRefreshLayoutId(): Int = 0

    override fun getRecyclerViewId(): Int = R.id.rv_type_list

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder> =
        AppInfoAdapter(null).apply { loadMoreModule.preLoadNumber = 6 }

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity> = viewModel

    override fun initViews() {
        arguments?.let {
            title = it.getString("title")
            customCategoryId = it.getInt("customCategoryId", -1)
            featurePropertyId = it.getInt("featurePropertyId", -1)
            tagId = it.getInt("tagId", -1)
            filterRule = it.getInt("filterRule", 0)
            sizeStart = it.getLong(AppConfig.packageSizeStartKey, 0L)
            sizeEnd = it.getLong(AppConfig.packageSizeEndKey, 0L)
        }
        viewModel.params = buildParams()
        super.initViews()
    }

    /** The request for the current filters; -1 ids and an empty size range are left out. */
    private fun buildParams(): MutableMap<String, Any> {
        val map = PublicParams.buildParams(context)
        if (customCategoryId != -1) map["customCategoryId"] = customCategoryId
        if (featurePropertyId != -1) map["featurePropertyId"] = featurePropertyId
        if (tagId != -1) map["gameTagId"] = tagId
        rule?.let { map["rule"] = it }
        map["filterRule"] = filterRule
        map["packageSizeStart"] = sizeStart
        map["packageSizeEnd"] = if (sizeEnd > 0) sizeEnd else Long.MAX_VALUE
        return map
    }

    /** Sends the request again from the first page with the filters as they now stand. */
    fun refreshArguments() {
        viewModel.params = buildParams()
        refreshData()
    }

    companion object {
        fun newInstance(bundle: Bundle?): GameCategoryFragment =
            GameCategoryFragment().apply { arguments = bundle }
    }
}
