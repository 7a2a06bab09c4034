/*
 * Holds the display state for a detail header built from one TakeTreasureBean. bind turns the bean
 * into period, verification, purchase and bubble texts, then either formats a fixed end-time text
 * or starts a per-second countdown. Only endedTimeText is a bindable property, and each countdown
 * tick refreshes it on its own; everything else reaches the layout through the notifyChange at the
 * end of bind. This object owns the running timer, which is cancelled by the next bind or by
 * cancelCountDown.
 */
package app.goodsdetail

import android.os.CountDownTimer
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.base.BaseApplication
import com.torvenix.pellanix.BR
import app.dialog4.DialogHelper
import app.util.CountDownUtils
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import com.torvenix.pellanix.accounttransaction.R

class HeaderViewModel() : BaseObservable() {

    private val application = BaseApplication.baseApplication

    var ended = false
    var periodText = ""
    var buyVisibility = ""
    var verifyVisibility = 0
    var buyVisibility2 = 0
    /**
     * Held so that bind and cancelCountDown can stop a running countdown; it is null until the
     * first countdown starts.
     */
    private var countDownTimer: CountDownTimer? = null

    @Bindable
    var endedTimeText = ""

    /**
     * Message for the rule dialog; it stays empty until bind runs, so showRuleDialog called before
     * binding shows an empty message.
     */
    private var bubbleText = ""

    constructor(mTake: TakeTreasureBean) : this() {
        bind(mTake)
    }

    /**
     * Chooses the template by treasure status: 0 uses the processing text and any other value uses
     * the closed text, both filled with level and limit number.
     */
    private fun buildBubbleText(bean: TakeTreasureBean): String {
        var text = ""
        if (bean.getTreasureStatus() == 0) {
            text = application.getString(
                R.string.str_buy_treasure_bubble_processing_info,
                bean.getLevel(), bean.getLimitNum()
            )
        } else {
            text = application.getString(
                R.string.str_buy_treasure_bubble_close_info,
                bean.getLevel(), bean.getLimitNum()
            )
        }

        return text
    }

    fun showRuleDialog(view: View) {
        DialogHelper.createInfoDialog(view.context, "", bubbleText, null).show()
    }

    fun bind(bean: TakeTreasureBean) {
        // Cancelling first keeps a re-bind from leaving an older timer alive that would keep
        // overwriting endedTimeText with the old bean's time.
        countDownTimer?.cancel()
        //是否需要实名认证
        verifyVisibility = if (bean.getVerifyType() == 1) View.VISIBLE else View.GONE
        ended = bean.getEndStatus() == 1
        periodText =
            application.getString(R.string.str_period_num_suffix, bean.getTermNo())

        // Purchase texts are set before the end-time branch, and the single notifyChange below
        // publishes them together with everything else.
        updateBuyInfo(bean)
        // With ended false the end time is shown as fixed text; with ended true a countdown starts
        // from bean.getCountdown() instead.
        if (!ended) {
            endedTimeText =
                application.getString(R.string.str_ended_time_suffix, bean.getEndTime())
        } else {
            startCountDown(bean)
        }
        bubbleText = buildBubbleText(bean)
        // Refreshes all bindings at once, because only endedTimeText has its own property id.
        notifyChange()
    }

    fun cancelCountDown() {
        // Stops the timer without clearing the reference; otherwise the timer keeps updating this
        // object until the next bind.
        countDownTimer?.cancel()
    }
    //结束时间
    private fun startCountDown(bean: TakeTreasureBean) {
        countDownTimer = CountDownUtils.createSecondCountdown(
            bean.getCountdown(),
            object : CountDownUtils.CountDownListener {
                override fun onFinish2() {
                    // On finish the bean is rewritten to type 102, treasure status 1, end status 0
                    // and countdown 0, but ended, the texts and bubbleText are not recomputed;
                    // they follow the new values only when bind is called again with this bean.
                    bean.setType(102)
                    bean.setTreasureStatus(1)
                    bean.setEndStatus(0)
                    bean.setCountdown(0)
                    notifyChange()
                }

                override fun onTick2(time: String?, mSecondTime: Long) {
                    endedTimeText =
                        application.getString(R.string.str_end_time_suffix, time)
                    // Notifies only this property, so each tick refreshes one text instead of the
                    // whole layout.
                    notifyPropertyChanged(BR.endedTimeText)
                    // Writing the remaining seconds back into the bean lets a later bind with the
                    // same bean restart the countdown from where it stopped.
                    bean.setCountdown(mSecondTime)
                }
            })
        countDownTimer?.start()
    }

    private fun updateBuyInfo(bean: TakeTreasureBean) {
        // Bought, or any non-zero level: show the info line with level, bought count and limit.
        if (bean.getBuyStatus() == 1 || bean.getLevel() != 0) {
            buyVisibility2 = View.VISIBLE
            buyVisibility = application.getString(
                R.string.str_buy_treasure_info,
                bean.getLevel(), bean.getBuyTreasureNum(), bean.getLimitNum()
            )

        } else {
            buyVisibility2 = View.GONE
            // Reached only with level 0 and not bought. Verification type 1 with processing term 0
            // gives a fixed literal and keeps the line hidden; processing term 0 otherwise shows
            // the info line; any other term shows the not-joined text, still hidden.
            if (bean.getVerifyType() == 1 && bean.getProcessingTerm() == 0) {
                buyVisibility = "\u5347\u7ea7V1\u53c2\u4e0e\u593a\u5b9d"
            } else if (bean.getProcessingTerm() == 0) {
                buyVisibility2 = View.VISIBLE
                buyVisibility = application.getString(
                    R.string.str_buy_treasure_info,
                    bean.getLevel(), bean.getBuyTreasureNum(), bean.getLimitNum()
                )
            } else {
                buyVisibility =
                    application.getString(R.string.str_treasure_the_period_not_join)
            }


        }
    }
}
