/*
 * Shows the seller's goods that are currently on sale and handles each row's actions: cancelling a
 * listing with a chosen reason, editing its price (sometimes behind a phone-code check), viewing
 * bargain offers and switching bargaining on or off. A row action stores the row index and goods
 * id in fields, opens a popup or dialog, and sends a request through InSaleViewModel. The matching
 * observer registered in onViewBound then patches that same row using the stored index. A new
 * price comes from the price popup or an accepted bargain, is held in newPrice and expectedPrice,
 * and goes through a confirmation dialog to modifyPrice.
 */
package app.insale.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding2.widget.RxTextView
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.bean.TradingRedDotBean
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.pellanix.accounttransaction.R
import com.kingja.loadsir.core.LoadSir
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import accounttransaction.adapter.OnSaleAdapter
import accounttransaction.adapter.ReasonAdapter
import accounttransaction.databinding.CancelTransactionPopBinding
import accounttransaction.databinding.EditingPricePopBinding
import accounttransaction.databinding.FragmentInSaleBinding
import accounttransaction.treasure.BargainDetailDialog
import accounttransaction.viewmodel.AtVerifyCodeViewModel
import accounttransaction.viewmodel.BargainListViewModel
import accounttransaction.viewmodel.InSaleViewModel
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import app.dialog4.BaseDialog
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.event.EditPriceEvent
import app.list.BaseListFragment
import app.ui.PhoneCheckDialog
import app.util.AmountFormatter
import app.util.AppInfo2
import app.util.PrefsStore
import app.util.PublicParams
import app.util.ToastUtils
import app.util.setThrottledClick

/**
 * desc:在售的Tab
 */
class InSaleFragment : BaseListFragment<InAuditBean, FragmentInSaleBinding>(), OnItemClickListener, OnItemChildClickListener {

    private val transactionViewModel: InSaleViewModel by viewModels()
    private val bargainViewModel: BargainListViewModel by viewModels()
    private val verifyViewModel: AtVerifyCodeViewModel by viewModels()

    override fun getViewModel(): InSaleViewModel = transactionViewModel
    override fun getRefreshLayoutId(): Int = R.id.refreshLayout
    override fun getRecyclerViewId(): Int = R.id.recyclerView
    var saleAdapter: OnSaleAdapter? = null
    /**
     * Id of the goods in the row last acted on; set in onItemChildClick and sent with cancel,
     * price and bargain requests. It stays 0 if the row has no item.
     */
    private var goodsId: Int = 0
    /**
     * Index of the row last acted on. Every result observer writes back to this index, so it must
     * still point at the same row when the response arrives.
     */
    private var selectedPosition: Int = 0
    private var popupWindow: PopupWindow? = null
    /**
     * Price as the seller typed it (whole units), or an accepted bargain formatted from cents. The
     * price result observer copies it onto the row and then clears it.
     */
    private var newPrice: String = ""
    /**
     * Price in cents sent to modifyPrice. For example, typed "50" gives 5000.
     */
    private var expectedPrice: Long = 0L
    /**
     * Fraction derived from the row's serviceChargeProportion by bindServiceChargeText; "10" gives
     * 0.1, and 0 means no fee.
     */
    private var serviceChargeRate: Double = 0.0
    private var editPriceDialog: PhoneCheckDialog? = null
    private var redDotBean: TradingRedDotBean? = null
    private var reasonAdapter: ReasonAdapter<ReportReasonEntity>? = null
    private var selectedReason: String? = null
    /**
     * Pending bargaining state from the toggle. The bargain result observer applies it to the row,
     * picks the toast from it, then resets it to 0.
     */
    private var bargainStatus: Int = 0
    private var bargainDialog: BargainDetailDialog? = null

