/*
 * Binds a home-page column: a title bar taken from the first title entry, plus the CardView
 * children already in parentLayout, which are shown and filled one-to-one from homeAppInfoDatas
 * while any extra cards are hidden. convert runs both steps. bindTitle wires the title bar to
 * onTitleClick, and bindGameCard fills each card and wires its click to openAppDetail. Both
 * handlers build a Bundle and pass it to PageJumpUtil.jump with a jumpUrl taken from the item, so
 * the data decides which page opens.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import accounttransaction.viewmodel.BundleBuilder
import accounttransaction.treasure.TextFormatter
import app.util.ImageLoader
import app.util.TrackingEvent as MtaEvent
import app.util.PageJumpUtil

/**
 * 栏目模板 viewtype=359
 */
class ColumnTemplateProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * The multi-type adapter sends items of type 359 to this provider.
     */
    override val itemViewType = 359

    override val layoutId = R.layout.bm_item_column_template


    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val rlHomeTemplateTitle =
            helper
                .getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val tvHomeTemplateTitle =
            helper
                .getViewOrNull<TextView>(R.id.tv_home_template_title)

        // The title is bound before the data check, so a model that has a title but no app list
        // still updates the title views, even though parentLayout is hidden just after.
        if (item != null) {
            bindTitle(rlHomeTemplateTitle, tvHomeTemplateTitle, item)
        }

        // A null model or a null app list hides the whole card area and skips the card loop.
        if (item == null || item.homeAppInfoDatas == null) {
            helper.setGone(R.id.parentLayout, true)
            return
        }

        // The null case has already returned above, so the size is read directly here; an empty
        // list falls to the else branch and is hidden.
        if (item.homeAppInfoDatas?.size!! > 0) {
            helper.setVisible(R.id.parentLayout, true)

            val parent = helper.getViewOrNull<LinearLayoutCompat>(R.id.parentLayout)
            val dataCount: Int = item.homeAppInfoDatas?.size ?: 0
            val childCount: Int = parent?.childCount ?: 0

            // Cards are matched by child index. With 3 entries and 5 CardView children, indices
            // 0–2 are shown and bound and indices 3–4 are hidden. A child that is not a CardView
            // is skipped but still uses up its index, so the entry at that index is not shown.
            var i = 0
            while (i < childCount) {
                val child = parent?.getChildAt(i)

                if (child is CardView) {
                    if (i < dataCount) {
                        // 显示当前CardView组件
                        child.visibility = View.VISIBLE

                        // 获取数据，绑定游戏卡片
                        item.homeAppInfoDatas?.get(i)?.let {
                            bindGameCard(child, it, item.statisticsType, item.orderStyle)
                        }

                    } else {
                        // 隐藏当前CardView组件
                        child.visibility = View.GONE
                    }
                }

                i++
            }
        } else {
            helper.setGone(R.id.parentLayout, true)
        }
    }

    fun bindGameCard(
        child: CardView,
        data: BmHomeAppInfoEntity,
        statisticsType: String?,
        orderStyle: Int,
    ) {
        // Views are looked up inside the card on every bind. The last argument, -1, is passed to
        // the loader unchanged.
        val gameCover = child.findViewById<AppCompatImageView>(R.id.iv_game_cover)
        ImageLoader.displayImageCropped(
            context,
            data.appVideo?.bannerImageUrl,
            gameCover,
            -1
        )

        val gameName = child.findViewById<AppCompatTextView>(R.id.tv_game_name)
        gameName.text = data.app?.name

        val gameIntroduction = child.findViewById<AppCompatTextView>(R.id.tv_game_introduction)
        // Only orderStyle 59 (first version record) and 60 (recommend text) set the introduction.
        // Any other value leaves the text the view already had.
        when (orderStyle) {
            59 -> {
                // 展示版本记录内容
                val content = data.appVersionRecords?.getOrNull(0)?.content
                gameIntroduction.text = TextFormatter.format(content)

            }

            60 -> {
                // 展示推荐语
                val recommend = data.appDetail?.recommend
                gameIntroduction.text = TextFormatter.format(recommend)

            }
        }

        // The listener is replaced on every bind, so a recycled card opens the entry it currently
        // shows.
        child.setOnClickListener { v -> openAppDetail(data, this, statisticsType, v) }
    }

    private fun bindTitle(
        rlHomeTemplateTitle: LinearLayout?,
        tvHomeTemplateTitle: TextView?,
        item: HomeMultipleTypeModel,
    ) {
        // The title bar is shown only when the title holds at least one entry, and only entry 0 is
        // read.
        if (item.title != null && item.title?.data != null && item.title?.data?.size!! > 0) {
            rlHomeTemplateTitle?.visibility = View.VISIBLE

            val title = item.title?.data?.get(0)?.leftTitle
            // A null or empty title is written as "" so a recycled row does not keep the previous
            // title.
            if (!TextUtils.isEmpty(title)) {
                tvHomeTemplateTitle?.text = title
            } else {
                tvHomeTemplateTitle?.text = ""
            }

            rlHomeTemplateTitle?.setOnClickListener { v ->
                onTitleClick(
                    item,
                    title, this, v
                )
            }

        } else {
            rlHomeTemplateTitle?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * @des 点击标题跳转
         */
        fun onTitleClick(
            item: HomeMultipleTypeModel,
            title: String?,
            provider: ColumnTemplateProvider,
            view: View,
        ) {
            // These values come from the same first title entry that bindTitle displayed.
            val actionMore = item.title?.data?.get(0)?.jumpUrl
            val dataId = item.title?.data?.get(0)?.dataId

            // Tracking needs a non-null title, but the jump below happens in every case.
            if (title != null) {
                val eventName = EventNameBuilder.build(item, StringBuilder(), "_更多")
                MtaEvent.trackEventWithValue(provider.context, eventName, title)

            }

            val absState = BundleBuilder.create("title", title)
            absState.putString("manage_dataid", dataId.toString())
            absState.putString("orderStyle", item.orderStyle.toString())
            PageJumpUtil.jump(provider.context, actionMore, absState)

        }

        /**
         * @des 点击这个游戏卡片
         */
        fun openAppDetail(
            item: BmHomeAppInfoEntity, provider: ColumnTemplateProvider, statisticsType: String?, view: View,
        ) {
            // The event is logged only when masterName exists. The jump always runs, and appId is
            // sent as a string.
            val masterName = item.app?.masterName
            if (null != masterName) {
                logEvent(statisticsType, "_进入应用详情", MtaEvent, provider.context, masterName)
            }
            val absState = Bundle()
            absState.putString("appId", item.app?.id.toString())
            PageJumpUtil.jump(provider.context, item.app?.jumpUrl, absState)
        }
    }
}
