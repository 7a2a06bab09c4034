/*
 * Shows one banner image on the home page, taken from the first entry of the model's
 * homeAppInfoDatas, with its height sized from that entry and its corners rounded. convert sets
 * the height and loads the image. onClick reads the same first entry to send a tracking event and,
 * when the entry has a jump URL, opens the target page. Entries after index 0 are never read.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.util.DensityUtils
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 首页-推荐广告 - 718
 */
class RecommendAdvProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    override val itemViewType: Int get() = 718

    override val layoutId: Int get() = R.layout.bm_item_recommend_adv

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val advImg = helper.getViewOrNull<ImageView>(R.id.adv_recommend_img)

        // An empty URL and a 100dp height are the defaults, and they are kept when
        // homeAppInfoDatas is null or empty.
        var advImgUrl: String? = ""
        var advParams = DensityUtils.dp2px(context, 100f)

        val advImgData = item?.homeAppInfoDatas

        if (advImgData?.isNotEmpty() == true) {
            advImgUrl = advImgData[0]?.imgUrl
            val advHeight = advImgData[0]?.adHeight ?: 0
            // The height compares the raw adHeight against 328, both in dp, and caps it at 328dp
            // there. A missing or non-positive height falls back to 100dp. Any other value is
            // taken as dp, so adHeight 200 becomes dp2px(200).
            advParams = if (advHeight > 328) {
                DensityUtils.dp2px(context, 328f)
            } else if (advHeight <= 0) {
                DensityUtils.dp2px(context, 100f)
            } else {
                DensityUtils.dp2px(context, advHeight.toFloat())
            }
        }

        // The height is set before the image is loaded. If the view or its layoutParams is null,
        // nothing changes.
        advImg?.layoutParams?.height = advParams
        ImageLoader.displayImageUrlRadius(context, advImgUrl, advImg, 5)
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        item: HomeMultipleTypeModel?,
        position: Int
    ) {
        val statisticsType = item?.statisticsType
        val advImgData = item?.homeAppInfoDatas

        if (advImgData?.isNotEmpty() == true) {
            val advInfo = advImgData[0]
            val statisticsName = advInfo?.name
            statisticsName?.let {
                // The event name is a fixed label when statisticsType is null or empty. Otherwise
                // it is statisticsType followed by a fixed suffix. The value is the entry's name,
                // and no event is sent when that name is null.
                TrackingEvent.trackEventWithValue(context, if (TextUtils.isEmpty(statisticsType)) "首页广告点击" else "${statisticsType}点击", statisticsName)
            }
            // The page opens only for a non-empty jumpUrl. The entry's name is put under both
            // "name" and "title".
            if (!TextUtils.isEmpty(advInfo?.jumpUrl)) {
                val params = Bundle()
                advInfo?.let {
                    params.putInt("jumpType", it.jumpType)
                    params.putString("name", it.name)
                    params.putString("title", it.name)
                }
                PageJumpUtil.jump(context, advInfo?.jumpUrl, params)
            }
        }
    }
}
