/*
 * Runs the "sell an account" screen. The user picks a game and a sub-account, enters a price, and
 * either uploads screenshots or has staff upload them, then submits. Picks arrive as EventBus
 * events (GameInfo, LabelItem, PhotoPosition), and the activity stays registered from initView
 * until onDestroy. Sub-accounts come from SelectTrumpetViewModel, fee parameters from
 * BmTransactionViewModel, and the form state and submission live in IWantSellViewModel. Submitting
 * goes through the apply dialog, then an optional SMS check in AtVerifyCodeViewModel, then
 * submitRequest, and the apply result opens TransactionDetailsActivity. When an "id" extra is
 * present, the screen loads that existing transaction into the form.
 */
package com.torvenix.accounttransaction.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.widget.RxTextView
import com.torvenix.accounttransaction.bean.CopyWriteBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.forum.widget.photoSelector.widget.PhotoAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import accounttransaction.databinding.NewIwantSellBinding
import accounttransaction.treasure.NotesDialog
import accounttransaction.viewmodel.AtVerifyCodeViewModel
import accounttransaction.viewmodel.BmTransactionViewModel
import accounttransaction.viewmodel.IWantSellViewModel
import accounttransaction.viewmodel.SelectTrumpetViewModel
import app.util.ActivityStarter
import app.util.PrefsStore
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util2.DimenUtils
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download3.ApkIndex
import app.download3.NetworkState
import accounttransaction.treasure.TextFormatter
import app.download3.SystemUserCache
import app.base.DataBindingConfig
import app.models.GameInfo
import app.models.LabelItem
import app.ui.PhoneCheckDialog
import com.torvenix.pellanix.BR
import photo.PhotoPosition
import event.TransactionAppliedEvent
import callback.EmptyCallback2
import callback.ErrorCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit

class IWantSellActivity : BmBaseActivity<NewIwantSellBinding>() {

    /**
     * Holds the "id" extra read in loadData. When it is non-empty the screen edits an existing
     * transaction, and the id is passed to the details screen if the apply response carries no id
     * of its own.
     */
    private var intentId: String? = null

    /**
     * Only registered in loadData when an id is present. In new-listing mode it stays null, so
     * every loadService?. call in the observers does nothing.
     */
    private var loadService: LoadService<*>? = null

    /**
     * Built on the first SMS verification and reused afterwards. The verify observers reach it
     * through ?., so their results are ignored until the dialog exists.
     */
    private var smsDialog: PhoneCheckDialog? = null

    /**
     * Key stored in the cached list of read new-function points. While the key is missing, the
     * right action-bar button shows its indicator.
     */
    private val verifyTag = "sell_phone_check"
    /**
     * Read from preferences once in initView. showApplyDialog uses it to decide whether SMS
     * verification comes before submitRequest.
     */
    private var verifyEnabled = false

    private val sellViewModel: IWantSellViewModel by viewModels()
    private val trumpetViewModel: SelectTrumpetViewModel by viewModels()
    private val transactionViewModel: BmTransactionViewModel by viewModels()
    private val verifyViewModel: AtVerifyCodeViewModel by viewModels()

    override fun getClassName(): String = getString(R.string.iwant_sell)

