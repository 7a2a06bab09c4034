/*
 * Binds one home-page list row for a single app or game: its name, suffix label, icon, corner
 * marks, download count, package size, first tag, secondary text and a download button. A full
 * bind first records the row's adapter position in the shared map under the app id, then fills
 * every view. A payload bind refreshes only the progress button from an AppInfo payload. The
 * button's AppInfo comes from the entity when present, or is assembled from the app and package
 * data; QQ and WeChat entries get a fixed-status button instead. Tapping the row records a
 * tracking event and routes to the app's jumpUrl.
 */
package app.homepage.provider

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.config2.AppConfig
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import accounttransaction.treasure.TextFormatter
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import app.sandbox.SandboxFacade
import app.util.AppLog
import app.util.ImageLoader
import app.util.PageJumpUtil as IntentRouter
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.WeChatMiniGameUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 普通游戏/应用条目
 * 包含名称，上方的标签 ，类型，大小，描述
 */
class AppInfoProvider(
    val mDownloadPositionMap: ConcurrentHashMap<Long, Int>
) : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * The adapter sends items of view type 1100 to this provider, so no other provider registered
     * with the same adapter may use this value.
     */
    override val itemViewType: Int get() {
        return 1100
    }

    override val layoutId: Int get() {
        return R.layout.bm_item_homepage_appinfo
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val data = item?.appInfoData
        if (data == null) {
            return
        }
        // Items without an app id are still bound, but are not tracked for download refreshes.
        val appId = data.app?.id
        if (appId != null) {
            // Each bind of the same app id overwrites the entry, so the shared map always holds
            // the most recent position of that app's row. The owner of the map can look up this
            // position to send a progress payload to the row.
            mDownloadPositionMap[appId.toLong()] = helper.bindingAdapterPosition
        }
        //1.数据绑定
        bindAppInfo(helper, data)
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        try {
            // Only the first payload is read. A payload that is not an AppInfo throws
            // ClassCastException, which is logged below, so the row keeps its current state.
            val info = payloads[0] as AppInfo?
            //给自定义View传递数据。
            val bmDetailProgressNewButton =
                helper.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
            //1.更新下载进度
            if (info != null) {
                // Both the progress and the full AppInfo are pushed, so the button can redraw its
                // status as well as the bar.
                bmDetailProgressNewButton?.setProgress(info.progress)
                bmDetailProgressNewButton?.setAppInfo(info)
            }
        } catch (e: ClassCastException) {
            AppLog.logger.error("AppInfoProvider" + e.message)
        } catch (e: NullPointerException) {
            AppLog.logger.error("AppInfoProvider" + e.message)
        }
    }

    /**
     * 普通应用信息
     */
    private fun bindAppInfo(helper: BaseViewHolder, model: AppInfoEntity?) {
        if (model == null) {
            return
        }

        val imgParentLayout =
            helper.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        //软件界面绑定
        if (model.app != null) {
            helper.setText(R.id.tv_app_name, model.app?.masterName)//游戏名

            // The label is hidden when nameSuffix is null or empty, and its text is still set, so
            // a recycled row never shows an old suffix.
            helper.setGone(
                R.id.tv_app_label,
                TextUtils.isEmpty(model.app?.nameSuffix)
            )
            helper.setText(R.id.tv_app_label, model.app?.nameSuffix)
            //加载图标
            imgParentLayout?.setIconImage(model.app?.icon)
        } else {
            // Rows are recycled, so clearing the name, label and icon here stops the previous
            // item's values from staying visible.
            helper.setText(R.id.tv_app_name, "")
            helper.setGone(R.id.tv_app_label, true)
            imgParentLayout?.setIconImage(null)
        }
        //角标加载
        imgParentLayout?.setTagImage(model.appCornerMarks)
        //绑定游戏下载次数
        if (model.appCount != null) {
            // A count of zero hides the text instead of showing "0次下载".
            if (model.appCount?.downloadNum != 0) {
                helper.setGone(R.id.id_tv_item_app_download_num, false)
                val downloadNum = model.appCount?.downloadNum ?: 0
                // Counts of 10000 or more are shown in units of 10000 with one decimal place. For
                // example, 12345 becomes 12345 / 10000 = 1.2345, which formats as "1.2万下载". A
                // count of 9999 shows as "9999次下载".
                if (downloadNum >= 10000) {
                    val df: NumberFormat = DecimalFormat("0.0")
                    helper.setText(
                        R.id.id_tv_item_app_download_num,
                        df.format(downloadNum * 1.0 / 10000) + "万下载"
                    )
                } else {
                    helper.setText(R.id.id_tv_item_app_download_num, downloadNum.toString() + "次下载")
                }
            }
            else{
                helper.setGone(R.id.id_tv_item_app_download_num, true)
            }
        }else{
            helper.setGone(R.id.id_tv_item_app_download_num, true)
        }
        //绑定包大小
        if (model.androidPackage != null) {
            helper.setGone(R.id.id_tv_item_app_size, false)
            // The size text is shown exactly as the package provides it; there is no formatting
            // here.
            helper.setText(R.id.id_tv_item_app_size, model.androidPackage?.sizeStr)
        }
        else{
            helper.setGone(R.id.id_tv_item_app_size, true)
        }

        //游戏类型
        if (model.tags != null && model.tags?.size != 0) {
            helper.setGone(R.id.id_tv_item_game_type, false)
            helper.setText(R.id.id_tv_item_game_type, model.tags?.get(0)?.name)
        }
         else{
             helper.setGone(R.id.id_tv_item_game_type, true)
        }

        //软件描述（次级文本）：1.游戏介绍2.公告2选1.都没有置空
        if (model.userDetail != null) {
            helper.setGone(R.id.id_civ_item_user_icon, false)//允许view显示出来
            //加载用户头像
            ImageLoader.displayImageCenterCrop(
                context,
                model.userDetail?.avatar,
                helper.getViewOrNull<ImageView>(R.id.id_civ_item_user_icon)
            )
            if(model.appDetail!=null){
                helper.setText(
                    R.id.id_tv_item_app_content,
                    TextFormatter.format(model.appDetail?.features)
                )
            }
            else{
                helper.setText(R.id.id_tv_item_app_content, "")
            }
        } else {
            //头部作者头像隐藏
            helper.setGone(R.id.id_civ_item_user_icon, true)
            if(model.app!=null){
                helper.setText(
                    R.id.id_tv_item_app_content,
                    TextFormatter.format(model.app?.summary)
                )
            }else{
                helper.setText(R.id.id_tv_item_app_content, "")
            }
        }

        //二级按钮自定义View
        val bmDetailProgressNewButton =
            helper.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        //显示二级按钮
        if (bmDetailProgressNewButton != null) {
            //进度展示和点击下载按钮
            barBtnState(bmDetailProgressNewButton, model)
        }

        //点击整体
        helper.getViewOrNull<View>(R.id.constraint_layout)?.setOnClickListener {
            // The listener is set on every bind, replacing the one from the row's previous item.
            openAppDetail(model, it)
        }


    }

    //1.跳转到详情页，统计
    private fun openAppDetail(model: AppInfoEntity, it: View?) {
        // The app name goes into the event, or an empty string when the app or its name is null.
        TrackingEvent.trackEventWithValue(
            context,
            "首页_免费精品_进入详情页",
            model.app?.name ?: ""
        )
        //携带属性跳转到详情页
        val bundle = Bundle()
        // When app or id is null, Kotlin's nullable toString puts the text "null" into the bundle.
        bundle.putString("appId", model.app?.id.toString())
        IntentRouter.jump(
            context,
            model.app?.jumpUrl,
            bundle
        )
    }

    //处理点击监听
    private fun barBtnState(
        barBtn: BmDetailProgressNewButton,
        model: AppInfoEntity
    ) {
        // A download AppInfo already attached to the entity is used unchanged. The assembly and
        // status refresh below run only when it is absent.
        val info: AppInfo? = model.downloadAppInfo
        var downInfo = info
        //如果下载信息为空，创建下载信息
        if (downInfo == null && model.app != null && model.androidPackage != null) {
            if (model.app != null) {
                //下载信息和软件信息整合
                val startMode = model.app?.startMode ?: 0
                //组装DownloadInfo对象
                val downloadInfo = DownloadInfo().apply {
                    this.listInfo = model.androidPackage
                    this.appName = model.app?.name
                    this.masterName = model.app?.masterName
                    this.nameSuffix = model.app?.nameSuffix
                    this.icon = model.app?.icon
                    this.gameCornerMarkers =
                        model.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.toString() }
                    // The app's startMode is kept only when either config flag is on; otherwise it
                    // is forced to 0.
                    this.startMode = if (AppConfig.startModeEnabled || AppConfig.gameListSourceEnabled) startMode else 0
                    this.categoryId = model.app?.categoryId ?: 0
                    this.antiAddictionGameFlag = model.app?.antiAddictionGameFlag ?: 0
                    this.sign =
                        if (model.app?.speedMode == AppConfig.speedStartMode || model.app?.startMode == AppConfig.speedStartMode) "4" else "0"
                    /**
                     * speedMode 或 startMode 等于 instantStartMode 时 sign=4 ，否则sign=0
                     */
                    this.secondPlay = model.app?.supportSecondPlay ?: 0
                    this.needNetwork = model.appDetail?.outageNetworkStart ?: 0
                    this.overseasGame = model.appDetail?.needGoogleFramework ?: 0
                    this.frameworkSign = model.appDetail?.frameworkSign ?: 0
                    this.gameAgeAppropriate = model.app?.ageRating ?: 0
                }

                //构建下载信息
                downInfo = DownloadHelper.toAppInfo(downloadInfo)
            } else {
                downInfo = null
            }
            if (AppConfig.startModeEnabled) {
                // The source flag is set only under startModeEnabled, and only on an AppInfo
                // assembled here.
                downInfo?.downLoadSourceFlag = "gameListPage"
            }

            //判断下载状态，设置按钮状态
            PackageUtils.updateAppStatusForSpeed(
                context,
                downInfo,
                SandboxFacade.isPackageRunning(downInfo?.apppackagename)
            )
        }

        //是QQ 微信游戏则直接显示进入，点击做不同跳转
        if (ObjectUtils.isNotEmpty(model.appQqGame)) {
            // The QQ and WeChat checks come before the null check on downInfo, so these entries
            // always show a button even without package data. QQ wins when both are present.
            bindQqGameButton(barBtn, model.app, model.appQqGame)
            return
        }
        if (ObjectUtils.isNotEmpty(model.appWechatGame)) {
            bindWechatGameButton(barBtn, model.appWechatGame)
            return
        }
        //如果apk下载不存在，设置按钮不可见，否则可见
        if (downInfo == null) {
            // INVISIBLE keeps the button's space, so the row layout does not shift between items
            // with and without a download.
            barBtn.visibility= View.INVISIBLE
        } else {
            barBtn.visibility= View.VISIBLE
            //初始化下载进度
            initDownloadProgress(barBtn, downInfo,model)
        }

    }

    //初始化下载进度
    private fun initDownloadProgress(
        barBtn: BmDetailProgressNewButton,
        downInfo: AppInfo,
        model: AppInfoEntity
    ) {
        //设置初始进度
        barBtn.setProgress(downInfo.progress)
        //设置下载信息
        barBtn.setAppInfo(downInfo)
        val info = downInfo
        // The listener captures this AppInfo and entity. A later bind replaces the listener with
        // one for the new item.
        barBtn.setOnButtonListener(object : ButtonClickListener() {

            override fun onClick(v: View?) {
                // For status 2, the app must be either installed on the device or running in the
                // sandbox. If it is neither, the user is told it was uninstalled, the status is
                // reset to 0, a sticky event carrying the AppInfo is posted so later subscribers
                // also see the change, and no download starts.
                if (info.appstatus == 2) {
                    //判断app 安装还是运行
                    val isInstall = AppInstallChecker.isInstalled(
                        context,
                        info.apppackagename
                    )
                    val isRunning =
                        SandboxFacade.isPackageRunning(info.apppackagename)
                    if (!isInstall && !isRunning) {
                        ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                        info.appstatus = 0
                        EventBus.getDefault().postSticky(ObjectBox(info))
                        return
                    }
                }
                model.app?.name?.let {
                    TrackingEvent.trackEventWithValue(
                        context,
                        "首页_免费精品_点击下载",
                        it
                    )
                }
                //开始下载
                DownloadHelper.startDownload(context, info,barBtn,model.jumpUrl)
            }
        })

    }


    /**
     * A placeholder AppInfo holds only the QQ game id (0 when missing) and status 4, and this
     * value alone drives how the button is drawn.
     */
    private fun bindQqGameButton(
        barBtn: BmDetailProgressNewButton?,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?
    ) {
        barBtn?.visibility = View.VISIBLE
        val downInfo = AppInfo()
        downInfo.appid = appQqGame?.appId ?: 0L
        downInfo.appstatus = 4
        barBtn?.setAppInfo(downInfo)
        barBtn?.setOnButtonListener(object : ButtonClickListener() {
            override fun onClick(view: View?) {
                //QQ 游戏点击不做处理
            }
        })
    }

    /**
     * This builds the same placeholder as the QQ case. A click opens the mini game only when
     * wechatAppId is non-null, passing both ids.
     */
    private fun bindWechatGameButton(
        barBtn: BmDetailProgressNewButton?,
        entity: AppWechatGameEntity?
    ) {
        barBtn?.visibility = View.VISIBLE
        val downInfo = AppInfo()
        downInfo.appid = entity?.appId ?: 0L
        downInfo.appstatus = 4
        barBtn?.setAppInfo(downInfo)
        barBtn?.setOnButtonListener(object : ButtonClickListener() {
            override fun onClick(view: View?) {
                entity?.wechatAppId?.let {
                    WeChatMiniGameUtils.openWeChatMiniGame(
                        context,
                        entity.appId,
                        it
                    )
                }
            }
        })
    }

}