    override fun onViewBound() {
        super.onViewBound()

        // Applies the submitted newPrice to the stored row only after the server confirms, then
        // clears it so the next edit starts empty.
        getViewModel().priceResult.observe(this, Observer {
            saleAdapter?.getItem(selectedPosition)?.let { bean ->
                bean.newPrice = newPrice
            }
            saleAdapter?.notifyItemChanged(selectedPosition)
            newPrice = ""
            ToastUtils.showAppToast(getString(R.string.modify_success))
        })
        getViewModel().bargainResult.observe(this, Observer {
            saleAdapter?.getItem(selectedPosition)?.let { bean ->
                bean.bargainStatus = bargainStatus
            }
            saleAdapter?.notifyItemChanged(selectedPosition)
            if (bargainStatus > 0) {
                ToastUtils.showAppToast("议价已开启")
            } else {
                ToastUtils.showAppToast("议价已关闭")
            }
            bargainStatus = 0
        })
        // After a listing is cancelled, the row is removed locally when others remain. With only
        // one row left, the list is reloaded instead, so the base list can show its empty state.
        getViewModel().pullOffResult.observe(this, Observer {
            val list = saleAdapter?.data
            list?.run {
                if (this.size > 1) {//大于1移除当前item
                    removeAt(selectedPosition)
                    saleAdapter?.notifyDataSetChanged()
                } else {
                    refreshData()
                }
                ToastUtils.showAppToast("取消成功")
            }

        })
        // Each non-empty reason list replaces the adapter. An empty or null list keeps any
        // previous adapter.
        getViewModel().reasons.observe(this, Observer { list ->
            if (list == null || list.isEmpty()) return@Observer

            reasonAdapter = ReasonAdapter(list, activity, R.layout.cancel_transaction_item).also { adapter ->
                adapter.setOnSelectListener(object : ReasonAdapter.OnSelectListener {
                    // Keeps a single choice: all flags are cleared, the tapped one is set, and its
                    // content becomes the reason that is sent.
                    override fun onSelect(position: Int) {
                        for (i in adapter.data.indices) {
                            adapter.data[i].isFlag = false
                        }
                        adapter.data[position].isFlag = true
                        adapter.notifyDataSetChanged()
                        selectedReason = adapter.data[position].content
                    }
                })
            }
        })

        //下面是验证
        verifyViewModel.errorStatus.observe(this, Observer { errorStatus: Int? ->
            if (errorStatus == 1) {
                editPriceDialog?.startCountdown(false, "")
            }
        })

        // Any status other than 2, including null, restarts the code countdown with true. Status 2
        // closes the verification dialog and opens the price popup for the stored row.
        verifyViewModel.resultStatus.observe(this, Observer { resultStatus: Int? ->
            if (resultStatus == null || resultStatus != 2) {
                (editPriceDialog ?: return@Observer).startCountdown(true, "")
            } else {
                editPriceDialog?.cancel()
                showPriceEditPopup(binding?.refreshLayout
                        ?: return@Observer, saleAdapter?.getItem(selectedPosition)?.serviceChargeProportion ?: "")
            }
        })
    }

