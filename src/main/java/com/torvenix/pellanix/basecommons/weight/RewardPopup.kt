/*
 * Shows a bottom sheet that collects a reward amount and a message and hands them to the
 * rewardHttp callback. onCreate looks up the layout's views and then wires them in setupViews, so
 * the hints, the level notice and the button handlers exist only after creation. The confirm
 * handler checks the amount against the range 1 to maxAmount. When the check fails it shows a
 * toast and does not call back. Cancel only dismisses.
 */
package com.torvenix.pellanix.basecommons.weight

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import app.util.KvStore
import app.util.ToastUtils
import app.util.setThrottledClick

import com.torvenix.pellanix.basecommons.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class RewardPopup(
    context: Context,
    private val type: Int,
    private val nickName: String = "",
    private val maxAmount: Int,
    private val rewardHttp: (amount: String, comment: String) -> Unit
) :
    BottomPopupView(context) {


    /**
     * Instance values compared against type; any other type leaves the message hint as the layout
     * sets it.
     */
    val TYPE_UP = 1
    val TYPE_POST = 2
    val TYPE_REPLY = 3
    private var cancelView: AppCompatTextView? = null
    private var confirmView: AppCompatTextView? = null
    private var numberInput: AppCompatEditText? = null
    private var textInput: AppCompatEditText? = null
    private var hintView: AppCompatTextView? = null


    override fun getImplLayoutId(): Int {
        return R.layout.popup_reward_input_number
    }


    override fun onCreate() {
        cancelView = findViewById(R.id.cancel)
        confirmView = findViewById(R.id.confirm)
        numberInput = findViewById(R.id.input_number)
        textInput = findViewById(R.id.input_text)
        hintView = findViewById(R.id.hint_three)

        setupViews()
    }

    private fun setupViews() {
        // For maxAmount 50 the hint reads 1-50.
        numberInput?.hint = "1-$maxAmount"
        // 根据类型设置输入框提示
        when (type) {
            TYPE_UP -> textInput?.hint = "给UP主的打赏留言（最多15字）"
            TYPE_POST -> textInput?.hint = "给帖子的打赏留言（最多15字）"
            TYPE_REPLY -> textInput?.hint = "给评论的打赏留言（最多15字）"
        }
        // 检查等级限制
        val level = KvStore.getString("growthLevel")
        // The level notice appears only when a non-empty growthLevel string is stored; otherwise
        // hintView keeps its layout visibility.
        if (!TextUtils.isEmpty(level)) {
            hintView?.text = "*用户等级需≥LV${level}才可打赏 "
            hintView?.visibility = View.VISIBLE
        }

        // 取消按钮点击事件
        cancelView?.setThrottledClick {
            // Closes the popup without invoking rewardHttp.
            dismiss()
        }

        // 确认按钮点击事件
        confirmView?.setThrottledClick {
            // The raw text, not the parsed number, is what rewardHttp later receives.
            val amount = numberInput?.text.toString()

            // 检查输入金额
            try {
                // Only a parsable integer from 1 to maxAmount passes; anything else is
                // rejected before rewardHttp is called.
                val value = amount.toInt()
                // With maxAmount 50, the input 0 or -3 stops here and 51 stops at the next check.
                // The input 20 passes. Text such as abc makes toInt throw and ends in the catch.
                if (value <= 0) {
                    ToastUtils.showAppToast("打赏金额不能少于0")
                    return@setThrottledClick
                }
                if (value > maxAmount) {
                    ToastUtils.showAppToast("打赏金额不能超过$maxAmount")
                    return@setThrottledClick
                }
            } catch (e: Exception) {
                // 非数字输入
                ToastUtils.showAppToast("请输入有效的打赏金额")
                return@setThrottledClick
            }

            // The message is passed on without any further check in this code.
            val comment = textInput?.text.toString()
            // maxAmount is shown in the hint and checked above.
            rewardHttp(amount, comment)
        }
    }

}
