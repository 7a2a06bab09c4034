/*
 * Binds a home-page image carousel row. convert sizes the banner from the entry with the largest
 * ad height, hands the entry list to the carousel adapter and registers a click listener. A click
 * goes through onBannerClick, which drops null entries, to openAppDetail. openAppDetail checks the
 * network, logs a tracking event under the row's statisticsType and opens the entry's jumpUrl.
 * AdHeightComparator supplies the largest-first order used for sizing.
 */
package app.homepage.provider

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import app.download3.NetworkState
import homepage.adapter.BannerGalleryAdapter as HomeBannerAdapter
import app.util.DensityUtils
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.chad.library.adapter.base.provider.BaseItemProvider
import java.util.Comparator

/**
 * @description 首页网游图片 banner
 */
class BannerOnlineGameImgProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int get() {
        return 161
    }

    override val layoutId: Int get() {
        return R.layout.bm_item_banner_online_game_img
    }

    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel?
    ) {
        if (item == null || item.homeAppInfoDatas == null) return
        val banner: Banner<BmHomeAppInfoEntity, HomeBannerAdapter> = helper.getView(R.id.banner)

        // Default height of 182dp, kept when the entry list is empty.
        var top: Int = DensityUtils.dp2px(context, 182f)
        if (item.homeAppInfoDatas != null && (item.homeAppInfoDatas?.size ?: 0) > 0) {
            // 按广告高度最大的一项计算 banner 高度
            var list  = item.homeAppInfoDatas?.sortedWith(
                AdHeightComparator()
            )
            // After the largest-first sort, the first entry holds the biggest adHeight; for
            // heights 150, 400 and 90 this reads 400.
            val adHeight = if (list != null) (list[0]?.adHeight ?: 0) else 0
            // Heights above 320 are capped at 320dp, zero or negative heights fall back to 182dp,
            // and anything else is used as dp, so 400 gives 320dp and 150 gives 150dp.
            top = if (adHeight > 320) {
                DensityUtils.dp2px(context, 320f)
            } else {
                if (adHeight <= 0) {
                    DensityUtils.dp2px(context, 182f)
                } else {
                    DensityUtils.dp2px(context, adHeight.toFloat())
                }
            }
        }
        //设置 banner 高度
        val params: ViewGroup.LayoutParams? = banner.layoutParams
        if (params != null) {
            params.height = top
        }
        banner.layoutParams = params

        // 设置 banner 数据源
        banner.setAdapter(HomeBannerAdapter(item.homeAppInfoDatas))
        // Keeps the carousel's child views from taking focus.
        banner.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        //设置指示器
        banner.setIndicator(RectangleIndicator(context))
        //设置轮播点击监听
        banner.setOnBannerListener { data: BmHomeAppInfoEntity?, position: Int ->
            onBannerClick(
                this, item, data, position
            )
        }
    }

    companion object {
        private fun onBannerClick(
            provider: BannerOnlineGameImgProvider,
            item: HomeMultipleTypeModel,
            data: BmHomeAppInfoEntity?,
            position: Int,
        ) {
            // A null entry ends the click with no toast, tracking or jump.
            if (data == null) return
            provider.openAppDetail(provider.context, data, item.statisticsType)
        }
    }

    private fun openAppDetail(
        context: Context,
        entity: BmHomeAppInfoEntity?,
        page: String?
    ) {
        // Without a network only a toast is shown; no tracking event is sent and no page opens.
        if (!NetworkState.isNetworkAvailable()) {
            ToastUtils.showToast(context, context.getString(R.string.network_err))
            return
        }
        if (entity == null) return
        if (page != null) {
            TrackingEvent.trackEventWithValue(context, page, entity.name ?: "")
        }
        // An empty jumpUrl still records the tracking event above but opens nothing; otherwise the
        // bundle carries jumpType and the entry name under both name and title.
        if (!TextUtils.isEmpty(entity.jumpUrl)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", entity.jumpType)
            bundle.putString("name", entity.name)
            bundle.putString("title", entity.name)
            PageJumpUtil.jump(context, entity.jumpUrl, bundle)
        }
    }



    /**
     * Orders entries by adHeight from largest to smallest: comparing an entry with 100 against one
     * with 300 returns a positive value, so the 300 entry sorts first.
     */
    class AdHeightComparator : Comparator<BmHomeAppInfoEntity> {
        override fun compare(o1: BmHomeAppInfoEntity, o2: BmHomeAppInfoEntity): Int {
            // 降序排列，所以交换比较
            return Integer.compare(o2.adHeight, o1.adHeight)
        }
    }

}
