/*
 * Fills a grid of BmHeader1SubItem menu cells from a row's homeAppInfoDatas list, taking cell i
 * from entry i. bindItem sets each cell's icon, name and click handler. onItemClick records two
 * tracking events and opens the entry's jumpUrl with a Bundle of extras.
 */
package app.homepage.provider

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.gridlayout.widget.GridLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHeader1SubItem
import app.util.PageJumpUtil
import app.util.TrackingEvent
import ui.homepage.BaseHomeItemProvider

class MenuDoubleHoriProvider : BaseHomeItemProvider<HomeMultipleTypeModel?>() {
    override val itemViewType: Int get() {
        return 202
    }

    override val layoutId: Int get() {
        return R.layout.bm_item_menu_double_hori
    }

    override fun convert(helper: BaseViewHolder, items: HomeMultipleTypeModel?) {
        val llGiftContainer = helper.getViewOrNull<GridLayout>(R.id.gl_container)

        // A null list leaves the grid as it is. Otherwise, with five entries and eight cells,
        // cells 0 to 4 are made visible and bound and cells 5 to 7 are set GONE.
        if (items?.homeAppInfoDatas != null) {
            val listSize = if (items.homeAppInfoDatas == null) 0 else items.homeAppInfoDatas!!.size
            for (i in 0 until (llGiftContainer?.childCount ?: 0)) {
                val childAt = llGiftContainer?.getChildAt(i) as BmHeader1SubItem?
                if (i < listSize) {

                    val bmHeader1SubItem = childAt
                    // Visibility is reset before bindItem, so a cell hidden by its version check
                    // on an earlier bind can show again.
                    bmHeader1SubItem!!.visibility = View.VISIBLE
                    items!!.homeAppInfoDatas?.get(i)?.let { bindItem(bmHeader1SubItem, it) }

                } else {
                    childAt!!.visibility = View.GONE
                }
            }
        }
    }

    private fun bindItem(bmHeader1SubItem: BmHeader1SubItem, model: BmHomeAppInfoEntity?) {
        if (model == null) {
            return
        }
        // Android 6.0以下不显示小游戏入口
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && ("小游戏" == model.name)) {
            bmHeader1SubItem.visibility = View.GONE
            return
        }
        bmHeader1SubItem.setClassifyIcon(model.icon)
        bmHeader1SubItem.setClassifyName(model.name)
        bmHeader1SubItem.setClassifyContainerOnClickLisenter {
            onItemClick(this@MenuDoubleHoriProvider,model,view = it)
        }
    }

    private fun onItemClick(mHeaderAdapter: MenuDoubleHoriProvider, model: BmHomeAppInfoEntity, view: View) {
        // Dots are stripped from the name for both event names, so "A.B" is sent as "AB". A null
        // name gives a null value and an event name ending in "null".
        TrackingEvent.trackEventWithValue(mHeaderAdapter.context, "首页_横排menu", model.name?.replace(".", ""))
        TrackingEvent.trackEvent(mHeaderAdapter.context, "menu1_" + model.name?.replace(".", ""))
        // Without a jumpUrl only the events are recorded. The Bundle carries the name under both
        // "name" and "title".
        if (model.jumpUrl != null) {
            val mBundle = Bundle()
            mBundle.putInt("jumpType", model.jumpType)
            mBundle.putString("name", model.name)
            mBundle.putString("title", model.name)
            mBundle.putInt("manage_dataid", model.dataId)
            mBundle.putString("jump_common_list_filter", model.filter)
            PageJumpUtil.jump(mHeaderAdapter.context, model.jumpUrl, mBundle)
        }
    }
}
