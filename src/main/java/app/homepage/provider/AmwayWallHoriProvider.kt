/*
 * Binds a home-page row of post cards. convert checks the row's homeAppInfoDatas list and fills
 * the title bar through bindTitle. It then walks the fixed CardView children of amway_wall_layout
 * and hands entry i to bindCard for card i. Entries beyond the card count are never shown, and
 * cards without a usable entry are hidden. A tap on a card or on the title bar records a tracking
 * event and then opens a URL through PageJumpUtil.
 */
package app.homepage.provider

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.util.setThrottledClick as clickWithTrigger
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.provider.BaseItemProvider

class AmwayWallHoriProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    override val itemViewType: Int get() {
        return 2000
    }

    override val layoutId: Int get() {
        return R.layout.bm_itemh_amway_wall
    }

    override fun convert(helper: BaseViewHolder, items: HomeMultipleTypeModel?) {
        // A null or empty list hides the whole card strip. Otherwise the strip is set visible
        // again, since a recycled holder may still be GONE from an earlier empty row.
        if (items?.homeAppInfoDatas != null && items.homeAppInfoDatas!!.size > 0) {
            helper.setVisible(R.id.amway_wall_layout, true)
            //设置标题
            bindTitle(helper, items!!)
            val llGiftContainer = helper.getViewOrNull<LinearLayout>(R.id.amway_wall_layout)
            val listSize = items.homeAppInfoDatas?.size ?: 0
            // The card count comes from the layout, not the data. With two entries and three
            // cards, cards 0 and 1 show if their posts pass the check below and card 2 is hidden.
            // Each card is set to VISIBLE or GONE either way, so no stale state survives
            // recycling.
            for (i in 0 until (llGiftContainer?.childCount ?: 0)) {
                val cardView = llGiftContainer?.getChildAt(i) as CardView
                // 只显示有帖子且appId不为0的卡片
                if (i < listSize && ObjectUtils.isNotEmpty(items.homeAppInfoDatas?.get(i)?.posts)
                    && items.homeAppInfoDatas?.get(i)?.posts?.appId != 0
                ) {
                    cardView.visibility = View.VISIBLE
                    items.homeAppInfoDatas?.get(i)?.let { appInfo -> bindCard(cardView, appInfo, items.statisticsType) }
                } else {
                    cardView.visibility = View.GONE
                }
            }
        } else {
            helper.setGone(R.id.amway_wall_layout, true)
        }
    }

    private fun bindCard(view: CardView, model: BmHomeAppInfoEntity, statisticsType: String?) {
        if (model.posts != null && model.posts!!.appId == 0) {
            view.visibility = View.GONE
            return
        }
        //设置游戏icon
        ImageLoader.displayImageUrl(context, model.imgUrl, view.findViewById(R.id.iv_amway_wall_icon) as ImageView)
        var tvGameName = view.findViewById(R.id.tv_game_name) as AppCompatTextView
        tvGameName.text = model.posts?.appName
        var tvAmway = view.findViewById(R.id.tv_amway_wall_instructions) as AppCompatTextView
        tvAmway.text = model.posts?.title
        ImageLoader.displayImageBlurred(
            context,
            model.posts?.avatar,
            view.findViewById(R.id.iv_user_icon) as ImageView,
            R.drawable.weidenglu_touxiang
        )
        var tvUserName = view.findViewById(R.id.tv_user_name) as AppCompatTextView
        tvUserName.text = model.posts?.nickName
        var tvUpdateTime = view.findViewById(R.id.tv_update_time) as AppCompatTextView
        tvUpdateTime.text = model.posts?.createTimeStr

        // The tracking event is sent only when the post title is non-null, but the jump always
        // runs. statisticsType is joined with string plus, so a null value gives an event name
        // starting with "null".
        view.clickWithTrigger {
            var eventKey = model.posts?.title
            eventKey?.let {
                TrackingEvent.trackEventWithValue(
                    context,
                    statisticsType + "_进入帖子详情",
                    eventKey
                )
            }
            PageJumpUtil.jump(context, model.posts?.jumpUrl, null)
        }
    }

    private fun bindTitle(helper: BaseViewHolder, items: HomeMultipleTypeModel) {
        val llTitleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)

        // The title shows only when title.data has at least one entry; otherwise INVISIBLE keeps
        // the bar's space in the layout. An empty leftTitle is written as an empty string so a
        // recycled view drops its old text.
        if (!(items.title?.data == null || items.title?.data?.size == 0)) {

            llTitleContainer?.visibility = View.VISIBLE
            val title = items.title?.data?.getOrNull(0)?.leftTitle
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.tv_home_template_title, title)
            } else {
                helper.setText(R.id.tv_home_template_title, "")
            }

            llTitleContainer?.setOnClickListener { onTitleClick(items, title, view = it) }

        } else {
            llTitleContainer?.visibility = View.INVISIBLE
        }
    }

    private fun onTitleClick(items: HomeMultipleTypeModel, title: String?, view: View) {
        val titleData = items.title?.data
        val jumpUrl = titleData?.get(0)?.jumpUrl
        title?.let {
            TrackingEvent.trackEventWithValue(context, items.statisticsType + "_更多", it)
        }
        PageJumpUtil.jump(context, jumpUrl, null)
    }
}
