/*
 * Binds one home-page section that shows a title row and a fixed set of app cards, each of which
 * can carry a vertical video preview. convert fills the title, then walks the child views of the
 * card container, binding one app entry per child and hiding the children that have no entry.
 * bindItemView fills a single card: name, icon, state badge, tags, top-rank tag, keywords and
 * video controls. Video playback itself is not done here; clicks on the video controls restyle the
 * two tab labels and hand the views to the host through videoCallback. Tapping the section title
 * opens a common list page through the companion helpers.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import accounttransaction.viewmodel.BundleBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.util.setThrottledClick
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 竖视频列表
 */
class CategoryVerticalVideoProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * Set by the host to start playback; the arguments are the app name, the video entity, the
     * player container, the prepare view, the card position and a flag that is true for the
     * trailer controls and false for the real-machine trial tab. While it is null, video clicks
     * only restyle the tab labels.
     */
    var videoCallback: ((String? , AppVideoEntity? , FrameLayout , PrepareView , Int , Boolean) -> Unit) ?= null

    private val itemType: Int = 339

    override val layoutId: Int = R.layout.bm_item_category_vertical_video


    /**
     * The multi-type adapter picks this provider for items whose type matches this value, so it
     * must not clash with other providers registered in the same adapter.
     */
    override val itemViewType: Int get() = itemType

    /**
     * The title is bound before the null checks, so a section with a title but no app list still
     * shows its header. Example: with three card children and two app entries, children 0 and 1
     * are bound and child 2 is hidden.
     */
    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {
        val layoutAppContainer = helper.getViewOrNull<LinearLayout>(R.id.parentLayout)

        // Bind title
        val llTitleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val tvTitle = helper.getViewOrNull<TextView>(R.id.tv_home_template_title)
        data?.let {
            bindTitle(llTitleContainer, tvTitle, it)
        }

        val homeAppInfoDatas = data?.homeAppInfoDatas
        data ?: return
        homeAppInfoDatas ?: return

        val appSize = homeAppInfoDatas.size
        // A missing container yields zero children, so the loop binds nothing.
        val count = layoutAppContainer?.childCount ?: 0
        for (i in 0 until count) {

            // Each direct child of the container is treated as one card view group.
            val group = layoutAppContainer?.getChildAt(i) as ViewGroup
            // Recycled views keep their old visibility, so every child is explicitly shown or
            // hidden on each bind.
            if (i < appSize) {
                group.isVisible = true
                bindAppItem(group, data, i)
            } else {
                group.isVisible = false
            }
        }
    }

    private fun bindAppItem(group: ViewGroup, data: HomeMultipleTypeModel, position: Int) {
        // The index is already below the list size because convert checks it; a null entry leaves
        // the card as it was.
        val bmHomeAppInfoEntity = data.homeAppInfoDatas?.get(position) ?: return
        bindItemView(group, bmHomeAppInfoEntity, data.statisticsType, position)
    }


    /**
     * Public so other code can bind a single card view that contains the same child view ids.
     */
    fun bindItemView(parent: ViewGroup, data: BmHomeAppInfoEntity, statisticsType: String?, position: Int) {
        val ivIcon: BmRoundCardImageView? = parent.findViewById(R.id.iv_item_app_icon)
        val tvTitle = parent.findViewById<TextView>(R.id.tv_item_app_name)
        // The corner mark is set even when app is null.
        ivIcon?.setTagImage(data.appCornerMarks)
        if (data.app != null) {
            tvTitle.text = data.app?.masterName
            ivIcon?.setIconImage(data.app?.icon)
        } else {
            // Clearing the text and icon stops a recycled card from showing the previous app.
            tvTitle.text = ""
            ivIcon?.setIconImage("")
        }

        // 设置appType和标签文本
        parent.findViewById<LinearLayout>(R.id.ll_item_app_game_state).isVisible = true
        val tvState = parent.findViewById<TextView>(R.id.tv_item_app_game_state)
        val tvTime = parent.findViewById<TextView>(R.id.tv_item_app_time)
        tvTime.text = data.showTime

        // Starts as hidden; only the three recognised functionType values below turn the state row
        // on, and any other value, including null, hides it.
        var hiddenAppTypeLayout = true // 隐藏内测，预约标签区域
        when (data.functionType) {
            "subscription" -> {
                tvState.text = data.functionTypeStr
                tvState.background =
                    ContextCompat.getDrawable(context, R.drawable.game_starting_bg)
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                tvTime.background = ContextCompat.getDrawable(
                    context, R.drawable.bm_shape_bg_color_b2c9df_r2
                )
                hiddenAppTypeLayout = false
            }
            "kaifu", "subscription_game" -> { // 开服、预约
                tvState.text = data.functionTypeStr
                tvState.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_new_game_appointment_state_appointment_shape_bg_color
                )
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_FF6831))
                tvTime.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_new_game_appointment_time_appointment_shape_bg_color
                )
                hiddenAppTypeLayout = false
            }
            "beta" -> { // 内测
                tvState.text = data.functionTypeStr
                tvState.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_new_game_appointment_state_internal_testing_shape_bg_color
                )
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_AB65FE))
                tvTime.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bm_new_game_appointment_time_internal_testing_shape_bg_color
                )
                hiddenAppTypeLayout = false
            }
        }
        if (hiddenAppTypeLayout) {
            parent.findViewById<LinearLayout>(R.id.ll_item_app_game_state).isVisible = false
        }
        val tvLabel = parent.findViewById<TextView>(R.id.tv_item_app_label)
        tvLabel.text = data.app?.nameSuffix
        // The suffix label is visible only when the suffix is non-empty.
        tvLabel.isVisible = TextUtils.isEmpty(data.app?.nameSuffix).not()

        val tvGiftAndSize = parent.findViewById<TextView>(R.id.tv_item_app_tags)

        // Only the first two tag names are used, joined by a middle dot, then two spaces and the
        // package size. Example: tags A, B, C with size 120MB give "A · B  120MB". With no tags
        // the whole line, size included, is hidden.
        if (ObjectUtils.isNotEmpty(data.tags)) {
            val stringBuilder = StringBuilder()
            data.tags?.let {
                for (index in it.indices) {
                    if (index == 0) {
                        stringBuilder.append(data.tags?.get(index)?.name)
                    } else if (index == 1) {
                        stringBuilder.append(" · ")
                        stringBuilder.append(data.tags?.get(index)?.name)
                    }
                }
                stringBuilder.append("  ")
            }
            stringBuilder.append(data.androidPackage?.sizeStr)
            tvGiftAndSize.isVisible = true
            tvGiftAndSize.text = stringBuilder.toString()
        } else {
            tvGiftAndSize.isVisible = false
        }

        // 标签置顶
        val tagAppTop = parent.findViewById<LinearLayout>(R.id.ll_item_app_tag_top)
        val tvCategoryTagAppTop = parent.findViewById<TextView>(R.id.tv_item_app_tag_top_category)
        val tvContentTagAppTop = parent.findViewById<TextView>(R.id.tv_item_app_tag_top_name)


        // The top-rank row appears only when tagAppTop is present; the category label depends on
        // the app category id, and unknown ids hide just that label.
        if (ObjectUtils.isNotEmpty(data.tagAppTop)) {

            tagAppTop?.isVisible = true

            when(data.app?.categoryId) {
                1 -> {
                    tvCategoryTagAppTop?.isVisible = true
                    tvCategoryTagAppTop?.text = "BT"
                }
                2, 8 -> {
                    tvCategoryTagAppTop?.isVisible = true
                    tvCategoryTagAppTop?.text = "单"
                }
                3 -> {
                    tvCategoryTagAppTop?.isVisible = true
                    tvCategoryTagAppTop?.text = "网"
                }

                else -> { // 不显示
                    tvCategoryTagAppTop?.isVisible = false
                }
            }


            // Joins the tag name, the literal "No." and the order, for example name Hot and order
            // 3 give "HotNo.3".
            tvContentTagAppTop?.text = "${data.tagAppTop?.tagName}No.${data.tagAppTop?.order}"
        } else {
            tagAppTop?.isVisible = false
        }


        // 显示游戏特色
        val keywordsList = data.appKeywords
        // bindKeywords fills the keyword slots, and the row is hidden when the list is null or
        // empty.
        if (keywordsList != null && keywordsList.size > 0) {
            bindKeywords(parent.findViewById(R.id.ll_item_app_keywords), data.appKeywords)
            parent.findViewById<LinearLayout>(R.id.ll_item_app_keywords).isVisible = true
        } else {
            parent.findViewById<LinearLayout>(R.id.ll_item_app_keywords).isVisible = false
        }

        //  显示应用视频
        if (data.appVideo != null) {
            val playerContainer = parent.findViewById<FrameLayout>(R.id.player_container)
            val prepare = parent.findViewById<PrepareView>(R.id.prepare_view)
            val thumb: ImageView = prepare.findViewById(R.id.thumb)
            val playIcon: ImageView = prepare.findViewById(R.id.start_play)
            val lltPrepareDownloadButton = parent.findViewById<LinearLayout>(R.id.linear_tab_switch)
            val tvTrailer = parent.findViewById<TextView>(R.id.tv_trailer)
            val tvRealMachineTrial = parent.findViewById<TextView>(R.id.tv_real_machine_trial)
            val appVideoEntity = data.appVideo
            // The trailer and trial switch row is shown only when both the trailer url and the
            // demo video url are non-empty.
            if (TextUtils.isEmpty(appVideoEntity?.url) || TextUtils.isEmpty(appVideoEntity?.machineDemoVideoUrl)) {
                lltPrepareDownloadButton?.isVisible = false
            } else {
                lltPrepareDownloadButton?.isVisible = true
            }
            // Falls back to loading the video url into the thumbnail view when no thumbnail is
            // given.
            if (!TextUtils.isEmpty(appVideoEntity?.thumbnail)) {
                ImageLoader.displayImageWithRadius(
                    context,
                    appVideoEntity?.thumbnail,
                    thumb,
                    R.color.color_f4f4f4
                )
            } else {
                ImageLoader.displayImageWithRadius(
                    context,
                    appVideoEntity?.url,
                    thumb,
                    R.color.color_f4f4f4
                )
            }

            // 设置视频封面、试玩、预告事件
            thumb.setThrottledClick {
                tvTrailer.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
                tvTrailer.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)

                tvRealMachineTrial.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                tvRealMachineTrial.setBackgroundResource(0)

                // 回调 点击事件 播放视频
                videoCallback?.let { videoCallback ->
                    videoCallback(data.app?.name, data.appVideo, playerContainer, prepare, position, true)
                }
            }

            playIcon.setThrottledClick {
                tvTrailer.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
                tvTrailer.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)

                tvRealMachineTrial.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                tvRealMachineTrial.setBackgroundResource(0)

                // 回调 点击事件 播放视频
                videoCallback?.let { videoCallback ->
                    videoCallback(data.app?.name, data.appVideo, playerContainer, prepare, position, true)
                }

            }

            tvTrailer.setThrottledClick {
                tvTrailer.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
                tvTrailer.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)

                tvRealMachineTrial.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                tvRealMachineTrial.setBackgroundResource(0)

                // 回调 点击事件 播放视频
                videoCallback?.let { videoCallback ->
                    videoCallback(data.app?.name, data.appVideo, playerContainer, prepare, position, true)
                }
            }

            // The trial label reverses the tab styling and passes false, so the host can tell
            // which video to play.
            tvRealMachineTrial.setThrottledClick {
                tvTrailer.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                tvTrailer.setBackgroundResource(0)

                tvRealMachineTrial.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
                tvRealMachineTrial.setBackgroundResource(R.drawable.bm_shape_bg_color_white_r10)

                // 回调 点击事件 播放视频
                videoCallback?.let { videoCallback ->
                    videoCallback(data.app?.name, data.appVideo, playerContainer, prepare, position, false)
                }
            }
        }

        // The tracking event is logged only when both the app and its name are non-null; the jump
        // to the app's jumpUrl happens either way, with the app id passed as the string extra
        // appId.
        parent.setThrottledClick{
            data.app?.let { app ->
                app.name?.let { name ->
                    statisticsType.eventLogger("_进入应用详情", TrackingEvent, context, name)
                }
            }

            val bundle = Bundle().apply {
                this.putString("appId", data.app?.id.toString())
            }
            PageJumpUtil.jump(context, data.app?.jumpUrl, bundle)
        }

    }

    /**
     * bind 游戏特色关键字
     */
    fun bindKeywords(keywordsLayout: LinearLayout?, keywords: List<AppKeywordsEntity>?) {
        // Each child of the keyword layout must be a TextView. Slots past the list size, or whose
        // word is empty, are hidden. Example: four slots and two keywords leave slots 2 and 3
        // hidden.
        val needSize = keywords?.size ?: 0
        if (keywordsLayout != null) {
            for (i in 0 until keywordsLayout.childCount) {
                val view = keywordsLayout.getChildAt(i)
                val textView = view as TextView

                if (i < needSize) {
                    textView.isVisible = true
                    val keywordText = keywords?.get(i)?.word
                    if (!TextUtils.isEmpty(keywordText)) {
                        textView.text = keywordText
                    } else {
                        textView.isVisible = false
                    }
                } else {
                    textView.isVisible = false
                }
            }
        }
    }


    /**
     * Only the first title entry is used; a null or empty title list hides the whole title row and
     * sets no click listener.
     */
    private fun bindTitle(llTitleContainer: LinearLayout?, tvTitle: TextView?, data: HomeMultipleTypeModel) {
        val dataBeans = data.title?.data
        if (dataBeans == null || dataBeans.size <= 0) {
            llTitleContainer?.isVisible = false
            return
        }
        llTitleContainer?.isVisible = true

        val title = dataBeans[0]?.leftTitle
        if (!TextUtils.isEmpty(title)) {
            tvTitle?.text = title
        } else {
            tvTitle?.text = ""
        }
        llTitleContainer?.setOnClickListener {
            // The displayed title text is passed as the action, which becomes the page title and
            // the tracking value of the list page.
            onTitleClick(data, title, this, it)
        }
    }

    companion object {
        /**
         * 打开通用列表页
         *
         * @param data
         */
        private fun openCommonList(
            data: HomeMultipleTypeModel,
            action: String?,
            provider: CategoryVerticalVideoProvider,
            view: View
        ) {
            // All three values come from the first title entry, the same entry bindTitle
            // displayed.
            val jumpUrl = data.title?.data?.get(0)?.jumpUrl
            val dataId = data.title?.data?.get(0)?.dataId
            val filter = data.title?.data?.get(0)?.filter

            // The tracking call is skipped when the title text is null; the event name is built
            // from the section data with the suffix given here.
            action?.let { act ->
                TrackingEvent.trackEventWithValue(
                    provider.context,
                    EventNameBuilder.buildEventNameForMore(
                        data,
                        StringBuilder(),
                        "_更多"
                    ), act
                )
            }

            // The title text goes in under "title", and the list filter is always put, even when
            // null.
            val bundle = BundleBuilder.of("title", action)
            // The data id is put as an Int and only when present.
            if (dataId != null) bundle.putInt("manage_dataid", dataId.toInt())
            bundle.putString("jump_common_list_filter", filter)

            PageJumpUtil.jump(
                context = provider.context,
                url = jumpUrl,
                bundle = bundle
            )
        }

        private fun onTitleClick(
            data: HomeMultipleTypeModel,
            action: String?,
            provider: CategoryVerticalVideoProvider,
            view: View
        ) {
            // Title clicks go straight to the common list page; the view argument is passed along
            // unchanged.
            openCommonList(data, action, provider, view)
        }
    }

}
