/*
 * Binds a headlines item whose ViewFlipper holds a fixed set of TextView children, one per
 * headline. convert walks those children in order, filling each one from the matching entry of
 * homeAppInfoDatas and making the children without an entry invisible. Tapping a headline logs its
 * content and opens its jump URL through PageJumpUtil.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import app.util.PageJumpUtil
import app.util.TrackingEvent
import accounttransaction.treasure.TextFormatter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

class HeadLinesProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    override val itemViewType: Int
        get() = 1800

    override val layoutId: Int
        get() = R.layout.bm_item_head_lines_container

    override fun convert(aHelper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        if (item == null) {
            return
        }
        aHelper.getView<ImageView>(R.id.iv_headlines)
        val iHeadLinesContainer = aHelper.getView<ViewFlipper>(R.id.vf_headlines)
        val iHeadLines = item.homeAppInfoDatas
        if (iHeadLines != null) {
            val iHeadLineCount = iHeadLines.size
            val iItemCount = iHeadLinesContainer.childCount
            for(i in 0 until iItemCount) {
                // Every child of the flipper is cast to TextView, so the layout must hold only
                // TextViews there.
                val iHeadLineContainer = iHeadLinesContainer.getChildAt(i) as TextView
                if (i < iHeadLineCount) {
                    iHeadLineContainer.visibility = View.VISIBLE
                    bindHeadLine(iHeadLineContainer, iHeadLines[i])
                } else {
                    // INVISIBLE keeps the child's space in the layout, unlike GONE.
                    iHeadLineContainer.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun bindHeadLine(headLinesView: TextView, headLines: BmHomeAppInfoEntity?) {
        // A null entry returns early and leaves the view as an earlier bind left it.
        headLines ?: return
        // A null or empty content clears the view's previous text and click listener from an
        // earlier bind.
        if (TextUtils.isEmpty(headLines.content)) {
            headLinesView.text = ""
            headLinesView.setOnClickListener(null)
            return
        }
        // The content goes through TextFormatter.format before display, rather than being set as
        // raw text.
        headLinesView.text = TextFormatter.format(headLines.content)
        headLinesView.setOnClickListener { view -> onHeadLineClick(headLines, this, view) }
    }

    companion object {

        @JvmStatic
        private fun onHeadLineClick(headLines: BmHomeAppInfoEntity, provider: HeadLinesProvider, view: View) {
            headLines.content ?.let {
                TrackingEvent.trackEventWithValue(provider.context, "headLines模板", it)
            }
            val bundle = Bundle().apply {
                putString("title", provider.context.getString(R.string.user_share))
                putString("appId", headLines.id.toString())
            }
            PageJumpUtil.jump(provider.context, headLines.jumpUrl, bundle)
        }
    }

}
