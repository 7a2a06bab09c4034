/*
 * Binds one home-list row that shows a carousel of entities: convert sizes the banner from the
 * tallest entity's adHeight, rebuilds its adapter, styles the indicator and sends clicks to
 * openEntity. openEntity checks the network, records a tracking event, then opens the entity's
 * jumpUrl. The autoPlay flag is shared by every row this provider instance binds, so only the
 * earliest binds get the delayed start.
 */
package app.homepage.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import app.util.DensityUtils
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.download3.NetworkState
import homepage.adapter.BannerAdapter2

/**
 * 广告banner
 */
internal class BannerAdvProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    /**
     * Set to false only inside the delayed runnable, so any bind within that first second also
     * stops the banner and posts its own start.
     */
    var autoPlay = true

    override val itemViewType: Int get() {
        return 131
    }

    override val layoutId: Int get() {
        return R.layout.bm_item_banner_adv
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        // A null item or null list returns before anything is touched, so a recycled view keeps
        // whatever it showed last.
        if (item == null || (item.homeAppInfoDatas == null)) return

        val banner = helper.getView<Banner<BmHomeAppInfoEntity, BannerAdapter2>>(R.id.banner_adv)

        // An empty list keeps this 100dp default.
        var height: Int = DensityUtils.dp2px(context, 100f) // 默认高度
        if (null != item.homeAppInfoDatas && item.homeAppInfoDatas!!.size > 0) {
            //排序 找到最大值setHeight

            val tempList = item.homeAppInfoDatas?.sortedByDescending { it.adHeight }

            // The list is sorted in descending order, so index 0 holds the tallest entry; for
            // heights 80, 400 and 0 the max is 400.
            val maxfHeight = tempList?.get(0)?.adHeight ?: 0

            // 最大高度不超过328dp，没有高度时使用100dp
            height = when {
                // The raw adHeight is in dp, so it is capped at 328dp before being converted to
                // pixels, consistently across screen densities.
                maxfHeight > 328 ->  DensityUtils.dp2px(context, 328f)
                // Heights of zero or below fall back to 100dp; for example, 150 becomes 150dp.
                maxfHeight <= 0 -> DensityUtils.dp2px(context, 100f)
                else -> DensityUtils.dp2px(context, maxfHeight.toFloat())
            }

        }
        val layoutParams = banner.getLayoutParams()
        layoutParams?.height = height
        banner.layoutParams = layoutParams

        // A new adapter is built on every bind, so the carousel always reflects the current list.
        banner.setAdapter(BannerAdapter2(item.homeAppInfoDatas))
            .setOnBannerListener { data: Any?, position ->
                if (data is BmHomeAppInfoEntity) {
                    // statisticsType is passed as the tracking category.
                    openEntity(context, data, item.statisticsType)
                }
            }
            .setIndicator(RectangleIndicator(context))
            .setIndicatorSelectedWidth(BannerUtils.dp2px(8f))
            .setIndicatorNormalWidth(BannerUtils.dp2px(4f))
            .setIndicatorHeight(BannerUtils.dp2px(4f))
            .setIndicatorSpace(BannerUtils.dp2px(2f))
            .setIndicatorSelectedColor(-0xff7601)
            .setIndicatorNormalColor(-0x3b3b3c)
            .setIndicatorRadius(4)
        // 首次绑定时先停止轮播，1秒后再开始
        if (autoPlay) {
            // The banner is stopped first so it stays still until the delayed start a second
            // later.
            banner.stop()
            banner.postDelayed({
                banner.start()
                autoPlay = false
            }, 1000)
        }
    }

    /**
     * The network check runs before the null check and the tracking call, so nothing is tracked
     * while offline. Tracking needs a non-null category and sends an empty string when the name is
     * missing. The jump only happens for a non-empty jumpUrl, and the name goes into both "name"
     * and "title".
     */
    fun openEntity(context: Context, entity: BmHomeAppInfoEntity?, categoryName: String?) {

        if (!NetworkState.isNetworkAvailable()) {
            ToastUtils.showToast(context, context.getString(R.string.network_err))
            return
        }

        if (entity == null) return
        categoryName?.let { TrackingEvent.trackEventWithValue(context, it, entity.name ?: "") }
        if (!TextUtils.isEmpty(entity.jumpUrl)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", entity.jumpType)
            bundle.putString("name", entity.name)
            bundle.putString("title", entity.name)
            PageJumpUtil.jump(context, entity.jumpUrl, bundle)
        }
    }
}
