/*
 * Renders a horizontal home-page row of hot-search panels, each with a title and a ranked list of
 * app items carrying rank badges, icons, heat or label text and a download or mini-game button. A
 * full bind goes convert → bindHomeAppInfos, which inflates one panel per entry and calls
 * bindHotSearchTitle and bindAppItems; bindAppItems hands each visible row to bindAppItem, which
 * picks one of the three button binders. bindDownloadButton records each download button in
 * progressButtons, keyed by app id, and the payload form of convert later uses that map to push
 * progress and status onto the matching button without rebinding the row. App ids are also written
 * into the constructor's shared mDownloadPositionMap with the adapter position of the row that
 * shows them.
 */
package app.homepage.provider

import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.provider.BaseItemProvider
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.download.PackageUtils as AppInfoManager
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import app.sandbox.SandboxFacade
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.WeChatMiniGameUtils
import app.util.setTemperatureStyle
import app.util.setThrottledClick
import appcenter.adapter.AppInfoButtonLookup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 热搜横向滑动列表
 */
class CategoryHoriHotSearchSlideProvider(private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>) :
    BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * Download buttons keyed by app id, filled only by bindDownloadButton and read by
     * updateProgress; a later bind with the same id replaces the earlier button.
     */
    private val progressButtons: ConcurrentHashMap<Long, BmDetailProgressNewButton?> = ConcurrentHashMap()

    /**
     * Logs an event named from eventType plus a "more" suffix with the panel name, then jumps to
     * the panel's jumpUrl with its title, data id and filter in the bundle.
     */
    private fun openMoreList(eventType: String?, it: BmHomeAppInfoEntity, view: View) {
        TrackingEvent.trackEventWithValue(context, "${eventType}_更多", it.name)
        // 跳转更多列表
        val bundle = Bundle().apply {
            putString("title", it.name)
            putInt("manage_dataid", it.dataId)
            // 更多列表筛选
            putString("jump_common_list_filter", it.filter)
        }
        PageJumpUtil.jump(context, it.jumpUrl, bundle)
    }

    /**
     * The multi-type adapter sends rows with this view type to this provider, so the value must
     * not clash with any other provider on the same adapter.
     */
    override val itemViewType: Int get() {
        return 964
    }

    override val layoutId: Int get() {
        return R.layout.bm_item_category_hori_slide
    }

    /**
     * A full bind; a null item leaves the holder's views untouched.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        item?.let {
            bindHomeAppInfos(helper, it)
        }
    }

    /**
     * Payload binds skip bindHomeAppInfos, so titles, icons and labels stay as the last full bind
     * left them.
     */
    override fun convert(holder: BaseViewHolder, item: HomeMultipleTypeModel?, payloads: List<Any>) {
        // 进度更新
        try {
            // Every AppInfo payload updates progress, in order. Any other payload type throws, is
            // swallowed, and leaves the rest of the row as it is.
            payloads.forEach { updateProgress(it as AppInfo) }
        } catch (e: Exception) {
        }

    }

    @SuppressLint("InflateParams")
    fun bindHomeAppInfos(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        // A null homeAppInfoDatas leaves the container as it was, including panels from an earlier
        // bind of a recycled holder.
        item.homeAppInfoDatas?.let { appInfos ->
            val llAppInfoArea = helper.getViewOrNull<LinearLayoutCompat>(R.id.linear_app_info)
            // Cleared first because each bind inflates fresh panels; without this a recycled
            // holder would append duplicates.
            llAppInfoArea?.removeAllViews()
            for ((index, appInfoEntity) in appInfos.withIndex()) {
                // Inflated with no parent, so the layout params set below are the only ones the
                // panel gets; the cast fails if the layout's root is not a FrameLayout.
                val inflater = LayoutInflater.from(context).inflate(R.layout.item_search_vertical_slide_app_info, null)
                val flItemBody = inflater as FrameLayout

                val layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Outer panels get a 16dp edge inset and the others a 12dp gap. With three panels:
                // 16dp left; 12dp left; 12dp left plus 16dp right. With one panel only the index 0
                // branch runs, so it gets no right margin.
                if (index == 0) {
                    layoutParams.setMargins(
                        AutoSizeUtils.dp2px(context, 16f), 0, 0, 0
                    )
                } else if (index == appInfos.size - 1) {
                    layoutParams.setMargins(
                        AutoSizeUtils.dp2px(context, 12f), 0, AutoSizeUtils.dp2px(context, 16f), 0
                    )
                } else {
                    layoutParams.setMargins(
                        AutoSizeUtils.dp2px(context, 12f), 0, 0, 0
                    )
                }
                flItemBody.layoutParams = layoutParams
                bindHotSearchTitle(flItemBody, appInfoEntity, item.statisticsType)
                // bindingAdapterPosition is the row's current adapter position, stored in
                // mDownloadPositionMap for every app in this panel.
                bindAppItems(flItemBody, appInfoEntity.subList, item.statisticsType, helper.bindingAdapterPosition)
                llAppInfoArea?.addView(flItemBody)
            }
        }
    }

    fun bindHotSearchTitle(flItemBody: FrameLayout, entity: BmHomeAppInfoEntity?, eventType: String?) {
        val llHotSearchTitleContainer = flItemBody.findViewById<LinearLayoutCompat>(R.id.ll_hot_search_title_container)
        // 设置标题
        if (entity != null && (entity.name != null && entity.name!!.isNotEmpty())) {
            llHotSearchTitleContainer?.visibility = View.VISIBLE
            val tvHotSearchTitle = flItemBody.findViewById<AppCompatTextView>(R.id.tv_hot_search_title)
            tvHotSearchTitle.text = entity.name
            llHotSearchTitleContainer?.setOnClickListener {
                openMoreList(eventType, entity, it)
            }
        } else {
            llHotSearchTitleContainer?.visibility = View.INVISIBLE
        }
    }

    fun bindAppItems(
        flItemBody: FrameLayout,
        subList: List<BmAppSubInfoEntity>?,
        eventType: String?,
        position: Int
    ) {
        // On a null or empty list no row is touched, so all rows keep the visibility set in the
        // inflated layout.
        if (subList.isNullOrEmpty()) {
            return
        }
        val llAppInfoArea = flItemBody.findViewById<LinearLayoutCompat>(R.id.linear_app_info)
        val childCount = llAppInfoArea.childCount
        for (i in 0 until childCount) {
            // 第一个子视图不是应用条目，应用条目从下标1开始
            val childAt = llAppInfoArea.getChildAt(i + 1)
            if (childAt is ConstraintLayout) {
                // Rows beyond the data are hidden. With 5 entries and 10 rows, rows 0–4 are bound
                // and rows 5–9 become GONE.
                if (i < subList.size) {
                    childAt.visibility = View.VISIBLE
                    // 下载相关的信息值
                    subList[i].app?.let {
                        mDownloadPositionMap[it.id.toLong()] = position
                    }
                    bindAppItem(childAt, subList[i], eventType, i)
                } else {
                    childAt.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Logs the detail event only when the app name is known, then jumps to the app's jumpUrl with
     * its id as a string.
     */
    private fun openAppDetail(eventType: String?, appInfoEntity: BmAppSubInfoEntity?, id: View) {
        // 打开app详情
        // track event
        appInfoEntity?.app?.name?.let {
            TrackingEvent.trackEventWithValue(context, "${eventType}_进入应用详情", it)
        }
        val bundle = Bundle().apply {
            putString("appId", appInfoEntity?.app?.id.toString())
        }
        PageJumpUtil.jump(context, appInfoEntity?.app?.jumpUrl, bundle)
    }

    @SuppressLint("SetTextI18n")
    fun bindAppItem(appInfoView: ConstraintLayout, appInfoEntity: BmAppSubInfoEntity?, eventType: String?, position: Int) {
        val ivAppTagOrder = appInfoView.findViewById<AppCompatImageView>(R.id.iv_app_tag_order)
        // Rank badges exist for positions 0–9 only; a higher position, such as 12, leaves whatever
        // image the layout gives the view.
        when (position) {
            0 -> {
                ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_first)
            }
            1 -> {
                ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_second)
            }
            2 -> {
                ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_third)
            }
            3 -> {
                ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_fourth)
            }
            4 -> {
                ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_fifth)
            }
            5 -> {
                ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_sixth)
            }
            6 -> {
                ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_seventh)
            }
            7 -> {
                ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_eighth)
            }
            8 -> {
                ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_ninth)
            }
            9 -> {
                ivAppTagOrder.setImageResource(R.drawable.ic_tag_order_tenth)
            }
            else -> {}
        }
        val roundCardImageView = appInfoView.findViewById<BmRoundCardImageView>(R.id.iv_app_icon)
        val appName = appInfoView.findViewById<AppCompatTextView>(R.id.tv_app_name)
        // Corner marks are set even when app is null; name and icon fall back to empty text.
        roundCardImageView?.setTagImage(appInfoEntity?.appCornerMarks)
        if (appInfoEntity?.app != null) {
            appName.text = appInfoEntity.app?.masterName
            roundCardImageView?.setIconImage(appInfoEntity.app?.icon)
        } else {
            appName.text = ""
            roundCardImageView?.setIconImage("")
        }
        // 温度
        val androidTvHeat = appInfoView.findViewById<AppCompatTextView>(R.id.tv_degree_heat)
        //标签
        val androidTvLabel = appInfoView.findViewById<AppCompatTextView>(R.id.tv_app_label)
        // A nameSuffix takes priority: it shows in orange and the heat text is hidden. Otherwise
        // heat appears only when heatNumber is above 0, for example 37 gives "37℃" styled by
        // setTemperatureStyle, and the first tag name, if any, shows in grey.
        if (TextUtils.isEmpty(appInfoEntity?.app?.nameSuffix)) {
            if (ObjectUtils.isNotEmpty(appInfoEntity?.appCount)) {
                if (appInfoEntity?.appCount != null && appInfoEntity.appCount!!.heatNumber > 0) {
                    androidTvHeat.text = "${appInfoEntity.appCount?.heatNumber}℃"
                    appInfoEntity.appCount?.let {
                        androidTvHeat.setTemperatureStyle(it.heatNumber)
                    }
                    androidTvHeat.visibility = View.VISIBLE
                } else {
                    androidTvHeat.visibility = View.GONE
                }
            } else {
                androidTvHeat.visibility = View.GONE
            }

            if (TextUtils.isEmpty(appInfoEntity?.tags?.getOrNull(0)?.name)) {
                androidTvLabel.visibility = View.GONE
            } else {
                androidTvLabel.text = appInfoEntity?.tags?.getOrNull(0)?.name
                androidTvLabel.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                androidTvLabel.visibility = View.VISIBLE
            }
        } else {
            androidTvHeat.visibility = View.GONE
            androidTvLabel.text = appInfoEntity?.app?.nameSuffix
            androidTvLabel.setTextColor(ContextCompat.getColor(context, R.color.color_FF9800))
            androidTvLabel.visibility = View.VISIBLE
        }
        // 下载按钮
        val btnAppDown = appInfoView.findViewById<BmDetailProgressNewButton>(R.id.btn_app_down)
        // Button choice in order: QQ game data, then WeChat game data, then a normal download.
        if (ObjectUtils.isNotEmpty(appInfoEntity?.appQqGame)) {
            bindQqGameButton(btnAppDown, appInfoEntity?.app, appInfoEntity?.appQqGame)
        } else if (ObjectUtils.isNotEmpty(appInfoEntity?.appWechatGame)) {
            bindWechatGameButton(btnAppDown, appInfoEntity?.appWechatGame)
        } else {
            bindDownloadButton(btnAppDown, appInfoEntity, eventType)
        }
        // 跳转应用详情
        appInfoView.setThrottledClick {
            openAppDetail(eventType, appInfoEntity, it)
        }
    }

    /**
     * Shows the button with a fixed status of 4 and the QQ game's appId, or 0 when it is missing.
     */
    private fun bindQqGameButton(buttonView: BmDetailProgressNewButton?, app: AppEntity?, appQqGame: AppQqGameEntity?) {
        buttonView?.visibility = View.VISIBLE
        val appInfo = AppInfo()
        appInfo.appid = appQqGame?.appId ?: 0
        appInfo.appstatus = 4
        buttonView?.updateStatus(appInfo)
        buttonView?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
            }
        })
    }

    /**
     * Same fixed status as the QQ case; clicks go to WechatGameClickListener instead.
     */
    private fun bindWechatGameButton(buttonView: BmDetailProgressNewButton?, appWechatGame: AppWechatGameEntity?) {
        buttonView?.visibility = View.VISIBLE
        val appInfo = AppInfo()
        appInfo.appid = appWechatGame?.appId ?: 0
        appInfo.appstatus = 4
        buttonView?.updateStatus(appInfo)
        buttonView?.setOnButtonListener(WechatGameClickListener(appWechatGame, this))
    }

    /**
     * Uses the entity's cached downloadAppInfo when present; otherwise builds one only when both
     * app and androidPackage exist. When neither holds, appInfo stays null and the button is
     * hidden.
     */
    fun bindDownloadButton(buttonView: BmDetailProgressNewButton, entity: BmAppSubInfoEntity?, eventType: String?) {
        // 取出对应的下载信息
        var appInfo = entity?.downloadAppInfo
        if (appInfo == null) {
            if (entity?.app != null && entity.androidPackage != null) {
                appInfo = entity.app?.let {
                    DownloadHelper.toAppInfo(DownloadInfo().apply {
                        listInfo = entity.androidPackage
                        appName = it.name
                        masterName = it.masterName
                        nameSuffix = it.nameSuffix
                        icon = it.icon
                        //角标
                        gameCornerMarkers = entity.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.toString() }
                        startMode = it.startMode
                        categoryId = it.categoryId
                        antiAddictionGameFlag = it.antiAddictionGameFlag
                        secondPlay = it.supportSecondPlay
                        needNetwork = entity.appDetail?.outageNetworkStart ?: 0
                        overseasGame = entity.appDetail?.needGoogleFramework ?: 0
                        gameAgeAppropriate = entity.app?.ageRating ?: 0
                    })
                }
                // Refreshes the built AppInfo's status against the device, passing whether the
                // package is running in the sandbox.
                AppInfoManager.updateAppStatusForSpeed(context, appInfo, SandboxFacade.isPackageRunning(appInfo?.apppackagename))
            }
        }
        // The click reads appInfo when it fires, so a status change made in a click is seen by
        // later clicks.
        buttonView.setThrottledClick {
            if (appInfo != null) {
                // For status 2, a package that is neither installed nor running in the sandbox
                // gets a toast, status reset to 0 and a sticky ObjectBox post so subscribers can
                // refresh; the click then ends without tracking or downloading.
                if (appInfo!!.appstatus == 2) {
                    val isInstalled = AppInstallChecker.isInstalled(context, appInfo!!.apppackagename)
                    val isRunning = SandboxFacade.isPackageRunning(appInfo!!.apppackagename)
                    if (!isInstalled && !isRunning) {
                        ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                        appInfo!!.appstatus = 0
                        EventBus.getDefault().postSticky(ObjectBox(appInfo))
                        return@setThrottledClick
                    }
                }
            }
            // track event
            appInfo?.appname?.let { TrackingEvent.trackEventWithValue(context, "${eventType}_点击下载", it) }
            // 下载
            appInfo?.let { DownloadHelper.startDownload(context, it, buttonView, entity?.app?.jumpUrl) }
        }
        // 初始化进度条
        if (appInfo != null) {
            // Without an app id the key falls back to 0, so all such buttons share one slot and
            // only the last one bound gets progress updates.
            val appId: Long = entity?.app?.id?.toLong() ?: 0
            // 为了在更新进度的时候从Map获取获取
            progressButtons[appId] = buttonView
            //设置进度
            buttonView.updateProgress(appInfo!!.progress)
            // 初始化更新状态信息
            buttonView.updateStatus(appInfo)
            buttonView.visibility = View.VISIBLE
        } else {
            buttonView.visibility = View.GONE
        }
    }

    /**
     * Called for each payload; when findButton returns no button, nothing changes.
     */
    private fun updateProgress(appInfo: AppInfo?) {
        // 找到进度条，更新信息
        if (appInfo == null) {
            return
        }
        val appInfoButton = AppInfoButtonLookup.findButton(appInfo, progressButtons)
        appInfoButton?.let {
            it.updateProgress(appInfo.progress)
            it.updateStatus(appInfo)
        }
    }

    /**
     * Holds the provider only to reach its context when clicked.
     */
    class WechatGameClickListener(
        private val appWechatGame: AppWechatGameEntity?,
        private val mProvider: CategoryHoriHotSearchSlideProvider
    ) :
        ButtonClickListener() {
        override fun onViewClick(view: View?) {
            // Opens the mini game only when both appId and wechatAppId are present; otherwise the
            // click does nothing.
            appWechatGame?.appId?.let { appId ->
                appWechatGame.wechatAppId?.let {
                    WeChatMiniGameUtils.openWeChatMiniGame(
                        mProvider.context,
                        appId,
                        it
                    )}
                }
        }
    }
}
