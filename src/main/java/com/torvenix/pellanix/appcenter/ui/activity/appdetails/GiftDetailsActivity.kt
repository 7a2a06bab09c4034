/*
 * Shows one gift bag's details for a game and lets the user claim it, buy it with points, or copy
 * its code. initView reads the intent extras and registers with EventBus, and loadData sets up the
 * LoadSir loading page and the click handlers. onResume, the LoadSir reload callback,
 * child-account selection and login events all call loadGiftDetails, which asks GiftDetailsVM for
 * the data. Each response arrives in observe(), which stores giftType, giftForm, goodsId and
 * childUsers before bindGiftDetails draws the page. Those stored fields then decide what
 * handleReceiveClick and receiveGift do when the claim button is pressed, and each claim result
 * updates cdk, remainNum and the button, then posts a ReceiveGiftEvent.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.DataBindingConfig
import com.torvenix.pellanix.BR
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.pellanix.appcenter.ui.adapter.GiftDetailsAccountAdapter
import com.torvenix.pellanix.appcenter.ui.adapter.GiftDetailsTrumpetAdapter
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.download.bean.BMDownloadInfo
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.downframework.data.entity.AppInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.download3.NetworkState
import accounttransaction.treasure.TextFormatter
import app.download3.SystemUserCache
import app.config2.AppConfig
import app.databinding2.GiftDetailsBinding
import app.util2.DeviceIdUtils
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download.DownloadHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.download2.DownloadTaskManager
import app.sandbox.SandboxFacade
import appcenter.dialog.SelectTrumpetDialog
import app.util.AmountFormatter
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.SystemUtil
import app.util.ToastUtils
import app.util.setThrottledClick
import app.comment.GiftDetailsVM
import app.vip.VipPrivilegeViewModel

class GiftDetailsActivity : BmBaseActivity<GiftDetailsBinding>() {
    private var loadService: LoadService<*>? = null
    /**
     * Holds the last response whose giftBag was non-null and is set only in the details observer.
     * receiveGift reads the price and applicationAvailableState from it, so it stays null until
     * the first successful load.
     */
    private var giftDetail: GiftDetailsEntity? = null
    private var clipboardManager: ClipboardManager? = null
    private var trumpetAdapter: GiftDetailsTrumpetAdapter? = null
    private var accountAdapter: GiftDetailsAccountAdapter? = null
    /**
     * The code the two copy handlers check before copying. It is set from a details response, from
     * appGiftCdkData, or from the goodsContent of a points exchange. While it is null or empty,
     * copy clicks do nothing.
     */
    private var cdk: String? = null
    private var appEntity: AppEntity? = null
    private var appPackageEntity: AppPackageEntity? = null
    private var appPackageHEntity: AppPackageHEntity? = null
    /**
     * Read from the "mNewGame" extra. When it is true, handleReceiveClick only shows a notice
     * dialog on both of its branches and never starts a claim.
     */
    private var newGame: Boolean = false
    private var h5GameFlag: Boolean = false
    /**
     * Copied from giftBag.remainNum on every bind and decremented locally after a successful
     * claim. The text shown from it after a claim is clamped at 0.
     */
    private var remainNum: Int = 0
    private var appId: Int = 0             //游戏id
    private var giftBagId: Int = 0          //礼包id
    private var giftType: Int = 0           //礼包类型
    /**
     * Copied from giftBag.bagForm. It stays 0 until the first details arrive, so a claim tap
     * before then takes the non-8 path in the click handler and the else branches in
     * handleReceiveClick and receiveGift.
     */
    private var giftForm: Int = 0        //礼包形式
    private var goodsId: Int = 0    //商品id
    /**
     * 0 means no child account is chosen. loadGiftDetails then leaves it out of the request, and
     * bindGiftDetails replaces it with the first child user's id for forms 1, 8 and 9.
     */
    private var childUserId = 0       //相关子号id
    /**
     * Replaced on every details response, including with null. The selection dialog and the size
     * checks in handleReceiveClick read it.
     */
    private var childUsers: List<ChildUsersBean>? = null
    /**
     * Rebuilt by buildAppInfo each time the confirm button of a download or start dialog is
     * pressed.
     */
    private var appInfo: AppInfo? = null
    private var restrictionVipLevel = 0 //领取礼包对应vip等级
    val giftDetailsVM by viewModels<GiftDetailsVM>()
    private val vipViewModel by viewModels<VipPrivilegeViewModel>()
    private var userVipLevel: Int? = 0 //用户vip等级

    override fun initView() {
        // Registration is required for onEvent(LoginComplete) to be called. onDestroy unregisters
        // the activity again.
        EventBus.getDefault().register(this)
        initActionBar()
        // 接收参数
        appEntity = intent.getSerializableExtra("app") as? AppEntity
        appPackageEntity = intent.getSerializableExtra("appPackage") as? AppPackageEntity
        appPackageHEntity = intent.getSerializableExtra("appPackageH5") as? AppPackageHEntity
        newGame = intent.getBooleanExtra("mNewGame", false)
        h5GameFlag = intent.getBooleanExtra("mH5GameFlag", false)
        // getStringExtra returns null for an extra stored under another type, so these ids must be
        // passed as strings. Anything that does not parse falls back to 0.
        appId = TextFormatter.parseIntOrDefault(intent.getStringExtra("appId"), 0)
        giftBagId = TextFormatter.parseIntOrDefault(intent.getStringExtra("giftBagId"), 0)
        // A non-zero value from the caller preselects that child account. bindGiftDetails then
        // only looks up its name in the list.
        childUserId = TextFormatter.parseIntOrDefault(intent.getStringExtra("childUserId"), 0)

    }

    /**
     * Styles the action bar white with a black back icon and title. The back button finishes the
     * activity.
     */
    private fun initActionBar() {
        binding?.let {
            it.actionBar?.setBackBtnResource(R.drawable.back_black)
        }
        binding?.actionBar?.let { it.setActionBarBackgroundColor("#ffffff") }
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.setMiddleTitleColorRes(getString(R.string.gift_detail), R.color.black_000000)
    }

    /**
     * Prepares the list and the loading page but sends no request itself. The first request comes
     * from onResume.
     */
    override fun loadData() {
        binding?.let {
            it.recyclerView?.let { binding ->
                binding.layoutManager = LinearLayoutManager(this)
                // The guard keeps the scroll view from being registered with LoadSir a second
                // time. The lambda is the reload callback, which runs when the user taps an error
                // or empty page; it shows loading again and re-requests the details.
                if (loadService == null) {
                    loadService = LoadSir.getDefault().register(it.scrollView) {
                        loadService?.showCallback(LoadingCallback::class.java)
                        loadGiftDetails()
                    }
                }

            }
        }
        // The loading page stays up until the details observer calls showSuccess or switches to an
        // error or empty callback.
        loadService?.showCallback(LoadingCallback::class.java)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The click is throttled to one per 1000 ms. It copies the trimmed text of detailText2,
        // while the dialog shows the cdk field, so both depend on the binding code having put the
        // same value in both.
        binding?.copyCodeText?.setThrottledClick(1000L) {
            if (!TextUtils.isEmpty(cdk)) {
                clipboardManager = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager?.setPrimaryClip(ClipData.newPlainText("text", binding?.detailText2?.text.toString().trim()))
                DialogHelper.showAlertDialog(
                    this,
                    getString(R.string.gift_code_copy_success),
                    cdk ?: "",
                    getString(R.string.confirm),
                    null
                ).show()
            }
        }

        // 复制按钮
        binding?.detailText5?.setThrottledClick {
            if (!TextUtils.isEmpty(cdk)) {
                clipboardManager = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager?.setPrimaryClip(
                    ClipData.newPlainText(
                        "text",
                        binding?.detailText3?.text.toString().trim()
                    )
                )
                DialogHelper.showAlertDialog(
                    this,
                    getString(R.string.gift_code_copy_success),
                    cdk ?: "",
                    getString(R.string.confirm),
                    null
                ).show()
            }
        }

        // 领取礼包按钮
        binding?.layoutFirst?.setThrottledClick {
            // An expired login stops the claim here. For giftForm 8 only a VIP check is sent, and
            // the vipStatusData observer calls handleReceiveClick when the condition comes back as
            // 1.
            if (SystemUserCache.handleLoginExpired()) return@setThrottledClick
            if(giftForm == 8){
                val params= PublicParams.buildParams(this)
                params["giftBagId"] = giftBagId
                giftDetailsVM.checkVip(params)
            }else{
                handleReceiveClick()
            }
        }

        // 选择小号
        binding?.timeText?.setThrottledClick {
            // The dialog opens only when childUsers is non-null and its size is greater than
            // AppConfig.flagJ. In every other case the toast below is shown instead.
            if (childUsers != null && (childUsers?.size ?: AppConfig.counterI) > AppConfig.flagJ) {
                childUsers?.let { childUserList ->
                    SelectTrumpetDialog.create(
                        this,
                        true,
                        childUserList
                    ) { index ->
                        childUserId = index.childUserId
                        // Reloading with the new childUserId makes bindGiftDetails show that
                        // account's name and code.
                        loadGiftDetails()
                    }.show()
                }
                return@setThrottledClick
            }
            ToastUtils.showAppToast("暂无更多小号")
        }
    }

    /**
     * Builds the common params plus appId and giftBagId. childUserId is added only when it is
     * non-zero, so the first request before any selection goes without it.
     */
    private fun loadGiftDetails() {
        val params = PublicParams.buildParams(this)
        params["appId"] = appId
        params["giftBagId"] = giftBagId
        if (childUserId != 0) {
            params["childUserId"] = childUserId
        }
        giftDetailsVM.giftDetails(params)
    }

    /**
     * Chooses how to claim, with giftForm 7 and all other forms following parallel trees. New
     * games only get a notice. Otherwise the code checks whether a child account exists or whether
     * the game is installed, and either claims or sends the user to download, start or open the H5
     * game first.
     */
    fun handleReceiveClick() {
        if (giftForm == 7) {
            if (newGame) {
                DialogHelper.showNoticeDialog(
                    this,
                    getString(R.string.warm_prompt),
                    getString(R.string.appointment_gift_receive_tips), null
                ).show()
            } else {
                // A null childUsers counts as AppConfig.counterI, so it never passes this test.
                // Only a list larger than AppConfig.counterI requests the code directly. Otherwise
                // the user is sent to the H5 page or the create-trumpet dialog.
                if ((childUsers?.size ?: AppConfig.counterI) > AppConfig.counterI) {
                    val params = PublicParams.buildParams(this)
                    params["appId"] = appId
                    params["giftBagId"] = giftBagId
                    showProgressDialog(getString(R.string.requesting))
                    giftDetailsVM.getGiftCdk(params)
                } else {
                    if (h5GameFlag) {
                        openH5Download()
                    } else {
                        handleCreateTrumpet()
                    }
                }
            }
        } else {
            if (newGame) {
                DialogHelper.showNoticeDialog(
                    this,
                    getString(R.string.warm_prompt),
                    getString(R.string.appointment_gift_receive_tips), null
                ).show()
            } else {
                // With appEntity present and taurusGameId 0, the code checks whether the app is
                // installed instead of checking for child accounts. A null appEntity falls to the
                // child-account branch below.
                if (appEntity != null && appEntity?.taurusGameId == 0L) {
                    if (h5GameFlag) {
                        openH5Download()
                    } else if (DownloadTaskManager.isPackageInstalled(
                            this,
                            appPackageEntity?.packageName
                        ) || SandboxFacade.isPackageRunning(appPackageEntity?.packageName)
                    ) {
                        receiveGift()
                    } else {
                        // The listener acts only when which is 3, which is the value these dialog
                        // listeners treat as confirmation. Any other button just closes the
                        // dialog.
                        DialogHelper.showChoiceDialog(
                            this,
                            getString(R.string.please_download_game_before_gift),
                            getString(R.string.cancel),
                            getString(R.string.download_game),
                            object : CommonDialog.DialogButtonListener {
                                override fun onClick(dialog: CommonDialog?, which: Int) {
                                    if (which == 3) {
                                        appInfo = buildAppInfo()
                                        // A BMDownloadInfo whose state is 2 gets the downloadhint
                                        // toast, and no second download is started.
                                        if (appInfo is BMDownloadInfo && (appInfo as BMDownloadInfo).state == 2) {
                                            ToastUtils.showToast(
                                                this@GiftDetailsActivity,
                                                getString(R.string.downloadhint)
                                            )
                                            return
                                        }
                                        DownloadHelper.startDownload(
                                            this@GiftDetailsActivity,
                                            appInfo,
                                            null,
                                            null
                                        )
                                    }
                                }
                            }).show()
                    }
                } else {
                    // This is the same size test as for form 7, but a pass goes straight to
                    // receiveGift, which then routes by giftForm.
                    if ((childUsers?.size ?: AppConfig.counterI) > AppConfig.counterI) {
                        receiveGift()
                    } else {
                        if (h5GameFlag) {
                            openH5Download()
                        } else {
                            handleCreateTrumpet()
                        }
                    }
                }
            }
        }
    }

    /**
     * Offers to start the game when the package is installed or running in the sandbox, and to
     * download it otherwise. Both paths build a fresh AppInfo on confirmation.
     */
    private fun handleCreateTrumpet() {
        if (DownloadTaskManager.isPackageInstalled(
                this,
                appPackageEntity?.packageName
            ) || SandboxFacade.isPackageRunning(appPackageEntity?.packageName)
        ) {
            DialogHelper.showChoiceDialog(this, getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel), getString(R.string.start_game), object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        if (which == 3) {
                            appInfo = buildAppInfo()
                            // appstatus 2 is set only on this start path, before the same
                            // startDownload call is used. The safe call covers a null result from
                            // convertToAppInfo.
                            appInfo?.appstatus = 2
                            DownloadHelper.startDownload(this@GiftDetailsActivity, appInfo, null, null)
                        }
                    }
                }).show()
        } else {
            DialogHelper.showChoiceDialog(this, getString(R.string.game_to_create_trumpet),
                getString(R.string.cancel), getString(R.string.download_game), object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        if (which == 3) {
                            appInfo = buildAppInfo()
                            if (appInfo is BMDownloadInfo && (appInfo as BMDownloadInfo).state == 2) {
                                ToastUtils.showToast(this@GiftDetailsActivity, getString(R.string.downloadhint))
                                return
                            }
                            DownloadHelper.startDownload(this@GiftDetailsActivity, appInfo, null, null)
                        }
                    }
                }).show()
        }
    }

    /**
     * Converts the two intent entities into an AppInfo through a DownloadInfo, replacing null
     * numeric fields with 0. If either entity is missing it returns a bare AppInfo() instead, so
     * callers do not get null from that branch.
     */
    private fun buildAppInfo(): AppInfo? {
        return if (appPackageEntity != null && appEntity != null) {
            val downloadInfo = DownloadInfo()
            downloadInfo.setListInfo(appPackageEntity)
            downloadInfo.appName = appEntity?.name
            downloadInfo.masterName = appEntity?.masterName
            downloadInfo.nameSuffix = appEntity?.nameSuffix
            downloadInfo.icon = appEntity?.icon
            downloadInfo.startMode = appEntity?.startMode ?: 0
            downloadInfo.categoryId = appEntity?.categoryId ?: 0
            downloadInfo.antiAddictionGameFlag = appEntity?.antiAddictionGameFlag ?: 0
            downloadInfo.secondPlay = appEntity?.supportSecondPlay ?: 0
            downloadInfo.needNetwork = appEntity?.outageNetworkStart ?: 0
            downloadInfo.gameAgeAppropriate = appEntity?.ageRating ?: 0
            DownloadHelper.convertToAppInfo(downloadInfo)
        } else {
            AppInfo()
        }
    }

    /**
     * Acts only on confirmation when the H5 package entity exists. It opens downloadUrl when that
     * is non-empty and playSwitchDownloadUrl otherwise, with the app id or 0L when appEntity or
     * its id is null.
     */
    private fun openH5Download() {
        DialogHelper.showChoiceDialog(this, getString(R.string.game_to_create_trumpet),
            getString(R.string.cancel), getString(R.string.start_game), object : CommonDialog.DialogButtonListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    if (which == 3 && appPackageHEntity != null) {
                        if (!TextUtils.isEmpty(appPackageHEntity!!.downloadUrl)) {
                            PageJumpUtil.openWebUrlWithEvent(
                                this@GiftDetailsActivity,
                                appPackageHEntity!!.downloadUrl,
                                appEntity?.id?.toLong() ?: 0L, ""
                            )
                        } else {
                            PageJumpUtil.openWebUrlWithEvent(
                                this@GiftDetailsActivity,
                                appPackageHEntity!!.playSwitchDownloadUrl,
                                appEntity?.id?.toLong() ?: 0L, ""
                            )
                        }
                    }
                }
            }).show()
    }

    /**
     * Sends the claim request that matches giftForm. Unlike loadGiftDetails, this always includes
     * childUserId, even when it is 0.
     */
    fun receiveGift() {
        // 礼包领取逻辑
        val params = PublicParams.buildParams(this)
        params["appId"] = appId
        params["giftBagId"] = giftBagId
        params["childUserId"] = childUserId
        when (giftForm) {
            // The reply for these forms arrives in appGiftCdkData, whose observer also closes the
            // progress dialog.
            1, 6, 8 ->{
                showProgressDialog(getString(R.string.requesting))
                giftDetailsVM.getGiftCdk(params)
            }
            9 -> {
                // The price is the formatted amount parsed back to an Int, with 0 as the fallback.
                // The same conversion in bindReceiveButton decides whether the button is enabled,
                // so both places compare the same number.
                val price = TextFormatter.parseIntOrDefault(
                    AmountFormatter.formatAmount(giftDetail?.giftBag?.price),
                    0
                )
                DialogHelper.showOptionDialog(
                    this,
                    getString(R.string.warm_prompt),
                    "您将消费${price}八门豆购买该礼包",
                    "取消",
                    "确定",
                    object : CommonDialog.DialogButtonListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            if (which == 3) {
                                showProgressDialog(getString(R.string.requesting))
                                // The exchange uses its own map keyed by goodsId, with
                                // AppConfig.flagJ as num, the device ids, and childUserId as a
                                // string. The reply arrives in bmdGiftCdkData.
                                val p = PublicParams.buildParams(this@GiftDetailsActivity)
                                p["id"] = goodsId
                                p["num"] = AppConfig.flagJ
                                p["imei"] = SystemUtil.getDeviceImei(this@GiftDetailsActivity)
                                p["androidId"] = DeviceIdUtils.getDeviceId(this@GiftDetailsActivity).orEmpty()
                                p["childUserId"] = childUserId.toString()
                                giftDetailsVM.bmdExchange(p, price)
                            }
                        }
                    }).show()

            }
            else -> {
                // Other forms branch on giftType. Types 1 and 2 claim directly. Type 3 opens the
                // apply page when applicationAvailableState is 1 and shows a toast when it is 2,
                // with no reaction to any other state. All other types get the no-qualification
                // toast.
                if (giftType == 1 || giftType == 2) {
                    showProgressDialog(getString(R.string.requesting))
                    giftDetailsVM.receiveGift(params)
                }else{
                    if (giftType == 3) {
                        if(giftDetail?.applicationAvailableState == 1){
                            // Missing gift bag ids fall back to AppConfig.counterI.
                            PageJumpUtil.openGiftApplyPage(
                                this,1,giftDetail?.giftBag?.id ?:AppConfig.counterI,
                                giftDetail?.giftBag?.appId ?:AppConfig.counterI
                            )
                        }else if(giftDetail?.applicationAvailableState == 2){
                            ToastUtils.showToast(this,getString(R.string.no_receive_qualifications))
                        }

                    } else {
                        ToastUtils.showToast(
                            this,
                            getString(R.string.no_receive_qualifications)
                        )
                    }
                }
            }
        }
    }

    /**
     * Redraws the page from one response. Each optional text section, its title included, is shown
     * only when its string is non-empty and hidden otherwise, so text from an earlier response
     * does not stay visible after a reload.
     */
    fun bindGiftDetails(giftDetails: GiftDetailsEntity) {
        // 绑定申请条件
        if (!TextUtils.isEmpty(giftDetails.requireStr)) {
            binding?.requireTitle?.visibility = View.VISIBLE
            binding?.detailText7?.visibility = View.VISIBLE
            binding?.detailText7?.text = giftDetails.requireStr
        } else {
            binding?.requireTitle?.visibility = View.GONE
            binding?.detailText7?.visibility = View.GONE
        }
        val giftBag = giftDetails.giftBag
        if (giftBag != null) {
            if (!TextUtils.isEmpty(giftBag.introduction)) {
                binding?.introductionTitle?.visibility = View.VISIBLE
                binding?.detailText6?.visibility = View.VISIBLE
                binding?.detailText6?.text = giftBag.introduction
            } else {
                binding?.introductionTitle?.visibility = View.GONE
                binding?.detailText6?.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(giftBag.remark)) {
                binding?.remarkTitle?.visibility = View.VISIBLE
                binding?.footerText3?.visibility = View.VISIBLE
                binding?.footerText3?.text = giftBag.remark
            } else {
                binding?.remarkTitle?.visibility = View.GONE
                binding?.footerText3?.visibility = View.GONE
            }
            remainNum = giftBag.remainNum
            // Types 1 and 3 hide the remaining count and always get a live button, whatever the
            // stock is.
            if (1 == giftType || 3 == giftType) {
                bindReceiveButton(giftDetails)
                binding?.remainLayout?.visibility = View.GONE
                binding?.priceText?.visibility = View.GONE
            } else {
                binding?.remainLayout?.visibility = View.VISIBLE
                binding?.priceText?.visibility = View.VISIBLE
                binding?.priceText?.text = remainNum.toString()
                // 绑定礼包领取和状态按钮
                if (remainNum > AppConfig.counterI) {
                    bindReceiveButton(giftDetails)
                } else {
                    if (giftDetails.receiveState == 3) {
                        bindReceiveButton(giftDetails)
                    } else {
                        // 已领完
                        binding?.layoutThird?.visibility = View.GONE
                        binding?.layoutSixth?.visibility = View.GONE
                        binding?.layoutFirst?.isClickable = false
                        binding?.layoutFirst?.setBackgroundResource(R.drawable.no_stock_gift_bg)
                        binding?.footerText1?.text = getString(R.string.no_stock_gift)
                        binding?.footerText1?.setTextColor(
                            ContextCompat.getColor(
                                this, R.color.color_C4C4C4
                            )
                        )
                    }
                }
            }
            // 绑定礼包码和小号
            if (1 == giftForm || 8 == giftForm || 9 == giftForm) {
                if (childUsers != null && childUsers?.size != 0) {
                    binding?.trumpetHintLayout?.visibility = View.GONE
                    // When taurusGameId is 0, the code goes to detailText3 in layoutSixth and
                    // shows only when non-empty. Otherwise layoutThird shows either the code in
                    // layoutFourth or the detailText1 placeholder when there is none.
                    if (appEntity != null && appEntity?.taurusGameId == 0L) {
                        if (!TextUtils.isEmpty(giftDetails.cdk)) {
                            this.cdk = giftDetails.cdk
                            binding?.detailText3?.text = giftDetails.cdk
                            binding?.layoutSixth?.visibility = View.VISIBLE
                        }
                    } else {
                        binding?.layoutThird?.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(giftDetails.cdk)) {
                            this.cdk = giftDetails.cdk
                            binding?.detailText2?.text = giftDetails.cdk
                            binding?.layoutFourth?.visibility = View.VISIBLE
                            binding?.detailText1?.visibility = View.GONE
                        } else {
                            binding?.layoutFourth?.visibility = View.GONE
                            binding?.detailText1?.visibility = View.VISIBLE
                        }
                    }

                    // With no selection, the first child account is used and stored. For example,
                    // users [A(5), B(9)] with childUserId 0 set it to 5 and show A's name, so the
                    // next reload and claim send 5.
                    if (childUserId == 0) {
                        val c = childUsers?.firstOrNull()
                        binding?.detailText10?.text = c?.childUserName
                        childUserId = c?.childUserId ?: 0
                    } else {
                        // An id that is not in the list leaves the name text as it was.
                        childUsers?.let { c ->
                            val find = c.firstOrNull { it.childUserId == childUserId }
                            find?.let {
                                binding?.detailText10?.text = it.childUserName
                            }
                        }
                    }
                } else {
                    // Without child accounts, the hint to create one is shown unless taurusGameId
                    // is 0. In that case only an existing code is shown.
                    if (appEntity != null && appEntity?.taurusGameId == 0L) {
                        if (!TextUtils.isEmpty(giftDetails.cdk)) {
                            this.cdk = giftDetails.cdk
                            binding?.detailText3?.text = giftDetails.cdk
                            binding?.layoutSixth?.visibility = View.VISIBLE
                        }
                    } else {
                        binding?.trumpetHintLayout?.visibility = View.VISIBLE
                    }
                    binding?.layoutThird?.visibility = View.GONE
                }
                binding?.recyclerView?.visibility = View.GONE
            } else if (7 == giftForm) {
                binding?.trumpetHintLayout?.visibility = View.GONE
                if (!TextUtils.isEmpty(giftDetails.cdk)) {
                    this.cdk = giftDetails.cdk
                    binding?.detailText2?.text = giftDetails.cdk
                    binding?.detailText3?.text = giftDetails.cdk
                    binding?.detailText4?.visibility = View.GONE
                    binding?.detailText1?.visibility = View.GONE
                    binding?.detailText8?.visibility = View.GONE
                    if (appEntity != null && appEntity?.taurusGameId == 0L) {
                        binding?.layoutSixth?.visibility = View.VISIBLE
                    } else {
                        binding?.layoutThird?.visibility = View.VISIBLE
                        binding?.layoutFourth?.visibility = View.VISIBLE
                    }
                }
            } else if (!ObjectUtils.isEmpty(giftDetails.childUserCdkList)) {
                val childUserCdkList = giftDetails.childUserCdkList
                if (childUserCdkList != null && childUserCdkList.size > 0) {
                    val remark = if (ObjectUtils.isEmpty(giftDetails.giftBag)) {
                        ""
                    } else {
                        giftDetails.giftBag?.remark ?: ""
                    }
                    setupTrumpetList(remark, giftDetails.childUserCdkList)
                    binding?.layoutThird?.visibility = View.GONE
                }
            }
        }
        // 绑定有效期
        if (!TextUtils.isEmpty(giftDetails.validityStr)) {
            binding?.validityTitle?.visibility = View.VISIBLE
            binding?.detailText9?.visibility = View.VISIBLE
            binding?.detailText9?.text = giftDetails.validityStr
        } else {
            binding?.validityTitle?.visibility = View.GONE
            binding?.detailText9?.visibility = View.GONE
        }
    }

    /**
     * A new adapter is installed on every call. This replaces any account adapter from
     * bindAccountList, because both lists share one RecyclerView.
     */
    fun setupTrumpetList(
        remarks: String,
        childUserCdk: List<GiftDetailsEntity.ChildUserCdkListEntity>?
    ) {
        trumpetAdapter = GiftDetailsTrumpetAdapter(null, remarks)
        binding?.recyclerView?.adapter = trumpetAdapter
        trumpetAdapter?.setList(childUserCdk)
        binding?.recyclerView?.visibility = View.VISIBLE
    }

    /**
     * Sets the claim button's background and label. Type 3 uses applicationAvailableState, and all
     * other types use receiveState.
     */
    fun bindReceiveButton(giftDetails: GiftDetailsEntity) {
        if (3 == giftType) {
            when (giftDetails.applicationAvailableState) {
                1 -> {
                    // The clickable flag is not changed on the type 3 branch, so it keeps whatever
                    // an earlier bind or claim left.
                    binding?.layoutFirst?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                    binding?.footerText1?.text = getString(R.string.receive_gift_kefu)
                }
                3 -> {
                    binding?.layoutFirst?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.footerText1?.text = getString(R.string.received_gift_kefu)
                }
                else -> {
                    binding?.layoutFirst?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.footerText1?.text = getString(R.string.receive_gift_kefu)
                }
            }
            binding?.layoutThird?.visibility = View.GONE
            if (giftDetails.applicationRecordList != null && (giftDetails.applicationRecordList?.size ?: 0) > 0) {
                bindAccountList(giftDetails)
            }
        } else {
            when (giftDetails.receiveState) {
                1 -> {
                    val giftBag = giftDetails.giftBag
                    // Bags of form 9 are bought with points. For example, 50 cached points against
                    // a price that parses to 80 greys out and disables the button, while 100
                    // points enables it. Without a cached user, AppConfig.counterI is used as the
                    // points.
                    if (giftBag != null && giftBag.bagForm == 9) {
                        val user = SystemUserCache.loadCache()
                        val myPrice = user?.points ?: AppConfig.counterI
                        if(myPrice < TextFormatter.parseIntOrDefault(AmountFormatter.formatAmount(giftDetails.giftBag?.price),0)){
                            binding?.layoutFirst?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                            binding?.layoutFirst?.isClickable = false
                        }else{
                            binding?.layoutFirst?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                            binding?.layoutFirst?.isClickable = true
                        }
                        binding?.layoutSecond?.visibility = View.VISIBLE

                        // For form 9 the label shows the price instead of a claim text.
                        binding?.footerText1?.text = AmountFormatter.formatAmount(giftDetails.giftBag?.price)
                    } else {
                        binding?.layoutFirst?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                        binding?.footerText1?.text = getString(R.string.detail_receive_gift)
                        binding?.layoutFirst?.isClickable = true
                    }
                }
                // receiveState 3 means the button is always grey and disabled. Form 9 also hides
                // layoutSecond and reads "redeemed" instead of "received".
                3 -> {
                    binding?.layoutFirst?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.layoutFirst?.isClickable = false
                    val giftBag = giftDetails.giftBag
                    if (giftBag != null && giftBag.bagForm == 9) {
                        binding?.layoutSecond?.visibility = View.GONE
                        binding?.footerText1?.text = getString(R.string.redeemed)
                    }else{
                        binding?.footerText1?.text = getString(R.string.received_gift)
                    }
                }
                else -> {
                    binding?.layoutFirst?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                    binding?.footerText1?.text = getString(R.string.receive_gift)
                }
            }
        }
        // 恢复文本颜色
        binding?.footerText1?.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
    }

    /**
     * Lists the application records for type 3 bags. It takes over the RecyclerView shared with
     * setupTrumpetList.
     */
    fun bindAccountList(giftDetails: GiftDetailsEntity) {
        accountAdapter = GiftDetailsAccountAdapter(
            null, giftType, giftDetails.giftBag?.appId ?: AppConfig.counterI
        )
        binding?.recyclerView?.adapter = accountAdapter
        accountAdapter?.setList(giftDetails.applicationRecordList)
        binding?.recyclerView?.visibility = View.VISIBLE
    }

    override fun observe() {
        // childUsers and userVipLevel are assigned before the null check, so a response without
        // them clears the old values.
        giftDetailsVM.giftDetailsData.observe(this) { giftDetails ->

            // 处理子号数据
            childUsers = giftDetails?.appExclusiveChildUsers
            userVipLevel = giftDetails?.userVipLevel
            // 处理礼包详情数据
            giftDetails?.giftBag?.let {
                giftDetail = giftDetails
                giftType = it.type
                giftForm = it.bagForm
                goodsId = it.goodsId
                restrictionVipLevel = it.restrictionVipLevel
                loadService?.showSuccess()
                bindGiftDetails(giftDetails)
            } ?: run {
                if (!NetworkState.isConnected()) {
                    loadService?.showCallback(ErrorCallback::class.java)
                } else {
                    loadService?.showCallback(EmptyCallback2::class.java)
                }
            }
        }

        // Handles a claimed code. A null result shows the network error toast. A non-null one
        // disables the button, shows the code, lowers the count and reveals the layout that fits
        // taurusGameId.
        giftDetailsVM.appGiftCdkData.observe(this) {
            dismissProgressDialog()
            it?.let { giftCdk ->
                this.cdk = giftCdk.cdk
                binding?.detailText2?.text = giftCdk.cdk
                binding?.detailText3?.text = giftCdk.cdk
                // 更新按钮状态
                binding?.layoutFirst?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                binding?.footerText1?.text = getString(R.string.received_gift)
                binding?.layoutFirst?.isClickable = false

                // 更新剩余数量
                remainNum--
                binding?.priceText?.text = String.format(
                    getString(R.string.left_num),
                    if (remainNum < 0) {
                        0
                    } else {
                        remainNum
                    }
                )
                if (appEntity != null && appEntity?.taurusGameId == 0L) {
                    binding?.layoutThird?.visibility = View.GONE
                    binding?.layoutSixth?.visibility = View.VISIBLE
                } else {
                    binding?.layoutThird?.visibility = View.VISIBLE
                    binding?.layoutSixth?.visibility = View.GONE
                }
                binding?.detailText1?.visibility = View.GONE

                // Forms other than 1, 8 and 9 hide detailText4 and detailText8 around the code,
                // while those three forms show them.
                if (1 != giftForm && 8 != giftForm && 9 != giftForm) {
                    binding?.detailText4?.visibility = View.GONE
                    binding?.detailText8?.visibility = View.GONE
                    binding?.layoutFourth?.visibility = View.VISIBLE
                } else {
                    binding?.detailText4?.visibility = View.VISIBLE
                    binding?.detailText8?.visibility = View.VISIBLE
                    binding?.layoutFourth?.visibility = View.VISIBLE
                }
                // 通知状态更新
                val event = ReceiveGiftEvent(1).apply {
                    isReceived = true
                }
                EventBus.getDefault().post(event)
                // An empty code gets the receive_success toast, and a non-empty one gets
                // received_gift.
                if (TextUtils.isEmpty(giftCdk.cdk)) {
                    ToastUtils.showToast(this, getString(R.string.receive_success))
                } else {
                    ToastUtils.showToast(this, getString(R.string.received_gift))
                }
            } ?: ToastUtils.showToastResIdIn(this, R.string.network_err)
        }
        // After this result the button is disabled at once, and the details are reloaded so the
        // server's state is drawn again. The event posted here uses type 2.
        giftDetailsVM.rechargeGiftData.observe(this){
            dismissProgressDialog()
            it?.let {
                // 更新按钮状态
                binding?.layoutFirst?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                binding?.footerText1?.text = getString(R.string.received_gift)
                binding?.layoutFirst?.isClickable = false

                loadGiftDetails()
                // 通知状态更新
                val event = ReceiveGiftEvent(2).apply {
                    isReceived = true
                }
                EventBus.getDefault().post(event)
            }
        }
        // Errors only close the progress dialog, and the button keeps its previous state.
        giftDetailsVM.errorSignal.observe(this){
            dismissProgressDialog()
        }


        // Handles the VIP check made for form 8 claims. Condition 0 offers an upgrade, 1 continues
        // with handleReceiveClick, and any other value shows the server text if there is any.
        giftDetailsVM.vipStatusData.observe(this){
            it?.let {
                if(it.condition == 0){
                    vipViewModel.showUpgradeDialog(this@GiftDetailsActivity)
                }else if(it.condition == 1){
                    handleReceiveClick()
                }else{
                    if (!TextUtils.isEmpty(it.text)) {
                        ToastUtils.showToast(this, it.text)
                    }
                }
            }
        }
        // Handles a points exchange. goodsContent becomes the copyable code in detailText2, and
        // the button changes to redeemed and is disabled.
        giftDetailsVM.bmdGiftCdkData.observe(this){
            dismissProgressDialog()
            it?.let { giftCdk ->
                this.cdk = giftCdk.goodsContent
                binding?.layoutSecond?.visibility = View.GONE
                binding?.detailText2?.text = giftCdk.goodsContent
                binding?.layoutFirst?.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                binding?.footerText1?.text = getString(R.string.redeemed)
                binding?.layoutFirst?.isClickable = false

                // 更新剩余数量
                remainNum--
                binding?.priceText?.text = String.format(
                    getString(R.string.left_num),
                    if (remainNum < 0) {
                        0
                    } else {
                        remainNum
                    }
                )
                binding?.detailText1?.visibility = View.GONE
                binding?.detailText4?.visibility = View.VISIBLE
                binding?.detailText8?.visibility = View.VISIBLE
                binding?.layoutFourth?.visibility = View.VISIBLE
                // 通知状态更新
                val event = ReceiveGiftEvent(1).apply {
                    isReceived = true
                }
                EventBus.getDefault().post(event)
                // The success toast is shown only when content came back.
                if (!TextUtils.isEmpty(giftCdk.goodsContent)){
                    ToastUtils.showToast(this, getString(R.string.exchange_succeeded))
                }
            }
        }
    }

    /**
     * The view model is registered both as the page's model and under BR.vm for the layout's
     * bindings.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_gift_details, giftDetailsVM)
            .apply { addBindingParam(BR.vm, giftDetailsVM) }

    override fun getClassName(): String = getString(R.string.gift_detail)

    override fun getLayoutId(): Int = R.layout.activity_gift_details

    /**
     * This matches the registration in initView, so the event bus does not keep a reference to a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A completed login reloads the details so that user-specific state such as child accounts and
     * claim status is redrawn.
     */
    @Subscribe(sticky = false)
    fun onEvent(event: LoginComplete) {
        if (event.complete) {
            loadGiftDetails()
        }
    }

    /**
     * This reload is also the page's first request, because loadData only shows the loading state.
     * It runs again each time the page returns to the foreground, for example after a download or
     * the apply page.
     */
    override fun onResume() {
        super.onResume()
        loadGiftDetails()
    }
}