    override fun initViews() {
        // The LoadSir retry reloads both the list and the cancel reasons. The reasons are also
        // fetched once here, before the base setup.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) {
            showLoading()
            refreshData()
            getViewModel().fetchReasons()
        }
        getViewModel().fetchReasons()
        super.initViews()
        // Registration lasts until onDestroy, where it is undone.
        EventBus.getDefault().register(this)
    }
    /**
     * Shared by both popups. Whichever popup was built last is the one held in popupWindow and
     * shown here.
     */
    private fun showPopupWindow(view: View) {
        popupWindow?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            animationStyle = R.style.AnimBottom
            // A background drawable together with isOutsideTouchable lets a tap outside dismiss
            // the popup. Being focusable with INPUT_METHOD_NEEDED lets the price field raise the
            // keyboard, and ADJUST_RESIZE keeps the popup above it.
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
     * 取消交易popWindow
     */
    private fun showCancelReasonPopup(groupView: View) {
        val binding = CancelTransactionPopBinding.inflateViewWithParent(LayoutInflater.from(groupView.context), null, false)
        val root = binding.root
        root.measure(0, 0)
        popupWindow = PopupWindow(root, root.measuredWidth, root.measuredHeight, false)
        val completeText = binding.completeText
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
        // Preselects the first reason on every open, so confirming right away sends
        // data[0].content. If no reasons were loaded, reasonAdapter is null and the list stays
        // empty.
        reasonAdapter?.run {
            if (data.size > 0) {
                for (reason in data) reason.isFlag = false
                data[0].isFlag = true
                selectedReason = data[0].content
            }
        }
        recyclerView.adapter = reasonAdapter
        completeText.setThrottledClick {
            // An empty reason blocks the request with a toast, and the popup stays open.
            if (TextUtils.isEmpty(selectedReason)) {
                ToastUtils.showAppToast(getString(R.string.please_select_cancel_reason))
                return@setThrottledClick
            }
            popupWindow?.dismiss()
            // Cancel request parameters: fixed platform and product ids, the install channel, the
            // goods id and the chosen reason text.
            val map: MutableMap<String, Any> = HashMap()
            map["platformId"] = 1
            map["productId"] = 4
            map["statisticsNo"] = AppInfo2.resolveChannel(context)
            map["terminal"] = "android"
            map["id"] = goodsId
            map["reason"] = selectedReason ?: ""
            getViewModel().pullOffShelves(map)
        }
        showPopupWindow(completeText)
    }

    /**
     * 编辑价格popWindow
     */
    @SuppressLint("CheckResult")
    fun showPriceEditPopup(groupView: View, chargeProportion: String) {
        val binding = EditingPricePopBinding.inflateView(LayoutInflater.from(groupView.context), null, false)
        val root = binding.root
        root.measure(0, 0)
        popupWindow = PopupWindow(root, root.measuredWidth, root.measuredHeight, false)
        val hintText = binding.hintText
        val symbolText = binding.unitText
        // This call must come before the text listener, because the listener reads the
        // serviceChargeRate it sets.
        bindServiceChargeText(chargeProportion, hintText, symbolText)
        val observable: Observable<CharSequence> = RxTextView.textChanges(binding.priceInput)
            .debounce(0, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        // Shows the price after the fee on each edit. The fee is input × rate, but never less than
        // minimumSum. Example with rate 0.1: input 100 gives a fee of 10.0. If minimumSum is 20,
        // the label shows 100 − 20 = 80; if it is 5, the label shows 90.0.
        observable.subscribe { charSequence ->
            val priceInput = charSequence.toString()
            val newPriceText = binding.priceLabel
            if (!TextUtils.isEmpty(priceInput)) {
                if (serviceChargeRate == 0.0) {
                    newPriceText.text = TextFormatter.parseIntOrDefault(priceInput,0).toString()
                } else {
                    val actualPrice = TextFormatter.parseIntOrDefault(charSequence.toString(),0) * serviceChargeRate
                    if (actualPrice < SystemUserCache.cache?.minimumSum?:0) {
                        newPriceText.text = (TextFormatter.parseIntOrDefault(charSequence.toString(),0) - (SystemUserCache.cache?.minimumSum?:0)).toString()
                    } else {
                        newPriceText.text = (TextFormatter.parseIntOrDefault(charSequence.toString(),0) - actualPrice).toString()
                    }
                }
                newPrice = priceInput
                // Whole units times 100 gives cents, the same unit the bargain path converts from.
                expectedPrice = priceInput.toLong() * 100
            } else {
                newPriceText.text = ""
            }
        }
        binding.confirmButton.setThrottledClick { popupWindow?.dismiss() }
        // This button submits. It is throttled to 1000 ms, and it accepts only 6 to 10000
        // inclusive; 5 or 10001 shows the limit toast and leaves the popup open.
        binding.cancelButton.setThrottledClick(1000) {
            if (TextFormatter.parseLongOrDefault(newPrice,0) < 6 || TextFormatter.parseLongOrDefault(newPrice,0) > 10000) {
                ToastUtils.showAppToast(getString(R.string.price_limit_6_10000))
                return@setThrottledClick
            }
            popupWindow?.dismiss()
            if (!TextUtils.isEmpty(newPrice)) {
                showPriceEditReminder()
            }
        }
        showPopupWindow(binding.titleText)
    }
    @SuppressLint(value = ["StringFormatMatches", "SetTextI18n"])
    fun bindServiceChargeText(
        chargeProportion: String,
        textView: TextView,
        tv: TextView
    ) {
        // A zero or unparsed proportion means no fee, and the rate is reset to 0.0. Otherwise "10"
        // becomes 0.1.
        if (TextFormatter.parseIntOrDefault(chargeProportion,0) != 0) {
            serviceChargeRate = (TextFormatter.parseIntOrDefault(chargeProportion,0) * 1.0 / 100)
            if (TextFormatter.parseIntOrDefault(chargeProportion,0) == 0) {
                textView.text = getString(R.string.no_service_charge)
            } else {
                textView.text = "(手续费" + chargeProportion + "%)"
            }
        } else {
            serviceChargeRate = 0.0
            textView.text = getString(R.string.no_service_charge)
        }
        // The waiting time comes from the stored modify_price_time_limit when it is set, and is 10
        // otherwise.
        if (!TextUtils.isEmpty(PrefsStore.getCommonString("modify_price_time_limit"))) {
            tv.text = getString(R.string.waiting_time, PrefsStore.getCommonString("modify_price_time_limit"))
        } else {
            tv.text = getString(R.string.waiting_time, 10)
        }
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stores the row index and goods id first, because every branch below and every later
        // result observer reads them.
        selectedPosition = position
        goodsId = this.saleAdapter?.getItem(position)?.goodsId ?: 0
        when (view.id) {
            R.id.tv_cancel_transaction -> binding?.refreshLayout?.let { showCancelReasonPopup(it) }
            R.id.tv_re_edit -> {
                // When verification is enabled, a phone-code dialog must pass before the price
                // popup opens; the resultStatus observer opens it.
                if (PrefsStore.getCommonBoolean("account_transaction_verify_enable_status")) {
                    val game = this.saleAdapter?.getItem(position)?.gameName
                    var minNumber = ""
                    showEditPriceDialog(game, minNumber)
                } else {
                    binding?.refreshLayout?.let { showPriceEditPopup(it, this.saleAdapter?.getItem(position)?.serviceChargeProportion ?: "") }
                }
            }
            R.id.tv_view_bargaining -> {//查看议价
                context?.let {
                    // The callbacks load the next page of offers; accept an offer by taking its
                    // cents as expectedPrice and its formatted value as newPrice, then asking for
                    // confirmation; and mark offers read, lowering the red-dot count by one.
                    val dialog = BargainDetailDialog(it,
                        {
                            bargainViewModel.loadMore()
                        },
                        { bean ->
                            newPrice = AmountFormatter.centsToYuanTwoDecimals(bean.expectedPrice)
                            expectedPrice = bean.expectedPrice
                            showPriceEditReminder()
                        }, { ids ->
                            redDotBean?.reduceBargainRed(1)
                            bargainViewModel.sellerReadExpectMsg(ids)
                        })
                    showLoadingDialog(getString(R.string.loading_please_wait))
                    bargainDialog = dialog
                    // The observer is added only once, so repeated taps do not stack observers.
                    // Because bargainDialog is reassigned each time, that single observer always
                    // binds pages to the newest dialog.
                    if (!bargainViewModel.bargainPages.hasObservers()) {
                        bargainViewModel.bargainPages.observe(this, Observer {
                            dismissLoadingDialog()
                            bargainDialog?.bindData(it)
                        })
                    }
                    bargainViewModel.bargainId = goodsId.toLong()
                }
            }
            R.id.tv_close_bargaining -> {//切换议价状态
                // A current status of 1 switches to 0, and any other value switches to 1. The
                // value is kept in bargainStatus until the result arrives.
                bargainStatus = if (this.saleAdapter?.getItem(position)?.bargainStatus == 1) 0 else 1
                val map = PublicParams.buildParams(context)
                map["id"] = goodsId
                map["bargainStatus"] = bargainStatus
                getViewModel().modifyBargain(map)
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<InAuditBean, BaseViewHolder>? {
        saleAdapter = OnSaleAdapter()
        saleAdapter?.run {
            // Taps on these four child views go to onItemChildClick; a tap anywhere else on a row
            // goes to onItemClick.
            addChildClickViewIds(R.id.tv_cancel_transaction, R.id.tv_re_edit, R.id.tv_view_bargaining, R.id.tv_close_bargaining)
            setOnItemClickListener(this@InSaleFragment)
            setOnItemChildClickListener(this@InSaleFragment)
        }
        return saleAdapter
    }
    /**
     * 修改游戏价格，提醒窗
     */
    private fun showPriceEditReminder() {

        // The time limit in the message falls back to "10", as in bindServiceChargeText.
        var content = ""
        if (!TextUtils.isEmpty(PrefsStore.getCommonString("modify_price_time_limit"))) {
            content = getString(R.string.price_edit_reminder, PrefsStore.getCommonString("modify_price_time_limit"), newPrice)
        } else {
            content = getString(R.string.price_edit_reminder, "10", newPrice)
        }
        activity?.let {
            DialogHelper.createTwoTextDialog(it, getString(R.string.sale_price_edit_reminder), content, getString(R.string.cancel), getString(R.string.confirm),
                object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        // 3 为确认按钮
                        if (which == 3) {
                            // Only the confirm branch sends anything. The stored goods id and
                            // cents value are sent, with expectedPrice under both price keys.
                            val map: MutableMap<String, Any?> = LinkedHashMap()
                            map["id"] = goodsId
                            map["expectedPrice"] = expectedPrice
                            map["newPrice"] = expectedPrice
                            getViewModel().modifyPrice(map)
                        }
                    }
                }).show()
        }
    }
    private fun showEditPriceDialog(gameName: String?, gameMinNumber: String?) {
        // The dialog is built once and reused. Its window is pinned to the bottom at full width,
        // and the code input is cleared on every show.
        if (editPriceDialog == null) {
            editPriceDialog = PhoneCheckDialog(context,
                { verifyViewModel.send2Mobile() },
                { phone: String, code: String -> verifyViewModel.checkVerifyCode(phone, code) })
            val layoutParams = editPriceDialog?.window?.attributes
            layoutParams?.gravity = Gravity.BOTTOM
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            editPriceDialog?.window?.attributes = layoutParams
            editPriceDialog?.window?.setBackgroundDrawable(null)
        }
        editPriceDialog?.clearCodeInput()
        // The content is the game name in brackets followed by gameMinNumber, which the only
        // caller passes as an empty string.
        editPriceDialog?.setTitleText(getString(R.string.edit_price))?.setContentText(String.format("【%s】%s", gameName, gameMinNumber))?.setContentColor(R.color.main_color)?.show()
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.saleAdapter?.getItem(position)?.let {
            // Opens the details screen for this goods id. reductionUserNum is -1 when the count is
            // zero or less.
            startActivity(Intent(activity, TransactionDetailsActivity::class.java)
                .putExtra("status", "2")
                .putExtra("id", it.goodsId.toString())
                .putExtra("transactionIn", true)
                .putExtra("reductionUserNum", if (it.priceReductionUserNum > 0) it.priceReductionUserNum else -1))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Sticky, so the most recent red-dot event arrives even if it was posted before registration.
     * The bargain dialog uses it to lower the count.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTransactionRedPoint(event: TradingRedDotBean) {
        redDotBean = event
    }

    /**
     * 编辑价格后刷新
     */
    @Subscribe
    fun updateData(editPriceBus: EditPriceEvent?) {
        // Any EditPriceEvent reloads the list, whatever its contents, including null.
        getViewModel().refresh()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_in_sale
    }
}
