/*
 * Renders one featured app card from the first entry of the row's list and opens that app's page
 * when the card is tapped. convert shows parentLayout when the list has entries and hides it
 * otherwise. It then fills the icon, name, banner image, comment count, HTML recommendation and
 * score. onClick reads the same first entry, so both the display and the tap depend on element 0
 * alone.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.util.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.chad.library.adapter.base.provider.BaseItemProvider

class ChoiceProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    override val itemViewType: Int get() {
        return 1000
    }

    override val layoutId: Int get() {
        return  R.layout.bm_home_choice_item
    }

    override fun convert(helper: BaseViewHolder,item:HomeMultipleTypeModel?) {
        if (item != null && item.homeAppInfoDatas!=null&& (item.homeAppInfoDatas?.size ?: 0)>0){
            val bmHomeChoice: BmHomeAppInfoEntity? = item.homeAppInfoDatas?.get(0)
            // The layout is made visible before the null check, so a null first entry leaves it
            // shown with whatever it last displayed.
            helper.setGone(R.id.parentLayout,false)

            if (bmHomeChoice == null) return

            val ivItemIcon = helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_icon)
            if (!TextUtils.isEmpty(bmHomeChoice.icon)) {
                // Icons get a 4dp corner radius; an empty icon URL falls back to the bundled
                // default drawable at the same radius.
                ivItemIcon?.setIconUrlWithRadius(bmHomeChoice.icon, DensityUtils.dp2px(context, 4F))
            }else{
                ivItemIcon?.setIconResWithRadius(R.drawable.default_icon,DensityUtils.dp2px(context, 4F))
            }
            ivItemIcon?.setTagImage(bmHomeChoice.appCornerMarks)
            // An empty app name or banner URL clears the view rather than keeping the previous value.
            if (!TextUtils.isEmpty(bmHomeChoice.appName)) {
                helper.setText(R.id.tv_item_appName, bmHomeChoice.appName)
            } else {
                helper.setText(R.id.tv_item_appName, "")
            }
            if (!TextUtils.isEmpty(bmHomeChoice.imgUrl)) {
                ImageLoader.displayImageUrlRadius(context, bmHomeChoice.imgUrl,
                    helper.getViewOrNull<ImageView>(R.id.iv_item_banner), 10)
            } else {
                helper.getViewOrNull<ImageView>(R.id.iv_item_banner)?.setImageDrawable(null)
            }
            if (!TextUtils.isEmpty(bmHomeChoice.commentCount.toString())) {
                helper.setText(R.id.tv_item_comment, bmHomeChoice.commentCount.toString())
            }
            if (!TextUtils.isEmpty(bmHomeChoice.recommend)) {
                // recommend is parsed as HTML, so markup in it is rendered rather than shown as
                // text; an empty value hides the description view instead.
                helper.setText(R.id.tv_item_desc, Html.fromHtml(bmHomeChoice.recommend))
                helper.setGone(R.id.tv_item_desc,false)
            }else{
                helper.setGone(R.id.tv_item_desc,true)
            }
            if (!TextUtils.isEmpty(bmHomeChoice.totalScore.toString())) {
                helper.setText(R.id.tv_item_score, bmHomeChoice.totalScore.toString())
            }
        }else{

            helper.setGone(R.id.parentLayout,true)
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: HomeMultipleTypeModel?,
        position: Int
    ) {
        data?.apply {
            // Taps use the first entry, the same one convert displays; a null list or a null first
            // entry does nothing.
            val t =  this.homeAppInfoDatas?.get(0)
            t?.let {
                // The tracking event, named from statisticsType plus a fixed suffix, is sent only
                // when the entry has a name; the jump below happens either way.
                it.name?.let {  name->
                    TrackingEvent.trackEventWithValue(context,
                        "${statisticsType}_进入应用详情",
                        name)
                }

                val bundle = Bundle()
                // The target page receives the app id as a string under appId.
                bundle.putString("appId", t.id.toString())
                PageJumpUtil.jump(context, t.jumpUrl, bundle)
            }

        }
    }
}