    override fun getLayoutId(): Int = R.layout.activity_new_iwant_sell

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Photo picking results come back through the activity, so they are handed to the picker
        // view to process.
        binding?.photoPicker?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded removal matching the register call at the end of initView.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        // The status bar call is made only above API 22.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            DimenUtils.setStatusBarColor(this, 0, 0)
        }
        verifyEnabled =
            PrefsStore.getCommonBoolean("account_transaction_verify_enable_status")
        setupActionBar()
        transactionViewModel.loadInitParameters()
        // If the notes dialog is due, it is shown first. Its confirm handler shows a fee reminder
        // only when a cached user exists with a non-empty charge proportion. The reminder text is
        // sellCommission from the cached "copyWrite" data, or an empty string if that field is
        // missing.
        if (NotesDialog.DescriptionFlags.shouldShowTransaction()) {
            NotesDialog(this, NotesDialog.TYPE_TRANSACTION).also { dialog ->
                dialog.show()
                dialog.onConfirm = {
                    val userInfo = SystemUserCache.cache
                    if (userInfo != null) {
                        val chargeProp = userInfo.chargeProportion
                        if (chargeProp != null && chargeProp.isNotEmpty()) {
                            val dialog = DialogHelper.createHintDialog(
                                this,
                                getString(R.string.selling_fee_reminder),
                                CopyWriteBean.setDefaultData(
                                    ApkIndex.getInstance(this).getAsString("copyWrite")
                                ).sellCommission ?: "",
                                getString(R.string.str_i_know),
                                null
                            )
                            dialog.show()
                        }
                    }
                }
            }
        }
        val userInfo = SystemUserCache.cache
        // Starting fee values come from the cached user: 0 and an empty proportion when there is
        // none. The initParameters observer overwrites them once the server parameters arrive.
        sellViewModel.poundageAmount = userInfo?.minimumSum ?: 0
        sellViewModel.updatePoundageTips(userInfo?.chargeProportion ?: "")
        bindTypeGroup()
        setupPriceInput()
        // All view wiring finishes before the EventBus registration that follows, so incoming
        // events always find the binding set up.
        setupPhotoPicker()
        // 注册
        EventBus.getDefault().register(this)
    }

    private fun setupActionBar() {
        // The scroll listener switches the bar between two looks at half the header image height.
        // Example: a 400 px image keeps white text, a transparent background and white icons for
        // scrollY 0–200, and switches to black on white from 201. The settings after the listener
        // give the same transparent look before any scroll.
        binding?.apply {
            // 解决scrollview滑动后标题字体颜色和背景问题
            scrollView.setScrollViewListener { _, _, scrollY, _, _ ->
                if (scrollY <= imageView.measuredHeight / 2) {
                    actionBar.getMiddleTitle()?.setTextColor(
                        ContextCompat.getColor(
                            this@IWantSellActivity,
                            R.color.white
                        )
                    )
                    actionBar.setActionBarBackgroundColor(
                        ContextCompat.getColor(
                            this@IWantSellActivity, R.color.transparent
                        )
                    )
                    actionBar.setBackBtnResource(R.drawable.back_white)
                    actionBar.setRightBtnResource(R.drawable.ic_more_white)
                } else if (scrollY > imageView.measuredHeight / 2) {
                    actionBar.getMiddleTitle()?.setTextColor(
                        ContextCompat.getColor(
                            this@IWantSellActivity, R.color.black
                        )
                    )
                    actionBar.setActionBarBackgroundColor(
                        ContextCompat.getColor(
                            this@IWantSellActivity, R.color.white
                        )
                    )
                    actionBar.setBackBtnResource(R.drawable.back_black)
                    actionBar.setRightBtnResource(R.drawable.ic_more_black)
                }
            }
            actionBar.setActionBarBackgroundColor("#00000000")
            actionBar.setBackBtnResource(R.drawable.back_white)
            actionBar.setRightBtnResource(R.drawable.ic_more_white)
            // A mutable copy that the click listener captures. Adding the tag to it means later
            // clicks skip the save, and the indicator stays cleared.
            val newFunArray = SystemUserCache.getNewFunctionReadPoint().toMutableList()
            if (!newFunArray.contains(verifyTag)) {
                actionBar.setHasDownload(true)
            }
            // The first click hides the indicator and stores the tag. Every click opens the
            // verification settings screen by its class name.
            actionBar.rightBtn?.setOnClickListener {
                if (!newFunArray.contains(verifyTag)) {
                    actionBar.setHasDownload(false)
                    newFunArray.add(verifyTag)
                    SystemUserCache.setNewFunctionReadPoint(newFunArray)
                }
                ActivityStarter.startActivity(
                    "com.torvenix.pellanix.usercenter.ui.activity.AtEnableVerifyActivity",
                    this@IWantSellActivity
                )
            }
            actionBar.setMiddleTitleHex(getString(R.string.iwant_sell), "#ffffff")
            actionBar.backBtn?.setOnClickListener { finish() }
        }
    }

    /**
     * 绑定交易类型单选组
     */
    private fun bindTypeGroup() {
        binding?.apply {
            // The binding's viewModel is the sellViewModel attached in getDataBindingConfig, so
            // these writes change the same state that submission reads.
            typeGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // Own upload turns fees on and shows the picker. Scrolling and clearing the
                    // entrust flag happen only while radioTwo is pressed. A check change made
                    // without a press returns early and leaves the flag as it was.
                    R.id.btn_myimg -> {
                        TrackingEvent.trackEventWithValue(this@IWantSellActivity, "我要卖号", "截图_自己上传")
                        viewModel?.poundageEnabled = true
                        photoPicker.setVisibility(View.VISIBLE)
                        if (!radioTwo.isPressed) return@setOnCheckedChangeListener
                        // Posted so the scroll runs after the newly visible picker has been laid
                        // out. Otherwise FOCUS_DOWN would stop above it.
                        Handler().post {
                            scrollView.fullScroll(
                                View.FOCUS_DOWN
                            )
                        }
                        viewModel?.screenshotsEntrustFlag?.value = false
                    }

                    // Staff upload sets the entrust flag, turns fees off and hides the picker, so
                    // no screenshots are picked in this mode.
                    R.id.btn_kefuimg -> {
                        viewModel?.screenshotsEntrustFlag?.value = true
                        TrackingEvent.trackEventWithValue(this@IWantSellActivity, "我要卖号", "截图_客服代传")
                        viewModel?.poundageEnabled = false
                        photoPicker.setVisibility(View.GONE)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 显示短信验证弹窗
     */
    private fun showSmsVerifyDialog() {
        // The dialog is built once and reused; its content text is refreshed with the current
        // game and account names each time it is shown.
        if (smsDialog == null) {
            // The first callback asks the verify view model to send a code. The second checks the
            // phone and code. The apply block makes the dialog a full-width bottom sheet with no
            // window background.
            smsDialog = PhoneCheckDialog(
                this@IWantSellActivity,
                { verifyViewModel.send2Mobile() },
                { phone, code -> verifyViewModel.checkVerifyCode(phone, code) })
                .setTitleText(getString(R.string.str_sell_small_account))
                .setContentText(
                    String.format(
                        "【%s】%s",
                        sellViewModel.gameNameLiveData.value,
                        sellViewModel.childNameLiveData.value
                    )
                )?.apply {
                    val params = window?.attributes
                    params?.gravity = Gravity.BOTTOM
                    params?.height = WindowManager.LayoutParams.WRAP_CONTENT
                    params?.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度充满父布局
                    window?.attributes = params
                    window?.setBackgroundDrawable(null)
                }
        }
        // The content text is set again on every show because the game or sub-account may have
        // changed since the dialog was created.
        smsDialog?.setContentText(
            String.format(
                "【%s】%s",
                sellViewModel.gameNameLiveData.value,
                sellViewModel.childNameLiveData.value
            )
        )
        smsDialog?.show()
    }

    @Subscribe
    fun delPosition(position: PhotoPosition) {
        sellViewModel.selectedImageUrls?.run {
            if (size > position.index) {
                if ((get(position.index) ?: "").contains("account-transaction")) {
                    sellViewModel.goodsScreenshots?.let {
                        for (i in it.indices) {
                            if (get(position.index) == it[i].url) sellViewModel.deleteScreenshotIds.add(
                                it[i].id
                            )
                        }
                    }
                }
                removeAt(position.index)
                binding?.photoPicker?.setPhotos(this)
            }
        }
    }

    /**
     * Binds sellViewModel to the layout's viewModel variable, which the layout expressions and
     * bindTypeGroup read.
     */
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        this.getLayoutId(),
        sellViewModel
    ).apply { addBindingParam(BR.viewModel, sellViewModel) }

    override fun loadData() {
        // An empty or missing id means a new listing. Otherwise the screen edits an existing one,
        // and LoadSir wraps the page. Its retry reloads the init parameters, and that observer
        // calls showTransaction again.
        intentId = intent.getStringExtra("id")
        if (TextUtils.isEmpty(intentId)) {
            sellViewModel.entrust = false
        } else {
            sellViewModel.entrust = true
            loadService =
                LoadSir.getDefault().register(this@IWantSellActivity) {
                    transactionViewModel.loadInitParameters()
                }
        }
    }

    override fun observe() {
        // The progress dialog follows statusLiveData. The apply observer also dismisses it when a
        // result arrives.
        sellViewModel.statusLiveData.observe(this) { showProgressDialog(it) }
        // 短信模块
        verifyViewModel.errorStatus.observe(this) {
            // Error status 1 hands false to the dialog countdown.
            if (it == 1) smsDialog?.startCountdown(
                false, ""
            )
        }
        verifyViewModel.resultStatus.observe(this) {
            // Result 2 closes the dialog and submits. Any other result hands true to the
            // countdown, leaving the dialog open.
            when (it) {
                2 -> {
                    smsDialog?.cancel()
                    sellViewModel.submitRequest()
                }

                else -> {
                    smsDialog?.startCountdown(
                        true, ""
                    )
                }
            }
        }
        trumpetViewModel.errorMessage.observe(this) {
            ToastUtils.showContextToast(
                this@IWantSellActivity, it ?: ""
            )
        }
        // Auto-selects only when the game has exactly one sub-account. sourceType 3 shows a toast
        // and selects nothing; availableness 1 selects it and loads its server name; anything else
        // shows a different toast. With zero or several sub-accounts nothing is chosen here, and
        // the choice arrives later as a LabelItem event.
        trumpetViewModel.listData.observe(this) {
            it?.run {
                sellViewModel.trumpetList = this
                sellViewModel.trumpetList?.let { list ->
                    if (list.size == 1) {
                        sellViewModel.trumpetList?.let {
                            if (it[0]?.sourceType == 3) {
                                ToastUtils.showContextToast(
                                    this@IWantSellActivity, getString(R.string.str_treasure_not_transaction_tips)
                                )
                                return@observe
                            }
                        }
                        sellViewModel.trumpetList?.let {
                            if (it[0]?.availableness == 1) {
                                sellViewModel.childNameLiveData.value = it[0]?.name
                                sellViewModel.childId = it[0]?.childUserId ?: 0
                                //加载区服名称
                                sellViewModel.loadChildServiceName()
                            } else {
                                ToastUtils.showContextToast(
                                    this@IWantSellActivity, getString(R.string.str_transaction_has_close_other_tips)
                                )
                            }
                        }
                    }
                }
            }
        }
        transactionViewModel.initParameters.observe(this) {
            it?.run {
                // chargeMinAmount is divided by 100 using integer division: "1050" gives 10 and
                // "99" gives 0. An unparsable value gives 0, and an empty one keeps the cached
                // minimum.
                if (!TextUtils.isEmpty(chargeMinAmount)) {
                    sellViewModel.poundageAmount =
                        TextFormatter.parseInt(chargeMinAmount, 0) / 100
                }
                sellViewModel.updatePoundageTips(chargeProportion ?: "")
            }
            // In edit mode the transaction is loaded only after the fee parameters, so the stored
            // form is shown with the fees already set. The retry path leads here as well.
            if (sellViewModel.entrust) {
                sellViewModel.showTransaction(intentId)
            }
        }
        sellViewModel.submitSignal.observe(this) { showApplyDialog() }
        sellViewModel.transactionLiveData.observe(this) {
            // A loaded transaction fills the form. A null result shows the empty page when online
            // and the error page when offline, both with LoadSir retry.
            if (it != null) {
                loadService?.showSuccess()
                sellViewModel.loadTransactionDetails(it)
            } else {
                if (NetworkState.isConnected()) {
                    loadService?.showCallback(EmptyCallback2::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            }
        }
        sellViewModel.applyLiveData.observe(this) { it ->
            it?.run {
                // With an id, the details screen opens with status "2" for auditType 2, or else
                // status "3" plus the applySuccess flag. With no id in edit mode it uses intentId
                // and posts TransactionAppliedEvent. Any non-null result closes this screen, even
                // when neither branch matches.
                if (id != null && !TextUtils.isEmpty(id.toString())) {
                    val intent = Intent(
                        this@IWantSellActivity,
                        TransactionDetailsActivity::class.java
                    ).apply {
                        putExtra("id", id.toString())
                        if (it.auditType == 2) {
                            putExtra("status", "2")
                        } else {
                            putExtra("status", "3")
                            putExtra("paySuccess", "applySuccess")
                        }
                        putExtra("transactionIn", true)
                        this@IWantSellActivity.startActivity(this)
                    }
                } else if (sellViewModel.transactionDetails != null) {
                    val intent = Intent(
                        this@IWantSellActivity,
                        TransactionDetailsActivity::class.java
                    ).apply {
                        putExtra("id", intentId.toString())
                        putExtra("status", "3")
                        putExtra("paySuccess", "applySuccess")
                        putExtra("transactionIn", true)
                        this@IWantSellActivity.startActivity(this)
                    }
                    EventBus.getDefault().post(TransactionAppliedEvent())
                }
                finish()
            }
            dismissProgressDialog()
        }
    }

    /**
     * 编辑框加文字大小
     */
    private fun setupPriceInput() {
        // The hint gets a 14dp size span so it can be smaller than the typed price text.
        binding?.apply {
            hintText?.run {
                val ss = SpannableString(hint)
                ss.setSpan(AbsoluteSizeSpan(14, true), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                hint = SpannedString(ss)
            }
        }
        binding?.let {
            // Typing is debounced by 500 ms, so the view model sees only the price after a pause,
            // delivered on the main thread.
            RxTextView.textChanges(it.hintText).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { text -> sellViewModel.onSellPriceChanged(text) }
        }
    }

    private fun setupPhotoPicker() {
        // The add and delete icons are replaced before the callback is attached.
        binding?.photoPicker?.let { picker ->
            picker.setupThreeColumns(this@IWantSellActivity, 1, null, 9)
            // 自定义添加图片和删除图片的样式
            picker.setAddDrawable(R.drawable.ic_iwant_sell_add_pic)
            picker.setDeleteDrawable(R.drawable.ic_new_delete)
            picker.setPhotoCallBack(object : PhotoAdapter.PhotoCallback {
                override fun onPhotosChanged(photos: ArrayList<String>) {
                    // Fewer than 3 photos only triggers a warning toast. The list is still stored,
                    // so the minimum is not enforced here.
                    if (photos.size < 3) {
                        ToastUtils.showGlobalToast("卖号添加图片不少于3张")
                    }
                    @Suppress("UNCHECKED_CAST")
                    sellViewModel.selectedImageUrls = photos as ArrayList<String?>
                }

                // Only an entry whose URL contains "account-transaction" is handled: ids of
                // matching stored screenshots are queued and the entry is removed from
                // selectedImageUrls. Other entries leave the list as it is.
                override fun onPhotoRemoved(index: Int) {
                    sellViewModel.selectedImageUrls?.let {
                        val size = it.size
                        val goodsScreenshots = sellViewModel.goodsScreenshots
                        if (size > 0 && index < size && (it[index] ?: "").contains(
                                "account-transaction"
                            )
                        ) {
                            goodsScreenshots?.let { urls ->
                                for (i in urls.indices) {
                                    if (it[index] == urls[i].url) {
                                        sellViewModel.deleteScreenshotIds.add(urls[i].id)
                                    }
                                }
                            }
                            it.removeAt(index)
                        }
                    }
                }
            })
        }
    }

    private fun showApplyDialog() {
        // Runs each time submitSignal fires. The dialog body is the applyTransaction text from the
        // cached copyWrite data, and a checkbox links to the transaction notes.
        val applyDialog = CommonDialog.create(this@IWantSellActivity, 10).setTitle(
            "申请交易"
        ).setContentText(
            TextFormatter.formatHtml(
                CopyWriteBean.setDefaultData(
                    ApkIndex.getInstance(this@IWantSellActivity).getAsString("copyWrite")
                ).applyTransaction ?: ""
            )
        )
            .setConfirmText(getString(R.string.submit_transaction)).setCancelText(getString(R.string.cancel))
            .setDescription("").setNoMoreAndJumpText(
                "已阅读并同意",
                TextFormatter.formatHtml(getString(R.string.str_check_protocol, "小号交易须知"))
            )
            .setCallbackFluent { dialog1, which ->
                when (which) {
                    // Confirm works only when the agreement box is checked. It then verifies by
                    // SMS or submits directly, depending on verifyEnabled. Without the check, a
                    // toast appears and the dialog stays open.
                    3 -> {
                        if (dialog1?.isNoMoreChecked() == true) {
                            if (verifyEnabled) {
                                showSmsVerifyDialog()
                            } else {
                                smsDialog?.cancel()
                                sellViewModel.submitRequest()
                            }
                            dialog1.dismiss()
                        } else {
                            ToastUtils.showContextToast(this@IWantSellActivity, "请勾选并同意小号交易须知")
                        }
                    }
                    5 -> {
                        // The protocol link reopens the notes dialog without closing the apply
                        // dialog.
                        NotesDialog(this@IWantSellActivity, NotesDialog.TYPE_TRANSACTION).show()
                    }
                    else -> {}
                }
            }
        applyDialog.setCanceledOnTouchOutside(true)
        applyDialog.show()
    }

    @Subscribe
    fun setGameName(gameBus: GameInfo) {
        gameBus.run {
            // An empty game name is ignored. The previous gameId is read before selectGame
            // replaces it, so sub-accounts reload only when a different game is chosen.
            if (gameName.length > 0) {
                val gameId = sellViewModel.gameId
                binding?.titleText?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                binding?.subtitleText?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                sellViewModel.selectGame(id, gameName)
                if (gameId != id) {
                    trumpetViewModel.taurusGameId = id.toString()
                    trumpetViewModel.refresh()
                }
            }
        }
    }

    @Subscribe
    fun setSelectTrump(bus: LabelItem) {
        bus.run {
            // A zero code is ignored. Otherwise the chosen sub-account's name and id fill the
            // form, and its server name is loaded.
            if (code != 0) {
                sellViewModel.childNameLiveData.value = name
                sellViewModel.childId = code
                //加载区服名称
                sellViewModel.loadChildServiceName()
            }
        }
    }

}
