/*
 * Shows one account-trade listing to its seller and lets them change the price, turn bargaining on
 * or off, cancel the sale, browse bargain offers and view images full size. User actions in
 * initView either call TransactionDetailViewModel, BargainListViewModel or AtVerifyCodeViewModel,
 * or open popups and dialogs; the LiveData observers in observe then update the views. After a
 * price, bargaining or cancel change succeeds, an EditPriceEvent is posted on EventBus. The price
 * popup, the bargain dialog and the confirmation dialog share the priceInput and price fields, and
 * the cancel popup uses reason, which is filled from the adapter built when reportReasons emits.
 */
package com.torvenix.accounttransaction.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.accounttransaction.bean.BargainDetailBean
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import com.torvenix.accounttransaction.bean.ImageBean
import com.torvenix.accounttransaction.bean.TradingRedDotBean
import com.torvenix.accounttransaction.bean.TransactionDetailsBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import accounttransaction.viewmodel.AtVerifyCodeViewModel
import accounttransaction.viewmodel.BargainListViewModel
import accounttransaction.viewmodel.TransactionDetailViewModel
import accounttransaction.treasure.BargainDetailDialog
import accounttransaction.databinding.ActivityAccountTransactionDetailsBinding
import accounttransaction.databinding.CancelTransactionPopBinding
import accounttransaction.databinding.EditingPricePopBinding
import com.torvenix.pellanix.BR
import app.ui.PhoneCheckDialog
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.util.PriceFormatUtil
import app.util.ImageViewerLoader
import app.util.NetworkUtils
import app.util.PrefsStore
import app.util.PublicParams
import app.util.QqHelper
import app.util.ToastUtils
import app.util.setThrottledClick
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.base.DataBindingConfig
import accounttransaction.adapter.ReasonAdapter
import prompt.PromptBuilder
import callback.EmptyCallback2
import app.event.EditPriceEvent
import org.greenrobot.eventbus.EventBus
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.ThreadMode

class TransactionDetailsActivity : BmBaseActivity<ActivityAccountTransactionDetailsBinding>() {

    /**
     * Wraps the scroll view so it can switch between the loaded content and the EmptyCallback2
     * page, driven by viewModel.loading.
     */
    private var loadService: LoadService<*>? = null
    private var viewModel: TransactionDetailViewModel? = null
    private var bargainViewModel: BargainListViewModel? = null
    /**
     * Text of the selected cancel reason, sent as "reason" and shown after a successful
     * cancellation.
     */
    private var reason: String? = null
    /**
     * Images from goodsImages, kept so the full-size viewer can build its path list.
     */
    private var imageList: List<ImageBean>? = null
    private var transactionId:String? = null
    private var reductionUserNum = 0
    private var status:String? = null

    /**
     * Requested bargaining state (1 on, 0 off) between the toggle click and the bargainModified
     * callback, which reads it and then resets it to 0.
     */
    private var bargainStatus = 0 // 是否开启了议价

    /**
     * Amount sent as "price" by showModifyPriceReminder; the edit popup sets it to the typed whole
     * number times 100, the bargain dialog to the offer's expectedPrice as is.
     */
    private var price: Long = 0

    /**
     * Fee as a fraction, for example a proportion of "5" gives 0.05.
     */
    private var serviceChargeRate: Double = 0.0

    /**
     * Shared by the cancel popup and the price popup, so dismiss calls act on whichever was shown
     * last.
     */
    private var popupWindow: PopupWindow? = null // 取消出售或修改价格弹窗

    //申请取消转售对话框的适配器
    private var reasonAdapter: ReasonAdapter<ReportReasonEntity>? = null

    /**
     * Built on first use in showPriceEditDialog and reused afterwards.
     */
    private var priceEditDialog: PhoneCheckDialog? = null //账号交易手机验证对话框

    /**
     * Latest sticky red-dot event; its bargain count is reduced when an offer is marked read.
     */
    private var redDotBean: TradingRedDotBean? = null

    /**
     * Filled once, on the first image tap, from imageList.
     */
    private var imagePaths: MutableList<String> = mutableListOf()

    //修改的价格
    private var priceInput = ""

