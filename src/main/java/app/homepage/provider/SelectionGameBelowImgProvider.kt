/*
 * Binds a featured-app row built only from the model's first entry. The row shows a large image,
 * the app's icon and name, one description line and up to two tag labels, all taken from that
 * entry's appInfo. convert picks the description from the feature names first, then the app
 * summary, then the detail introduction, and it fills or hides the two label slots. A click on the
 * row logs a tracking event and opens the entry's jump URL with the entry's id under "appId".
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import accounttransaction.treasure.TextFormatter
import app.util.ImageLoader
import app.util.PageJumpUtil as IntentRouter
import app.util.TrackingEvent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 *@description "精选应用":图片下方整合图标、标题、描述、标签
 */
class SelectionGameBelowImgProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * This is the adapter type key, as in the other providers, and it must be unique among the
     * providers registered on the same adapter.
     */
    override val itemViewType: Int get() {
        return 720
    }

    override val layoutId: Int get() {
        return R.layout.bm_item_selection_game_below_img
    }

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // The method returns without touching any view, so a recycled holder keeps what it last
        // showed.
        if (model?.homeAppInfoDatas == null || (model.homeAppInfoDatas?.size ?: 0) <= 0) {
            return
        }
        val data = model.homeAppInfoDatas?.getOrNull(0)
        val imageUrl = data?.imgUrl
        val imageView = helper.getViewOrNull<ImageView>(R.id.iv_selection_game_below_img)
        ImageLoader.displayImageCenterCrop(context, imageUrl, imageView)
        val appIconView =
            helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_selection_game_below_img_app_icon)
        // This is the same element as data above. It is passed on only when ObjectUtils.isEmpty
        // does not report it empty.
        val appInfoDatas = model.homeAppInfoDatas?.getOrNull(0)
        val currentData =
            if (!ObjectUtils.isEmpty(appInfoDatas)) appInfoDatas else null
        val appData = currentData
        var appInfo: AppInfoEntity? = null
        if (null != appData) {
            appInfo = appData.appInfo
        }
        // When appInfo is missing, only the labels are hidden, and the image set above stays.
        if (appInfo != null) {
            val app = appInfo.app
            val cornerMark = appInfo.appCornerMarks
            val appDetail = appInfo.appDetail
            // 游戏说明
            val detailDescView = helper.getView<TextView>(R.id.tv_selection_game_below_img_app_desc)
            // 特色标签
            val features = appInfo.featureProperties
            val tags = appInfo.tags

            app?.let { a ->
                helper.setText(R.id.tv_selection_game_below_img_app_name, a.name)
                appIconView?.let {
                    it.setIconImage(a.icon)
                }
            }

            appIconView?.setTagImage(cornerMark)

            // Feature names take first place and put the features drawable on the left. For
            // example, the names "RPG" and "Co-op" give "RPG / Co-op", and a null name becomes an
            // empty segment.
            if (!features.isNullOrEmpty()) {
                val text = features.joinToString(" / ") { info -> info.name ?: "" }
                detailDescView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_game_features,
                    0,
                    0,
                    0
                )
                detailDescView.text = text
            } else if (app != null && !TextUtils.isEmpty(app.summary)) {
                // The drawable is cleared here and in the next branch because a recycled view may
                // still show the features icon.
                detailDescView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                detailDescView.text = app.summary
            } else {
                detailDescView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // If there is no introduction either, the text view keeps whatever text it already
                // had.
                if (appDetail != null && !TextUtils.isEmpty(appDetail.introduction)) {
                    helper.setText(
                        R.id.tv_selection_game_below_img_app_desc,
                        TextFormatter.Formatter2.format(appDetail.introduction)
                    )
                }
            }

            // 标签
            if (!tags.isNullOrEmpty()) {
                // There are only two label slots. With three tags the third tag is dropped, and
                // with one tag label2 becomes GONE.
                val labelViews = arrayOf<TextView?>(
                    helper.getViewOrNull(R.id.tv_selection_game_below_img_app_label1),
                    helper.getViewOrNull(R.id.tv_selection_game_below_img_app_label2)
                )
                for (i in labelViews.indices) {
                    if (i < tags.size) {
                        labelViews[i]?.visibility = View.VISIBLE
                        labelViews[i]?.text = tags[i].name
                    } else {
                        labelViews[i]?.visibility = View.GONE
                    }
                }
            } else {
                helper.setGone(R.id.tv_selection_game_below_img_app_label1, true)
                helper.setGone(R.id.tv_selection_game_below_img_app_label2, true)
            }
        } else {
            // BaseViewHolder.setVisible(false) makes the views INVISIBLE, so here they keep their
            // space, unlike the GONE set in the empty-tags branch.
            helper.setVisible(R.id.tv_selection_game_below_img_app_label1, false)
            helper.setVisible(R.id.tv_selection_game_below_img_app_label2, false)
        }
    }

    /**
     * This uses the same guard as convert, and the click acts only on the first entry.
     */
    override fun onClick(helper: BaseViewHolder, view: View, model: HomeMultipleTypeModel?, position: Int) {
        if (model?.homeAppInfoDatas == null || (model.homeAppInfoDatas?.size ?: 0) <= 0) {
            return
        }
        val data = model.homeAppInfoDatas?.getOrNull(0)
        // The tracking event needs the name as its value, so an entry without a name skips logging
        // but still jumps.
        if (data?.name != null) {
            TrackingEvent.trackEventWithValue(
                context,
                EventNameBuilder.build(
                    model,
                    StringBuilder(),
                    "_进入应用详情"
                ),
                data.name
            )
        }

        val bundle = Bundle().apply {
            // If data is null, data?.id is null and toString turns it into the string "null".
            putString("appId", data?.id.toString())
        }
        IntentRouter.jump(context, data?.jumpUrl, bundle)
    }
}
