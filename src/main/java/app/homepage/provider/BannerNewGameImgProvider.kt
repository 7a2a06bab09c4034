/*
 * Binds one home-feed row that shows the model's app entries as an image banner carousel. convert
 * sizes the banner from the tallest entry's adHeight, attaches a new adapter and a rectangle
 * indicator, then registers a click listener. A click passes through onBannerItemClick to
 * jumpToApp, which checks the network first, then jumps to the entry's jumpUrl with a bundle and
 * records a tracking event.
 */
package app.homepage.provider

import homepage.adapter.NewGameBannerAdapter as BannerAdapter
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils
import app.download3.NetworkState
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util.DensityUtils
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent

class BannerNewGameImgProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    /**
     * Reported by itemViewType; the host multi-type adapter sends rows of this type to this
     * provider.
     */
    private val itemType = 134
    override val layoutId = R.layout.bm_item_banner_new_game_container

    override val itemViewType: Int get() {
        return itemType
    }

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // With no app list the view is left untouched and no banner is set up.
        if (model?.homeAppInfoDatas == null) return
        val banner: Banner<BmHomeAppInfoEntity, BannerAdapter> =
            helper.getView(R.id.banner_adv)
        // 获取到不错 准确高度
        val layoutParams = banner.layoutParams
        // Height in dp comes from the largest adHeight, is capped at 620 and falls back to 400
        // when that value is zero or less, then is converted to px; e.g. heights [300, 700] give
        // 620dp, [250, 0] give 250dp, [0] gives 400dp, and an empty list takes the else branch at
        // 400dp.
        var adv_height = if (model.homeAppInfoDatas != null && model.homeAppInfoDatas != null && model.homeAppInfoDatas!!.size > 0) {
            // Sorting in descending order only serves to put the largest adHeight at index 0.
            val adHeightSortedList = model.homeAppInfoDatas?.sortedByDescending { it.adHeight }
            val item = adHeightSortedList?.get(0)?.adHeight ?: 0
            if (item > 620) {
                DensityUtils.dpToPx(context, 620f)
            } else {
                if (item <= 0) {
                    DensityUtils.dpToPx(context, (400).toFloat())
                } else {
                    DensityUtils.dpToPx(context, item.toFloat())
                }
            }
        } else {
            DensityUtils.dpToPx(context, (400).toFloat())
        }

        // Reassigning the params to the banner makes the new height take effect; if there are no
        // params, the height is not changed.
        layoutParams?.height = adv_height
        banner.layoutParams = layoutParams
        banner.setAdapter(BannerAdapter(model.homeAppInfoDatas))
        banner.indicator = RectangleIndicator(context)
        // Blocking descendant focus keeps the banner's pages from taking focus inside the list.
        banner.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Indicator dots are 5dp square with 6dp gaps, centred and lifted 10dp from the bottom.
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(5f))
            .setIndicatorNormalWidth(BannerUtils.dp2px(5f))
            .setIndicatorRadius(20)
            .setIndicatorHeight(BannerUtils.dp2px(5f))
            .setIndicatorSpace(BannerUtils.dp2px(6f))
            .setIndicatorSelectedColor(ContextCompat.getColor(context, R.color.color_f3f4f5))
            .setIndicatorNormalColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setIndicatorMargins(IndicatorConfig.Margins().also {
                it.bottomMargin = BannerUtils.dp2px(10f)
            })

        // The listener captures this bind's model, so a click reports that row's statisticsType.
        banner.setOnBannerListener(OnBannerListener { data, position ->
            onBannerItemClick(model, data, position)
        })

    }

    private fun onBannerItemClick(
        model: HomeMultipleTypeModel,
        data: BmHomeAppInfoEntity?, position: Int,
    ) {
        data?.let {
            jumpToApp(context, it,model.statisticsType)
        }
    }

    /**
     * Offline, only a toast is shown. An entry with a null or empty jumpUrl does nothing and
     * records no event; the event is recorded only after a jump and only when name is non-null.
     */
    private fun jumpToApp(context: Context, app: BmHomeAppInfoEntity?, statisticsType: String?) {
        if (!NetworkState.isConnected()) {
            ToastUtils.showToast(context, context.getString(R.string.network_err))
            return
        }
        if (app==null)return
        if (!TextUtils.isEmpty(app.jumpUrl)) {
            val bundle = Bundle()
            // The name is sent under both "name" and "title".
            bundle.putInt("jumpType", app.jumpType)
            bundle.putString("name", app.name)
            bundle.putString("title", app.name)
            PageJumpUtil.jump(context, app.jumpUrl, bundle)
            app.name?.let {
                TrackingEvent.trackEventWithValue(context, statisticsType + "_进入应用详情", it)
            }
        }
    }
}
