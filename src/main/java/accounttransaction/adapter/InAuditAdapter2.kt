/*
 * Binds order rows whose status text, colors and extra views depend on goodsStatus. Status 6 rows
 * also show a per-second countdown unless arbitrateState equals AppConfig.modeS9. Each started
 * timer is stored in countdownTimers under its row's countdown view hash, and convert cancels the
 * timer held for that view before rebinding, so a recycled view is driven by at most the latest
 * timer. countdownDeadlines keeps each item's elapsed-realtime deadline from its first bind, so
 * scrolling back shows the remaining time instead of restarting from residueTime.
 */
package accounttransaction.adapter

import android.annotation.SuppressLint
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
import app.util.QqHelper
import app.util.setThrottledClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R

class InAuditAdapter2 :
    BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.recycle_item_ordinary_trumpet),
    LoadMoreModule {

    /**
     * Holds the started timers under the hash code of each row's countdown view. A row's timer is
     * cancelled whenever that row is bound again, and the owner cancels them all when its view goes.
     */
    val countdownTimers = SparseArray<CountDownTimer>()

    /**
     * Keyed by object identity, so equal but distinct beans keep separate deadlines. Elapsed
     * realtime is used so wall-clock changes do not shift a deadline.
     */
    private val countdownDeadlines = java.util.IdentityHashMap<InAuditBean, Long>()

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: InAuditBean): Unit = with(item) {
        // Runs first so the timer of whatever row this view showed before stops writing into it,
        // even when the new row has no countdown.
        countdownTimers.get(holder.getView<AppCompatTextView>(R.id.tv_countdown).hashCode())?.cancel()
        // Every optional view is hidden first, and each branch shows only what it needs, so a
        // reused view keeps nothing from its previous row.
        holder.setGone(R.id.linear_countdown, true)
        holder.setGone(R.id.tv_confirm_receipt, true)
        holder.setGone(R.id.tv_countdown, true)
        holder.setGone(R.id.tv_customer_service, true)
        when(item.goodsStatus){
            3 -> {
                holder.setText(R.id.tv_transaction_status, "交易成功")
                // 使用 ContextCompat 设置颜色
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(context,
                    R.color.color_22A658
                ))
            }
            //待收货
            6 -> {
                // When arbitrateState equals AppConfig.modeS9, the status reads as arbitration
                // instead of awaiting receipt, and the countdown below stays static.
                if (item.arbitrateState == AppConfig.modeS9) {
                    holder.setText(R.id.tv_transaction_status, "仲裁中")

                }else{
                    holder.setText(R.id.tv_transaction_status, "待确认收货")
                }
                // 使用 ContextCompat 设置颜色
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(context,
                    R.color.color_FF9800
                ))
                holder.setText(
                    R.id.tv_confirm_receipt,
                    TextFormatter.Formatter2.formatText(context.getString(R.string.confirm_receipt_time, item.autoDeliveryHour))
                )
                // 只有在第一次绑定时才尝试启动倒计时
                if (!item.flag) {
                    // The deadline is recorded on the first bind, so binding the same item again
                    // resumes from the remaining time on the holder now showing it.
                    countdownDeadlines[item] = SystemClock.elapsedRealtime() + item.residueTime * 1000
                    item.flag = true
                }
                // Remaining seconds are rounded up and clamped at 0. Example: residueTime 90 sets
                // the deadline 90000 ms ahead; a rebind 30400 ms later gives (59600 + 999) / 1000
                // = 60. Without a deadline, or under arbitration, the raw residueTime is passed.
                val deadline = countdownDeadlines[item]
                bindCountdown(
                    if (deadline == null || item.arbitrateState == AppConfig.modeS9) item.residueTime
                    else maxOf(0L, (deadline - SystemClock.elapsedRealtime() + 999) / 1000),
                    item.arbitrateState,
                    holder
                )
                // These views were set gone above, so they must be made visible again for this
                // status.
                holder.setVisible(R.id.linear_countdown, true)
                holder.setVisible(R.id.tv_confirm_receipt, true)
                holder.setVisible(R.id.tv_customer_service, true)
            }

            7 -> {
                holder.setText(R.id.tv_transaction_status, "交易失败")
                // 使用 ContextCompat 设置颜色
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(context,
                    R.color.color_FF3B30
                ))
                // A failed order reuses the receipt line to show handleReason instead of a time.
                holder.setVisible(R.id.linear_countdown, true)
                holder.setText(R.id.tv_confirm_receipt, TextFormatter.Formatter2.formatText(item.handleReason ))
                holder.setVisible(R.id.tv_confirm_receipt, true)
            }

            else -> {
                holder.setText(R.id.tv_transaction_status, "交易成功")
                // 使用 ContextCompat 设置颜色
                holder.setTextColor(R.id.tv_transaction_status, ContextCompat.getColor(context,
                    R.color.color_22A658
                ))
            }
        }
        holder.setText(R.id.showtime, createTime)
        holder.setText(R.id.tv_introduction, tradeTitle)
        holder.setText(R.id.tv_game_name, gameName)
        // The amount goes through AmountFormatter.centsToYuanWhole and gets a leading minus sign.
        holder.setText(R.id.price_number, "-${AmountFormatter.centsToYuanWhole(item.amount)}")
        ImageLoader.displayImageUrlSized(
            context, thumbnail,
            holder.getViewOrNull<View>(R.id.transaction_img) as? ImageView, 5, R.drawable.default_transaction_pic
        )
        // Hides the divider only on the last row.
        holder.setGone(R.id.line, getItemPosition(item) == data.size -1)
        // The throttled click listener is set again on every bind, replacing the one from the
        // view's previous row.
        holder.getViewOrNull<AppCompatTextView>(R.id.tv_customer_service)?.setThrottledClick(){
            QqHelper.openCustomerService(context)
        }
    }

    /**
     * Under arbitration, this shows the duration as fixed text and stores no timer, so the view
     * stays free of ticks after convert's cancellation. Otherwise it starts a second-based
     * countdown from residueTime in milliseconds.
     */
    private fun bindCountdown(
        residueTime: Long,
        arbitrateState: Int,
        holder: BaseViewHolder
    ) {
        // 仲裁中只显示时长，不启动倒计时
        if (arbitrateState == AppConfig.modeS9) {
            holder.setText(
                R.id.tv_countdown, "倒计时 ${
                    CountDownUtils.formatDuration(
                        residueTime * 1000
                    )
                }"
            )
            holder.setVisible(R.id.tv_countdown, true)
            return
        }
        val timerTag =
            CountDownUtils.createSecondCountdown(residueTime * 1000, InAuditCountdownCallback(holder))
        // createSecondCountdown may return null. In that case nothing starts, and the null is
        // stored under the view's key.
        timerTag?.start()
        // Uses the same view-hash key that convert reads, so the next bind of this holder can
        // cancel this timer.
        countdownTimers.put(holder.getView<AppCompatTextView>(R.id.tv_countdown).hashCode(), timerTag)
    }

    /**
     * Captures one holder. Binding that holder again cancels its timer first, so ticks reach only
     * the item the timer was started for.
     */
    class InAuditCountdownCallback(
        private val holder: BaseViewHolder
    ) : CountDownUtils.CountDownListener {
        /**
         * text is the formatted remainder supplied by CountDownUtils; time is not used here.
         */
        override fun onTick2(text: String?, time: Long) {
            holder.setText(R.id.tv_countdown, "倒计时 ${text}")
            holder.setVisible(R.id.tv_countdown, true)
        }

        override fun onFinish2() {
            // Only the countdown text is hidden when time runs out; the status and receipt texts
            // stay as bound.
            holder.setGone(R.id.tv_countdown, true)
        }

    }

}
