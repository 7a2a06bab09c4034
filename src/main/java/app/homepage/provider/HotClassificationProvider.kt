/*
 * Fills a grid of hot-category labels from a model's entry list. convert walks the GridLayout's
 * existing children in order, shows and binds one TextView per entry, and hides the rest. When
 * tapped, each bound label sends two tracking events and opens the entry's jumpUrl with extras
 * describing the category.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

import app.util.PageJumpUtil
import app.util.TrackingEvent

class HotClassificationProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int
        get() = 232

    override val layoutId: Int
        get() = R.layout.bm_item_menu_hot_classification

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        val glContainer = helper.getViewOrNull<GridLayout>(R.id.gl_container)
        // When the model or its list is null, the children keep the text, visibility and click
        // listeners from an earlier bind.
        if (model == null || model.homeAppInfoDatas == null) return

        val dataList = model.homeAppInfoDatas
        val dataCount = dataList?.size ?: 0
        // The number of labels comes from the layout, not the data, so entries beyond the child
        // count are never shown.
        val count = glContainer?.childCount ?: 0

        for (i in 0 until count) {
            // Every child of the grid must be a TextView, or this cast throws.
            val tvCategoryTitle = glContainer?.getChildAt(i) as TextView
            // For example, with 8 children and 5 entries, children 0 to 4 are shown and bound, and
            // children 5 to 7 are GONE.
            if (i < dataCount) {
                tvCategoryTitle.visibility = View.VISIBLE
                val item = dataList?.get(i)
                bindHotClassItem(tvCategoryTitle, item, model.statisticsType)
            } else {
                tvCategoryTitle.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定热门分类
     */
    fun bindHotClassItem(tvCategoryTitle: TextView, homeAppInfo: BmHomeAppInfoEntity?, statisticsType: String?) {
        // A null entry leaves its label visible with its previous text and listener.
        if (homeAppInfo == null) {
            return
        }
        tvCategoryTitle.text = homeAppInfo.name
        tvCategoryTitle.setOnClickListener { v ->
            TrackingEvent.trackEventWithValue(context, statisticsType, homeAppInfo.name)
            // The second event's name joins statisticsType and the entry name, for example
            // hot_Games for type hot and name Games.
            TrackingEvent.trackEvent(context, "${statisticsType}_${homeAppInfo.name}")
            // Taps on entries without a jumpUrl are tracked but open nothing.
            if (homeAppInfo.jumpUrl != null) {
                val extras = Bundle().apply {
                    putInt("jumpType", homeAppInfo.jumpType)
                    putString("name", homeAppInfo.name)
                    putString("title", homeAppInfo.name)
                    // manage_dataid and jump_common_list_filter pass this entry's dataId and
                    // filter on to the opened page.
                    putInt("manage_dataid", homeAppInfo.dataId)
                    putString("jump_common_list_filter", homeAppInfo.filter)
                }
                PageJumpUtil.jump(context, homeAppInfo.jumpUrl, extras)
            }
        }
    }
}
