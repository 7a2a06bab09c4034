/*
 * Binds a seller's sold-trade records, choosing status text, colors and visible rows from
 * goodsStatus. For status 6 it runs a per-row countdown to automatic receipt. convert first
 * cancels any timer tied to the holder's countdown view and hides four optional rows, then the
 * status branch shows only the ones it needs. Deadlines live in an identity map keyed by the bean
 * object. Running timers live in a SparseArray keyed by the countdown view's hash code, which
 * getCountDownTimers hands to the owner for cancelling.
 */
package accounttransaction.adapter

import android.os.CountDownTimer
import android.os.SystemClock
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.config2.AppConfig
import accounttransaction.treasure.TextFormatter
import app.util.AmountFormatter
import app.util.CountDownUtils
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R
import com.chad.library.adapter.base.module.LoadMoreModule

class AlreadySoldAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.recycle_item_already_sold), LoadMoreModule {
    /**
     * Holds only the most recently started timer; the per-view entries are kept in
     * countDownTimers.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 用来保存倒计时对象的集合
     */
    private val countDownTimers:SparseArray<CountDownTimer> = SparseArray()

    /**
     * Keys compare by reference, so two beans with equal contents still get separate deadlines.
     */
    private val countdownDeadlines = java.util.IdentityHashMap<InAuditBean, Long>()


