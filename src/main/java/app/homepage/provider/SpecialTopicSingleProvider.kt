/*
 * Binds a game-topic block from the first entry of homeAppInfoDatas: a title, a rounded banner, a
 * description and up to four app slots with fixed view ids. convert makes the container visible
 * and calls bindTopic, which sets the title and passes the entry on to bindSpecialTopic. That
 * method loads the banner, makes title and description clicks replay the banner's click, and fills
 * the slots from subList through bindItem or clears them through hideItem. Banner clicks go to
 * openTopicDetail and slot clicks go to openAppDetail, and each of these builds a Bundle for
 * PageJumpUtil.jump.
 */
package app.homepage.provider

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import app.util.ImageLoader
import app.util.TrackingEvent as MtaEvent
import app.util.PageJumpUtil

/**
 * 游戏专区 .item_type = 625
 */
class SpecialTopicSingleProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    /**
     * The adapter sends items of type 625 to this provider.
     */
    override val itemViewType: Int
        get() = 625
    override val layoutId: Int
        get() = R.layout.bm_item_special_single_game_img_container

    /**
     * Matches the four slot id sets handled in hideItem and bindItem. A larger value would yield
     * indices that match no branch, so those indices would do nothing.
     */
    private val maxItems = 4

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {

        // Passing false makes the container visible on every bind. Nothing in this class hides it
        // again, even for a null item.
        helper.setGone(R.id.ll_special_topic_single_container, false)
        if (item != null) {
            val rl = helper.getViewOrNull<LinearLayout>(R.id.ll_special_topic_single_container)
            bindTopic(helper, item, rl)

        }
    }

    fun bindTopic(helper: BaseViewHolder, item: HomeMultipleTypeModel, rl: LinearLayout?) {
        // Only entry 0 is used. With a null or empty list, the title, banner and slots keep
        // whatever a previous bind left in them.
        if (item.homeAppInfoDatas != null && item.homeAppInfoDatas?.size!! > 0) {
            helper.setText(
                R.id.tv_special_topic_single_title, item.homeAppInfoDatas?.get(0)?.name
            )

            bindSpecialTopic(
                context,
                rl,
                item.homeAppInfoDatas?.get(0),
                item.statisticsType
            )
        }
    }

    /**
     * 绑定数据
     */
    private fun bindSpecialTopic(
        context: Context,
        rl: LinearLayout?,
        item: BmHomeAppInfoEntity?,
        source: String?,
    ) {

        if (item != null) {
            // Every view is looked up inside rl. If rl is null, nothing below is bound, although
            // the title was already set through helper.
            val imgBanner = rl?.findViewById<ImageView>(R.id.iv_special_topic_single_img)
            ImageLoader.displayImageUrlRadius(context, item.backgroundUrl, imgBanner, 10)
            imgBanner?.setOnClickListener(View.OnClickListener { view: View ->
                openTopicDetail(item, context, source, view)
            })
            val txtTitle = rl?.findViewById<TextView>(R.id.tv_special_topic_single_title)
            // The title and description forward to the banner through callOnClick, so all three
            // open the same topic. With no banner found, these clicks do nothing.
            txtTitle?.setOnClickListener(View.OnClickListener { view: View ->
                clickTitleView(
                    imgBanner, view
                )
            })
            val txtDesc = rl?.findViewById<TextView>(R.id.tv_special_single_desc)
            txtDesc?.setOnClickListener(View.OnClickListener { view: View ->
                clickDescView(
                    imgBanner, view
                )
            })
            rl?.findViewById<TextView>(R.id.tv_special_single_desc)?.text = item.describe
            // With no sub-apps every slot is hidden and the method returns before the slot loop.
            if (item.subList == null || item.subList!!.isEmpty()) {
                // Slots are hidden explicitly because a recycled view may still show apps from an
                // earlier topic.
                for (i in 0 until maxItems) {
                    hideItem(i, rl)
                }
                return
            }
            // A size of 2 binds slots 0 and 1 and hides 2 and 3. A size of 6 binds only the first
            // four entries.
            val size = item.subList!!.size
            for (i in 0 until maxItems) {
                if (i < size) {
                    bindItem(i, item.subList!!.get(i).app, item.subList!!.get(i).appCornerMarks, rl, source)
                } else {
                    hideItem(i, rl)
                }
            }
        }
    }

    /**
     * Maps a slot index to its text and icon ids. An index outside 0–3 matches nothing, and the
     * method returns without changing any view. The pair is hidden only if both views are found.
     */
    private fun hideItem(
        i: Int,
        rl: LinearLayout?,
    ) {
        var txt: TextView? = null
        var iv: BmRoundCardImageView? = null
        when (i) {
            0 -> {
                txt = rl?.findViewById(R.id.tv_special_single_item1)
                iv = rl?.findViewById(R.id.iv_special_single_item1)
            }

            1 -> {
                txt = rl?.findViewById(R.id.tv_special_single_item2)
                iv = rl?.findViewById(R.id.iv_special_single_item2)
            }

            2 -> {
                txt = rl?.findViewById(R.id.tv_special_single_item3)
                iv = rl?.findViewById(R.id.iv_special_single_item3)
            }

            3 -> {
                txt = rl?.findViewById(R.id.tv_special_single_item4)
                iv = rl?.findViewById(R.id.iv_special_single_item4)
            }
        }
        if (txt != null && iv != null) {
            txt.visibility = View.GONE
            iv.visibility = View.GONE
        }
    }

    /**
     * Uses the same index-to-id mapping as hideItem. The slot is made visible before
     * bindSingleItem runs, so a null app leaves the slot visible with its previous contents.
     */
    private fun bindItem(
        i: Int, item: AppEntity?, entities: MutableList<AppCornerMarkEntity>?, rl: LinearLayout?, source: String?,
    ) {
        var txt: TextView? = null
        var iv: BmRoundCardImageView? = null
        when (i) {
            0 -> {
                txt = rl?.findViewById(R.id.tv_special_single_item1)
                iv = rl?.findViewById(R.id.iv_special_single_item1)
            }

            1 -> {
                txt = rl?.findViewById(R.id.tv_special_single_item2)
                iv = rl?.findViewById(R.id.iv_special_single_item2)
            }

            2 -> {
                txt = rl?.findViewById(R.id.tv_special_single_item3)
                iv = rl?.findViewById(R.id.iv_special_single_item3)
            }

            3 -> {
                txt = rl?.findViewById(R.id.tv_special_single_item4)
                iv = rl?.findViewById(R.id.iv_special_single_item4)
            }
        }
        if (txt != null && iv != null) {
            txt.visibility = View.VISIBLE
            iv.visibility = View.VISIBLE
            bindSingleItem(item, entities, iv, txt, source)
        }
    }

    /**
     * Corner marks are applied only when the list has entries. A null or empty list leaves the tag
     * image set by any earlier bind.
     */
    private fun bindSingleItem(
        item: AppEntity?, entities: MutableList<AppCornerMarkEntity>?,
        iv: BmRoundCardImageView,
        txt: TextView,
        source: String?,
    ) {
        if (item == null) {
            return
        }
        txt.text = item.name
        iv.setIconImage(item.icon)
        if (entities != null && !entities.isEmpty()) {
            iv.setTagImage(entities)
        }
        // One listener is shared by the icon and the name, so tapping either one opens the same
        // app.
        val clickListener = View.OnClickListener { view: View ->
            openAppDetail(
                item, this, source, view
            )
        }
        iv.setOnClickListener(clickListener)
        txt.setOnClickListener(clickListener)
    }

    companion object {
        fun openAppDetail(
            item: AppEntity,
            provider: SpecialTopicSingleProvider,
            source: String?,
            view: View,
        ) {
            // The event is logged only when the app has a name. The jump always runs, with the id
            // sent as a string under appId.
            val name = item.name
            if (null != name) {
                logEvent(source, "_进入应用详情", MtaEvent, provider.context, name)

            }
            val absState = Bundle()
            absState.putString("appId", item.id.toString())
            PageJumpUtil.jump(provider.context, item.jumpUrl, absState)
        }

        /**
         * 点击游戏专区单图跳转专题详情
         */
        fun openTopicDetail(
            item: BmHomeAppInfoEntity, context: Context, source: String?, view: View,
        ) {
            val name = item.name
            if (null != name) {
                logEvent(source, "_进入专题详情", MtaEvent, context, name)

            }
            // Passes the topic's title, numeric data id, filter, description, banner URL and id to
            // the page that jumpUrl opens.
            val absState = Bundle()
            absState.putString("title", item.name)
            absState.putInt("manage_dataid", item.dataId)
            absState.putString("jump_common_list_filter", item.filter)
            absState.putString("tdCodeName", item.describe)
            absState.putString("imageurl", item.backgroundUrl)
            absState.putString("specialId", item.id.toString())
            PageJumpUtil.jump(context, item.jumpUrl, absState)
        }

        /**
         * Replays the banner's click listener so that tapping the title acts like tapping the
         * banner.
         */
        fun clickTitleView(
            imgBanner: ImageView?,
            view: View,
        ) {
            imgBanner?.callOnClick()
        }

        /**
         * Replays the banner's click listener so that tapping the description acts like tapping
         * the banner.
         */
        fun clickDescView(
            imgBanner: ImageView?,
            view: View,
        ) {
            imgBanner?.callOnClick()
        }
    }
}
