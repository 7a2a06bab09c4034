/*
 * Lets the user pick how many treasure codes to buy and shows the total cost. bindBean loads the
 * remaining stock, the cap, the unit price and the balance. The add and reduce buttons and typing
 * in the field all end in updateCount, which rewrites the field, recomputes total and enables the
 * buy button only when the balance covers it. submit passes the number in the field to BuyCallback
 * and closes the dialog.
 */
package accounttransaction.treasure

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.torvenix.accounttransaction.bean.TreasureBuyBean
import com.torvenix.pellanix.accounttransaction.R
import com.lxj.xpopup.util.KeyboardUtils
import app.dialog4.BaseDialog
import accounttransaction.treasure.TextFormatter
import app.util.ImageLoader
import app.util.ToastUtils
import app.util2.objectToInt
import app.util2.stringToInt

class TreasureBuyDialog(context: Context,
                        private val listener: BuyCallback?) : BaseDialog(context), View.OnClickListener, TextWatcher {
    private var title: TextView? = null
    private var priceDesc: TextView? = null
    private var remainingAmount: TextView? = null
    private var buyNumDesc: TextView? = null
    private var addButton: TextView? = null
    private var reduceButton: TextView? = null
    private var sumText: TextView? = null
    private var buyButton: Button? = null
    private var userBalanceText: TextView? = null
    private var buyNumEdit: EditText? = null
    private var goodsImage: ImageView? = null
    private var joinInfo: TextView? = null

    // 已选择的数量
    private var currentNum = 0

    // 可最多购买的数量
    private var limitNum = 99

    // 剩余多少个
    private var remainNum = 1

    // 用户剩余多少八门豆
    private var balance = 0

    // 单价
    private var unitPrice = 0

    // 总计
    private var total = 0

    private var closeButton: ImageView? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_buy_treasure_code)
    }

    override fun initView() {
        closeButton = findViewById(R.id.btn_close)
        title = findViewById(R.id.tv_title)
        priceDesc = findViewById(R.id.tv_price_desc)
        remainingAmount = findViewById(R.id.tv_code_remaining_amount)
        buyNumDesc = findViewById(R.id.tv_buy_num_desc)
        addButton = findViewById(R.id.tv_btn_add)
        reduceButton = findViewById(R.id.tv_btn_reduce)
        sumText = findViewById(R.id.tv_sum)
        userBalanceText = findViewById(R.id.tv_user_remaining_bamendou)
        buyNumEdit = findViewById(R.id.edt_buy_num)
        goodsImage = findViewById(R.id.img_goods)
        joinInfo = findViewById(R.id.tv_join_info)
        // 总计
        sumText?.text = total.toString()
        buyButton = findViewById(R.id.btn_buy)

    }

    override fun initData() {
    }

    override fun initListener() {
        closeButton?.setOnClickListener(this)
        addButton?.setOnClickListener(this)
        reduceButton?.setOnClickListener(this)
        buyNumEdit?.addTextChangedListener(this)
        buyButton?.setOnClickListener(this)
        // When the quantity field loses focus, the soft keyboard is hidden.
        buyNumEdit?.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean -> hideKeyboardOnFocusLost(v, hasFocus) }
    }

    private fun hideKeyboardOnFocusLost(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            KeyboardUtils.hideSoftInput(v)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // 只有当输入的数量为0时，把数量设为1。
        if (s.toString().stringToInt(0) == 0) {
            // A value that reads as 0 is replaced with "1" here; this setText runs the watcher
            // again.
            buyNumEdit?.setText("1")
        }
    }

    override fun afterTextChanged(s: Editable) {
        // The watcher is detached so that s.clear/append and updateCount's setText do not call
        // afterTextChanged again while it is still running.
        buyNumEdit?.removeTextChangedListener(this)
        var num = s.toString().stringToInt(-1)
        // The cap is the smaller of limitNum and remainNum: with limit 5 and remain 3, typing 8
        // becomes "3" and a toast is shown.
        var maxNum = limitNum
        if (maxNum > remainNum) {
            maxNum = remainNum
        }
        if (num > maxNum) {
            s.clear()
            s.append(maxNum.toString())
            ToastUtils.showContextToast(context, String.format("当前最多可购买%s个夺宝码", maxNum))
        }
        // 如果用户犯贱删掉所有的数量，输入框变为空时，补上1
        if (num == -1) {
            s.append("1")
        }
        // The value is read again through buyNum, so that any clamping or appended "1" above is
        // used.
        num = this.buyNum
        updateCount(num)
        buyNumEdit?.addTextChangedListener(this)
        buyNumEdit?.let {
            // The cursor is moved to the end, since setText puts it back at the start.
            it.setSelection(it.text?.length ?: 0)
        }
    }

    // 已选择的购买数量
    val buyNum: Int
        get() = if (buyNumEdit == null || TextUtils.isEmpty(buyNumEdit!!.text)) {
            // A null view, empty text or text that cannot be read as a number all count as 1.
            1
        } else buyNumEdit!!.text.toString().stringToInt(1)

    fun increase() {
        currentNum = this.buyNum
        // 是否超过了剩余数量
        if (currentNum >= remainNum) {
            ToastUtils.showContextToast(context, String.format("当前仅可购买%s个夺宝码", remainNum))
            return
        }
        // 是否超过了此时可购买数量
        if (currentNum >= limitNum) {
            ToastUtils.showContextToast(context, String.format("当前仅可购买%s个夺宝码", limitNum))
            return
        }

        // 更新购买数量
        currentNum++
        updateCount(currentNum)
    }

    fun submit() {
        // The field is read directly; a non-positive value skips the callback, but the dialog
        // still closes.
        val buyNum: Int = buyNumEdit?.text.objectToInt()
        if (listener != null && buyNum > 0) {
            listener.onBuyNumChosen(buyNum)
        }
        dismiss()
    }

    override fun dismiss() {
        // Focus is cleared first, so the focus listener hides the keyboard while the window is
        // still attached.
        buyNumEdit?.clearFocus()
        super.dismiss()
    }

    fun decrease() {
        currentNum = this.buyNum
        // The count never goes below 1 through the reduce button.
        if (currentNum <= 1) {
            return
        }
        currentNum--
        updateCount(currentNum)
    }

    fun updateCount(num: Int) {
        buyNumEdit?.setText(num.toString())
        // For example, price 10 and 3 codes give 30; with a balance of 25 the button is disabled.
        // A zero balance disables it even when the total is 0.
        total = unitPrice * num
        sumText?.text = total.toString()
        if (balance < total || balance == 0) {
            buyButton?.text = "八门豆不足"
            buyButton?.isEnabled = false
        } else {
            buyButton?.text = "立即购买"
            buyButton?.isEnabled = true
        }
    }

    fun bindBean(bean: TreasureBuyBean) {
        // 剩余数量
        remainNum = bean.remainNum
        val imgUrl = bean.thumbnail
        ImageLoader.displayImageCenterCrop(mContext, imgUrl, goodsImage)
        priceDesc?.text = mContext.resources.getString(R.string.str_bamendou_treasure_code_ratio, bean.priceStr)
        remainingAmount?.text = mContext.resources.getString(R.string.str_treasure_code_remaining_number, bean.remainNum)
        val str = mContext.resources.getString(R.string.str_buy_treasure_info, bean.vipLevel, bean.limitNum - bean.buyNum, bean.limitNum)
        joinInfo?.text = TextFormatter.formatter.format(str)
        userBalanceText?.text = mContext.resources.getString(R.string.str_bamendou_remaining_number, bean.bmdAmount)
        limitNum = bean.buyNum
        unitPrice = bean.priceStr
        val num = buyNumEdit?.text.objectToInt()
        // The balance must be set before updateCount so that the buy button state uses the new
        // balance.
        balance = bean.bmdAmount
        updateCount(num)
    }

    interface BuyCallback {
        // 确定购买，传递购买的数量
        fun onBuyNumChosen(buyNum: Int)
    }

    override fun onClick(v: View) {
        // Each button's click is routed here by view id; ids that do not match are ignored.
        if (v.id == R.id.tv_btn_add) {
            increase()
        } else if (v.id == R.id.tv_btn_reduce) {
            decrease()
        } else if (v.id == R.id.btn_close) {
            dismiss()
        } else if (v.id == R.id.btn_buy) {
            submit()
        }
    }

}