    /**
     * 获取账号交易修改价格页面所需ViewModel对象
     */
    private val lazyViewModel by viewModels<AtVerifyCodeViewModel>()
    /**
     * Same instance as lazyViewModel, used for sending and checking the phone verification code.
     */
    private val transactionViewModel: AtVerifyCodeViewModel
        get() = lazyViewModel

    /**
     * Page name returned to the base activity, here the details title string.
     */
    override fun getClassName(): String = getString(R.string.transaction_details)

    /**
     * 创建DataBinding配置
     * DataBinding创建实例时会用到
     */
    override fun getDataBindingConfig(): DataBindingConfig? {
        // The layout is bound with the detail ViewModel and also exposed as the viewModel
        // variable; whichever instance the field holds at this call is used.
        val config = DataBindingConfig(
            R.layout.activity_account_transaction_details,
            viewModel
        )
        config.addBindingParam(BR.viewModel, viewModel)
        return config
    }

    /**
     * Same layout as in the DataBinding config.
     */
    override fun getLayoutId(): Int = R.layout.activity_account_transaction_details

    /**
     * Registers EventBus (released in onDestroy), reads the intent extras and attaches the click
     * handlers and the bargain-page observer.
     */
    override fun initView() {
        // 注册接收红点事件的订阅者
        EventBus.getDefault().register(this)
        // The retry callback reads viewModel when it runs, so it uses the instance stored by
        // initViewModel.
        loadService = LoadSir.getDefault().register(binding?.scrollView) { view: View ->
            viewModel?.request()
        }

        //拿到传过来的交易id
        transactionId = intent.extras?.getString("id")
        reductionUserNum = intent.extras?.getInt("reductionUserNum",0)!!
        status = intent.extras?.getString("status")

        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.transaction_details))
            backBtn?.setOnClickListener {
                finish()
            }
        }

        // Opens IWantSellActivity by class-name string with the transaction id, only when
        // bargainDialog.audited is true; otherwise the click does nothing.
        binding?.confirmButton?.setThrottledClick(1000) {
            //跳转到我要卖页面
            if (viewModel?.bargainDialog?.audited == true){
                startActivity(
                    Intent().setClassName(this, "com.torvenix.accounttransaction.ui.activity.IWantSellActivity").putExtra("id", viewModel?.transactionId)
                )
            }
        }

        //议价列表
        val bargainDialog = BargainDetailDialog(this, {
            // Loads the next page of offers as the dialog asks for more.
            bargainViewModel?.loadMore()
        }, {
            // Choosing an offer keeps its expectedPrice, formatted with commas, for the reminder
            // text and the label, and the raw value as the price to send, then asks for
            // confirmation.
            priceInput = PriceFormatUtil.getDecimalWithCommas(it.expectedPrice)
            price = it.expectedPrice
            showModifyPriceReminder()
        }, { bargainId ->
            redDotBean?.reduceBargainRed(1)
            bargainViewModel?.sellerReadExpectMsg(bargainId)
        })

        binding?.labelText6?.setThrottledClick {
            // When the stored verify flag is on, the seller must pass the phone-code dialog first;
            // the popup then opens from the resultStatus observer.
            if (PrefsStore.getCommonBoolean("account_transaction_verify_enable_status")) {
                showPriceEditDialog()
            } else {
                binding?.scrollView?.let { showPriceEditPopup(it, viewModel?.bargainDialog?.details?.serviceChargeProportion?:"") }
            }
        }

        //议价
        binding?.labelText2?.setThrottledClick {
            // Flips the current state: details.bargainStatus 1 requests 0, any other value
            // requests 1.
            bargainStatus = if (viewModel?.bargainDialog?.details?.bargainStatus == 1) 0 else 1
            val map = PublicParams.buildParams(this@TransactionDetailsActivity)
            map["id"] = transactionId ?: ""
            map["bargainStatus"] = bargainStatus
            viewModel?.modifyBargain(map)
        }

        //议价详情列表
        binding?.labelText1?.setThrottledClick {
            // The progress dialog stays up until bargainPages emits and its observer dismisses it.
            showProgressDialog(getString(R.string.loading_please_wait))
            bargainViewModel?.bargainId =
                viewModel?.transactionId?.toLongOrNull()?:0L
        }

        // Each page emitted fills the bargain dialog and ends the loading state started by the
        // labelText1 click.
        bargainViewModel?.bargainPages?.observe(this) { pages->
            //展示议价详情的弹窗
            dismissProgressDialog()
            bargainDialog.bindData(pages!!)
        }

        binding?.patternListView?.setOnClickResultlistener { url ->
            // 查看大图
            if (imagePaths.size <= 0) {
                imageList?.forEach { item ->
                    item.url?.let { imagePaths.add(it) }
                }
            }
            // indexOf returns -1 when the tapped url is not in the list.
            val selPos = imagePaths.indexOf(url)
            val imageView = ImageView(this@TransactionDetailsActivity)
            val imageLoader = ImageViewerLoader()
            val dialog = DialogHelper.showImageViewer(
                this@TransactionDetailsActivity,
                imageView,
                selPos,
                imagePaths,
                ImageViewerCallback(imageView),
                imageLoader
            )
            dialog.show()
        }


        // 取消出售
        binding?.labelText3?.setThrottledClick {
            showCancelReasonPopup(binding?.scrollView)
        }

        // 联系客服
        binding?.labelText4?.setThrottledClick {
            QqHelper.openCustomerService(this@TransactionDetailsActivity)
        }

    }

    /**
     * Both ViewModels are scoped to the activity, so the observers and click handlers share one
     * instance of each.
     */
    override fun initViewModel() {
        // 进行视图模型的初始化
        viewModel = getActivityViewModel(TransactionDetailViewModel::class.java)
        bargainViewModel = getActivityViewModel(BargainListViewModel::class.java)
    }

    /**
     * Reads the extras into the ViewModel, then shows a prompt chosen by paySuccess.
     */
    override fun loadData() {
        //有跳转页面，需要把参数拿出来
        viewModel?.loadFromIntent(intent)

        // "paySuccess" shows the prompt with the multiple text when it is set, or the plain prompt
        // otherwise; "applySuccess" shows a prompt that cannot be cancelled; any other value shows
        // none.
        if (TextUtils.equals("paySuccess", viewModel?.paySuccess)) {
            if (!TextUtils.isEmpty(viewModel?.multiple)) {
                PromptBuilder
                    .create(this@TransactionDetailsActivity)
                    .setMultipleText(viewModel?.multiple)
                    .show()
            } else {
                PromptBuilder
                    .create(this@TransactionDetailsActivity)
                    .show()
            }
        } else if (TextUtils.equals("applySuccess", viewModel?.paySuccess)) {
            PromptBuilder
                .create(this@TransactionDetailsActivity)
                .setCancelable(false)
                .setTitle(getString(R.string.warm_prompt))
                .setContent(getString(R.string.edit_tips))
                .setConfirmText(getString(R.string.fine))
                .show()
        }

        // When detectLeakage is true the info layout is hidden.
        if (viewModel?.detectLeakage == true){
            binding?.infoLayout?.visibility = View.GONE
        }

    }

    /**
     * Connects the ViewModels' LiveData to the views; every observer is tied to this activity's
     * lifecycle.
     */
    override fun observe() {
        // 商品图片
        viewModel?.goodsImages?.observe(this) { imgs ->
            if (imgs!=null){
                imageList = imgs
                // The images are turned into pattern items for the image list view; its click
                // listener opens the viewer.
                binding?.patternListView?.setImageList(this@TransactionDetailsActivity, GoodsDetailsBean.getPatterns(imgs))
            }
        }

        // Shows the new price in labelText9 from priceInput, then clears priceInput so the next
        // edit starts empty.
        viewModel?.priceModified?.observe(this) {
            binding?.labelText9?.text = priceInput
            postEditPriceEvent()
            ToastUtils.showToast(this@TransactionDetailsActivity,getString(R.string.modify_success))
            priceInput = ""
        }
        // Updates the toggle label and the cached details from the bargainStatus requested by the
        // click, so the next toggle flips from the new state.
        viewModel?.bargainModified?.observe(this) {
            viewModel?.bargainDialog?.bargainLabel?.set(
                if (bargainStatus > 0) getString(R.string.close_bargaining) else getString(R.string.open_bargaining)
            )
            viewModel?.bargainDialog?.details?.bargainStatus = bargainStatus

            postEditPriceEvent()

            if (bargainStatus > 0){
                ToastUtils.showAppToast("议价已开启")
            } else {
                ToastUtils.showAppToast("议价已关闭")
            }
            bargainStatus = 0
        }
        // true shows the loaded content, false the empty page.
        viewModel?.loading?.observe(this) { hasContent ->
            if (hasContent!!) {
                loadService?.showSuccess()
            } else {
                loadService?.showCallback(EmptyCallback2::class.java)
            }
        }
        viewModel?.cancelSaleSuccess?.observe(this) {
            if (it!!){
                // After a successful cancellation the content, cancel and recovery areas are
                // hidden and only the reason row, with the chosen reason, is shown; notifyChange
                // refreshes the bound views.
                viewModel!!.bargainDialog.apply {
                    reasonVisibility = View.VISIBLE
                    recoveryVisibility = View.GONE
                    cancelVisibility = View.GONE
                    contentVisibility = View.GONE
                    reasonText = getString(R.string.reason) + (reason ?: "")
                    iconSize = 0
                    notifyChange()
                }
                //申请取消发售成功
                postEditPriceEvent()
            }
        }
        viewModel?.reportReasons?.observe(this) {
            // No adapter is built for an empty list or once the activity is destroyed, so
            // showCancelReasonPopup then keeps any adapter built earlier.
            if (it.isNullOrEmpty() || NetworkUtils.isContextDestroyed(this@TransactionDetailsActivity)) {
                return@observe
            }
            reasonAdapter = ReasonAdapter(it, this@TransactionDetailsActivity, R.layout.cancel_transaction_item).also { adapter ->
                adapter.setOnSelectListener(object : ReasonAdapter.OnSelectListener {
                    override fun onSelect(position: Int) {
                        // Single choice: every flag is cleared before the tapped row is set, and
                        // reason follows the selection.
                        for (entity in adapter.data) entity.isFlag = false
                        adapter.data[position].isFlag = true
                        adapter.notifyDataSetChanged()
                        reason = adapter.data[position].content
                    }
                })
            }

        }

        //手机验证码倒计时
        transactionViewModel.errorStatus.observe(this) { errorStatus->
            if (errorStatus != null){
                // Only errorStatus 1 restarts the dialog countdown, with false and an empty
                // message.
                if (errorStatus == 1){
                    priceEditDialog?.startCountdown(false, "")
                }
            }
        }
        //验证码校验状态
        transactionViewModel.resultStatus.observe(this) { resultStatus ->
            if (resultStatus == 2) {//验证成功
                priceEditDialog?.cancel()
                binding?.scrollView?.let { showPriceEditPopup(it, viewModel?.bargainDialog?.details?.serviceChargeProportion?:"") }
            } else {
                priceEditDialog?.startCountdown(true, "")
            }
        }
    }

    // 发送修改事件
    private fun postEditPriceEvent() {
        // Posted after a price change, a bargaining change and a successful cancellation.
        EventBus.getDefault().post(EditPriceEvent())
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky, so the last TradingRedDotBean posted is delivered as soon as initView registers, on
     * the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTransactionRedPoint(event: TradingRedDotBean) {
        // 获取红点相关的数据
        this.redDotBean = event
    }

    /**
     * 取消出售弹窗
     */
    fun showCancelReasonPopup(group: NestedScrollView?) {
        // Does nothing without a container to size the popup from.
        if (group == null) return
        val binding = CancelTransactionPopBinding.inflateViewWithParent(LayoutInflater.from(group.context), null, false)
        val popupView = binding.root

        // Measuring with 0, 0 (unspecified) gives the content's natural size for the PopupWindow;
        // configurePopupWindow then sets full width and wrap height.
        popupView.measure(0, 0)
        popupWindow = PopupWindow(popupView, popupView.measuredWidth, popupView.measuredHeight, false)
        val completeText = binding.completeText
        val reasonRecyclerView = binding.recyclerView
        reasonRecyclerView.layoutManager =
            LinearLayoutManager(this@TransactionDetailsActivity).apply { orientation = LinearLayoutManager.VERTICAL }

        // Each opening preselects the first reason, so reason is never empty while the adapter has
        // items.
        reasonAdapter?.let {
            if (it.data.size > 0) {
                for (entity in it.data) {
                    entity.isFlag = false
                }
                it.data[0].isFlag = true
                reason = it.data[0].content
            }
        }
        reasonRecyclerView.adapter = reasonAdapter
        completeText.setThrottledClick {
            // The toast covers the case where no adapter has loaded and no reason was chosen.
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showToast(this@TransactionDetailsActivity, getString(R.string.please_select_cancel_reason))
                return@setThrottledClick
            } else {
                popupWindow?.dismiss()
                val map = PublicParams.buildParams(this@TransactionDetailsActivity)
                map["reason"] = reason ?: ""
                // Status "2" calls pullOffShelves and "3" calls cancelSale; for any other status
                // the popup closes and no request is sent.
                if (TextUtils.equals("2", viewModel?.status)) {
                    map["id"] = viewModel?.transactionId.toString()
                    viewModel?.pullOffShelves(map)
                } else if (TextUtils.equals("3", viewModel?.status)) {
                    map["id"] = viewModel?.transactionId.toString()
                    viewModel?.cancelSale(map)
                }
            }
        }
        configurePopupWindow(completeText)
    }

    /**
     * 修改价格提醒弹窗
     */
    private fun showModifyPriceReminder() {
        // The time value comes from the "modify_price_time_limit" setting, falling back to "10"
        // when that is empty.
        var tips: String
        if (!TextUtils.isEmpty(PrefsStore.getCommonString("modify_price_time_limit"))){
            tips = getString(R.string.price_edit_reminder, PrefsStore.getCommonString("modify_price_time_limit"), priceInput)
        } else {
            tips = getString(R.string.price_edit_reminder, "10", priceInput)
        }
        val dialog = DialogHelper.createTwoTextDialog(this@TransactionDetailsActivity, getString(R.string.sale_price_edit_reminder), tips, getString(R.string.cancel), getString(R.string.confirm), object : CommonDialog.DialogButtonListener {
            override fun onClick(dialogInterface: CommonDialog?, i: Int) {
                // 3 为确认按钮
                if (i == 3) {
                    // Sends the field price as is, whether it was set by the popup (input times
                    // 100) or by an offer (expectedPrice).
                    val map = PublicParams.buildParams(this@TransactionDetailsActivity)
                    map["id"] = viewModel?.transactionId.toString()
                    map["price"] = price
                    viewModel?.modifyPrice(map)
                }
            }
        })
        dialog.show()
    }


    /**
     * 修改价格弹窗
     */
    @SuppressLint("CheckResult", "StringFormatMatches", "SetTextI18n")
    private fun showPriceEditPopup(group: View, chargeProportion:String) {
        val binding: EditingPricePopBinding = EditingPricePopBinding.inflateView(
            LayoutInflater.from(group.context), null, false
        )
        // Built fresh on every call, so the text watcher and click handlers below belong to this
        // popup only.
        val popupView = binding.getRoot()

        popupView.measure(0, 0)
        popupWindow = PopupWindow(
            popupView,
            popupView.measuredWidth,
            popupView.measuredHeight,
            false
        )

        // Text that does not parse falls back to 0 and is handled as having no fee; a non-zero
        // proportion sets serviceChargeRate.
        if (TextFormatter.parseInt(chargeProportion, 0) != 0) {
            val proportion = TextFormatter.parseInt(chargeProportion, 0)
            serviceChargeRate = proportion * 1.0 / 100
            if (proportion == 0) {
                binding.hintText.text = getString(R.string.no_service_charge)
            } else {
                binding.hintText.text = "(手续费" + chargeProportion + "%)"
            }
        } else {
            //没有手续费的情况
            binding.hintText.text = getString(R.string.no_service_charge)
        }

        // The wait-time text uses the same setting and fallback of 10 as showModifyPriceReminder.
        if (!TextUtils.isEmpty(PrefsStore.getCommonString("modify_price_time_limit"))){
            binding.unitText.setText(
                getString(
                    R.string.waiting_time,
                    PrefsStore.getCommonString("modify_price_time_limit")
                )
            )
        } else {
            binding.unitText.setText(getString(R.string.waiting_time, 10))
        }


        //执行修改价格
        RxTextView.textChanges(binding.priceInput)
            .debounce(0L, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { input ->
                val inputPrice = input.toString()
                // Text that does not parse as an int gives 0 for the preview.
                val amount = TextFormatter.parseInt(input.toString(), 0)
                //如果金额为空则重置
                if (!TextUtils.isEmpty(inputPrice)) {
                    // Preview of what the seller receives: without a fee it is the amount itself.
                    if (serviceChargeRate == 0.0) {//没有手续费的情况
                        binding.priceLabel.text = amount.toString()
                    } else {//有手续费的情况
                        val fee = amount * serviceChargeRate //手续费
                        // When the fee is below the cached minimumSum, the minimum is subtracted
                        // instead; for example amount 100 at rate 0.05 gives fee 5.0, and with a
                        // minimum of 10 the label shows 90, otherwise 95.0.
                        if (fee < (SystemUserCache.getSystemUserCache()?.minimumSum ?: 0)){ //最低扣点收取金额
                            binding.priceLabel.text = (amount - (SystemUserCache.getSystemUserCache()?.minimumSum ?: 0)).toString()
                        } else {
                            binding.priceLabel.text = (amount - fee).toString()
                        }

                    }
                    priceInput=(inputPrice)
                    // The whole-unit input is stored times 100, for example "50" becomes 5000.
                    price = (inputPrice.toLong() * 100)
                } else {
                    // Clearing the field clears the preview but leaves priceInput and price at
                    // their last values.
                    binding.priceLabel.text = ""
                }
            }

        // This button only closes the popup; no request is sent.
        binding.confirmButton.setThrottledClick {
            popupWindow?.dismiss()
        }

        binding.cancelButton.setThrottledClick(1000) {
            // Accepts 6 to 10000 inclusive; empty or unparsable input reads as 0 and shows the
            // limit toast.
            if (TextFormatter.parseLong(priceInput, 0L) >= 6L && TextFormatter.parseLong(priceInput, 0L) <= 10000L
            ) {
                popupWindow?.dismiss()
                if (!TextUtils.isEmpty(priceInput)) {
                    showModifyPriceReminder()
                }
            } else {
                ToastUtils.showAppToast(getString(R.string.price_limit_6_10000))
            }
        }
        configurePopupWindow(binding.titleText)
    }


    /**
     * Shows the current popupWindow at the bottom, full width and focusable so the soft keyboard
     * can open and resize the window; the background drawable together with isOutsideTouchable
     * lets a touch outside dismiss it.
     */
    private fun configurePopupWindow(view: View) {
        popupWindow?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            animationStyle = R.style.AnimBottom
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = true
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            isTouchable = true
            isFocusable = true
            showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    /**
     * 账号交易手机验证对话框
     */
    private fun showPriceEditDialog() {
        // The dialog's send callback asks for a code and its confirm callback checks phone and
        // code; their results come back through errorStatus and resultStatus.
        if (priceEditDialog == null) {
            priceEditDialog = PhoneCheckDialog(this,{
                transactionViewModel.send2Mobile()
            },{ phone,code->
                transactionViewModel.checkVerifyCode(phone,code)
            }).apply {
                // Places the dialog at the bottom, full width, with its height fitting the
                // content.
                val params = window?.attributes?.apply {
                    gravity = Gravity.BOTTOM
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    width = WindowManager.LayoutParams.MATCH_PARENT
                }
                window?.attributes = params
                window?.setBackgroundDrawable(null)
            }
        }

        // The code field is emptied on every opening so a previous code is not reused.
        priceEditDialog?.clearCodeInput()
        priceEditDialog
            ?.setTitleText(getString(R.string.edit_price))
            ?.setContentText(
                String.format(
                    "【%s】%s",
                    viewModel?.bargainDialog?.details?.gameName,
                    viewModel?.bargainDialog?.details?.childName
                )
            )
            ?.setContentColor(R.color.main_color)
            ?.show()
    }
}
