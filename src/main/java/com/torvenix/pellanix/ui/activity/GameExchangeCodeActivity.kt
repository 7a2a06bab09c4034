/*
 * Shows one game's redeem code with its app card, lets the user copy the code, and drives a
 * download/launch button for that game. initView reads the app and gift entities from the intent
 * extras, binds them into the layout, wires the throttled click handlers and sets the first button
 * label. After that, the label follows AppInfo status objects that the base class hands to
 * handleMainEvent. The button itself works by building a fresh AppInfo from the stored
 * AppInfoEntity and passing it to DownloadHelper. The exchangeCode and appInfo fields are shared
 * by the binding code and the click handlers.
 */
package com.torvenix.pellanix.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils

import com.torvenix.pellanix.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import com.torvenix.pellanix.bean.GiftInfoEntity
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity

import app.holder.ObjectBox

import app.sandbox.SandboxFacade

import app.util.PageJumpUtil
import app.util.ToastUtils

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import pageevents.PageCloseEvent

import com.jakewharton.rxbinding2.view.RxView

import app.binding.ActivityGameExchangeCodeBinding

import app.config2.AppConfig

class GameExchangeCodeActivity : BaseObserverFragmentActivity<ActivityGameExchangeCodeBinding>() {
    private var exchangeCode: String? = null
    private var appInfo: AppInfoEntity? = null

    /**
     * The incoming object is cast straight to AppInfo. Only updates whose appid equals this page's
     * app id, compared as Long, change the button; all others are ignored, and 0 is always
     * returned.
     */
    override fun handleMainEvent(obj: Any) : Int{
        val appStatusEntry = obj as AppInfo
        if (appStatusEntry.appid == appInfo?.app?.id?.toLong()) {
            updateButtonState(appStatusEntry)
        }
        return 0
    }

    fun refreshButtonState() {
        updateButtonState(createAppInfo())
    }

    override fun initView() {
        initActionBar()
        // appInfo has to be set here before refreshButtonState runs, because createAppInfo reads
        // it to build the first button label.
        appInfo = intent.getSerializableExtra("appInfo") as AppInfoEntity
        if (ObjectUtils.isNotEmpty(appInfo)){
            bindAppInfo(appInfo)
        }
        val giftInfoEntity = intent.getSerializableExtra("giftInfo") as GiftInfoEntity
        if (ObjectUtils.isNotEmpty(giftInfoEntity)){
            bindGiftInfo(giftInfoEntity)
        }
        setupClickActions()
        refreshButtonState()
    }

    override fun loadData() {

    }

    fun bindAppInfo(appInfo: AppInfoEntity?) {
        if (appInfo?.app != null) {
            binding?.includedExchangeCodeInfo?.appNameText?.text = appInfo.app?.name
            binding?.includedExchangeCodeInfo?.iconImage?.setIconImage(appInfo.app?.icon)
        }
        // The corner marks are set even when app is null, so the icon can still get a tag image
        // when the name and icon are missing.
        binding?.includedExchangeCodeInfo?.iconImage?.setTagImage(appInfo?.appCornerMarks)
        val sizeStr = appInfo?.androidPackage?.sizeStr
        if (binding?.includedExchangeCodeInfo?.tagsText != null) {

            bindTags(
                appInfo?.tags,binding!!.includedExchangeCodeInfo.tagsText,sizeStr
            )
        }

        if (binding?.includedExchangeCodeInfo?.keywordsLayout != null) {
            bindKeywordsSection(appInfo, binding!!.includedExchangeCodeInfo.keywordsLayout)
        }
    }

    private fun bindGiftInfo(giftInfo: GiftInfoEntity) {
        // The raw cdk is kept separately from the formatted label, so the copy handler puts only
        // the code on the clipboard and not the surrounding resource text.
        exchangeCode = giftInfo.cdk
        binding?.tvRechargeableCardName?.text = giftInfo.name

        binding?.tvExchangeCode?.text = String.format(getString(R.string.gift_exchange_code), giftInfo.cdk)
        binding?.tvInstructions?.text = String.format(getString(R.string.gift_instructions), giftInfo.instructions)
        binding?.tvRechargeableCardName?.visibility = View.VISIBLE
        binding?.tvExchangeCode?.visibility = View.VISIBLE
        binding?.tvCopy?.visibility = View.VISIBLE
        binding?.tvInstructions?.visibility = View.VISIBLE
    }

