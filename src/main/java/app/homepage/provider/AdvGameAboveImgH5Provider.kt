/*
 * Binds a single-game home-page card from the first entry of the model's homeAppInfoDatas. It
 * shows the icon, name, banner image, comment count, HTML description and score. When the model is
 * null or its list is empty, the whole parent layout is hidden instead. Tapping the card sends a
 * tracking event and jumps to the entity's jumpUrl. Tapping the play label opens the H5 package's
 * playSwitchDownloadUrl as a web page. The companion helpers take the provider as a parameter so
 * they can reach its context.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.util.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 游戏卡片（图片在上方）
 */
class AdvGameAboveImgH5Provider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int get() = 726

    override val layoutId: Int get() = R.layout.bm_item_adv_game_above_img_h5

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        val parentLayout: View? = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)
        val tvPlay: View? = helper.getViewOrNull<TextView>(R.id.tv_item_play)
        // Only index 0 is displayed; any further entries in the list are ignored by this card.
        if (model != null && model.homeAppInfoDatas != null && !model.homeAppInfoDatas.isNullOrEmpty()) {
            val entity = model.homeAppInfoDatas?.get(0)

            // Visibility is set back explicitly because the same holder may have been hidden by
            // the else branch on an earlier bind.
            parentLayout?.visibility = View.VISIBLE
            // 游戏icon
            val ivIcon: BmRoundCardImageView? = helper.getViewOrNull(R.id.iv_item_icon)
            // A null or empty icon URL falls back to the bundled default drawable; both paths use
            // a 4dp corner radius converted to pixels.
            if (TextUtils.isEmpty(entity?.icon)) {
                ivIcon?.setIconResWithRadius(
                    R.drawable.default_icon,
                    DensityUtils.dp2px(context, 4f)
                )
            } else {
                ivIcon?.setIconUrlWithRadius(
                    entity?.icon,
                    DensityUtils.dp2px(context, 4f)
                )
            }
            ivIcon?.setTagImage(entity?.appCornerMarks)
            // 游戏名称
            if (!TextUtils.isEmpty(entity?.appName)) {
                helper.setText(R.id.tv_item_appName, entity?.appName)
            } else {
                // Clearing the text keeps a reused holder from showing the previous game's name.
                helper.setText(R.id.tv_item_appName, "")
            }
            // 游戏介绍图
            if (!TextUtils.isEmpty(entity?.imgUrl)) {
                // The banner is loaded only for a non-empty URL with a corner radius of 10; with
                // no URL the image view is left untouched.
                ImageLoader.displayImageUrlRadius(
                    context,
                    entity?.imgUrl,
                    helper.getViewOrNull(R.id.iv_item_banner),
                    10
                )
            }
            // 游戏评论数
            if (!TextUtils.isEmpty(entity?.commentCount.toString())) {
                helper.setText(R.id.tv_item_comment, entity?.commentCount.toString())
            }
            // 游戏简介
            if (!TextUtils.isEmpty(entity?.recommend)) {
                // recommend is parsed as HTML, so markup in it renders as styled text; an empty
                // value hides the description view entirely.
                helper.setText(R.id.tv_item_desc, Html.fromHtml(entity?.recommend))
                helper.setGone(R.id.tv_item_desc, false);
            } else {
                helper.setGone(R.id.tv_item_desc, true);
            }
            // 游戏分数
            if (!TextUtils.isEmpty(entity?.totalScore.toString())) {
                helper.setText(R.id.tv_item_score, entity?.totalScore.toString())
            }

            // 点击整个游戏item，进入游戏详情
            val appId = entity?.appInfo?.app?.id ?: 0
            parentLayout?.setOnClickListener {
                openAppDetail(entity, this, model, it)
            }

            //点击游玩，跳转游戏链接
            val appPackage = entity?.appPackageH5
            tvPlay?.setOnClickListener {
                openPlayDownload(appPackage, this, appId, it)
            }

        } else {
            parentLayout?.visibility = View.GONE
        }
    }
    companion object {

        /**
         * Sends a tracking event only when the entity has a name, then jumps to jumpUrl with a
         * bundle holding the id as a string and the "h5_game_page" marker.
         */
        private fun openAppDetail(entity: BmHomeAppInfoEntity?, provider: AdvGameAboveImgH5Provider, model: HomeMultipleTypeModel, view: View?) {
            entity?.name?.let {
                TrackingEvent.trackEventWithValue(
                    provider.context,
                    model.buildEventName(StringBuilder(), "_进入应用详情"),
                    it
                )
            }

            val bundle = Bundle().apply {
                putString("appId",entity?.id.toString())
                putString("h5_game_page", "h5_game_page")
            }
            PageJumpUtil.jump(provider.context, entity?.jumpUrl,bundle)
        }

        /**
         * Does nothing unless the package entity is non-empty and has a non-empty
         * playSwitchDownloadUrl; the Int app id is widened to Long for the call.
         */
        private fun openPlayDownload(entity: AppPackageHEntity?, provider: AdvGameAboveImgH5Provider, appId: Int, view: View?) {
            if (!ObjectUtils.isEmpty(entity) && !TextUtils.isEmpty(entity?.playSwitchDownloadUrl)) {
                PageJumpUtil.openWebUrlWithEvent(provider.context,entity?.playSwitchDownloadUrl,appId.toLong())
            }
        }
    }
}
