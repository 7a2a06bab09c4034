/*
 * Binds the home-page carousel row. convert sizes the CycleViewPager, gives it a new BannerAdapter
 * built from the model's entries, and turns on auto-play with a BannerPageTransformer. A tap on a
 * page comes back through the adapter's click listener to openBannerItem. That method needs a
 * network connection, logs a tracking event and opens the entry's jumpUrl.
 */
package app.homepage.provider

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.widget.banner.cyclebanner.CycleViewPager

import app.util.DensityUtils
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.util.ToastUtils
import app.download3.NetworkState
import banner.BannerAdapter
import banner.BannerPageTransformer

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 首页轮播图
 */
class BannerImgProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * Holds only the adapter built by the latest createBannerAdapter call; each bind replaces it.
     */
    private var bannerAdapter: BannerAdapter? = null

    /**
     * 条目点击事件
     */
    fun openBannerItem(context: Context, bannerItemList: List<BmHomeAppInfoEntity>?, position: Int, statisticsType: String?) {
        // An offline tap only shows the network error toast, and no tracking event is sent.
        if (NetworkState.isConnected()) {
            if (!bannerItemList.isNullOrEmpty()) {
                val advData = bannerItemList[position]
                // No event is sent when statisticsType is null, and a null entry name is logged as
                // an empty string.
                statisticsType?.let {
                    TrackingEvent.trackEventWithValue(context, it, advData.name ?: "")
                }
                // An entry whose jumpUrl is empty or null still counts the tap but opens nothing.
                if (!TextUtils.isEmpty(advData.jumpUrl)) {
                    val extras = Bundle()
                    // Both name and title carry the entry's name to the opened page.
                    extras.putInt("jumpType", advData.jumpType)
                    extras.putString("name", advData.name)
                    extras.putString("title", advData.name)
                    PageJumpUtil.jump(context, advData.jumpUrl, extras)
                }
            }
        }else{
            ToastUtils.showToast(context, context.getString(R.string.network_err))
        }
    }

    /**
     * The multi-type adapter matches this value against a model's item type to route that model to
     * this provider, so it should differ from the other providers' types.
     */
    override val itemViewType: Int
        get() = 110

    override val layoutId: Int
        get() = R.layout.bm_item_banner_img

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        // Without a model or its entry list, the view keeps whatever an earlier bind left in it.
        if (item == null || item.homeAppInfoDatas == null) return

        // Height is fixed at 200dp and width fills the parent; these params replace the ones from
        // the layout file on every bind.
        val bannerHeight = DensityUtils.dp2px(context, 200f)
        val cvpBanner = helper.getViewOrNull<CycleViewPager>(R.id.banner)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight)
        // Adds 2dp above the banner and 6dp below it.
        params.setMargins(0, AutoSizeUtils.dp2px(context, 2f), 0, AutoSizeUtils.dp2px(context, 6f))
        cvpBanner?.layoutParams = params
        // A new adapter is built on each bind, so the pager always shows the current model's list
        // and statisticsType.
        cvpBanner?.adapter = createBannerAdapter(context, item.homeAppInfoDatas, item.statisticsType)
        cvpBanner?.setAutoPlay(true)
        cvpBanner?.setPageTransformer(createPageTransformer(cvpBanner))
    }

    /**
     * 初始化轮播图适配器
     */
    fun createBannerAdapter(context: Context, homeAppInfos: List<BmHomeAppInfoEntity>?, statisticsType: String?): BannerAdapter {
        bannerAdapter = BannerAdapter(context, homeAppInfos)
        // The listener receives the tapped page's position, and openBannerItem uses it to index
        // the same list the adapter shows.
        bannerAdapter?.setOnItemClickListener {
            //条目点击事件
            openBannerItem(context, homeAppInfos, it, statisticsType)
        }
        return bannerAdapter!!
    }

    /**
     * 设置Pager切换动画效果
     */
    fun createPageTransformer(cycleViewPager: CycleViewPager): BannerPageTransformer {
        return BannerPageTransformer(cycleViewPager)
    }

}
