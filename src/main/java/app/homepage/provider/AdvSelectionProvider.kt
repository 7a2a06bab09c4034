/*
 * Binds one home feed card that shows a large game image with the app's icon, name, a description
 * line and up to two tag labels below it, and opens the app's page when the card is clicked. The
 * adapter selects this provider through the view type 1500 and inflates the layout given by
 * layoutId. convert reads everything from item.homeAppInfoEntity and its nested appInfo, and
 * onClick reads the same entity to send a tracking event and jump to its jumpUrl. Both methods
 * return without doing anything when the item or that entity is null.
 */
package app.homepage.provider

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import accounttransaction.treasure.TextFormatter
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent

/**
 * 游戏图片在上面
 */
class AdvSelectionProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int get() = 1500
    override val layoutId: Int get() = R.layout.bm_item_selection_game_below_img

    /**
     * Turns each feature entity into its name for joinToString, using an empty string for a null
     * name. For example, names A, null and C give "A /  / C".
     */
    private object FeatureNameMapper : (GameCharacteristicEntity) -> CharSequence {
        override fun invoke(info: GameCharacteristicEntity): CharSequence {
            return info.name ?: ""
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        // When the item or homeAppInfoEntity is null, the holder is left exactly as it was last
        // bound.
        item?.homeAppInfoEntity?.let { homeAppInfoEntity ->
            val adbImage = homeAppInfoEntity.imgUrl
            val ivAdGameBig = helper.getViewOrNull<ImageView>(R.id.iv_selection_game_below_img)
            ImageLoader.displayImageCenterCrop(context, adbImage, ivAdGameBig)
            val appIcon = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_selection_game_below_img_app_icon)
            val appInfoDTO = homeAppInfoEntity.appInfo
            if (appInfoDTO != null) {
                val appDTO = appInfoDTO.app
                if (appDTO != null) {
                    helper.setText(R.id.tv_selection_game_below_img_app_name, appDTO.name)
                    appIcon?.setIconImage(appDTO.icon)
                }
                //标签
                val appCornerMarks = appInfoDTO.appCornerMarks
                // The corner mark is set only when the list has entries, so a null or empty list
                // never reaches setTagImage.
                if (appCornerMarks != null && appCornerMarks.isNotEmpty()) {
                    appIcon?.setTagImage(appCornerMarks)
                }
                //描述
                val appDetail = appInfoDTO.appDetail
                val desc = helper.getView<TextView>(R.id.tv_selection_game_below_img_app_desc)
                val featureProperties = appInfoDTO.featureProperties
                // The description is chosen in priority order: joined feature names with the
                // feature icon first, then the app summary, then the detail introduction.
                if (featureProperties != null && featureProperties.size > 0) {
                    val featureStr =
                        featureProperties.joinToString(separator = " / ", transform = FeatureNameMapper)
                    // The feature drawable is placed at the start of the text, and the other
                    // branches clear it with zeros so a recycled view does not keep the icon.
                    desc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_game_features, 0, 0, 0)
                    desc.text = featureStr
                } else {
                    if (appDTO != null && !TextUtils.isEmpty(appDTO.summary)) {
                        desc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        desc.text = appDTO.summary
                    } else {
                        desc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        if (appDetail != null && !TextUtils.isEmpty(appDetail.introduction)) {
                            // The introduction is used only when neither features nor a summary
                            // exist, and it is passed through TextFormatter.format before it is
                            // shown.
                            helper.setText(R.id.tv_selection_game_below_img_app_desc, TextFormatter.format(appDetail.introduction ?: ""))
                        }
                    }
                }

                //标签1和2
                val tags = appInfoDTO.tags
                if (tags != null && !tags.isEmpty()) {
                    // There are two label slots. Slot i is shown with tags[i].name only while i is
                    // below tags.size. For example, one tag shows label1 and sets label2 to GONE.
                    val num = 2
                    val lableViews = arrayOf(
                        helper.getViewOrNull<TextView>(R.id.tv_selection_game_below_img_app_label1),
                        helper.getViewOrNull<TextView>(R.id.tv_selection_game_below_img_app_label2)
                    )
                    //遍历TextView数组
                    for (i in 0 until num) {
                        if (i < tags.size) {
                            lableViews[i]?.visibility = View.VISIBLE
                            lableViews[i]?.text = tags[i].name
                        } else {
                            lableViews[i]?.visibility = View.GONE
                        }
                    }
                }
            } else {
                // With no appInfo, both tag labels are hidden so labels from an earlier binding do
                // not stay visible.
                helper.setVisible(R.id.tv_selection_game_below_img_app_label1, false)
                helper.setVisible(R.id.tv_selection_game_below_img_app_label2, false)
            }
        }
    }

    /**
     * The tracking event is sent only when the entity has a name, and the name is its value. The
     * jump happens either way and carries the entity id as the string extra "appId".
     */
    override fun onClick(helper: BaseViewHolder, view: View, item: HomeMultipleTypeModel?, position: Int) {
        if (item==null) return
        item.homeAppInfoEntity?.let { appInfo ->
            appInfo.name?.let {
                TrackingEvent.trackEventWithValue(context, EventNameBuilder.build(item, StringBuilder(), "_进入应用详情"), it)
            }
            val bundle = Bundle()
            bundle.putString("appId", appInfo.id.toString())
            PageJumpUtil.jump(context, appInfo.jumpUrl, bundle)
        }
    }
}
