/*
 * Builds a reward dialog whose text rows are filled by chained setters, each of which makes its
 * row visible and returns the same dialog. Construction throws IllegalArgumentException when the
 * context is null; after that, the binding is set as content and two throttled clicks are wired,
 * one that dismisses and one that hands the dialog to the listener. Callers chain the setters
 * after create and before showing, and rows no setter touches keep their layout visibility.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.dialog4.BaseDialog
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo
import app.databinding4.DialogSignSuccessfullyPopBinding
import app.util.setThrottledClick

/**
 * 广告奖励视频弹窗
 */
class RewardVideoDialog(context: Context?) : BaseDialog(requireNotNull(context)) {
    private val binding = DialogSignSuccessfullyPopBinding.inflateFrom(LayoutInflater.from(context))
    /**
     * Null until setListener is called, so a click before that does nothing.
     */
    private var listener: ((DialogInterface) -> Unit)? = null
    
    init {
        setContentView(binding.root)
        binding.secondRelativeLayout.setThrottledClick(1000) {
            dismiss()
        }
        binding.sixthTextView.setThrottledClick(1000) {
            // Passes the dialog itself as the DialogInterface and does not dismiss, so closing is
            // left to the listener.
            listener?.invoke(this)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindRewardVideo(video: TaskRefIncentiveVideo?): RewardVideoDialog {
        // A null video hides the action row; any non-null one shows it even when the rule is
        // neither add nor multiply, and in that case its text is left unchanged.
        if (video != null) {
            when {
                TextUtils.equals("add", video.videoRewardRule) -> {
                    // The add rule converts the base number with toInt before showing it, while
                    // the multiply rule below appends it as is.
                    val text = "额外+" + video.ruleCardinalNumber.toInt() + "八门豆"
                    binding.sixthTextView.text = text
                }
                TextUtils.equals("multiply", video.videoRewardRule) -> {
                    val text = "×" + video.ruleCardinalNumber + "倍领取八门豆"
                    binding.sixthTextView.text = text
                }
            }
            binding.sixthTextView.visibility = View.VISIBLE
        } else {
            binding.sixthTextView.visibility = View.GONE
        }
        return this
    }

    fun setListener(listener: (DialogInterface) -> Unit): RewardVideoDialog {
        this.listener = listener
        return this
    }

    fun setAvailableBeans(beans: String?): RewardVideoDialog {
        binding.secondTextView.visibility = View.VISIBLE
        // The available_beans resource is used as a format string, with beans as its argument.
        val format = context.resources.getString(R.string.available_beans)
        val text = String.format(format, beans)
        binding.secondTextView.text = text
        return this
    }

    @SuppressLint("SetTextI18n")
    fun setMonthlyCardStatus(bonus: Int, status: Int): RewardVideoDialog {
        // Status 2 and a zero bonus both show the completed text; any other status with a non-zero
        // bonus shows the amount claimable tomorrow, e.g. bonus 3 gives 明日周卡月卡可领取3币卡.
        if (status == 2) {
            binding.thirdTextView.visibility = View.VISIBLE
            binding.thirdTextView.text = context.getString(R.string.weekly_monthly_card_completed)
        } else {
            if (bonus == 0) {
                binding.thirdTextView.visibility = View.VISIBLE
                binding.thirdTextView.text = context.getString(R.string.weekly_monthly_card_completed)
            } else {
                binding.thirdTextView.visibility = View.VISIBLE
                binding.thirdTextView.text = "明日周卡月卡可领取${bonus}币卡"
            }
        }
        return this
    }

    fun setSubtitle(subtitle: String?): RewardVideoDialog {
        // A null subtitle still makes the row visible, with empty text.
        binding.fourthTextView.visibility = View.VISIBLE
        binding.fourthTextView.text = subtitle
        return this
    }

    @SuppressLint("SetTextI18n")
    fun setCoinCardBonus(bonus: Int): RewardVideoDialog {
        binding.fifthTextView.visibility = View.VISIBLE
        // E.g. bonus 5 shows +5币卡.
        binding.fifthTextView.text = "+${bonus}币卡"
        return this
    }

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}

    companion object {
        /**
         * Forwards a possibly null context; the constructor's requireNotNull is what rejects null.
         */
        fun create(context: Context?) = RewardVideoDialog(context)
    }
}
