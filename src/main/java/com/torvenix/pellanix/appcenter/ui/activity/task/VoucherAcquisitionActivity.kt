/*
 * Shows the vouchers a game offers and lets the user claim one voucher or all of them for a chosen
 * child user. initView reads the game ids from the intent, and initViewModel fetches two view
 * models. loadData wires up the list, the LoadSir states and the child-user picker, and it asks
 * for app info; onResume, the picker and successful claims then call requestVoucherData. The
 * observers react to each response: vouchers sets the claim flags and the child-user state,
 * refreshTrigger runs the claim-all action, and appInfo fills the fields that buildAppInfo and
 * showCreateTrumpetDialog use for the launch or download dialog.
 */
package com.torvenix.pellanix.appcenter.ui.activity.task

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.DataBindingConfig
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.torvenix.pellanix.BR
import app.databinding2.ActivityVoucherAcquisitionBinding
import app.download.DownloadHelper
import app.download2.DownloadTaskManager
import app.download3.NetworkState
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.sandbox.SandboxFacade
import app.util.ActivityStarter
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.ToastUtils
import app.util.setThrottledClick
import app.util2.EmptyViewHelper
import app.vip.VipPrivilegeViewModel
import app.voucher.VoucherAcquisitionVM
import appcenter.adapter.VoucherAcquisitionAdapter
import appcenter.dialog.SelectTrumpetDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.AppExclusivesBean
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

class VoucherAcquisitionActivity : BmBaseActivity<ActivityVoucherAcquisitionBinding>(), OnItemChildClickListener {

    /**
     * Created in loadData over appExclusives; setNewInstance later replaces its data with each
     * response's list.
     */
    private var adapter: VoucherAcquisitionAdapter? = null
    private val appExclusives: MutableList<AppExclusivesBean> = ArrayList()
    private var loadService: LoadService<*>? = null
    private var voucherViewModel: VoucherAcquisitionVM? = null
    private var trumpetViewModel: VipPrivilegeViewModel? = null
    /**
     * Sent as "appId" in every voucher request, while appId below only feeds the app-info request.
     */
    private var taurusGameId: String? = null
    private var appId: String? = null
    /**
     * hasReceivable and hasReceived are reset and recomputed on each vouchers emission, and they
     * decide what the claim-all trigger does.
     */
    private var hasReceivable = false
    private var hasReceived = false
    /**
     * Size of the response's child-user list; 0 sends every claim path to showCreateTrumpetDialog
     * instead.
     */
    private var childUserCount = 0
    /**
     * 0 means no child user chosen yet; it is set from the first child user in a response or from
     * the picker dialog.
     */
    private var childUserId = 0
    private var childUsers: MutableList<ChildUsersBean>? = null

    /**
     * These fields stay null until the appInfo observer fills them, so buildAppInfo and the dialog
     * fall back to null or 0 values if they run earlier.
     */
    private var app: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var cornerMarks: List<AppCornerMarkEntity>? = null
    private var h5GamePage: String? = null
    private var appPackageH5: AppPackageHEntity? = null

    override fun getClassName(): String = getString(R.string.voucher_acquisition)

    /**
     * Passes whatever voucherViewModel holds at call time, which is null if this runs before
     * initViewModel.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_voucher_acquisition, voucherViewModel).also {
            it.addBindingParam(BR.viewModel, voucherViewModel)
        }

    override fun getLayoutId(): Int = R.layout.activity_voucher_acquisition

    /**
     * initActionBar runs before the extras are read; the extras are only used later by loadData
     * and the request methods.
     */
    override fun initView() {
        initActionBar()
        taurusGameId = intent.getStringExtra("taurusGameId")
        appId = intent.getStringExtra("appId")
        h5GamePage = intent.getStringExtra("h5_game_page")
    }

    override fun initViewModel() {
        voucherViewModel = getActivityViewModel(VoucherAcquisitionVM::class.java)
        trumpetViewModel = getActivityViewModel(VipPrivilegeViewModel::class.java)
    }

