/*
 * Renders search-result game rows: each row gets an item view, one action button chosen by what
 * the item carries, a few activity tags and a nested list of history versions. convert records
 * each app id's adapter position in itemPositions. onAppProgressChanged and onAppStatusChanged use
 * that map to refresh a single row with an AppInfo payload, which the three-argument convert
 * applies to the button alone. historyAdapters, keyed by game id, receives the same updates for
 * the nested lists. setSearchType and setSourcePage take effect only for rows bound after they are
 * called, because button choice and tracking event names are read during binding.
 */
package app.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import appcenter.adapter.AppInfoAdapter2
import appcenter.adapter.AppInfoButtonLookup
import appcenter.adapter.AppInfoDiffHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo

import app.config2.AppConfig
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import app.sandbox.SandboxFacade
import app.util.ActivityStarter
import app.util.ClickTracker
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.WeChatMiniGameUtils

import org.greenrobot.eventbus.EventBus

import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap

class SearchGameAdapter(
    data: MutableList<AppInfoEntity>?
) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_game_search, data), LoadMoreModule {

    /**
     * Receives the app id as a string, the app name, the subscription and the row's adapter
     * position. Only the subscription button invokes it, so while it is null those taps do
     * nothing.
     */
    private var downloadCallback: ((appId: String, appName: String?, newAppSubscription: NewAppSubscription?, position: Int) -> Unit)? =
        null
    /**
     * Used as the prefix of tracking event names and passed to every history adapter this class
     * creates.
     */
    private var sourcePage: String? = null
    /**
     * When equal to "searchH5Game", every row gets the H5 button and every item is treated as an
     * H5 game by the item view and the detail page.
     */
    private var searchType: String? = null

    /** appId → adapter 列表位置映射，用于按位置刷新 */
    private val itemPositions = ConcurrentHashMap<Long, Int>()

    /** 游戏 id → 历史版本列表 adapter，用于刷新历史版本的下载状态 */
    private val historyAdapters = HashMap<Int, BaseQuickAdapter<AppInfoEntity, BaseViewHolder>>()

    /**
     * 按 appId 找到对应的 item 位置，只刷新那一个。
     */
    fun onAppProgressChanged(appInfo: AppInfo?) {
        if (appInfo != null && AppInfoDiffHelper.matches(appInfo, itemPositions)) {
            // Only a row that still holds this app is refreshed.
            val position = AppInfoButtonLookup.findPosition(appInfo, itemPositions) ?: 0
            // The map stores adapter positions, which include headers, so headerLayoutCount is
            // subtracted to index data. For example, with one header a stored 5 reads data[4].
            // getOrNull turns an out-of-range index into null, so no refresh happens.
            if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == appInfo.appid) {
                // Passing appInfo as payload routes the update to the payload overload of convert,
                // which updates only the download button instead of rebinding the row.
                notifyItemChanged(position, appInfo)
            }
        }
        // 同时刷新历史版本列表
        if (appInfo != null && historyAdapters.containsKey(appInfo.identification?.toIntOrNull())) {
            val adapter = historyAdapters[appInfo.identification?.toIntOrNull()] as? AppInfoAdapter2
            adapter?.refreshProgress(appInfo)
        }
    }

    /**
     * 按 appId 找到对应的 item 位置并刷新；state 为 -1 或 appstatus 为 2 时刷新整个列表。
     */
    fun onAppStatusChanged(appInfo: AppInfo?) {
        if (appInfo != null && AppInfoDiffHelper.matches(appInfo, itemPositions)) {
            val position = AppInfoButtonLookup.findPosition(appInfo, itemPositions) ?: 0

            // For these two values every row is rebound through the full convert, which also
            // rebuilds every history adapter. Other status changes refresh only the matching row.
            if (appInfo.state == -1 || appInfo.appstatus == 2) {
                notifyDataSetChanged()
            } else if (data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == appInfo.appid) {
                notifyItemChanged(position, appInfo)
            }
        }
        // 同时刷新历史版本列表
        if (appInfo != null && historyAdapters.containsKey(appInfo.identification?.toIntOrNull())) {
            val adapter = historyAdapters[appInfo.identification?.toIntOrNull()] as? AppInfoAdapter2
            adapter?.refreshItem(appInfo)
        }
    }

    fun setSearchType(code: String) {
        this.searchType = code
    }

    /**
     * True when the item has an app, no Android package and a non-empty H5 play URL. Otherwise it
     * is true only under the "searchH5Game" search type, whatever the item holds.
     */
    private fun isH5GameItem(item: AppInfoEntity): Boolean {
        if (item.app != null && item.androidPackage == null && item.appPackageH5 != null && !TextUtils.isEmpty(
                item.appPackageH5?.playSwitchDownloadUrl
            )
        ) return true
        return TextUtils.equals(searchType, "searchH5Game")
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // 记录 appId 与当前列表位置的映射，用于按位置刷新
        val itemPosition = data.indexOf(item)
        if (itemPosition < data.size){
            data[itemPosition].app?.let {
                itemPositions[it.id.toLong()] = itemPosition + headerLayoutCount
            }
        }

        // 使用 BmAppInfoItemView 绘制基础 UI
        val itemView = holder.getViewOrNull<BmAppInfoItemView>(R.id.item_view)
        itemView?.setPriorityDisplay(true)
        itemView?.bindAppInfo(item, isH5GameItem(item))

        // 绑定下载按钮与下载区域
        val btnDown = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bpb_item_down)
        val downloadLayout: LinearLayout? = holder.getViewOrNull(R.id.download_layout)
        // Under the H5 search type the H5 button is bound only when both views exist. The regular
        // branch needs the download layout before it checks the button.
        if (TextUtils.equals(searchType, "searchH5Game")) {
            if (btnDown != null){
                if (downloadLayout != null){
                    bindH5GameButton(downloadLayout, btnDown, item)
                }

            }
        } else if (null != downloadLayout) {
            if (btnDown != null){
                bindDownloadButton(btnDown, item, downloadLayout)
            }
        }
        // 整体点击跳转详情
        if (item.app != null) {
            holder.getViewOrNull<View>(R.id.constraint_layout)?.setOnClickListener(object : ButtonClickListener() {
                override fun onViewClick(view: View?) {
                    openAppDetail(
                        item,
                        isH5GameItem(item)
                    )
                }
            })
        }

        // Holders are recycled, so every tag view is hidden first. Each branch below then re-shows
        // only the tags that apply to this item.
        holder.setGone(R.id.linear_activity, true)
        holder.setGone(R.id.tv_circle, true)
        holder.setGone(R.id.tv_weekly_game_activities, true)
        holder.setGone(R.id.tv_voucher, true)
        holder.setGone(R.id.tv_easy_play, true)
        holder.setGone(R.id.tv_historical_version_number, true)

        // Counts the tags taken so far. A non-empty history list counts as one. Only the voucher
        // and easy-play checks compare the count with AppConfig.maxTagCount. The circle and
        // weekly-activity tags are shown regardless, and easy-play does not add to the count.
        var activityCount = 0
        if (!item.appResultList.isNullOrEmpty()) {
            activityCount += 1
        }
        // The circle tag is considered only for the row whose position equals
        // AppConfig.defaultIndex.
        if (getItemPosition(item) == AppConfig.defaultIndex) {
            if (ObjectUtils.isNotEmpty(item.toolAppCircle)) {
                if (!TextUtils.isEmpty(item.toolAppCircle?.jumpUrl)) {
                    activityCount++
                    holder.setVisible(R.id.linear_activity, true)
                    holder.setVisible(R.id.tv_circle, true)
                }
            }
        }
        if (ObjectUtils.isNotEmpty(item.appActivity)) {
            if (!TextUtils.isEmpty(item.appActivity?.jumpUrl)) {
                activityCount++
                holder.setText(R.id.tv_weekly_game_activities, item.appActivity?.title)
                holder.setVisible(R.id.linear_activity, true)
                holder.setVisible(R.id.tv_weekly_game_activities, true)
            }
        }
        if (ObjectUtils.isNotEmpty(item.discountAndAmountInfo)) {
            if ((item.discountAndAmountInfo?.faceAmountSum ?: 0) > 0 && activityCount < AppConfig.maxTagCount) {
                activityCount += 1
                var presentValue = ""
                // Amounts from 10000 upward are divided by 10000 and formatted with no decimals.
                // For example, 20000 gives "送2w+券", while 500 gives "送500元券".
                if ((item.discountAndAmountInfo?.faceAmountSum ?: 0) >= 10000) {
                    val decimalFormat = DecimalFormat("0")
                    presentValue =
                        "送" + decimalFormat.format((item.discountAndAmountInfo?.faceAmountSum ?: 0) / 10000) + "w+券"
                } else {
                    presentValue = "送" + item.discountAndAmountInfo?.faceAmountSum + "元券"
                }
                holder.setText(R.id.tv_voucher, presentValue)
                holder.setVisible(R.id.linear_activity, true)
                holder.setVisible(R.id.tv_voucher, true)
            }
        }
        if (ObjectUtils.isNotEmpty(item.saveWorryPlay)) {
            if (!TextUtils.isEmpty(item.saveWorryPlay?.jumpUrl) && activityCount < AppConfig.maxTagCount) {
                holder.setVisible(R.id.linear_activity, true)
                holder.setVisible(R.id.tv_easy_play, true)
            }
        }
        // Called last because it sets linear_activity and the history label visible after the tag
        // logic above.
        bindHistoryVersions(item, holder)
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is examined. An AppInfo payload updates the progress and then the
        // status of the download button.
        if (payloads.isNotEmpty()) {
            when (val payload = payloads[0]) {
                is AppInfo -> {
                    val btnDown =
                        holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bpb_item_down)
                    btnDown?.apply {
                        updateProgress(payload.progress)
                        updateStatus(payload)
                    }
                }

                else -> super.convert(holder, item, payloads)
            }
        }

    }

    /**
     * Builds a new AppInfoAdapter2 on every bind and stores it under the game id, replacing any
     * earlier one. Status forwarding therefore reaches the adapter most recently bound for that
     * id. Rows without an app share the AppConfig.defaultIndex key.
     */
    fun bindHistoryVersions(entity: AppInfoEntity, helper: BaseViewHolder) {
        if ((entity.appResultList?.size ?: 0) > 0) {
            helper.setVisible(R.id.linear_activity, true)
            helper.setText(
                R.id.tv_historical_version_number,
                "历史版本 ${entity.appResultList?.size}"
            )
            helper.setVisible(R.id.tv_historical_version_number, true)
            val historyLayout: LinearLayout = helper.getView(R.id.linear_history)
            val acceptVersiondRecyclerView =
                helper.getView<RecyclerView>(R.id.recycle_view)

            acceptVersiondRecyclerView.layoutManager =
                LinearLayoutManager(context)

            acceptVersiondRecyclerView.setHasFixedSize(false)
            acceptVersiondRecyclerView.isNestedScrollingEnabled = false
            val gameId: Int = entity.app?.id ?: AppConfig.defaultIndex
            val historyAdapter = AppInfoAdapter2(
                null,
                sourcePage,
                searchType,
                gameId
            )
            this.historyAdapter = historyAdapter
            historyAdapters[gameId] = historyAdapter
            acceptVersiondRecyclerView.adapter = historyAdapter

            // The entries are placed in a new ArrayList, so the nested adapter holds its own list
            // rather than the entity's.
            entity.appResultList?.let {
                val datas = ArrayList<AppInfoEntity>()
                datas.addAll(it)
                historyAdapter.setNewInstance(datas)
            }
            // flag true shows the expanded history list and hides the count label and divider.
            // Otherwise the label and divider show and the list is collapsed.
            if (entity.flag) {
                //隐藏
                helper.setGone(R.id.tv_historical_version_number, true)
                helper.setGone(R.id.view_line, true)
                historyLayout.visibility = View.VISIBLE
            } else {
                //显示
                helper.setVisible(R.id.tv_historical_version_number, true)
                helper.setVisible(R.id.view_line, true)
                historyLayout.visibility = View.GONE
            }
        } else {
            // Without history the divider shows and the history layout is hidden.
            helper.setVisible(R.id.view_line, true)
            helper.setGone(R.id.linear_history, true)
        }
    }

    private var historyAdapter: AppInfoAdapter2? = null

    /**
     * Lets callers read the callback currently installed by setDownloadCallback.
     */
    fun getDownloadCallback(): ((appId: String, appName: String?, newAppSubscription: NewAppSubscription?, position: Int) -> Unit)? =
        downloadCallback

    fun setDownloadCallback(callback: ((appId: String, appName: String?, newAppSubscription: NewAppSubscription?, position: Int) -> Unit)?) {
        downloadCallback = callback
    }

    private fun bindSubscriptionButton(
        btnDown: BmDetailProgressNewButton,
        item: AppInfoEntity
    ) {
        // The button status is 6 when the subscription state is 1, and 5 for any other state or
        // when there is no subscription. A missing app id becomes 0.
        val appInfo = AppInfo()
        appInfo.appid = item.app?.id?.toLong() ?: 0L
        item.newAppSubscription?.let {
            if (it.state == 1) {
                appInfo.appstatus = 6
            } else {
                appInfo.appstatus = 5
            }
        } ?: run {
            appInfo.appstatus = 5
        }
        btnDown.updateStatus(appInfo)
        btnDown.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                // The position is looked up when the button is tapped, so it reflects the item's
                // place in data at that moment.
                downloadCallback?.invoke(
                    item.app?.id.toString(),
                    item.app?.name,
                    item.newAppSubscription,
                    getItemPosition(item)
                )
            }
        })
    }

    private fun bindH5GameButton(
        downloadLayout: LinearLayout,
        btnDown: BmDetailProgressNewButton,
        item: AppInfoEntity
    ) {
        // Uses fixed status 4. A tap opens playSwitchDownloadUrl through PageJumpUtil with the app
        // id, or 0 when there is no app.
        downloadLayout.visibility = View.VISIBLE
        val appInfo = AppInfo()
        appInfo.appid = item.app?.id?.toLong() ?: 0L
        appInfo.appstatus = 4
        btnDown.updateStatus(appInfo)
        btnDown.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                PageJumpUtil.openWebUrlWithEvent(
                    context,
                    item.appPackageH5?.playSwitchDownloadUrl,
                    item.app?.id?.toLong() ?: 0L,
                    ""
                )
            }
        })
    }

    private fun bindDownloadButton(
        btnDown: BmDetailProgressNewButton,
        item: AppInfoEntity,
        downloadLayout: LinearLayout
    ) {
        // Precedence: QQ game, WeChat game, app with Android package, subscription only, H5 play
        // URL. Otherwise the area is set INVISIBLE, which keeps its layout space.
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            bindQqGameButton(downloadLayout, btnDown, item.app, item.appQqGame)
        } else if (ObjectUtils.isNotEmpty(item.appWechatGame)) {
            bindWechatGameButton(downloadLayout, btnDown, item.appWechatGame)
        } else if (item.app != null && item.androidPackage != null) {
            downloadLayout.visibility = View.VISIBLE
            // Numeric fields missing from the app or its detail default to 0 before conversion to
            // AppInfo.
            val downloadInfo = DownloadInfo()
            downloadInfo.listInfo = item.androidPackage
            downloadInfo.appName = item.app?.name
            downloadInfo.masterName = item.app?.masterName
            downloadInfo.nameSuffix = item.app?.nameSuffix
            downloadInfo.icon = item.app?.icon
            downloadInfo.startMode = item.app?.startMode ?: 0
            downloadInfo.categoryId = item.app?.categoryId ?: 0
            downloadInfo.antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
            // The sign is "4" when either speed mode or start mode equals AppConfig.SPEED_MODE,
            // and "0" otherwise.
            downloadInfo.sign = if (item.app?.speedMode == AppConfig.SPEED_MODE
                || item.app?.startMode == AppConfig.SPEED_MODE
            ) "4" else "0"
            downloadInfo.secondPlay = item.app?.supportSecondPlay ?: 0
            downloadInfo.needNetwork = item.appDetail?.outageNetworkStart ?: 0
            downloadInfo.overseasGame = item.appDetail?.needGoogleFramework ?: 0
            downloadInfo.frameworkSign = item.appDetail?.frameworkSign ?: 0
            downloadInfo.gameAgeAppropriate = item.app?.ageRating ?: 0
            val appInfo = DownloadHelper.toAppInfo(downloadInfo)
            appInfo.isSpeedMode =
                if (item.app?.speedMode == AppConfig.SPEED_MODE) true else false
            // The converted status is adjusted using whether the package is running in the
            // sandbox, before the branches below read appstatus.
            PackageUtils.updateAppStatusForSpeed(
                context,
                appInfo,
                SandboxFacade.isPackageRunning(appInfo.apppackagename)
            )
            // A pre-download item keeps the normal download binding and only changes the button
            // text.
            if (item.subscriptionDownloadStatus != null && item.subscriptionDownloadStatus == AppConfig.preDownloadStatus) {
                btnDown.setDownString(context.getString(R.string.pre_download))
                bindDownloadState(btnDown, appInfo, downloadInfo, item)
            } else if (appInfo.appstatus == 0 && item.newAppSubscription != null) {
                bindSubscriptionButton(btnDown, item)
            } else {
                bindDownloadState(btnDown, appInfo, downloadInfo, item)
            }

        } else if (item.newAppSubscription != null) {
            downloadLayout.visibility = View.VISIBLE
            bindSubscriptionButton(btnDown, item)
        } else if (item.app != null && item.androidPackage == null && item.appPackageH5 != null && !TextUtils.isEmpty(
                item.appPackageH5?.playSwitchDownloadUrl ?: ""
            )
        ) {
            bindH5GameButton(downloadLayout, btnDown, item)
        } else {
            downloadLayout.visibility = View.INVISIBLE
        }
        // 消费下载区域的点击事件
        downloadLayout.setOnClickListener { }
    }

    /**
     * The button first shows appInfo as computed at bind time. A tap rebuilds AppInfo from
     * downloadInfo so the status used is current at click time.
     */
    fun bindDownloadState(
        btnDown: BmDetailProgressNewButton,
        appInfo: AppInfo,
        downloadInfo: DownloadInfo,
        item: AppInfoEntity
    ) {
        btnDown.updateProgress(appInfo.progress)
        btnDown.updateStatus(appInfo)
        btnDown.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                val appInfo = DownloadHelper.toAppInfo(downloadInfo)
                PackageUtils.updateAppStatusForSpeed(
                    context,
                    appInfo,
                    SandboxFacade.isPackageRunning(appInfo.apppackagename)
                )
                // For status 2, if the package is neither installed nor running in the sandbox,
                // the user gets a toast and the status is reset to 0. The change is posted on
                // EventBus wrapped in ObjectBox, and no download is started.
                if (appInfo.appstatus == 2) {
                    val isInstalled = AppInstallChecker.isInstalled(
                        context, appInfo.apppackagename
                    )
                    val isRunning = SandboxFacade.isPackageRunning(
                        appInfo.apppackagename
                    )
                    if (!isInstalled && !isRunning) {
                        ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                        appInfo.setAppstatus(0)
                        EventBus.getDefault().post(ObjectBox(appInfo))
                        return
                    }
                }
                onDownloadClick(item, appInfo, btnDown)
            }

        })
    }

    /**
     * The event name is sourcePage followed by "_点击下载". The item's jumpUrl is passed along to the
     * download call.
     */
    private fun onDownloadClick(item: AppInfoEntity?, appInfo: AppInfo, btnDown: BmDetailProgressNewButton) {
        TrackingEvent.trackEventWithValue(context, "${sourcePage}_点击下载", item?.app?.name ?: "")
        DownloadHelper.startDownload(context, appInfo, btnDown, item?.jumpUrl)
    }

    /**
     * Uses the QQ game's own appId with fixed status 4. A tap only records a tracking event.
     */
    private fun bindQqGameButton(
        downloadLayout: LinearLayout,
        btnDown: BmDetailProgressNewButton,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?
    ) {
        downloadLayout.visibility = View.VISIBLE
        val appInfo = AppInfo()
        appInfo.appid = appQqGame?.appId ?: 0L
        appInfo.appstatus = 4
        btnDown.updateStatus(appInfo)
        btnDown.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                ClickTracker.trackGameEvent(context)
            }
        })
    }

    /**
     * Uses fixed status 4. A tap opens the mini game only when wechatAppId is non-null.
     */
    private fun bindWechatGameButton(
        downloadLayout: LinearLayout?,
        btnDown: BmDetailProgressNewButton?,
        appWechatGame: AppWechatGameEntity?
    ) {
        downloadLayout?.visibility = View.VISIBLE
        val appInfo = AppInfo()
        appInfo.appid = appWechatGame?.appId ?: 0L
        appInfo.appstatus = 4
        btnDown?.updateStatus(appInfo)
        btnDown?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                appWechatGame?.let {
                    val wechatAppId = it.wechatAppId
                    if (wechatAppId != null) {
                        WeChatMiniGameUtils.openWeChatMiniGame(
                            context,
                            it.appId,
                            wechatAppId
                        )
                    }
                }
            }
        })
    }

    /**
     * Without a jumpUrl the detail activity is started by class name with an appId extra. With a
     * jumpUrl the same extras go to PageJumpUtil.jump. Both routes add the h5_game_page extra for
     * H5 games.
     */
    private fun openAppDetail(item: AppInfoEntity, isH5GamePage: Boolean) {
        TrackingEvent.trackEventWithValue(context, "${sourcePage}_进应用详情", item.app?.name ?: "")
        if (TextUtils.isEmpty(item.app?.jumpUrl)) {
            val bundle = Bundle()
            if (isH5GamePage) {
                bundle.putString("h5_game_page", "h5_game_page")
            }
            bundle.putString("appId", item.app?.id.toString())
            ActivityStarter.startActivityWithExtras(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                context
            )
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item.app?.id.toString())
            if (isH5GamePage) {
                bundle.putString("h5_game_page", "h5_game_page")
            }
            PageJumpUtil.jump(context, item.app?.jumpUrl, bundle)
        }
    }

    /**
     * Read when rows are bound and when buttons are tapped, so set it before the first bind.
     */
    fun setSourcePage(pageName: String?) {
        sourcePage = pageName
    }

}