    /**
     * Each handler keeps only the first tap in any two-second window. The copy and icon handlers
     * read exchangeCode and appInfo when the tap happens, so they see whatever initView stored.
     */
    @SuppressLint("CheckResult")
    private fun setupClickActions() {

        // Handle copy button click
        binding?.tvCopy?.let {
            RxView.clicks(it)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe {
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(null, exchangeCode)
                    clipboard.setPrimaryClip(clip)

                    // Show toast
                    ToastUtils.showToast(this, "复制成功~")
                }
        }

        // Handle install button click
        binding?.tvDownloadGame?.let {
            RxView.clicks(it)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe {
                    // With no app entity, taps on the download button do nothing.
                    if (ObjectUtils.isNotEmpty(appInfo)) {
                        handleAppAction()
                    }
                }

        }

        // Handle game icon click
        binding?.includedExchangeCodeInfo?.iconImage?.let {
            RxView.clicks(it)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe {
                    if (ObjectUtils.isNotEmpty(appInfo)) {
                        val bundle = Bundle()
                        // The id goes into the bundle as a string. It is read with a safe call, so
                        // a missing app makes it the text "null".
                        bundle.putString("appId",appInfo?.app?.id.toString())
                        PageJumpUtil.jump(this@GameExchangeCodeActivity,appInfo?.app?.jumpUrl,bundle)
                    }
                }
        }
    }

