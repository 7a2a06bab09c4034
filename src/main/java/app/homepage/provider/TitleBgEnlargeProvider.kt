/*
 * Binds a section-title row from the first entity in homeAppInfoDatas, setting its left, middle
 * and right titles. Tapping the right title sends a tracking event and opens a list page, passing
 * the left title, the data id and the filter.
 */
package app.homepage.provider

import android.os.Bundle
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.R.id as Ids
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHomepageTitleView
import com.chad.library.adapter.base.provider.BaseItemProvider

class TitleBgEnlargeProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int get() {
        return 501
    }

    override val layoutId: Int get() {
        return R.layout.home_title_item
    }

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // The title view is forced visible on every bind, regardless of the data.
        helper.setGone(
            Ids.id_iv_homepageVertical_titleview,
            false
        )
        bindTitle(helper, model)
    }

    private fun bindTitle(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        val view = helper.getViewOrNull<BmHomepageTitleView>(Ids.id_iv_homepageVertical_titleview)
        val entity =
            if (model?.homeAppInfoDatas != null && (model.homeAppInfoDatas?.size ?: 0) > 0) {
                model.homeAppInfoDatas?.get(0)
            } else {
                null
            }
        if (view != null && entity != null) {
            view.setTitles(entity.leftTitle, entity.middleTitle, entity.rightTitle)
            // The listener captures this binding's entity and model, so a click reports the row
            // currently shown.
            view.setRightTitleClickListener {
                onTitleClick(entity, model)
            }
        }
    }

    private fun onTitleClick(entity: BmHomeAppInfoEntity, model: HomeMultipleTypeModel?) {
        // The event is sent only when leftTitle is non-null, and the title itself is the event
        // value.
        entity.leftTitle?.let {
            TrackingEvent.trackEventWithValue(
                context,
                EventNameBuilder.build(model, StringBuilder(), "_更多"),
                it
            )
        }
        val bundle = Bundle()
        // 将title和dataId放入bundle中，传递给跳转页面
        bundle.putString("title", entity.leftTitle)
        // leftTitle is also used as the opened page's title, and dataId and filter are passed
        // through unchanged.
        bundle.putInt("manage_dataid", entity.dataId)
        bundle.putString("jump_common_list_filter", entity.filter)
        PageJumpUtil.jump(context, entity.jumpUrl, bundle)
    }
}
