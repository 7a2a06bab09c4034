/*
 * An abstract base for the main screen that subscribes to EventBus events and turns each one into
 * a page switch, an activity launch, a dialog, a download or a call to an abstract hook that
 * subclasses implement. The public fields (currentPage, pageCount, redPointCount, hasNewMessage,
 * autoScrollEnabled, registerTask) are the state shared between these handlers and the subclass.
 * Handlers of the sticky register and login-failure events remove the event from the bus before
 * acting on it. Download requests go through startDownload, which reuses a cached AppInfo when
 * there is one and otherwise builds one from the app and package entities.
 */
package com.torvenix.pellanix.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.binding.ActivityMainBinding
import download.cache.AppCache
import com.pellanix.greendaolib.bean.SandboxAppEntity
import com.torvenix.pellanix.R
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.eventbus.app.UpGameDownloadEvent
import com.torvenix.pellanix.basecommons.eventbus.transaction.IntentMainBus
import com.torvenix.pellanix.basecommons.eventbus.usercenter.OneKeyLoginEvent
import com.torvenix.pellanix.basecommons.eventbus.usercenter.PushInfo
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.mvp.ui.activity.MainActivity
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.event.LoginOrRegisterFailEvent
import com.torvenix.pellanix.usercenter.event.MessageCountEntity
import com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.config2.AppConfig
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download.AppInstallChecker
import app.download.DownloadHelper
import event.BadgeEvent
import event.JsIntentMainEvent
import event.MainBean
import model.TransferEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.OnekeyRegisterDialog
import org.greenrobot.eventbus.EventBus
import app.sandbox.SandboxFacade
import app.download2.DownloadTaskManager
import app.util.ActivityStack
import app.util.ActivityStarter
import app.util.PackageHelper
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.ToastUtils
import app.mainvm.MainVM
import welfare.NewbieExpireEvent

/**
 * description : 主页eventbus事件衔接层
 *
 */
abstract class MainEventBusActivity<T : ViewDataBinding> : BaseObserverFragmentActivity<ActivityMainBinding>() {
    // 红点数量
    var redPointCount = 0
    // 注册成功
    var registerTask: OnekeyRegisterDialog? = null
    /**
     * Index of the shown page; onEventGameVideo sets it to 3 before moving the pager, and
     * jsIntentMain compares against it to skip switching to the page already shown.
     */
    var currentPage = 0
    // 页面总数
    var pageCount = 0
    /**
     * Only ever set to true within this class, by updateMessageCount.
     */
    var hasNewMessage: Boolean = false
    /**
     * Cleared by jsIntentMain just before it switches pages.
     */
    var autoScrollEnabled = true

    /**
     * 页面切换抽象
     */
    abstract fun switchPage(current: Int, smoothScroll: Boolean)

    abstract fun createPresenter(): MainVM?

    /**
     * 设置首页滚动状态
     */
    abstract fun setHomeScrollState(flag: Int)

