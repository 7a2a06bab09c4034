/*
 * Shows one treasure-draw item and drives the purchase flow for it. Each onResume reads the item
 * id from the intent and calls loadAllData, which asks three view models for real-name status, VIP
 * privileges and the item detail. observe() turns their LiveData into UI state, caching the detail
 * in treasureDetail and the real-name flags in fields that the buy path reads later. A purchase
 * runs in order: the buy button passes connection and login checks, attemptLoot passes VIP,
 * real-name and phone checks and requests readiness, the readiness result opens TreasureBuyDialog,
 * the chosen count triggers buyTreasure, and the buy result shows the drawn numbers and reloads. A
 * running item also gets a per-second countdown that reloads the page when it ends.
 */
package com.torvenix.accounttransaction.ui.activity

import app.download3.NetworkState
import app.download3.SystemUserCache
import accounttransaction.adapter.TreasureImageBannerAdapter
import accounttransaction.adapter.TreasureUserRecordAdapter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.DataBindingConfig
import com.torvenix.pellanix.BR
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TreasureDetailBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.eventbus.transaction.TreasureCloseEvent
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.util2.ConnectionHolder
import accounttransaction.databinding.AbstractTreasureDetailBinding
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs
import accounttransaction.treasure.LuckyNumberFormulaDialog
import accounttransaction.treasure.TreasureBuyDialog
import app.util.ActivityStarter
import app.util.CountDownUtils
import app.util.CountDownUtils.CountdownWatcher
import app.util.ImageViewerLoader
import app.util.PrefsStore
import app.util.ToastUtils
import accounttransaction.viewmodel.TreasureDetailViewModel
import app.vip.ClickHandler
import app.vip.ModuleRealNameViewModel
import app.vip.VipPrivilegeViewModel

/**
 * Acts as the layout's click presenter through ClickHandler and as the buy dialog's callback, so
 * taps in the layout and the count chosen in the dialog both route back into this activity.
 */
class TakeTreasureDetailActivity : BmBaseActivity<AbstractTreasureDetailBinding>(), ClickHandler, TreasureBuyDialog.BuyCallback {


    /**
     * List position the item came from. onResume reads it from EXTRA_POSITION, using -1 if the
     * extra is absent, and onDestroy sends it back in the close event.
     */
    private var itemPosition = 0

    /**
     * Read from EXTRA_IS_REFRESH in onResume; false when the extra is missing.
     */
    private var isRefresh = false

    override fun getClassName(): String = getString(R.string.bm_take_treasure_detail)

    /**
     * Binds the detail view model as viewModel and this activity as presenter, so the layout's
     * click bindings reach onClick below.
     */
    override fun getDataBindingConfig(): DataBindingConfig? {
        return DataBindingConfig(R.layout.activity_take_treasure_detail_layout, detailViewModel).apply {
            addBindingParam(BR.viewModel, detailViewModel)
            addBindingParam(BR.presenter, this@TakeTreasureDetailActivity)
        }
    }

    /**
     * Latest detail from treasureDetailData. It stays null until the first successful load, and
     * attemptLoot, the VIP observer and onDestroy all read it.
     */
    var treasureDetail: TreasureDetailBean? = null

    /**
     * Set from the real-name observer only while the switch is on. If the switch later turns off,
     * it keeps its last value.
     */
    private var realNameVerified = false

    /**
     * True only when the server's realNameSwitch equals "on". attemptLoot blocks verifyType 2
     * items only while this is true.
     */
    private var realNameEnabled = false

    private var imageAdapter: TreasureImageBannerAdapter? = null

    private var recordAdapter: TreasureUserRecordAdapter? = null

    private val detailViewModel: TreasureDetailViewModel by viewModels()

    private val vipViewModel: VipPrivilegeViewModel by viewModels()

    private val realNameViewModel: ModuleRealNameViewModel by viewModels()

    private var loadService: LoadService<*>? = null

    /**
     * Purchasable count. It starts at -1 and is set to limitNum minus buyNum when readiness
     * returns, so a limit of 10 with 4 bought gives 6. After a buy it is raised by the number of
     * drawn codes.
     */
    private var remainingCount = -1

    /**
     * Only one timer is kept: startCountDown cancels the previous one and onDestroy cancels the
     * last.
     */
    private var countDownTimer: CountDownTimer? = null

    private var rulesDialog: LuckyNumberFormulaDialog? = null

