/*
 * Binds a plain section title row that shows the first entry's left title and, on click, opens
 * that entry's list page. convert makes the title views visible and sets the text. onClick logs a
 * tracking event and passes the entry's title, data id and filter to IntentRouter.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import app.util.PageJumpUtil as IntentRouter
import app.util.TrackingEvent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.chad.library.adapter.base.provider.BaseItemProvider

class TitleSimpleProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    /**
     * This is the adapter type key for this title row.
     */
    override val itemViewType: Int get() {
        return 513
    }

    override val layoutId: Int get() {
        return R.layout.bm_item_title_with_jump_type
    }

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // setGone with false makes each view VISIBLE, which undoes any hidden state kept by a
        // recycled holder.
        helper.setGone(R.id.view_title_with_jump_type, false)
        helper.setGone(R.id.tv_title_with_jump_type_name, false)
        helper.setGone(R.id.view_title_with_jump_type_more, false)
        bindTitleText(helper, model)
    }

    override fun onClick(helper: BaseViewHolder, view: View, model: HomeMultipleTypeModel?, position: Int) {
        // Only the first entry matters, so a null or empty list makes the click do nothing.
        val data = if (model?.homeAppInfoDatas != null && model.homeAppInfoDatas!!.size > 0) {
            model.homeAppInfoDatas!![0]
        } else {
            null
        }
        data?.let {
            val leftTitle = it.leftTitle
            if (leftTitle != null) {
                // The key is the statistics type followed by "_更多". A null statisticsType gives
                // "null_更多" through string templating.
                TrackingEvent.trackEventWithValue(context, "${model?.statisticsType}_更多", leftTitle)
            }
            val bundle = Bundle()
            bundle.putString("title", it.leftTitle)
            // The target page receives these three extras. leftTitle is sent even when it is null,
            // although the event above is skipped in that case.
            bundle.putInt("manage_dataid", it.dataId)
            bundle.putString("jump_common_list_filter", it.filter)
            IntentRouter.jump(context, it.jumpUrl, bundle)
        }
    }

    private fun bindTitleText(holder: BaseViewHolder, model: HomeMultipleTypeModel?) {
        val data = model?.homeAppInfoDatas?.let {
            if (it.isNotEmpty()) it[0] else null
        }
        // With no entry the name text is not reset, so a recycled holder keeps its previous title.
        data?.let {
            holder.setText(R.id.tv_title_with_jump_type_name, it.leftTitle)
        }
    }
}