    /**
     * Null title or content is replaced by an empty string, and the dialog is shown as soon as it
     * is built.
     */
    fun showAbnormalityDialog(abnormalityEntity: SystemAbnormalityEntity) {
        DialogHelper.createHintDialog(
            this, abnormalityEntity.title ?: "",
            abnormalityEntity.content ?: "", getString(R.string.confirm), null
        )
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGameVideo(bus: GameIntentMainBus) {
        // Status 0 jumps the pager to index 3 without animation, and only when page 3 is not
        // already current; status 1 opens BindTelActivity; any other status is ignored.
        when (bus.stauts) {
            0 -> if (currentPage != 3) {
                currentPage = 3
                // currentPage is updated even when binding is null and the pager does not move.
                binding?.tabContentPager?.setCurrentItem(3, false)
            }
            1 -> startActivity(Intent(this@MainEventBusActivity, BindTelActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventIntentDetails(bus: IntentMainBus) {
        // Status 0 opens the app detail page, passing the event's appId under the "appId" key;
        // status 1 opens BindTelActivity; other values do nothing.
        when (bus.status) {
            0 -> {
                val mIntent = Intent(this@MainEventBusActivity, BmAppDetailActivity::class.java)
                val mBundle = Bundle()
                mBundle.putString("appId", bus.appId) //appId
                mIntent.putExtras(mBundle)
                startActivity(mIntent)
            }
            1 -> startActivity(Intent(this@MainEventBusActivity, BindTelActivity::class.java))
        }
    }

    /**
     * 跳转类型的消息
     */
    @Subscribe
    fun jumpToTransferGame(transferEvent: TransferEvent?) {
        // With no threadMode given, this runs on the posting thread; a null event or an empty
        // transferData is ignored.
        if (transferEvent != null && !TextUtils.isEmpty(transferEvent.transferData)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", transferEvent.type)

            // Name and title are always passed as empty strings; only the jump type comes from the
            // event.
            bundle.putString("name", "")
            bundle.putString("title", "")

            PageJumpUtil.jump(this, transferEvent.transferData, bundle)
        }
    }

    /**
     * 登录成功
     */
    abstract fun onLoginSuccess()

    /**
     * 刷新菜单
     */
    abstract fun refreshMenu()

    /*
      刷新福利视图
     */
    abstract fun refreshWelfare()

    /*
      刷新小红点
     */
    abstract fun refreshRedPoint()

    /**
     * 登录完成
     */
    abstract fun onLoginComplete()
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkNewbieExpireWelfareEvent(event: NewbieExpireEvent?) {
        // Runs whatever the event holds, null included.
        refreshWelfare()
    }

    /**
     * 跳转主页
     */
    @Subscribe
    fun jsIntentMain(jsIntentMainEvent: JsIntentMainEvent) {
        try {
            // This subscriber also runs on the posting thread, so the stack and pager work is
            // moved onto the UI thread here.
            runOnUiThread {
                ActivityStack.finishAllExcept(MainActivity::class.java)
                val pageIntent = TextFormatter.parseInt(jsIntentMainEvent.pageIndex, 0)
                // Example: with pageCount 5 and currentPage 0, a pageIndex of "2" switches to page
                // 2 without animation, while "7" or "0" leaves the page as it is.
                if (pageIntent < pageCount && currentPage != pageIntent) {
                    autoScrollEnabled = false
                    switchPage(pageIntent, false)
                }
            }
        } catch (e: Exception) { /* nothing */
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun oneKeyLogin(event: OneKeyLoginEvent) {
        onLoginSuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventScroll(event: HomeScollEvent) {
        // The flag is mapped crosswise: flag 1 sets scroll state 2 and flag 2 sets scroll state 1;
        // other flags are ignored.
        when (event.flag) {
            1 -> setHomeScrollState(2)
            2 -> setHomeScrollState(1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPushService(pushInfo: PushInfo) {
        // An id of -1, or no cache at all, marks a user that is not logged in, and no push
        // registration is uploaded for it.
        val userID = SystemUserCache.loadCache()?.userId
        if (userID == null || userID == -1L) {
            return
        }

        // The map starts from the public parameters, then gets the token only when the cache holds
        // one, the user id as a string (for example 42 becomes "42"), the client id only when
        // present and the package name only when non-empty, and is then passed to
        // uploadPushParams.
        val params = PublicParams.getStringPublicParams(this@MainEventBusActivity)
        SystemUserCache.loadCache()?.token?.let { params["token"] = it }
        params["userId"] = SystemUserCache.loadCache()?.userId.toString()
        pushInfo.pushClientId?.let { params["getuiClientId"] = it }
        val packageName: String? = PackageHelper.getPackageName(this@MainEventBusActivity)
        if (!TextUtils.isEmpty(packageName)) {
            params["packageName"] = packageName!!
        }
        uploadPushParams(params)
    }

    /**
     * 上传推送参数
     */
    abstract fun uploadPushParams(mapGetui: MutableMap<String, String>)

    /**
     * Only button value 3 launches the package; any other button value does nothing in this
     * listener.
     */
    fun showLaunchDialog(tip: String, packageName: String) {
        DialogHelper.createWarmPromptDialog(
            this, tip,
            this.getString(R.string.no), this.getString(R.string.confirm),
            object : CommonDialog.DialogButtonListener {
                override fun onClick(dialog: CommonDialog?, button: Int) {
                    if (button == 3) {
                        AppInstallChecker.launchApp(this@MainEventBusActivity, packageName)
                    }
                }
            }
        ).show()
    }

    /**
     * Checks run in this order: installed on the device offers to launch it; otherwise, if the
     * sandbox has the package, SandboxFacade.installApk is called; otherwise the sandbox package
     * path is used for a device install, and an empty path shows a toast instead.
     */
    fun launchSandboxApp(context: Context, appEntity: SandboxAppEntity) {
        // 先检查本地是否已安装
        if (AppInstallChecker.isInstalled(context, appEntity.packageName)) {
            showLaunchDialog(
                String.format("%s已安装到本地,是否启动?", appEntity.name), appEntity.packageName
            )
        } else {
            if (SandboxFacade.isInstalled(appEntity.packageName)) {
                SandboxFacade.installApk(context, appEntity.packageName)
            } else {
                val packagePath = SandboxFacade.getPackagePath(appEntity.packageName)
                if (TextUtils.isEmpty(packagePath)) {
                    ToastUtils.showAppToast("获取安装路径失败,无法安装到本地")
                } else {
                    AppInstallChecker.installFromPath(context, packagePath)
                }
            }
        }
    }

    /**
     * 注册成功
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun registerSuccess(registerEntity: OnekeyRegisterEntity) {
        // This is a sticky event, so it is removed from the bus once handled. That way it does not
        // replay to later subscribers or on the next registration of this activity.
        EventBus.getDefault().removeStickyEvent(registerEntity)
        // An empty registerType only calls onRegisterComplete; otherwise the username and password
        // are bundled under key_username and key_password and an OnekeyRegisterDialog is built and
        // kept in registerTask.
        if (TextUtils.isEmpty(registerEntity.registerType)) {
            onRegisterComplete()
            return
        }
        val bundle = Bundle()
        bundle.putString("key_username", registerEntity.username)
        bundle.putString("key_password", registerEntity.password)
        registerTask = OnekeyRegisterDialog(this, bundle)
    }

    /**
     * 注册完成
     */
    abstract fun onRegisterComplete()

    /**
     * Unlike the register and failure handlers, this one leaves the sticky event on the bus, so
     * each later registration that receives it calls onLoginComplete again when complete is true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginComplete) {
        if (event.complete) {
            onLoginComplete()
        } //如果是登录成功事件
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upGameDownload(event: UpGameDownloadEvent) {
        // The top activity of the stack, not this activity, is the context for the download;
        // nothing happens when there is none.
        val stack: Activity? = ActivityStack.getTopActivity()
        if (stack != null) {
            startDownload(stack, event.app, event.androidPackage)
        }
    }

    /**
     * 更新消息未读数量
     */
    @Subscribe
    fun updateMessageCount(messageCountEntity: MessageCountEntity?) {
        // The count carried by the event is not read; only the flag is raised.
        hasNewMessage = true
    }

    @Subscribe
    fun menuShow(mainBean: MainBean?) {
        // Any MainBean, null included, triggers a menu refresh.
        refreshMenu()
    }

    /**
     * 消息红点数量
     */
    @Subscribe
    fun onEvent(redPointEvent: BadgeEvent) {
        // A negative count keeps the previous value, yet the red point is still refreshed: with
        // redPointCount 3, an event with -1 leaves it at 3.
        if (redPointEvent.redPointCount >= 0) redPointCount = redPointEvent.redPointCount
        refreshRedPoint()
    }

    /**
     * 登录或注册失败
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun loginOrRegisterFail(failEvent: LoginOrRegisterFailEvent) {
        // Removed first so the result is not replayed later; a true flag goes the same way as a
        // one-key login, and a false one shows a toast and opens the phone registration screen by
        // its class name.
        EventBus.getDefault().removeStickyEvent(failEvent)
        if (failEvent.isFlag) {
            onLoginSuccess()
        } else {
            ToastUtils.showAppToast(getString(R.string.register_fail_try_manual))
            ActivityStarter.startActivity(
                "com.torvenix.pellanix.usercenter.ui.activity.RegisterByTelActivity",
                this@MainEventBusActivity
            )
        }
    }


    fun startDownload(
        context: Context, appEntity: AppEntity?, androidPackage: AppPackageEntity?
    ) {
        // A null appEntity falls back to AppConfig.defaultAppId as the id.
        val appId: Long = if (appEntity != null) appEntity.id.toLong() else AppConfig.defaultAppId.toLong()
        // A cached AppInfo is used as it is, so androidPackage is not read in that case.
        val appInfo: AppInfo = if (AppCache.isInCache(appId)) {
            AppCache.findAppInfo(appId)!!
        } else {
            val appInfo = AppInfo()
            // Example: startMode 0 and supportSecondPlay 1 give sign "4" and second play 1, while
            // both at 0 give sign "0" and second play 0.
            if (appEntity?.startMode == 1 || appEntity?.supportSecondPlay == 1) {
                appInfo.setSign("4")
            } else {
                appInfo.setSign("0")
            }
            appInfo.downloadUrl = androidPackage?.downloadUrl
            appInfo.appname = appEntity?.name
            appInfo.apksavedpath = DownloadTaskManager.buildFilePath(
                appEntity?.name, appId, androidPackage?.downloadUrl)
            appInfo.icon = appEntity?.icon
            appInfo.appid = appId
            appInfo.apppackagename = androidPackage?.packageName
            // The version code goes through a string and TextFormatter.parseInt with 0 as the
            // fallback argument, so a null package or version code is passed as a null string.
            appInfo.versioncode = TextFormatter.parseInt(androidPackage?.versionCode?.toString(), 0)
            appInfo.setSecondPlay(appEntity?.supportSecondPlay ?: 0)
            appInfo
        }
        DownloadHelper.startDownload(context, appInfo, false)
    }
}