    /**
     * Returns the AppInfo built from the entity only when both androidPackage and app are
     * non-empty. Otherwise it returns a blank AppInfo(), which callers treat as an empty object.
     */
    private fun createAppInfo(): AppInfo? {
        if (ObjectUtils.isNotEmpty(appInfo?.androidPackage) && ObjectUtils.isNotEmpty(appInfo?.app)) {
            val downloadInfo = appInfo?.app?.let {
                DownloadInfo().apply {
                    listInfo = appInfo?.androidPackage
                    appName = appInfo?.app?.name
                    masterName = appInfo?.app?.masterName
                    nameSuffix = appInfo?.app?.nameSuffix
                    icon = appInfo?.app?.icon
                    // Corner mark URLs are joined with commas, so two marks with URLs u1 and u2
                    // give "u1,u2".
                    gameCornerMarkers = appInfo?.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.toString() }
                    startMode = it.startMode
                    categoryId = appInfo?.app?.categoryId ?: 0
                    antiAddictionGameFlag = appInfo?.app?.antiAddictionGameFlag ?: 0
                    // sign is "4" when either speedMode or startMode equals AppConfig.SPEED_MODE,
                    // and "0" otherwise.
                    sign = when {
                        appInfo?.app?.speedMode == AppConfig.SPEED_MODE -> "4"
                        appInfo?.app?.startMode == AppConfig.SPEED_MODE -> "4"
                        else -> "0"
                    }
                    secondPlay = appInfo?.app?.supportSecondPlay ?: 0
                    needNetwork = appInfo?.appDetail?.outageNetworkStart ?: 0
                    overseasGame = appInfo?.appDetail?.needGoogleFramework ?: 0
                    frameworkSign = appInfo?.appDetail?.frameworkSign ?: 0
                    gameAgeAppropriate = appInfo?.app?.ageRating ?: 0
                }
            }
            val info = downloadInfo?.let { DownloadHelper.toAppInfo(it) }// 根据下载信息创建AppInfo对象
            // The status is adjusted by PackageUtils using whether the sandbox reports the package
            // as running, so the label can reflect a game that is already open.
            PackageUtils.updateAppStatusForSpeed(
                this,info, SandboxFacade.isPackageRunning(appInfo?.androidPackage?.packageName)
            )
            return info
        }
        return AppInfo()
    }

    // 处理应用操作的函数
    fun handleAppAction() {
        // A new AppInfo is built on every tap, so the status checks use current package and
        // sandbox state and never a cached object.
        if (!ObjectUtils.isEmpty(createAppInfo())) {
            val info = createAppInfo()
            if (info != null && info.appstatus == 2  //判断状态是否是安装完成
                &&
                !AppInstallChecker.isInstalled(this, info.apppackagename)) {
                // An entry marked as installed whose package is no longer on the device is reset
                // to status 0 and posted as a sticky ObjectBox event. The method then returns
                // without starting a download, so the user has to tap again to reinstall.
                ToastUtils.showToast(this, "发现您已经卸载该应用，请重新安装")
                info.appstatus = 0
                EventBus.getDefault().postSticky(ObjectBox(info))
                return
            }
            DownloadHelper.startDownload(this, info ?: return, true)    //    启动下载
        }
    }

    /**
     * appstatus is checked before state. Only when appstatus is neither 1 nor 2 does the download
     * state pick the label.
     */
    private fun updateButtonState(status: AppInfo?) {
        status ?: return
        when (status.appstatus) {
            1 -> setButtonText("安装中")
            2 -> setButtonText("启动")

            else -> setButtonText(
                when (status.state) {
                    -1, 8 -> "下载游戏"
                    5 -> "安装"
                    3,6 -> "重试"
                    // The label shows the raw progress value, so progress 42 gives "42%".
                    2 -> "${status.progress}%"
                    1 -> "暂停"
                    0 -> "等待"
                    4 -> "继续"
                    7 -> "更新游戏"
                    else -> return
                }
            )
        }
    }

    fun setButtonText(text: String) {
        binding?.tvDownloadGame?.text = text
    }

    fun bindKeywordsSection(appContent: AppInfoEntity?, llAppKeyWords: LinearLayout) {
        val appKeywords = appContent?.appKeywords
        // Both a null list and an empty list hide the whole keyword row.
        if (appKeywords == null || appKeywords.isEmpty()){
            llAppKeyWords.visibility = View.GONE
        }else{
            llAppKeyWords.visibility = View.VISIBLE
            bindKeywords(appKeywords,llAppKeyWords)
        }
    }

    /**
     * 构建标签
     */
    private fun bindTags(appTags: List<TagsEntity>?, tvTagsName: TextView, sizeStr: String?) {
        // Only the first two tags are used, joined by " · ", and two spaces separate them from the
        // size. For example, tags [RPG, Action, Online] with size "120M" give "RPG · Action
        // 120M", and no tags give just the size.
        val tagsBuilder = StringBuilder()

        appTags?.takeIf { it.isNotEmpty() }?.let {
            for (i in it.indices) {
                when (i) {
                    0 -> tagsBuilder.append(it[i].name)
                    1 -> tagsBuilder.append(" · ").append(it[i].name)
                }
            }
            tagsBuilder.append("  ")
        }

        tagsBuilder.append(sizeStr)
        tvTagsName.text = tagsBuilder.toString()
    }

    fun bindKeywords(appKeywords: List<AppKeywordsEntity>?,llAppKeyWords: LinearLayout){
        if (appKeywords.isNullOrEmpty()){
            return
        }
        // The layout's existing children are filled in place. Every child must be a TextView, or
        // the cast fails. With three children and two keywords, the third child is hidden.
        val keywordsSize = appKeywords.size
        val keywordsViewSize = llAppKeyWords.childCount
        for (i in 0..<keywordsViewSize) {
            val view = llAppKeyWords.getChildAt(i) as TextView
            if (i < keywordsSize) {
                view.visibility = View.VISIBLE
                val word = appKeywords[i].word
                if (!TextUtils.isEmpty(word)) {
                    view.text = word
                } else {
                    view.visibility = View.GONE
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }

    private fun initActionBar() {
        binding?.run {
            actionBar.setMiddleTitleRes(R.string.bm_free_activity_page , "#000000")
            actionBar.setActionBarBackgroundColor("#ffffff")
            actionBar.setBackBtnResource(R.drawable.back_black)
            // The back button finishes the activity directly.
            actionBar.backBtn?.setOnClickListener { finish() }
        }
    }

    override fun getClassName(): String {
        return getString(R.string.bm_free_activity_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_exchange_code
    }

    override fun onDestroy() {
        // PageCloseEvent is posted only after the base class has finished its own teardown.
        super.onDestroy()
        EventBus.getDefault().post(PageCloseEvent())
    }
}
