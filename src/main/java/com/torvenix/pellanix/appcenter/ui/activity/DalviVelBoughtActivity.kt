/*
 * Shows the gift bag tied to a purchase order and lets the user copy its code and download the
 * linked app. The order number comes from the launching intent and is sent with the shared request
 * parameters to the view model. The view model's gift-bag and error LiveData decide which view is
 * shown: the LoadSir loading, empty or success state over the content, or a separate failure
 * layout. Download progress reaches the header icon and the download button through EventBus
 * subscribers and the base class's event hooks.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.databinding2.DalviVelBoughtBinding
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.LoadingCallback
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.DalviVelGiftBagEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.dialog4.DialogHelper
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.DownloadStatusUtils
import app.download.PackageUtils
import event.DownloadEvent
import app.holder.ObjectBox
import app.holder.ObjectHolder
import app.listener.ButtonClickListener
import app.download3.NetworkState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.sandbox.SandboxFacade
import app.util.ActivityStarter
import app.util.PublicParams
import app.util.ToastUtils
import app.dalvivel.DalviVelBoughtViewModel

class DalviVelBoughtActivity : BaseObserverFragmentActivity<DalviVelBoughtBinding>() {

    /**
     * Wraps contentLayout and is null until initView registers it; the retry lambda reads this
     * field to show loading again.
     */
    var loadService: LoadService<*>? = null

    private var viewModel: DalviVelBoughtViewModel? = null

    /**
     * Starts empty and is overwritten by the intent extra, which may be null; requestGiftBag
     * treats null and empty alike.
     */
    private var orderNo: String? = ""

    /**
     * Refreshes only the action bar's download icon; the two null arguments leave everything else
     * unchanged.
     */
    private fun refreshBanner() {
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }

    override fun getClassName(): String? {
        return getString(R.string.page_one_bought)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_one_yuan_bought
    }

    override fun initView() {
        binding?.actionBar?.apply {
            setMiddleTitleColorRes(getString(R.string.page_one_bought), R.color.black_000000)
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener {
                finish()
            }
            setRightBtnIcon(R.drawable.ic_download_black, true)
            rightBtn?.setOnClickListener {
                startActivity(Intent(this@DalviVelBoughtActivity, DownloadManagerActivity::class.java))
            }
        }
        refreshBanner()
        binding?.headerBinding?.actionText?.visibility = View.GONE
        binding?.headerBinding?.container?.visibility = View.VISIBLE
        binding?.headerBinding?.container?.background = null
        binding?.headerBinding?.container?.setPadding(0, 2, 0, 2)
        if (intent != null) {
            orderNo = intent.getStringExtra("bmbOrderNo")
        }
        // The retry lambda switches back to loading before it fetches again, so the empty view
        // does not stay while the new request runs.
        loadService = LoadSir.getDefault().register(binding?.contentLayout) {
            // 重新加载
            loadService?.showCallback(LoadingCallback::class.java)
            requestGiftBag()
        }
        // Loading stays visible until an observer in observe() replaces it.
        loadService?.showCallback(LoadingCallback::class.java)
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel = getActivityViewModel(DalviVelBoughtViewModel::class.java)
    }

    override fun loadData() {
        requestGiftBag()
    }

    /**
     * With orderNo "A1" the map gets bmbOrderNo=A1; with null or "" the key is left out. If
     * viewModel is still null, no request is made.
     */
    private fun requestGiftBag() {
        val map = PublicParams.getPublicParams(this)
        if (!TextUtils.isEmpty(orderNo)) {
            map["bmbOrderNo"] = orderNo ?: ""
        }
        viewModel?.fetchGiftBag(map)
    }

    override fun observe() {
        super.observe()
        viewModel?.giftBag?.observe(this) {
            showGiftBag(it)
        }
        viewModel?.errorCode?.observe(this) {
            // Visibility is reset first so a failure layout from an earlier error does not stay up
            // when a different code arrives.
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.boughtFailLayout?.root?.visibility = View.GONE
            // Only this code shows the failure layout. showSuccess removes the LoadSir overlay,
            // and then the content is hidden behind that layout. Its message text opens another
            // activity by class name.
            if (it == 22501040) {
                loadService?.showSuccess()
                binding?.contentLayout?.visibility = View.GONE
                binding?.boughtFailLayout?.root?.visibility = View.VISIBLE
                binding?.boughtFailLayout?.messageText?.setOnClickListener {
                    ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.MyEightGateCoinActivity", this@DalviVelBoughtActivity)
                }
            } else {
                // Every other code shows an empty state, chosen by whether the network is
                // connected when the error arrives.
                if (NetworkState.isConnected()) {
                    loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    loadService?.showCallback(EmptyCallback2::class.java)
                }
            }
        }
    }

    /**
     * A null gift bag changes only the visibility of the two layouts, so whatever LoadSir callback
     * is current (usually loading) stays in place.
     */
    private fun showGiftBag(giftBag: DalviVelGiftBagEntity?) {
        binding?.contentLayout?.visibility = View.VISIBLE
        binding?.boughtFailLayout?.root?.visibility = View.GONE
        if (giftBag != null) {
            loadService?.showSuccess()
            val appInfo = giftBag.appInfo
            // Without appInfo, neither the app row nor the download button is bound.
            appInfo?.let {
                binding?.appInfoItem?.bindAppInfo(it)
                binding?.downloadButton?.bindDownloadButton(it)
            }
            binding?.headerBinding?.timeText?.text = giftBag.name
            binding?.headerBinding?.descText?.text = giftBag.introduction
            // 截止
            binding?.headerBinding?.priceText?.text = String.format("截止：%s", giftBag.validEndTimeStr)
            binding?.timeText?.text = giftBag.remark
            // 礼包码
            binding?.headerBinding?.originalPriceText?.text = String.format("礼包码：%s", giftBag.cdk)
            // Tapping copies the cdk to the clipboard as plain text, then shows a hint dialog
            // whose body is the remark, or an empty string when the remark is null.
            binding?.headerBinding?.giftCountText?.setOnClickListener {
                val clipboard = getSystemService("clipboard") as ClipboardManager
                val clipData = ClipData.newPlainText("text", giftBag.cdk)
                clipboard.setPrimaryClip(clipData)
                val dialog = DialogHelper.createHintDialog(
                    this,
                    getString(R.string.gift_code_copy_success),
                    giftBag.remark ?: "",
                    "确定", null
                )
                dialog.show()
            }
        }
    }

    /**
     * Both subscribers only refresh the download icon; the event contents are ignored.
     */
    @Subscribe
    override fun onEvent(event: ObjectHolder?) {
        refreshBanner()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DownloadEvent?) {
        refreshBanner()
    }

    /**
     * Progress is set before status for each AppInfo update. Other object types are ignored.
     */
    override fun handleSecondEvent(obj: Any?) {
        when (obj) {
            is AppInfo -> {
                if (binding != null && binding?.downloadButton != null) {
                    binding?.downloadButton?.updateProgress(obj.getProgress())
                    binding?.downloadButton?.updateStatus(obj)
                }
            }
        }
    }

    /**
     * Updates only the button status, without progress, and refreshes the header icon for every
     * event type.
     */
    override fun handleFirstEvent(obj: Any?) {
        when (obj) {
            is AppInfo -> {
                binding?.downloadButton?.updateStatus(obj)
            }
        }
        refreshBanner()
    }

    /**
     * Same button update as handleSecondEvent, and it returns 0 in every case.
     */
    override fun handleMainEvent(obj: Any?): Int {
        when (obj) {
            is AppInfo -> {
                if (binding != null && binding?.downloadButton != null) {
                    binding?.downloadButton?.updateProgress(obj.getProgress())
                    binding?.downloadButton?.updateStatus(obj)
                }
            }
        }
        return 0
    }

    /**
     * Runs only when both app and androidPackage are present; otherwise the button keeps no
     * listener. Null numeric fields fall back to 0. The DownloadInfo is converted to an AppInfo
     * whose status is adjusted for whether the sandbox is running the package. The button's
     * progress and status are then set from that AppInfo.
     */
    private fun BmDetailProgressNewButton.bindDownloadButton(appInfo: AppInfoEntity) {
        if (appInfo.app != null && appInfo.androidPackage != null) {
            val info = DownloadInfo()
            info.listInfo = appInfo.androidPackage
            info.appName = appInfo.app?.name
            info.masterName = appInfo.app?.masterName
            info.nameSuffix = appInfo.app?.nameSuffix
            info.icon = appInfo.app?.icon
            // Marks with URLs "a" and null give "a,"; a null mark list leaves the field null.
            info.gameCornerMarkers = appInfo.appCornerMarks?.joinToString(separator = ",") { it.cornerMarkUrl.orEmpty() }
            info.startMode = appInfo.app?.startMode ?: 0
            info.categoryId = appInfo.app?.categoryId ?: 0
            info.antiAddictionGameFlag = appInfo.app?.antiAddictionGameFlag ?: 0
            info.setSecondPlay(appInfo.app?.supportSecondPlay ?: 0)
            info.needNetwork = appInfo.appDetail?.outageNetworkStart ?: 0
            info.overseasGame = appInfo.appDetail?.needGoogleFramework ?: 0
            info.frameworkSign = appInfo.appDetail?.frameworkSign ?: 0
            info.gameAgeAppropriate = appInfo.app?.ageRating ?: 0
            val info1 = DownloadHelper.toAppInfo(info)
            PackageUtils.updateAppStatusForSpeed(
                this@DalviVelBoughtActivity,
                info1,
                SandboxFacade.instance.isPackageRunning(info1.apppackagename)
            )
            updateProgress(info1.progress)
            updateStatus(info1)
            // The listener keeps info1, so later status changes made through it are the ones the
            // next click reads.
            setOnButtonListener(object : ButtonClickListener() {
                override fun onViewClick(v: View?) {
                    // For status 2, a package that is neither installed nor running in the sandbox
                    // gets a toast. Its status is reset to 0 and an ObjectBox with the AppInfo is
                    // posted, and no download starts.
                    if (info1.appstatus == 2) {
                        val installFlag = AppInstallChecker.isInstalled(this@DalviVelBoughtActivity, info1.apppackagename)
                        val isRunning = SandboxFacade.instance.isPackageRunning(info1.apppackagename)
                        if (!installFlag && !isRunning) {
                            ToastUtils.showToast(this@DalviVelBoughtActivity, "发现您已经卸载该应用，请重新安装")
                            info1.appstatus = 0
                            EventBus.getDefault().post(ObjectBox(info1))
                            return
                        }
                    }
                    // In every other case the download helper receives the button and the app's
                    // jumpUrl.
                    DownloadHelper.startDownload(
                        this@DalviVelBoughtActivity, info1, this@bindDownloadButton,
                        appInfo.jumpUrl
                    )
                }
            })
        }
    }

}
