/*
 * Shows a dialog that lays out a lucky-number calculation: two input numbers, their quotient and
 * remainder, and a final number built from the remainder and a trailing-zero count. The layout is
 * set at construction, initView looks up the text views, and initListener makes the close button
 * dismiss the dialog. initView must have run before showLuckyNumber is called, because until then
 * every view field is null and the null-safe setters change nothing.
 */
package accounttransaction.treasure

import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.torvenix.pellanix.accounttransaction.R
import app.dialog4.BaseDialog

/**
 * 幸运数字计算公式弹窗：展示 numA / numB / 余数 以及幸运数结果
 */
class LuckyNumberFormulaDialog(context: Context) : BaseDialog(context) {

    private var closeButton: ImageView? = null
    private var numAText: TextView? = null
    private var numBText: TextView? = null
    private var remainderText: TextView? = null
    private var luckNumberTitleText: TextView? = null
    private var luckNumberResultText: TextView? = null

    /**
     * Android accepts requestWindowFeature only before content is set, so the no-title request has
     * to come before setContentView.
     */
    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_lucky_number_calculation_formula)
    }

    override fun initView() {
        closeButton = findViewById(R.id.btn_close)
        numAText = findViewById(R.id.tvNumA)
        numBText = findViewById(R.id.tvNumB)
        remainderText = findViewById(R.id.tvRemainder)
        luckNumberTitleText = findViewById(R.id.tv_luck_number_title)
        luckNumberResultText = findViewById(R.id.tv_luck_number_result)
    }

    override fun initData() {
    }

    override fun initListener() {
        closeButton?.setOnClickListener { dismiss() }
    }

    /**
     * 填充幸运数相关文案（numA、numB、余数以及最终结果文案），任一参数为 0 时不处理
     */
    fun showLuckyNumber(numA: Long, numB: Long, trailingZeros: Long) {
        // A zero numB would make numA / numB throw an ArithmeticException, so a zero in any of the
        // three arguments returns early and leaves the dialog text as it was.
        if (numA == 0L || numB == 0L || trailingZeros == 0L) return
        numAText?.text = context.getString(R.string.str_treasure_num_a_when_open, numA)
        numBText?.text = context.getString(R.string.str_treasure_num_b_when_open, numB)
        // The format arguments are numA, numB, the quotient and the remainder, so numA = 17 and
        // numB = 5 give 3 and 2.
        remainderText?.text = context.getString(
            R.string.str_treasure_num_remain_when_open,
            numA,
            numB,
            numA / numB,
            numA % numB,
        )
        remainderText?.text = context.getString(
            R.string.str_treasure_num_remain_when_open,
            numA,
            numB,
            numA / numB,
            numA % numB,
        )
        // These two views are made visible only on this path, so a call stopped by the zero guard
        // leaves them as the layout defines them.
        luckNumberTitleText?.visibility = View.VISIBLE
        luckNumberResultText?.visibility = View.VISIBLE
        val remainder = numA % numB
        // With a remainder of 2 and trailingZeros of 3, this gives 1000 * 3 + 2 = 3002; the
        // remainder takes the sign of numA.
        val finalNumber = 1000 * trailingZeros + remainder
        luckNumberResultText?.text = context.getString(
            R.string.str_treasure_luck_number_result,
            remainder,
            trailingZeros,
            finalNumber,
        )
    }
}