    override fun convert(holder: BaseViewHolder, bean: InAuditBean) {
        // Cancelling before anything else stops an older timer from writing into a holder that now
        // shows a different item.
        countDownTimers.get(holder.getView<AppCompatTextView>(R.id.tv_countdown).hashCode())?.cancel()
        // Everything optional is hidden first, so a recycled holder carries no rows from its
        // previous status.
        holder.setGone(R.id.linear_countdown,true)
        holder.setGone(R.id.linear_received,true)
        holder.setGone(R.id.tv_confirm_receipt,true)
        holder.setGone(R.id.tv_countdown,true)
        when (bean.goodsStatus) {
            6 -> {
                //待买家确认收货，需要用倒计时
                //判断是否仲裁中
                if (bean.arbitrateState == AppConfig.ARBITRATE_STATE_ARBITRATING){
                    holder.setText(R.id.tv_transaction_status,"仲裁中")
                }else{
                    holder.setText(R.id.tv_transaction_status,"待买家确认收货")
                }
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(context, R.color.color_FF9800))
                holder.setText(R.id.tv_confirm_receipt, TextFormatter.formatText(context.getString( R.string.confirm_receipt_time,bean.autoDeliveryHour)))
                holder.setText(R.id.tv_received_status, "预计到账:")
                holder.setText(R.id.tv_received_amount, bean.realAmountStr)
                // The deadline is recorded on the first bind of an item, so binding it again
                // after recycling resumes from the remaining time on the holder now showing it.
                if (!bean.flag) {
                    countdownDeadlines[bean] = SystemClock.elapsedRealtime() + bean.residueTime * 1000
                    bean.flag = true
                }
                val deadline = countdownDeadlines[bean]
                // The seconds left are rounded up from the stored deadline. For example, with
                // residueTime 90 and a rebind 30.4 s later, (59600 + 999) / 1000 gives 60. The
                // result is clamped to 0 once the deadline has passed. During arbitration the raw
                // residueTime is passed unchanged.
                startCountdown(
                    if (deadline == null || bean.arbitrateState == AppConfig.ARBITRATE_STATE_ARBITRATING) bean.residueTime
                    else maxOf(0L, (deadline - SystemClock.elapsedRealtime() + 999) / 1000),
                    bean.arbitrateState, holder)
                holder.setVisible(R.id.linear_received,true)
                holder.setVisible(R.id.linear_countdown,true)
                holder.setVisible(R.id.tv_confirm_receipt,true)
            }
            // Status 3 and any status other than 6 or 7 use the same completed layout.
            3 -> {
                //交易完成
                holder.setText(R.id.tv_transaction_status,"交易完成")
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(context, R.color.color_22A658))
                holder.setVisible(R.id.linear_received,true)
                holder.setText(R.id.tv_received_status, "实到账:")
                holder.setText(R.id.tv_received_amount, bean.realAmountStr)
            }
            // Status 7 reuses the countdown row and the confirm-receipt text to show handleReason,
            // while tv_countdown stays hidden.
            7->{
                //交易失败
                holder.setText(R.id.tv_transaction_status,"交易失败")
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(context, R.color.color_FF3B30))
                holder.setVisible(R.id.linear_countdown,true)
                holder.setText(R.id.tv_confirm_receipt, TextFormatter.formatText(bean.handleReason))
                holder.setVisible(R.id.tv_confirm_receipt,true)
            }
            else -> {
                //交易完成
                holder.setText(R.id.tv_transaction_status,"交易完成")
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(context, R.color.color_22A658))
                holder.setVisible(R.id.linear_received,true)
                holder.setText(R.id.tv_received_status, "实到账：")
                holder.setText(R.id.tv_received_amount, bean.realAmountStr)
            }

        }
        val sellerReadStatus =bean.sellerReadStatus
        // The red point is hidden when sellerReadStatus is 1 and shown for any other value.
        holder.setGone(R.id.tv_red_point, sellerReadStatus == 1)
        val serviceChargeStr =bean.serviceChargeStr
        holder.setText(R.id.tv_commission, "手续费:" + serviceChargeStr.toString() + "元")
        holder.setText(R.id.showtime, bean.createTime)
        holder.setText(R.id.tv_introduction, bean.tradeTitle)
        holder.setText(R.id.tv_game_name, bean.gameName)
        val price =AmountFormatter.centsToYuanTwoDecimals(bean.amount)
        holder.setText(R.id.price_number, price)
        // The layout must hold transaction_img as an ImageView, because a null from getViewOrNull
        // fails this cast.
        val transactionImg = holder.getViewOrNull<View>(R.id.transaction_img) as ImageView
        ImageLoader.displayImageUrlSized(
            context,
            bean.thumbnail,
            transactionImg,
            5,
            R.drawable.default_transaction_pic
        )
        // getItemPosition looks the bean up in data, so only the last item's divider is hidden.
        holder.setGone(R.id.line, getItemPosition(bean) == data.size - 1)
    }

    /**
     * 获取保存的倒计时集合
     */
    fun getCountDownTimers():SparseArray<CountDownTimer>{
        // Returns the live collection rather than a copy, so the caller can cancel every running
        // timer.
        return countDownTimers
    }

    /**
     * 开启倒计时，计算时分秒
     * @param millisecond 倒计时秒数
     */
    fun startCountdown(millisecond: Long, arbitrateState: Int, holder: BaseViewHolder) {
        // While arbitrating, no timer runs; the remaining time is shown once and stays frozen. For
        // example, 3725 is passed as 3,725,000 ms.
        if (arbitrateState == AppConfig.ARBITRATE_STATE_ARBITRATING) {
            holder.setText(R.id.tv_countdown,"倒计时 ${CountDownUtils.formatDuration(millisecond*1000)}")
            holder.setVisible(R.id.tv_countdown,true)
        }else{
            // Despite its name, millisecond holds seconds (convert passes residueTime or a rounded
            // seconds value), so it is scaled to milliseconds here.
            countDownTimer = CountDownUtils.createSecondCountdown(millisecond*1000,CountdownCallback(holder))
            countDownTimer?.start()
            // Timers are keyed by the hash code of the countdown view, so the owner can find them
            // and cancel them. A rebind cancels the view's running timer before the new one
            // replaces the entry.
            countDownTimers.put(holder.getView<AppCompatTextView>(R.id.tv_countdown).hashCode(),countDownTimer)
        }

    }


    /**
     * Writes straight into the holder it was created with; binding that holder again cancels its
     * timer first.
     */
    class CountdownCallback(val holder: BaseViewHolder) : CountDownUtils.CountDownListener {
        /**
         * On finish only the countdown text is hidden; the status and the other rows stay as
         * bound.
         */
        override fun onFinish2() {
            holder.setGone(R.id.tv_countdown,true)
        }

        /**
         * msg is the remaining time already formatted by CountDownUtils; the view is made visible
         * again on each tick.
         */
        override fun onTick2(msg: String?, time: Long) {
            holder.setText(R.id.tv_countdown,"倒计时 $msg")
            holder.setVisible(R.id.tv_countdown,true)
        }

    }
}