    private var buyDialog: TreasureBuyDialog? = null

    // 图片地址集合
    private val mImageUrls = ArrayList<String>()

    /**
     * Sets up the lists and dialogs and registers LoadSir. The loading page shown at the end stays
     * until the detail observer calls showSuccess or shows an empty or error page. The LoadSir
     * retry lambda shows loading again and reruns loadAllData.
     */
    override fun initView() {
        initActionBar()
        initImageList()
        initRecordList()
        binding?.refreshLayout?.setOnRefreshListener {
            loadAllData()
        }

        // Registers only once, so a repeated initView keeps the existing load service and its
        // retry handler.
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(this) {
                loadService?.showCallback(LoadingCallback::class.java)
                loadAllData()
            }
        }

        binding?.includeHead?.run {
            // The label text follows the shrink state reported by the description view; the same
            // label toggles that state through onClick.
            descriptionText.setShrinkTextListener { isShrinked ->
                if (isShrinked) {
                    belongGameText.text = "收起"
                } else {
                    belongGameText.text = "展开"
                }
            }
        }

        rulesDialog = LuckyNumberFormulaDialog(this)
        // Both dialogs are created once here and reused. The buy dialog reports the chosen count
        // back through onBuyNumChosen.
        buyDialog = TreasureBuyDialog(this, this)

