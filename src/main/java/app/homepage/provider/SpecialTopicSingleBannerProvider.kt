/*
 * Binds a topic row, using the model's first entry as the topic: its background image and
 * description fill a banner, and the first four apps of its subList fill four fixed icon and name
 * slots. A null model or an empty list hides the whole row. showItem and hideItem map slot indices
 * 0 to 3 to view ids and do nothing for any other index. Tapping the banner opens the topic
 * detail, and tapping an icon or a name opens that app's detail. Both record a tracking event
 * before jumping.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent

class SpecialTopicSingleBannerProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    /**
     * The host multi-type adapter routes rows of this type to this provider.
     */
    override val itemViewType: Int get() = 614

    override val layoutId: Int get() = R.layout.bm_item_special_single_game_img_banner_container
    /**
     * Matches the four slot view pairs in showItem and hideItem. An index of 4 or more finds no
     * views there.
     */
    private val itemCount = 4
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // takeIf turns an empty list into null, so empty and missing data are both hidden by the
        // check below.
        val apps = model?.homeAppInfoDatas?.takeIf { it.isNotEmpty() }
        if (model == null || apps == null) {
            helper.itemView.visibility = View.GONE
            return
        }
        // Visibility is set back on each bind because a recycled view may have been hidden by an
        // earlier bind.
        helper.itemView.visibility = View.VISIBLE
        val iv_banner = helper.getViewOrNull<ImageView>(R.id.iv_special_single_bg)
        // Only the first entry is used; any further entries in homeAppInfoDatas are ignored.
        val topic = model.homeAppInfoDatas?.get(0)
        topic?.let {
            // The banner click listener is set only when the first entry is non-null.
            iv_banner?.setOnClickListener { v ->
                openTopicDetail(it, model, v)
            }
        }
        ImageLoader.displayImageCenterCrop(context, model.homeAppInfoDatas?.get(0)?.backgroundUrl, iv_banner)
        helper.setText(R.id.tv_special_single_desc, model.homeAppInfoDatas?.get(0)?.describe)
        val appList = model.homeAppInfoDatas?.get(0)?.subList
        // When the topic has no apps, every slot is hidden.
        if (appList.isNullOrEmpty()) {
            for (i in 0 until itemCount) {
                hideItem(i, helper)
            }
            return
        }

        val appsNum = appList.size
        // E.g. a subList of 2 shows slots 0 and 1 and hides 2 and 3; a subList of 6 fills all four
        // slots and drops the last two apps.
        for (i in 0 until itemCount) {
            if (i < appsNum) {
                // A null app still makes its slot visible, but bindSingleItem then binds nothing
                // into it.
                showItem(i, appList[i].app, appList[i].appCornerMarks, helper, model.statisticsType)
            } else {
                hideItem(i, helper)
            }
        }
    }

    private fun showItem(
        position: Int, app: AppEntity?, tagImage: List<AppCornerMarkEntity>?,
        baseViewHolder: BaseViewHolder, statisticsType: String?,
    ) {
        // Both the icon and the name view must be found before the slot's visibility is changed.
        var iv_app_corner: BmRoundCardImageView?
        var tv_app_name: TextView?
        when (position) {
            0 -> {
                iv_app_corner =
                    baseViewHolder.getViewOrNull(R.id.iv_special_single_item1)
                tv_app_name =
                    baseViewHolder.getViewOrNull(R.id.tv_special_single_item1)
            }

            1 -> {
                iv_app_corner =
                    baseViewHolder.getViewOrNull(R.id.iv_special_single_item2)
                tv_app_name =
                    baseViewHolder.getViewOrNull(R.id.tv_special_single_item2)
            }

            2 -> {
                iv_app_corner =
                    baseViewHolder.getViewOrNull(R.id.iv_special_single_item3)
                tv_app_name =
                    baseViewHolder.getViewOrNull(R.id.tv_special_single_item3)
            }

            3 -> {
                iv_app_corner =
                    baseViewHolder.getViewOrNull(R.id.iv_special_single_item4)
                tv_app_name =
                    baseViewHolder.getViewOrNull(R.id.tv_special_single_item4)
            }

            else -> {
                iv_app_corner = null
                tv_app_name = null
            }
        }
        if (iv_app_corner != null && tv_app_name != null) {
            iv_app_corner.visibility = View.VISIBLE
            tv_app_name.visibility = View.VISIBLE
            bindSingleItem(app, tagImage, iv_app_corner, tv_app_name, statisticsType)
        }
    }

    /**
     * Mirrors showItem's id lookup but sets both views to GONE without touching their content.
     */
    private fun hideItem(position: Int, baseViewHolder: BaseViewHolder) {
        var iv_app_corner: BmRoundCardImageView?
        var tv_app_name: TextView?
        when (position) {
            0 -> {
                iv_app_corner =
                    baseViewHolder.getViewOrNull(R.id.iv_special_single_item1)
                tv_app_name =
                    baseViewHolder.getViewOrNull(R.id.tv_special_single_item1)
            }

            1 -> {
                iv_app_corner =
                    baseViewHolder.getViewOrNull(R.id.iv_special_single_item2)
                tv_app_name =
                    baseViewHolder.getViewOrNull(R.id.tv_special_single_item2)
            }

            2 -> {
                iv_app_corner =
                    baseViewHolder.getViewOrNull(R.id.iv_special_single_item3)
                tv_app_name =
                    baseViewHolder.getViewOrNull(R.id.tv_special_single_item3)
            }

            3 -> {
                iv_app_corner =
                    baseViewHolder.getViewOrNull(R.id.iv_special_single_item4)
                tv_app_name =
                    baseViewHolder.getViewOrNull(R.id.tv_special_single_item4)
            }

            else -> {
                iv_app_corner = null
                tv_app_name = null
            }
        }
        if (iv_app_corner != null && tv_app_name != null) {
            iv_app_corner.visibility = View.GONE
            tv_app_name.visibility = View.GONE
        }
    }

    private fun bindSingleItem(
        app: AppEntity?, tagImage: List<AppCornerMarkEntity>?,
        iv_app_corner: BmRoundCardImageView?, tv_app_name: TextView?, statisticsType: String?,
    ) {
        app?.let {
            tv_app_name?.text = app.name
            iv_app_corner?.setIconImage(app.icon)
            // Corner tags are applied only when the list is non-empty.
            if (tagImage?.isNotEmpty() == true) {
                iv_app_corner?.setTagImage(tagImage)
            }
            // One listener is shared, so tapping either the icon or the name opens the same app.
            val onClickListener = View.OnClickListener {
                openAppDetail(app, statisticsType, it)
            }
            iv_app_corner?.setOnClickListener(onClickListener)
            tv_app_name?.setOnClickListener(onClickListener)
        }
    }

    private fun openAppDetail(
        app: AppEntity, statisticsType: String?,
        view: View?,
    ) {
        // The event is recorded only for a non-null name, but the jump always happens, passing the
        // app id as a string.
        app.name?.let {
            TrackingEvent.trackEventWithValue(context, statisticsType + "_进入应用详情", it)
        }
        val bundle = Bundle()
        bundle.putString("appId", app.id.toString())
        PageJumpUtil.jump(context, app.jumpUrl, bundle)
    }

    private fun openTopicDetail(
        topic: BmHomeAppInfoEntity,
        model: HomeMultipleTypeModel,
        v: View?,
    ) {
        // The topic detail gets the name as title, dataId, filter, describe under "tdCodeName",
        // backgroundUrl under "imageurl" and the id as a string under "specialId".
        topic.name?.let {
            TrackingEvent.trackEventWithValue(context, model.statisticsType + "_进入专题详情", it)
        }
        val bundle = Bundle()
        bundle.putString("title", topic.name)
        bundle.putInt("manage_dataid", topic.dataId)
        bundle.putString("jump_common_list_filter", topic.filter)
        bundle.putString("tdCodeName", topic.describe)
        bundle.putString("imageurl", topic.backgroundUrl)
        bundle.putString("specialId", topic.id.toString())
        PageJumpUtil.jump(context, topic.jumpUrl, bundle)
    }

}
