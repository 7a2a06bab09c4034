/*
 * Binds one home-feed entry, with item view type 2100, into the item_new_game_video row. It fills
 * in the icon, title, suffix and a state/time badge chosen by functionType, then up to two tags,
 * the keyword chips and a top-chart badge. When the entry has a video, four click targets restyle
 * the trailer/real-machine tab pair and pass the player container and PrepareView to playListener.
 * The adapter never plays video itself, so the owner must call setPlayListener for those clicks to
 * do more than restyle. A click on the whole row records a tracking event and jumps through
 * PageJumpUtil with the app id.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.util.setThrottledClick
import com.chad.library.adapter.base.provider.BaseItemProvider

class GameVideoAdapter : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * The callback is held until it is replaced and is read when a click happens, not at bind
     * time, so setting it later still affects rows already bound. The Boolean is true for the
     * thumbnail, start button and trailer tab, and false only for the real-machine tab.
     */
    private var playListener: ((gameName: String?, videoEntity: AppVideoEntity?, playContainer: FrameLayout, prepareView: PrepareView, adapterPosition: Int, isPlayNow: Boolean) -> Unit)? = null

    fun setPlayListener(listener: ((gameName: String?, videoEntity: AppVideoEntity?, playContainer: FrameLayout, prepareView: PrepareView, adapterPosition: Int, isPlayNow: Boolean) -> Unit)?) {
        playListener = listener
    }

    fun getPlayListener(): ((gameName: String?, videoEntity: AppVideoEntity?, playContainer: FrameLayout, prepareView: PrepareView, adapterPosition: Int, isPlayNow: Boolean) -> Unit)? {
        return playListener
    }

    /**
     * The multi-type adapter uses this value to send HomeMultipleTypeModel items to this provider,
     * so it has to match the type those items report.
     */
    override val itemViewType: Int get() = 2100

    override val layoutId: Int get() = R.layout.item_new_game_video

    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        // When there is no appInfoData the method returns before touching any view, so a recycled
        // holder keeps whatever the previous item showed.
        val appInfoEntity = data?.appInfoData ?: return

        // 应用图标
        helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)?.setTagImage(appInfoEntity.appCornerMarks)
        helper.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)?.setIconImage(appInfoEntity.app?.icon)

        // 应用标题
        helper.setText(R.id.tv_item_app_name, appInfoEntity.app?.masterName)

        helper.setText(R.id.tv_item_app_label, appInfoEntity.app?.nameSuffix)
        // The label is hidden when nameSuffix is null or "", which removes the empty gap after the
        // title.
        helper.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(appInfoEntity.app?.nameSuffix))

        //游戏状态与时间
        helper.setVisible(R.id.ll_item_app_game_state, true)
        // The state row is set visible on every bind because the else branch below hides it, and a
        // recycled holder would otherwise stay hidden.
        val tvState = helper.getViewOrNull<TextView>(R.id.tv_item_app_game_state)
        val tvTime = helper.getViewOrNull<TextView>(R.id.tv_item_app_time)
        tvTime?.text = appInfoEntity.showTime
        // "kaifu" and "subscription_game" share the orange styling. Any other value, including
        // null, hides the whole state row.
        when (appInfoEntity.functionType) {
            //内测
            "beta" -> {
                tvState?.text = appInfoEntity.functionTypeStr
                tvState?.background = ContextCompat.getDrawable(
                    context, R.drawable.bm_new_game_appointment_state_internal_testing_shape_bg_color
                )
                //紫色
                tvTime?.setTextColor(ContextCompat.getColor(context, R.color.color_AB65FE))
                tvTime?.background = ContextCompat.getDrawable(
                    context, R.drawable.bm_new_game_appointment_time_internal_testing_shape_bg_color
                )
            }
            //预约
            "subscription" -> {
                tvState?.text = appInfoEntity.functionTypeStr
                tvState?.background = ContextCompat.getDrawable(
                    context, R.drawable.game_starting_bg
                )
                tvTime?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                tvTime?.background = ContextCompat.getDrawable(
                    context, R.drawable.bm_shape_bg_color_b2c9df_r2
                )
            }
            //开服及预约游戏
            "kaifu", "subscription_game" -> {
                tvState?.text = appInfoEntity.functionTypeStr
                tvState?.background = ContextCompat.getDrawable(
                    context, R.drawable.bm_new_game_appointment_state_appointment_shape_bg_color
                )
                //橙色
                tvTime?.setTextColor(ContextCompat.getColor(context, R.color.color_FF6831))
                tvTime?.background = ContextCompat.getDrawable(
                    context, R.drawable.bm_new_game_appointment_time_appointment_shape_bg_color
                )
            }

            else -> {
                // The time text was already set above, but it is not shown because its parent row
                // is now gone.
                helper.setGone(R.id.ll_item_app_game_state, true)
            }
        }

        //标签
        if (ObjectUtils.isNotEmpty(appInfoEntity.tags)) {
            val tvItemAppTagsTxt = StringBuilder()
            // The loop walks every index, but only indices 0 and 1 append text. For example, tags
            // A, B and C produce "A · B".
            appInfoEntity.tags?.indices?.let { range ->
                for (index in range.first..range.last) {
                    when (index) {
                        0 -> {
                            tvItemAppTagsTxt.append(appInfoEntity.tags?.get(index)?.name)
                        }
                        1 -> {
                            tvItemAppTagsTxt.append(" · ")
                            tvItemAppTagsTxt.append(appInfoEntity.tags?.get(index)?.name)
                        }
                    }
                }
            }
            helper.setVisible(R.id.tv_item_app_tags, true)
            helper.setText(R.id.tv_item_app_tags, tvItemAppTagsTxt.toString())
        } else {
            helper.setGone(R.id.tv_item_app_tags, true)
        }

        //关键字
        if (ObjectUtils.isNotEmpty(appInfoEntity.appKeywords)) {
            helper.setGone(R.id.ll_item_app_keywords, false)
            bindKeywords(
                helper.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords), appInfoEntity.appKeywords, appInfoEntity.tagAppTop
            )
            //热门总榜信息
            bindTagTop(helper, appInfoEntity)
        } else {
            helper.setGone(R.id.ll_item_app_keywords, true)
            helper.setGone(R.id.ll_item_app_tag_top, true)
        }

        // The video views and their click listeners are set up only when appVideo is non-null.
        if (appInfoEntity.appVideo != null) {
            val playContainer: FrameLayout = helper.getView(R.id.player_container)
            val prepareView: PrepareView = helper.getView(R.id.prepare_view)
            val imThumb = prepareView.findViewById<ImageView>(R.id.thumb)
            val start_play = prepareView.findViewById<ImageView>(R.id.start_play)

            val linearTabSwitch: LinearLayout = helper.getView(R.id.linear_tab_switch)
            val tvTrailer: TextView = helper.getView(R.id.tv_trailer)
            val tvRealMachineTrial: TextView = helper.getView(R.id.tv_real_machine_trial)


            // The tab switch is shown only when both url and machineDemoVideoUrl are non-empty.
            // With a single source there is nothing to switch between.
            if (TextUtils.isEmpty(appInfoEntity.appVideo?.url) || TextUtils.isEmpty(appInfoEntity.appVideo?.machineDemoVideoUrl)) {
                linearTabSwitch.visibility = View.GONE
            } else {
                linearTabSwitch.visibility = View.VISIBLE
            }


            // When there is no thumbnail, the video url itself is passed to ImageLoader as the
            // image source.
            if (!TextUtils.isEmpty(appInfoEntity.appVideo?.thumbnail)) {
                ImageLoader.displayImageWithRadius(
                    context, appInfoEntity.appVideo?.thumbnail, imThumb, R.color.color_f4f4f4
                )
            } else {
                ImageLoader.displayImageWithRadius(
                    context, appInfoEntity.appVideo?.url, imThumb, R.color.color_f4f4f4
                )
            }

            // Each click resets the tabs to "trailer selected" before calling the listener, so the
            // tab styling matches the stream being requested. The adapter position is read at
            // click time, which reflects the holder's current position rather than its position at
            // bind time.
            imThumb?.setThrottledClick {
                tvTrailer.setTextColor(
                    ContextCompat.getColor(context, R.color.color_323232)
                )
                tvTrailer.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
                tvRealMachineTrial.setTextColor(
                    ContextCompat.getColor(context, R.color.color_FFFFFF)
                )
                tvRealMachineTrial.setBackgroundResource(0)

                playListener?.invoke(
                    appInfoEntity.app?.name,
                    appInfoEntity.appVideo,
                    playContainer,
                    prepareView,
                    helper.bindingAdapterPosition,
                    true
                )
            }

            // This does the same as a thumbnail click, so both the cover image and the play button
            // start the trailer.
            start_play?.setThrottledClick {
                tvTrailer.setTextColor(
                    ContextCompat.getColor(context, R.color.color_323232)
                )
                tvTrailer.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
                tvRealMachineTrial.setTextColor(
                    ContextCompat.getColor(context, R.color.color_FFFFFF)
                )
                tvRealMachineTrial.setBackgroundResource(0)

                playListener?.invoke(
                    appInfoEntity.app?.name,
                    appInfoEntity.appVideo,
                    playContainer,
                    prepareView,
                    helper.bindingAdapterPosition,
                    true
                )


            }

            //预告
            tvTrailer.setThrottledClick {
                // This is the trailer tab. It applies the same selected styling and passes
                // isPlayNow = true, like the cover image.
                tvTrailer.setTextColor(
                    ContextCompat.getColor(context, R.color.color_323232)
                )
                tvTrailer.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)
                tvRealMachineTrial.setTextColor(
                    ContextCompat.getColor(context, R.color.color_FFFFFF)
                )
                tvRealMachineTrial.setBackgroundResource(0)

                playListener?.invoke(
                    appInfoEntity.app?.name,
                    appInfoEntity.appVideo,
                    playContainer,
                    prepareView,
                    helper.bindingAdapterPosition,
                    true
                )
            }
            //实机试玩
            tvRealMachineTrial.setThrottledClick {
                // This reverses the tab styling: the trial tab gets the white rounded background
                // and the trailer tab's background is cleared. The listener receives isPlayNow =
                // false.
                tvTrailer.setTextColor(
                    ContextCompat.getColor(context, R.color.color_FFFFFF)
                )
                tvTrailer.setBackgroundResource(0)
                tvRealMachineTrial.setTextColor(
                    ContextCompat.getColor(context, R.color.color_323232)
                )
                tvRealMachineTrial.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)

                playListener?.invoke(
                    appInfoEntity.app?.name,
                    appInfoEntity.appVideo,
                    playContainer,
                    prepareView,
                    helper.bindingAdapterPosition,
                    false
                )
            }
        }


        // The tracking event is sent only when the app name is non-null, but the jump always
        // happens. If app or id is null, toString() puts the string "null" into the bundle.
        helper.itemView.setThrottledClick {
            appInfoEntity.app?.name?.let {
                name -> TrackingEvent.trackEventWithValue(context, "新游_无限下拉栏目_进入应用详情", name) }
            val bundle = Bundle()
            bundle.putString("appId", appInfoEntity.app?.id.toString())
            PageJumpUtil.jump(context, appInfoEntity.app?.jumpUrl, bundle)
        }

    }

    /**
     * This is called only when keywords are non-empty. A null entity leaves the badge views as
     * they were.
     */
    private fun bindTagTop(
        holder: BaseViewHolder, appInfoEntity: AppInfoEntity?
    ) {
        if (appInfoEntity != null) {
            if (ObjectUtils.isNotEmpty(appInfoEntity.tagAppTop)) {
                holder.setGone(R.id.ll_item_app_tag_top, false)
                val appCategory = holder.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                // 按分类显示角标
                when (appInfoEntity.app?.categoryId) {
                    1 -> {
                        appCategory?.visibility = View.VISIBLE
                        appCategory?.text = "BT"
                    }
                    2, 8 -> {
                        appCategory?.visibility = View.VISIBLE
                        appCategory?.text = "单"
                    }
                    3 -> {
                        appCategory?.visibility = View.VISIBLE
                        appCategory?.text = "网"
                    }
                    else -> {
                        appCategory?.visibility = View.GONE
                    }
                }
                // This concatenates the tag name, "No." and the order. For example, tagName "热门"
                // with order 3 gives "热门No.3". A null part becomes the text "null" through String
                // concatenation.
                holder.setText(
                    R.id.tv_item_app_tag_top_name,
                    appInfoEntity.tagAppTop?.tagName + "No." + appInfoEntity.tagAppTop?.order
                )
            } else {
                holder.setGone(R.id.ll_item_app_tag_top, true)

            }
        }
    }

    /**
     * 展示关键字标签，有热门总榜标签时最多显示两个
     */
    fun bindKeywords(
        keywordsLayout: LinearLayout?,
        keywords: List<AppKeywordsEntity?>?, appTop: TagAppTop?
    ) {
        // The loop is driven by the layout's fixed child count, not by the keyword list. Extra
        // keywords beyond the number of children are never shown, and every child must be a
        // TextView or the cast throws. If keywordsLayout is null, nothing happens.
        val size = keywords?.size ?: 0
        keywordsLayout?.let { layout ->
            for (i in 0 until layout.childCount) {
                val tv: TextView = layout.getChildAt(i) as TextView
                if (i < size) {
                    tv.visibility = View.VISIBLE
                    // An entry that is null or has an empty word hides its chip instead of leaving
                    // a blank slot. The next chips do not shift left to fill it.
                    if (!TextUtils.isEmpty(keywords?.get(i)?.word)) {
                        tv.text = keywords?.get(i)?.word
                    } else {
                        tv.visibility = View.GONE
                    }
                } else {
                    tv.visibility = View.GONE

                }
                // This check runs last, so it overrides the choices above. For example, with 4
                // children, 3 keywords and a non-empty appTop, child 2 is hidden here and child 3
                // is already hidden because it is beyond the list size.
                if (ObjectUtils.isNotEmpty(appTop) && i > 1) {
                    tv.visibility = View.GONE
                }
            }
        }
    }
}