        loadService?.showCallback(LoadingCallback::class.java)
    }

    /**
     * 开始倒计时
     */
    fun startCountDown(source: TreasureDetailBean) {
        countDownTimer?.cancel()
        // abs turns a negative server countdown into usable seconds; for a countdown of -90 the
        // timer runs for 90 seconds.
        countDownTimer = CountDownUtils.createSecondCountdown(abs(source.countdown), CountdownCallback(source, this))
        countDownTimer?.start()
    }

    /**
     * Each tick decrements the bean's own countdown by one and passes the split remaining time to
     * setTimeStr, so the bound bean shows the time. When the timer ends, the whole page reloads,
     * and that reload starts a new timer if the item is still running.
     */
    internal class CountdownCallback(val data: TreasureDetailBean, activity: TakeTreasureDetailActivity) : CountdownWatcher {

        private val context: TakeTreasureDetailActivity

        init {
            context = activity
        }

        override fun onTick(millisUntilFinished: Long, days: Long, hours: Long, minutes: Long, seconds: Long) {
            data.run {
                countdown -= 1
                setTimeStr(minutes, seconds, hours, days)
            }
        }

        override fun onFinish() {
            context.loadAllData()
        }
    }

    /**
     * The failed loot's prompt: its confirm button reloads the page, so the counts shown are the
     * server's again.
     */
    internal class LootErrorCallback(private val context: TakeTreasureDetailActivity) : CommonDialog.DialogButtonListener {
        /**
         * Only type 3 reloads the page; other button types do nothing here.
         */
        override fun onClick(dialog: CommonDialog?, type: Int) {
            if (type == 3) context.loadAllData()
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.run {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.bm_take_treasure_detail))
            backBtn?.setOnClickListener { finish() }
        }
    }

    /**
     * 刷新且重新获取全部数据
     */
    private fun loadAllData() {
        // Fires three independent requests whose results reach the observers in observe() in no
        // set order. For that reason both the VIP observer and the detail observer apply the VIP
        // button text.
        realNameViewModel.moduleUserAuthentication("treasure_real_name_type")

        vipViewModel.loadAllPrivilege()

        detailViewModel.getTreasureDetail()
    }

    /**
     * Left empty because loading starts from onResume and from the refresh, retry, countdown and
     * dialog paths, all through loadAllData.
     */
    override fun loadData() {}

    override fun observe() {
        // Copies the VIP level onto the cached detail. For a running item that needs VIP
        // (verifyType 1) while the user has none, it relabels the submit button. The detail
        // observer repeats this check because either response may arrive last.
        vipViewModel.vipLevelLiveData.observe(this) {
            treasureDetail?.apply {
                this.currentVipLevel = it!!
            }

            // 控制 "立即开通会员" 的显示状态
            treasureDetail?.run {
                if (verifyType == 1 && vipViewModel.vipLevel <= 0) {
                    if (treasureStatus == TREASURE_STATUS_PROCESS) {
                        binding?.btnSubmit?.text = getString(R.string.str_become_vip_immediately)
                    }
                }
            }
        }

        realNameViewModel._moduleUserAuthen.observe(this) {
            it?.apply {
                // Any switch value other than "on" leaves the real-name check off.
                realNameEnabled = "on" == realNameSwitch
                if (realNameEnabled) {
                    realNameVerified = status == 1
                }
            }
        }

        // A failed request closes the progress dialog and offers a reload through
        // LootErrorCallback.
        detailViewModel.errorMessage.observe(this) { errorMessage ->
            dismissProgressDialog()
            DialogHelper.createHintDialog(this,
                "夺宝失败", errorMessage ?: "",
                getString(R.string.confirm), LootErrorCallback(this)).show()
        }

        // no holds the drawn codes as one comma-joined string. It fills the success text, and its
        // item count is added to remainingCount before the page reloads, so "5,9,12" adds 3.
        detailViewModel.buyResult.observe(this) { no ->
            dismissProgressDialog()

            no?.let {
                val mBuyTreasureNumberDialog = DialogHelper.createHintDialog(this,
                    getString(R.string.str_treasure_success), "",
                    getString(R.string.confirm), null)
                mBuyTreasureNumberDialog.setContentText(getString(R.string.str_buy_treasure_number_dialog_content, no))
                mBuyTreasureNumberDialog.show()

                remainingCount += no.split(",").size
                loadAllData()
            }
        }

        // A buyNum of zero or less only shows a toast. Otherwise remainingCount is computed and
        // the readiness bean is bound into the buy dialog before the dialog opens.
        detailViewModel.readyToBuyResult.observe(this) { treasureBuyBean ->
            dismissProgressDialog()

            treasureBuyBean?.run {

                if (buyNum <= 0) {

                    ToastUtils.showContextToast(this@TakeTreasureDetailActivity, "该账号购买的夺宝码已达到上限,无法购买")

                } else {
                    // 计算可购买数量
                    remainingCount = limitNum - buyNum

                    buyDialog?.bindBean(this)
                    buyDialog?.show()
                }
            }
        }

        detailViewModel.treasureDetailData.observe(this) {
            // Ends pull-to-refresh as successful only when a detail arrived.
            binding?.refreshLayout?.finishRefresh(it != null)

            if (it != null) {
                it.run {

                    treasureDetail = this

                    // Carries over the VIP level that is already loaded, since the VIP observer
                    // may have fired before this detail existed.
                    treasureDetail!!.currentVipLevel = vipViewModel.vipLevel

                    loadService?.showSuccess()

                    // 已经结束, 才显示幸运号牌
                    if (treasureStatus == TREASURE_STATUS_END) {
                        // The lucky number is shown only for finished items; goodsNo is parsed
                        // with toLong for it.
                        rulesDialog?.showLuckyNumber(numberA, numberB, goodsNo.toLong())
                    }

                    // Maps the three status codes to their labels; any other code clears the text.
                    binding?.includeHead?.agreeCheckBox?.text = when (treasureStatus) {
                        TREASURE_STATUS_PROCESS -> getString(R.string.treasure_process)
                        TREASURE_STATUS_END -> getString(R.string.treasure_end)
                        TREASURE_STATUS_CLOSED -> getString(R.string.treasure_closed)
                        else -> ""
                    }

                    // 控制 "立即开通会员" 的显示状态
                    if (verifyType == 1 && vipViewModel.vipLevel <= 0) {
                        if (treasureStatus == TREASURE_STATUS_PROCESS) {
                            binding?.btnSubmit?.text = getString(R.string.str_become_vip_immediately)
                        }
                    }

                    // 设置图片数据
                    imageAdapter?.setNewInstance(it.goodsScreenshotsList?.toMutableList())

                    // 设置商品信息
                    binding?.includeHead?.run {
                        descriptionText.text = productDesc

                        // The expand label is hidden when the text is too short to shrink;
                        // INVISIBLE keeps its space in the layout.
                        belongGameText.visibility = if (descriptionText.shrinkable) View.VISIBLE else View.INVISIBLE
                    }

                    if (treasureStatus == TREASURE_STATUS_PROCESS) {
                        // Restarted on every load of a running item, replacing the previous timer.
                        startCountDown(this)
                    }

                    // 设置上榜信息
                    recordAdapter?.setNewInstance(it.userTreasureRecordList?.toMutableList())

                }
            } else {
                // A null detail shows the empty page while online and the error page while
                // offline; both pages keep LoadSir's retry.
                if (NetworkState.isConnected()) {
                    loadService?.showCallback(EmptyCallback2::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            }
        }

    }

    /**
     * 夺宝
     */
    private fun attemptLoot() {
        // The checks run in order, and each failing check shows its own prompt and stops the flow:
        // login; VIP for verifyType 1 when the level is 0; real name for verifyType 2 when it is
        // required but not done; then a bound phone number. Only when all pass does it request
        // readiness, and the answer arrives in readyToBuyResult.
        treasureDetail?.apply {

            if (SystemUserCache.handleLoginExpired()) return

            // 未开通会员且该商品需要会员时，提示开通
            if (vipViewModel.vipLevel == 0) {
                if (treasureDetail?.verifyType == 1) {
                    vipViewModel.showUpgradeDialog(this@TakeTreasureDetailActivity)
                    return
                }
            }
            // 夺宝实名认证
            if (treasureDetail?.verifyType == 2) {
                // Blocks only when the switch is on and the user is unverified; with the switch
                // off, verifyType 2 items pass.
                if (realNameEnabled && !realNameVerified) {
                    val message = StringBuilder(this@TakeTreasureDetailActivity.getString(R.string.str_treasure_real_name_content))
                    // 如果是公共实名认证 且已开启就要提示公共实名
                    val isCommonRealName = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                    if (1 == isCommonRealName) {
                        message.append(this@TakeTreasureDetailActivity.getString(R.string.str_treasure_common_real_name))
                    }
                    val realNameDialog = DialogHelper.createTwoTextDialog(this@TakeTreasureDetailActivity, getString(R.string.tips_for_looting), "",
                        getString(R.string.cancel_looting), getString(R.string.go_to_certification),
                        object : CommonDialog.DialogButtonListener {
                            override fun onClick(
                                dialog: CommonDialog?,
                                which: Int,
                            ) {
                                // Button 3 is the certification button. It opens the real-name
                                // screen with the same module code that loadAllData queries.
                                if (which == 3) {  // 去认证
                                    val bundle = Bundle()
                                    bundle.putString("moduleCode", "treasure_real_name_type")
                                    bundle.putInt("authentication_type", 1)
                                    ActivityStarter.startActivity(bundle,
                                        "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                                        this@TakeTreasureDetailActivity)
                                }
                            }
                        })
                    realNameDialog.setContentText(message)
                    realNameDialog.show()

                    return
                }
            }

            //获取用户手机号码，判断是否进行绑定
            val cacheUser = SystemUserCache.cache
            // A null cached user also counts as having no phone, so it leads to the bind prompt.
            if (TextUtils.isEmpty(cacheUser?.tel)) {
                DialogHelper.createWarmPromptDialog(this@TakeTreasureDetailActivity,
                    getString(R.string.loot_information_verification), getString(R.string.cancel),
                    getString(R.string.bind_now),
                    object : CommonDialog.DialogButtonListener {
                        override fun onClick(
                            dialog: CommonDialog?,
                            which: Int,
                        ) {
                            ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this@TakeTreasureDetailActivity)
                        }
                    }).show()

                return
            }

            // The progress dialog stays open until the readiness, error or buy-result observer
            // dismisses it.
            detailViewModel.readyToBuyTreasure()

            showProgressDialog(getString(R.string.str_please_waiting))

        }
    }

    /**
     * Called by TreasureBuyDialog with the chosen count; the result comes back through buyResult
     * or errorMessage.
     */
    override fun onBuyNumChosen(num: Int) {
        showProgressDialog(getString(R.string.str_please_waiting))

        detailViewModel.buyTreasure(num)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both rule links open the same dialog, which also shows the lucky number once the
            // item has ended.
            R.id.tv_treasure_calculation_rules, R.id.tv_calculation_rules -> rulesDialog?.show()
            R.id.linearLayout -> {      // 跳转游戏详情
                // Reads the LiveData value directly, so it works even before treasureDetail is
                // set; the id falls back to 0 when null.
                detailViewModel.treasureDetailData.value?.apply {
                    if (appInfo?.app != null) {
                        val bundle = Bundle()
                        bundle.putString("appId", (appInfo?.app?.id ?: 0).toString())
                        ActivityStarter.startActivity(bundle,
                            "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                            this@TakeTreasureDetailActivity)
                    }
                }
            }

            R.id.tv_take_treasure_count_down -> ToastUtils.showContextToast(
                this@TakeTreasureDetailActivity, "若倒计时结束后，未满足开奖所需人次，本商品将立即进行开奖")

            R.id.btn_treasure -> { // 立即夺宝
                // When ConnectionHolder blocks, an info dialog replaces the loot flow.
                if (ConnectionHolder.getInstance().shouldBlock(this@TakeTreasureDetailActivity, null)) {
                    DialogHelper.createInfoDialog(this@TakeTreasureDetailActivity,
                        getString(R.string.tips_for_looting), getString(R.string.rules_of_looting),
                        null).show()
                    return
                }
                // attemptLoot runs the same login check again before its other checks.
                if (SystemUserCache.handleLoginExpired()) return

                attemptLoot()
            }

            R.id.tv_btn_belong_game_detail -> {
                binding?.includeHead?.descriptionText?.toggleExpanded()
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 商品不在进行中（或尚无详情）时发送关闭事件
        if (treasureDetail?.treasureStatus != TREASURE_STATUS_PROCESS) {
            val event = TreasureCloseEvent()
            event.goodNo = treasureDetail?.goodsNo ?: ""
            event.itemPosition = itemPosition
            EventBus.getDefault().post(event)
        }

        // 关闭
        countDownTimer?.cancel()
    }

    /**
     * Builds a horizontal banner with nested scrolling off. Tapping an image opens the viewer at
     * that image's index in mImageUrls.
     */
    private fun initImageList() {
        imageAdapter = TreasureImageBannerAdapter()
        binding?.recyclerView?.run {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false
            layoutManager = LinearLayoutManager(this@TakeTreasureDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = imageAdapter
        }
        imageAdapter?.setOnItemClickListener { _, _, position ->
            val currentUrl = imageAdapter?.getItem(position)?.url
            // The URL list is filled from the adapter's data only while it is empty, so it holds
            // the images present at the first tap; items with null URLs are skipped.
            if (mImageUrls.size <= 0) {
                imageAdapter?.data?.forEach { item ->
                    item.url?.apply {
                        mImageUrls.add(this)
                    }
                }
            }

            // indexOf yields -1 when the tapped URL is null or absent. The holder lookup below
            // returns null for a position that is not laid out, which leaves the viewer without a
            // source ImageView.
            val index = mImageUrls.indexOf(currentUrl)

            // 代表图片的 ImageView 控件
            val imageView = (binding?.recyclerView?.findViewHolderForAdapterPosition(position) as? BaseViewHolder)?.getViewOrNull<ImageView>(R.id.img)
            // 预览图片的操作
            DialogHelper.showImageViewer(this, imageView, index, mImageUrls,
                ImageViewerCallback(imageView), ImageViewerLoader()
            ).run {
                show()
            }

        }
    }

    /**
     * Vertical list of user records; nested scrolling stays on here, unlike the image banner.
     */
    private fun initRecordList() {
        recordAdapter = TreasureUserRecordAdapter()
        binding?.recyclerViewSecond?.run {
            layoutManager = LinearLayoutManager(this@TakeTreasureDetailActivity)
            adapter = recordAdapter
            isNestedScrollingEnabled = true
        }
    }

    /**
     * Rereads the extras and reloads on every resume, so returning from the real-name,
     * phone-binding or app-detail screens refreshes the real-name, VIP and detail state.
     */
    override fun onResume() {
        super.onResume()
        itemPosition = intent?.getIntExtra(EXTRA_POSITION, -1) ?: -1
        isRefresh = intent?.getBooleanExtra(EXTRA_IS_REFRESH, false) ?: false
        detailViewModel.treasureId = intent?.getStringExtra(EXTRA_ID) ?: ""
        loadAllData()
    }

    override fun getLayoutId(): Int = R.layout.activity_take_treasure_detail_layout

    companion object {

        /**
         * Intent keys read in onResume; a missing id leaves treasureId empty.
         */
        const val EXTRA_ID = "id"
        const val EXTRA_POSITION = "position"
        const val EXTRA_IS_REFRESH = "is_refresh"

        const val TREASURE_STATUS_PROCESS = 0 // 进行中
        const val TREASURE_STATUS_END = 1 // 已结束
        const val TREASURE_STATUS_CLOSED = 2 // 已关闭
    }
}