    /**
     * 初始化ActionBar
     */
    private fun initActionBar() {
        binding?.actionBar?.run {
            setMiddleTitleRes(R.string.voucher_acquisition, "#000000")
            setRightTitleRes(R.string.card_wrap_title, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            // Back closes the page, and the right title opens the coupon package page by class
            // name.
            backBtn?.setOnClickListener {
                finish()
            }
            rightTitle?.setOnClickListener {
                ActivityStarter.launcher.startActivity(
                    "com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity",
                    this@VoucherAcquisitionActivity
                )
            }
        }
    }

    /**
     * Shows the loading state but does not fetch the vouchers itself; the first fetch comes from
     * onResume.
     */
    override fun loadData() {
        binding?.voucherList?.run {
            // Inside run on the RecyclerView, a bare "adapter" means the view's own property, so
            // the activity field is qualified with this@.
            this@VoucherAcquisitionActivity.adapter = VoucherAcquisitionAdapter(appExclusives)
            this@VoucherAcquisitionActivity.adapter?.run {
                addChildClickViewIds(R.id.tv_receive)
                setOnItemChildClickListener(this@VoucherAcquisitionActivity)
            }
            layoutManager = LinearLayoutManager(this@VoucherAcquisitionActivity)
            adapter = this@VoucherAcquisitionActivity.adapter

            // The target is registered only once; LoadSir's reload callback shows loading again
            // and repeats the voucher request.
            if (loadService == null) {
                loadService = LoadSir.getDefault().register(this) {
                    loadService?.showCallback(LoadingCallback::class.java)
                    requestVoucherData()
                }
            }
            loadService?.showCallback(LoadingCallback::class.java)
        }
        trumpetViewModel?.loadAllPrivilege()
        // Clicks are throttled to one per 1000 ms, and the picker opens only with more than one
        // child user; a choice updates the label and childUserId and then refetches.
        binding?.emptyText?.setThrottledClick(1000) {
            if (childUserCount > 1 && childUsers != null) {
                SelectTrumpetDialog.create(this, true, childUsers!!) {
                    binding?.emptyText?.text = getString(R.string.multiple_trumpets).format(it.childUserName)
                    childUserId = it.childUserId
                    requestVoucherData()
                }.show()
            }
        }
        // Runs only when an appId extra was given; a value that cannot be parsed is sent as 0L,
        // and "includes" is "h5" only when h5GamePage equals "h5_game_page", otherwise "android".
        if (!TextUtils.isEmpty(appId)){
            val params = PublicParams.buildParams(this)
            params["appId"] = TextFormatter.parseLongOrDefault(appId, 0L)
            params["resultVersion"] = System.currentTimeMillis()
            params["includes"] = if ("h5_game_page" == h5GamePage) "h5" else "android"
            voucherViewModel?.loadAppInfo(params)
        }
    }

    /**
     * 请求卡券数据
     */
    private fun requestVoucherData() {
        // A missing taurusGameId is sent as an empty string, and childUserId is still 0 before the
        // first response has set it.
        val params =
            PublicParams.buildParams(this).apply {
                put("appId", taurusGameId ?: "")
                put("childUserId", childUserId)
            }
        // The login state picks the endpoint; both endpoints post their result to the same
        // vouchers LiveData observed below.
        if (SystemUserCache.getInstance()?.loginStatus == true) {
            voucherViewModel?.loadExclusiveList(params)
        } else {
            voucherViewModel?.loadExclusiveListNotLogin(params)
        }
    }

    /**
     * 数据观察处理
     */
    override fun observe() {
        voucherViewModel?.run {
            // Claim-all action: it is ignored when logged out, and with no child users it offers
            // to create one. Otherwise it claims everything if any voucher has status 0, shows the
            // upgrade dialog if only status 2 was seen, and does nothing otherwise.
            refreshTrigger.observe(this@VoucherAcquisitionActivity) {
                if (!SystemUserCache.isLoggedIn()) return@observe
                if (childUserCount > 0) {
                    if (adapter?.data != null) {
                        if (hasReceivable) {  //一键领取
                            val params = PublicParams.buildParams(this@VoucherAcquisitionActivity).apply {
                                put("appId", taurusGameId ?: "")
                                put("childUserId", childUserId)
                            }
                            receiveWhole(params)
                        } else if (hasReceived) {
                            trumpetViewModel?.showUpgradeDialog(this@VoucherAcquisitionActivity)
                        }
                    }
                } else {
                    showCreateTrumpetDialog()
                }
            }
            // A null payload shows the empty page with the "no vouchers" text.
            vouchers.observe(this@VoucherAcquisitionActivity) {
                it?.run {
                    hasReceivable = false
                    hasReceived = false
                    loadService?.showSuccess()
                    adapter?.setNewInstance(it.appExclusives)
                    // Trace of the loop: statuses [2, 0] first make the button grey, then
                    // theme-coloured, and break, so a claimable voucher wins. [2, 1] leave it grey
                    // and visible, because the GONE branch needs both flags false. [1] hides it.
                    for (bean in it.appExclusives ?: emptyList()) {
                        if (bean.receiveStatus == 0) {
                            hasReceivable = true
                            binding?.receiveButton?.background =
                                ContextCompat.getDrawable(this@VoucherAcquisitionActivity, R.drawable.bm_shape_bg_color_theme_r22)
                            binding?.receiveButton?.visibility = View.VISIBLE
                            break
                        } else if (bean.receiveStatus == 2) {
                            hasReceived = true
                            binding?.receiveButton?.background = ContextCompat.getDrawable(
                                this@VoucherAcquisitionActivity,
                                R.drawable.bm_shape_bg_color_c4c4c4_r22
                            )
                            binding?.receiveButton?.visibility = View.VISIBLE
                        } else if (!hasReceivable && !hasReceived) {
                            binding?.receiveButton?.visibility = View.GONE
                        }
                    }
                    // Child users are refreshed on every response, but the selection and label
                    // below are set only once.
                    childUserCount = it.appExclusiveChildUsers?.size ?: 0
                    childUsers = it.appExclusiveChildUsers
                    // With zero child users, childUserId stays 0, so this block runs again on each
                    // response until one exists.
                    if (childUserId == 0) {
                        //childUserId只初始化一次
                        childUserId = it.appExclusiveChildUsers?.getOrNull(0)?.childUserId ?: 0
                        when (childUserCount) {
                            0 -> binding?.emptyText?.text = getString(R.string.no_trumpet_tips)
                            1 -> binding?.emptyText?.text =
                                getString(R.string.only_one_trumpet).format(it.appExclusiveChildUsers?.get(0)?.childUserName)
                            else -> {
                                binding?.emptyText?.text =
                                    getString(R.string.multiple_trumpets).format(it.appExclusiveChildUsers?.get(0)?.childUserName)
                            }
                        }
                    }
                    // The hint label is shown for any non-null response, whatever the child-user
                    // count.
                    binding?.emptyText?.visibility = View.VISIBLE
                } ?: EmptyViewHelper.showEmpty(loadService, "暂无代金券", R.drawable.no_data_page)
            }
            // Any error shows ErrorCallback while the network is up, and EmptyCallback2 when it is
            // down.
            errorMsg.observe(this@VoucherAcquisitionActivity) {
                if (NetworkState.isNetworkAvailable()) {
                    loadService?.showCallback(ErrorCallback::class.java)
                } else {
                    loadService?.showCallback(EmptyCallback2::class.java)
                }
            }
            // Claim failures only raise a toast when the message is non-empty; the list is left as
            // it is.
            receiveErrorMsg.observe(this@VoucherAcquisitionActivity) {
                if (!TextUtils.isEmpty(it)) {
                    ToastUtils.showToast(this@VoucherAcquisitionActivity, it)
                }
            }
            // Every emission shows the success toast and refetches the list; the claim button is
            // hidden only when the value is true.
            loading.observe(this@VoucherAcquisitionActivity) {
                if (it) binding?.receiveButton?.visibility = View.GONE
                ToastUtils.showToast(this@VoucherAcquisitionActivity,"领取成功，可在“卡券包”中查看~")
                requestVoucherData()
            }
            // A null result leaves the earlier app data in place.
            appInfo.observe(this@VoucherAcquisitionActivity) {
                if (it != null) {
                    app = it.app
                    appPackage = it.androidPackage
                    cornerMarks = it.appCornerMarks
                    appPackageH5 = it.appPackageH5
                }
            }
        }
    }

    /**
     * The parameter named adapter shadows the field, so the activity's list adapter is reached
     * through this.adapter.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_receive -> //领取单张
            {
                if (!SystemUserCache.isLoggedIn()) return
                val bean = this.adapter?.data?.get(position)
                // Status 2 shows the upgrade dialog, 1 opens the coupon package page, 3 warns that
                // one voucher is already held, and any other status claims this single voucher.
                when (bean?.receiveStatus) {
                    2 -> trumpetViewModel?.showUpgradeDialog(this)
                    1 -> ActivityStarter.launcher.startActivity(
                        "com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity",
                        this@VoucherAcquisitionActivity
                    )  //查看
                    3 -> {
                        ToastUtils.showToast(
                            this@VoucherAcquisitionActivity,
                            "您已领取过一张券，请先使用后或过期后再领取~"
                        )
                    }
                    else -> {
                        // A null bean still falls into this branch and sends voucherId 0.
                        if (childUserCount > 0) {
                            val params = PublicParams.buildParams(this).apply {
                                put("voucherId", bean?.id ?: 0)
                                put("childUserId", childUserId)
                            }
                            voucherViewModel?.receiveVouchers(params)
                        } else {
                            showCreateTrumpetDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Refetches each time the page returns to the foreground, which also covers the first load
     * after loadData.
     */
    override fun onResume() {
        super.onResume()
        requestVoucherData()
    }

    /**
     * 构建appInfo
     */
    private fun buildAppInfo(): AppInfo {
        val appInfo = DownloadInfo()
        appInfo.apply {
            downloadUrl = appPackage?.downloadUrl
            appName = app?.name
            masterName = app?.masterName
            nameSuffix = app?.nameSuffix
            icon = app?.icon
            // Two corner marks with URLs "a" and "b" give "a,b"; a mark with a null URL adds an
            // empty segment, and no marks give null.
            gameCornerMarkers = cornerMarks?.joinToString(separator = ",") { url -> url.cornerMarkUrl.orEmpty() }
            appId = app?.id?.toLong() ?: 0L
            packageName = appPackage?.packageName
            versionCode = appPackage?.versionCode ?: 0
            sign = "0"
            versionStr = appPackage?.version
            categoryId = app?.categoryId ?: 0
            antiAddictionGameFlag = app?.antiAddictionGameFlag ?: 0
            secondPlay = app?.supportSecondPlay ?: 0 //是否支持二次游戏
            needNetwork = app?.outageNetworkStart ?: 0 //断网可玩
            gameAgeAppropriate = app?.ageRating ?: 0
        }
        val initAppInfo = DownloadHelper.initAppInfo(appInfo)
        return initAppInfo
    }

    /**
     * 前往创建分身弹窗
     */
    private fun showCreateTrumpetDialog() {
        if (DownloadTaskManager.isPackageInstalled(this, appPackage?.packageName) ||
            SandboxFacade.instance.isPackageRunning(appPackage?.packageName)
        ) {
            DialogHelper.showChoiceDialog(this, getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel),
                getString(if ("h5_game_page" == h5GamePage) R.string.start_to_play else R.string.start_game),  //游戏开始
                object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        if (which == 3) {
                            if ("h5_game_page" == h5GamePage) {
                                // The H5 page opens only when appPackageH5 is non-empty and has a
                                // playSwitchDownloadUrl; the app id falls back to 0L.
                                if (!ObjectUtils.isEmpty(appPackageH5) && !TextUtils.isEmpty(appPackageH5?.playSwitchDownloadUrl)) {
                                    PageJumpUtil.openWebUrlWithEvent(
                                        this@VoucherAcquisitionActivity,
                                        appPackageH5?.playSwitchDownloadUrl,
                                        app?.id?.toLong() ?: 0L,
                                        ""
                                    )
                                }
                            } else {
                                val appInfo = buildAppInfo()
                                // In the installed branch, appstatus is set to 2 before the
                                // download helper is called, and the activity stays open.
                                appInfo.appstatus = 2
                                DownloadHelper.startDownload(this@VoucherAcquisitionActivity, appInfo, null, null)
                            }
                        }
                    }
                }).show()
        } else {
            DialogHelper.showChoiceDialog(this, getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel),
                getString(if ("h5_game_page" == h5GamePage) R.string.start_to_play else R.string.download_game),
                object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        if (which == 3) {
                            if ("h5_game_page" == h5GamePage) {
                                if (!ObjectUtils.isEmpty(appPackageH5) && !TextUtils.isEmpty(appPackageH5?.playSwitchDownloadUrl)) {
                                    PageJumpUtil.openWebUrlWithEvent(
                                        this@VoucherAcquisitionActivity,
                                        appPackageH5?.playSwitchDownloadUrl,
                                        app?.id?.toLong() ?: 0L,
                                        ""
                                    )
                                }
                            } else {
                                val appInfo = buildAppInfo()
                                // If initAppInfo reports state 2, a hint toast is shown and
                                // nothing starts; otherwise the download starts and this page
                                // closes.
                                if (appInfo.state == 2) {
                                    ToastUtils.showToast(
                                        this@VoucherAcquisitionActivity,
                                        getString(R.string.downloadhint)
                                    )
                                    return
                                }
                                DownloadHelper.startDownload(this@VoucherAcquisitionActivity, appInfo, null, null)
                                finish()
                            }
                        }
                    }
                }).show()
        }
    }

}
