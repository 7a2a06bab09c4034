/*
 * Binds a row of special-topic views. convert walks the LinearLayout's BmHomeSepcialView children
 * in order, binding one topic entry per view and hiding the rest. Binding sets the view's image
 * from the entry's backgroundUrl. It also sets a click listener that records a tracking event and
 * opens the entry's jumpUrl, passing the topic's details in the extras.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHomeSepcialView

import app.util.PageJumpUtil
import app.util.TrackingEvent

/**
 * 多专题图标
 */
class SpecialTopicMultipleImgProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int
        get() = 617

    override val layoutId: Int
        get() = R.layout.bm_home_special_item

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val llContainer = helper.getViewOrNull<LinearLayout>(R.id.special_layout)
        // Without the container there is nothing to bind, so the model is not read.
        llContainer ?: return
        if (item == null) return

        // Unlike the other home providers, a null entry list does not return early: dataCount
        // becomes 0 and every child is hidden.
        val dataList = item.homeAppInfoDatas
        val dataCount = dataList?.size ?: 0
        val count = llContainer.childCount

        for (i in 0 until count) {
            // Each child of the container must be a BmHomeSepcialView, or this cast throws.
            val view = llContainer.getChildAt(i) as BmHomeSepcialView
            // With 3 views and 2 entries, views 0 and 1 are bound and view 2 is GONE.
            if (i < dataCount) {
                view.visibility = View.VISIBLE
                val appInfoEntity = dataList?.get(i)
                // A null entry leaves its view visible, with the image and listener from an
                // earlier bind.
                appInfoEntity?.let {
                    bindSpecialItem(view, it, item.statisticsType)
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定多专题图标
     */
    fun bindSpecialItem(view: BmHomeSepcialView, appInfoEntity: BmHomeAppInfoEntity, statisticsType: String?) {
        // Tracking runs only when the entry has a name; statisticsType and the suffix go to
        // TrackingHelper together with that name.
        view.setOnClickListener { v ->
            appInfoEntity.name?.let { name ->
                TrackingHelper.trackWithSuffix(statisticsType, "_进入专题详情", TrackingEvent.Companion, context, name)
            }

            // The extras carry the topic's title, dataId, filter, describe text, background image
            // and id to the opened page.
            val extras = Bundle().apply {
                putString("title", appInfoEntity.name)
                putInt("manage_dataid", appInfoEntity.dataId)
                putString("jump_common_list_filter", appInfoEntity.filter)
                putString("tdCodeName", appInfoEntity.describe)
                putString("imageurl", appInfoEntity.backgroundUrl)
                // The id is passed as a string.
                putString("specialId", appInfoEntity.id.toString())
            }

            PageJumpUtil.jump(context, appInfoEntity.jumpUrl, extras)
        }
        // The image is set at bind time, whether or not the view is ever tapped.
        view.setSepecialImg(appInfoEntity.backgroundUrl)
    }
}
