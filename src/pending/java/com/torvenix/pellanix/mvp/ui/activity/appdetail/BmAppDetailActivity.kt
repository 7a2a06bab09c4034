package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.Manifest
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.umeng.socialize.UMShareListener
import app.config2.AppConfig
import app.databinding2.ActivityAppDetailsBinding
import dialog.CommonGameDownDialog
import app.download.DownloadHelper
import app.download.PackageUtils
import app.sandbox.SandboxFacade
import app.ui.CommonActivityDialog
import xyz.doikki.videoplayer.player.BaseVideoView

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),
    BaseVideoView.OnStateChangeListener, UMShareListener {

    companion object {
        val CALENDAR_PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    /** 应用ID */
    private var appId: String? = null
    /** 判断来源 */
    private var transferFrom: String? = null
    /** 设置应用的标题 */
    private var pageTitle: String? = null

    private var gameInfo: GameInfoEntity? = null

    private var commonActivityDialog: CommonActivityDialog? = null

    private var isFirstLoad = false

    private var appInfoEntity: AppInfoEntity? = null
    private var appEntity: AppEntity? = null
    private var appPackageEntity: AppPackageEntity? = null
    private var appScript: AppScriptEntity? = null
    private var appVideoEntity: AppVideoEntity? = null
    private var appPackageHEntity: AppPackageHEntity? = null

    private var appName: String? = null

    private var appQqGameEntity : AppQqGameEntity? = null
    private var wechatGameEntity : AppWechatGameEntity? = null
    private var speedMode = 0
    private var hasSubscription = false

    /** 是否有评论 */
    private var commentFlag: Int? = 0
    /** 预约状态结果值 */
    private var reserveState: Int? = 0
    /** 预约用户数 */
    private var subscriptionUsers = 0

    private var loadService: LoadService<*>? = null

    private var downloadDialog: CommonGameDownDialog? = null//游戏下载管理

    /** 根据当前应用的包信息构建下载用的 AppInfo，没有包信息时返回空的 AppInfo */
    private fun getDownloadAppInfo(): AppInfo {
        // Without package info an empty AppInfo is returned and none of the fields below are set.
        val packageEntity = appPackageEntity ?: return AppInfo()
        val downloadInfo = DownloadInfo()
        downloadInfo.setListInfo(packageEntity)
        downloadInfo.appName = appEntity?.name
        downloadInfo.masterName = appEntity?.masterName
        downloadInfo.nameSuffix = appEntity?.nameSuffix
        downloadInfo.icon = appEntity?.icon
        // Corner mark names are joined with commas, and a null name becomes empty, so names "A"
        // and null give "A,". A null list leaves the field null.
        downloadInfo.gameCornerMarkers = appInfoEntity?.appCornerMarks?.joinToString(",") { it.name.orEmpty() }
        // Missing entity fields fall back to 0 here and below.
        downloadInfo.startMode = appEntity?.startMode ?: 0
        downloadInfo.categoryId = appEntity?.categoryId ?: 0
        downloadInfo.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
        downloadInfo.secondPlay = appEntity?.supportSecondPlay ?: 0
        downloadInfo.needNetwork = appInfoEntity?.appDetail?.outageNetworkStart ?: 0
        downloadInfo.overseasGame = appInfoEntity?.appDetail?.needGoogleFramework ?: 0
        downloadInfo.frameworkSign = appInfoEntity?.appDetail?.frameworkSign ?: 0
        downloadInfo.gameAgeAppropriate = appEntity?.ageRating ?: 0
        val appInfo = DownloadHelper.initAppInfoCommon(downloadInfo)
        // Speed mode is on only when speedMode equals AppConfig.flagT.
        appInfo.setSpeedMode(speedMode == AppConfig.flagT)
        // A null extend or switch value counts as off. Only 1 turns it on.
        appInfo.setGlobalSpeedSwitch(appInfoEntity?.appTaurusExtend?.speedSwitch == 1)
        // Order sets precedence: a QQ game wins over a WeChat game, which wins over the
        // h5_game_page source. These three get status 4 and their own id, and no install check is
        // made.
        if (ObjectUtils.isNotEmpty(appQqGameEntity)) {
            appInfo.setAppstatus(4)
            // A null id falls back to 0.
            appInfo.setAppid(appQqGameEntity?.appId ?: 0L)
        } else if (ObjectUtils.isNotEmpty(wechatGameEntity)) {
            appInfo.setAppstatus(4)
            appInfo.setAppid(wechatGameEntity?.appId ?: 0L)
        } else if ("h5_game_page" == transferFrom) {
            appInfo.setAppstatus(4)
            appInfo.setAppid(appEntity?.id ?: 0L)
        } else {
            // Only here does the status come from whether the package is installed in the sandbox.
            PackageUtils.updateAppStatus(this, appInfo, SandboxFacade.isInstalled(packageEntity.packageName))
        }
        return appInfo
    }

}
