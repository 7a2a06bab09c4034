/*
 * Binds one home-feed card from the model's randomHomeAppInfo, or hides the whole card when that
 * info is absent. When present, it fills a rounded icon (with a default drawable as fallback), a
 * corner-mark tag, the name, a banner image, the comment count, an optional HTML description and
 * the score. Tapping the card records a tracking event named from the model and opens the app's
 * jumpUrl, passing the app id in a Bundle.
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
import com.torvenix.pellanix.appcenter.R.id as Ids
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.chad.library.adapter.base.provider.BaseItemProvider

class AdvGameAboveImgProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * Type key 719: the multi-type adapter routes models reporting this type to this provider, so
     * the number must not clash with other providers on the same adapter.
     */
    override val itemViewType: Int get() {
        return 719
    }

    override val layoutId: Int get() {
        return R.layout.bm_home_choice_item
    }

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // parentLayout visibility is set in both branches because holders are recycled, so a card
        // hidden for an empty model must be shown again here.
        if (model?.randomHomeAppInfo != null) {
            val randomHomeAppInfo = model.randomHomeAppInfo
            helper.setGone(
                Ids.parentLayout,
                false
            )
            val iv_item_icon = helper.getViewOrNull<BmRoundCardImageView>(Ids.iv_item_icon)
            if (!TextUtils.isEmpty(randomHomeAppInfo?.icon)) {
                // The corner radius is 4dp converted to pixels for the device density, for example
                // 8px at density 2.0.
                iv_item_icon?.setIconUrlWithRadius(
                    randomHomeAppInfo?.icon,
                    DensityUtils.dp2px(context, 4f)
                )
            } else {
                iv_item_icon?.setIconResWithRadius(
                    R.drawable.default_icon,
                    DensityUtils.dp2px(context, 4f)
                )
            }
            iv_item_icon?.setTagImage(randomHomeAppInfo?.appCornerMarks)
            // A blank name is cleared; a blank image or score leaves the previous image or text in
            // place on a recycled holder.
            if (!TextUtils.isEmpty(randomHomeAppInfo?.appName)) {
                helper.setText(
                    Ids.tv_item_appName,
                    randomHomeAppInfo?.appName
                )
            } else {
                helper.setText(Ids.tv_item_appName, "")
            }
            if (!TextUtils.isEmpty(randomHomeAppInfo?.imgUrl)) {
                // This radius of 10 is passed without dp conversion, unlike the icon radius.
                ImageLoader.displayImageUrlRadius(
                    context,
                    randomHomeAppInfo?.imgUrl,
                    helper.getViewOrNull<ImageView>(Ids.iv_item_banner),
                    10
                )
            }
            if (!TextUtils.isEmpty(randomHomeAppInfo?.commentCount.toString())) {
                helper.setText(
                    Ids.tv_item_comment,
                    randomHomeAppInfo?.commentCount.toString()
                )
            }
            // recommend is parsed as HTML, and the description view is hidden with GONE when it is
            // blank, so it takes no space in the card.
            if (!TextUtils.isEmpty(randomHomeAppInfo?.recommend)) {
                helper.setText(
                    Ids.tv_item_desc,
                    Html.fromHtml(randomHomeAppInfo?.recommend)
                )
                helper.setGone(
                    Ids.tv_item_desc,
                    false
                )
            } else {
                helper.setGone(
                    Ids.tv_item_desc,
                    true
                )
            }
            if (!TextUtils.isEmpty(randomHomeAppInfo?.totalScore.toString())) {
                helper.setText(
                    Ids.tv_item_score,
                    randomHomeAppInfo?.totalScore.toString()
                )
            }
        } else {
            helper.setGone(
                Ids.parentLayout,
                true
            )
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, model: HomeMultipleTypeModel?, position: Int) {
        // A null appInfo still reaches the jump: the string template turns a null id into the text
        // "null".
        if (model == null) return
        val appInfo = model.randomHomeAppInfo
        val bundle = Bundle()
        bundle.putString(
            "appId",
            "${appInfo?.id}"
        )
        // The event value is the app's name field, not the appName shown on the card, and no event
        // is sent when name is null.
        appInfo?.name?.let {
            TrackingEvent.trackEventWithValue(
                context,
                EventNameBuilder.build(model, StringBuilder(), "_进入应用详情"),
                it
            )
        }
        // The jump runs whether or not the tracking event was sent.
        PageJumpUtil.jump(context, appInfo?.jumpUrl, bundle)
    }
}
