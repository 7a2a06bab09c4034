/*
 * Renders one home-feed row as a Banner carousel of BmHomeAppInfoEntity items and opens the page
 * of the item that is tapped. convert sizes the banner from the largest adHeight in the model's
 * list, hands the list to HomeGameBannerAdapter and installs a click listener. A tap goes through
 * the companion's onBannerClick and openBannerEntity into the private openBannerApp. openBannerApp
 * uses the provider's context and the model's statisticsType to check connectivity, record
 * tracking events and jump to the entry's jumpUrl.
 */
package app.homepage.provider

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import app.home.banner.HomeGameBannerAdapter
import app.download3.NetworkState
import app.util.DensityUtils
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.chad.library.adapter.base.provider.BaseItemProvider

class BannerImgGameProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * Key the multi-type adapter uses to route models to this provider.
     */
    override val itemViewType: Int get() = 111

    override val layoutId: Int get() = R.layout.bm_item_banner_with_game_container

    /**
     * A null model or list returns before any view is touched, so a recycled holder keeps what it
     * showed before.
     */
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        if (model == null || model.homeAppInfoDatas == null) {
            return
        }

        //设置banner大小
        val banner = helper.getView<Banner<BmHomeAppInfoEntity, HomeGameBannerAdapter>>(R.id.banner)
        var sortedAdHeigthList: List<BmHomeAppInfoEntity>? = null
        var height = DensityUtils.dipToPx(context, 266f)
        if (model.homeAppInfoDatas != null && model.homeAppInfoDatas!!.size > 0) {
            //根据asHeigth 排序取最大值
            sortedAdHeigthList =
                if (model.homeAppInfoDatas == null) null else model.homeAppInfoDatas!!.sortedWith(
                    AdHeightComparator()
                )

            var adHeight = 0
            // Index 0 exists because the enclosing check requires at least one entry, and the
            // descending sort puts the largest adHeight there.
            val maxAdHeightEntity = if (sortedAdHeigthList == null) null else sortedAdHeigthList!![0]
            if (maxAdHeightEntity != null) {
                adHeight = maxAdHeightEntity!!.adHeight
            }

            // adHeight above 400 uses 400dp; zero or negative falls back to
            // 266dp; otherwise adHeight is converted from dp. E.g. heights 120 and 300 give
            // dipToPx(300).
            height = if (adHeight > 400) DensityUtils.dipToPx(context, 400f) else if (adHeight <= 0) DensityUtils.dipToPx(
                context,
                266f
            ) else DensityUtils.dipToPx(
                context, adHeight.toFloat()
            )

        }

        val params = banner.getLayoutParams()
        if (params != null) {
            params!!.height = height
        }
        banner.setLayoutParams(params)

        // The adapter gets the unsorted list, so slides keep the model's order; the sorted copy
        // only feeds the height.
        banner.setAdapter(HomeGameBannerAdapter(model.homeAppInfoDatas))
        banner.setBannerGalleryEffect(8, 8)
        banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        banner.setOnBannerListener(OnBannerListener<BmHomeAppInfoEntity> { data, position ->
            onBannerClick(this@BannerImgGameProvider, model, data, position)
        })
    }

    /**
     * Orders entries from largest to smallest adHeight because compareValues gets its arguments
     * swapped; e.g. 120, 300, 50 sort to 300, 120, 50.
     */
    private class AdHeightComparator : Comparator<BmHomeAppInfoEntity> {
        override fun compare(o1: BmHomeAppInfoEntity, o2: BmHomeAppInfoEntity): Int {
            return compareValues(o2.adHeight, o1.adHeight)
        }
    }

    private fun openBannerApp(context: Context, itemEntity: BmHomeAppInfoEntity?, statisticsType: String?) {
        // The network check runs before the null check, so an offline tap shows the error toast
        // even without an entity.
        if (!NetworkState.isConnected()) {
            ToastUtils.showToast(context, context.getString(R.string.network_err))
            return
        }
        if (itemEntity == null) {
            return
        }

        // A null statisticsType skips this tracking call, and a missing name is sent as an empty
        // string.
        if (statisticsType != null) {
            TrackingEvent.trackEventWithValue(context, statisticsType, itemEntity.name ?: "")
        }
        // Only entries with a non-empty jumpUrl navigate; the name goes in under both name and
        // title, and the detail event is logged after the jump only when a name exists.
        if (!TextUtils.isEmpty(itemEntity!!.jumpUrl)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", itemEntity!!.jumpType)
            bundle.putString("name", itemEntity!!.name)
            bundle.putString("title", itemEntity!!.name)
            PageJumpUtil.jump(context, itemEntity!!.jumpUrl, bundle)
            itemEntity.name?.let {
                EventLogger.logEvent(statisticsType, "_进入应用详情", TrackingEvent, context, it)
            }
        }
    }

    companion object {
        fun onBannerClick(
            provider: BannerImgGameProvider,
            model: HomeMultipleTypeModel,
            data: BmHomeAppInfoEntity?,
            position: Int
        ) {
            openBannerEntity(provider, model, data, position)
        }

        fun openBannerEntity(
            provider: BannerImgGameProvider,
            model: HomeMultipleTypeModel,
            data: BmHomeAppInfoEntity?,
            position: Int
        ) {
            // Null data does nothing; the position is not used past this point.
            val itemEntity = data
            if (itemEntity != null) {
                provider.openBannerApp(provider.context, itemEntity, model.statisticsType)
            }
        }
    }
}
