/*
 * Shows a sign-in result dialog whose layout binding is inflated when the dialog is built, with
 * clicks wired in init. Callers get an instance from create, chain the bind methods, and each
 * returns the same dialog. The bind methods fill texts and mostly switch views to VISIBLE, so any
 * view no call touches keeps the state the layout gives it. The binding and the single
 * dismissListener slot are the only state the methods share. The confirm button and middleLayout
 * call that listener before dismissing, while dividerView dismisses without calling it.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.AppConfig
import app.dialog4.BaseDialog
import app.databinding4.UserSignSuccessDialogBinding
import app.goodsdetail.SpannedFormatter
import accounttransaction.treasure.TextFormatter
import app.util.DensityUtils
import app.util.setThrottledClick
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo
import com.torvenix.pellanix.welfarecenter.bean.DateNodeListInfo
import com.torvenix.pellanix.welfarecenter.bean.UserCardInfo

class UserSignDialog(context: Context?) : BaseDialog(requireNotNull(context)) {

    /**
     * setDismissListener and setOnCloseListener both write this slot, so whichever is called last
     * wins. It stays null until one of them is called, and then clicks just dismiss.
     */
    private var dismissListener: ((DialogInterface) -> Unit)? = null
    /**
     * Inflated with an inflater from the constructor context and kept public, so callers can reach
     * the views directly.
     */
    val binding = UserSignSuccessDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // Closing through the divider skips dismissListener.
        binding.dividerView.setThrottledClick {
            dismiss()
        }
        // Passes 1000 as the throttle interval, then runs the listener before dismiss.
        binding.btnConfirm.setThrottledClick(1000) {
            dismissListener?.invoke(this@UserSignDialog)
            dismiss()
        }

        binding.middleLayout.setThrottledClick(1000) {
            dismissListener?.invoke(this@UserSignDialog)
            dismiss()
        }
    }

    companion object {
        /**
         * A null context fails at requireNotNull in the constructor with IllegalArgumentException.
         */
        fun create(context: Context?): UserSignDialog {
            return UserSignDialog(context)
        }

        /**
         * bindSignState switches on these three values. Any other state changes nothing.
         */
        const val TODAY = 0
        const val TOMORROW = 1
        const val DAY_AFTER_TOMORROW = 2

        //签到成功
        const val REWARD_SINGLE = 1
        const val REWARD_DOUBLE = 2
        const val DAY_THREE = 3
        const val DAY_FOUR = 4
    }

    /**
     * Same field as setOnCloseListener, so the two calls are interchangeable.
     */
    fun setDismissListener(listener: (DialogInterface) -> Unit): UserSignDialog {
        dismissListener = listener
        return this
    }

    fun setOnCloseListener(listener: (DialogInterface) -> Unit): UserSignDialog {
        dismissListener = listener
        return this
    }

    // 豆子点数列表
    @SuppressLint("SetTextI18n")
    fun bindPointList(list: MutableList<DateNodeListInfo>?): UserSignDialog {
        // Entries are placed by position: the index matching each AppConfig constant picks one of
        // five text views. Entries past the last matched index are ignored. A null or shorter list
        // leaves the rest of the views untouched.
        list?.forEachIndexed { index, item ->
            when (index) {
                AppConfig.ZERO -> binding.goldTv.text = "+${item.point}" //待签到点数
                AppConfig.ONE -> binding.rewardText.text = "+${item.point}" //待签到点数
                AppConfig.TWO -> binding.hintText.text = "+${item.point}" //待签到点数
                AppConfig.THREE -> binding.doubleTv.text = "+${item.point}" //已经连签到的点数
                AppConfig.FOURTH_VALUE -> binding.descTv.text = "+${item.point}" //大奖待签到的点数
            }
        }
        return this
    }

    // 签到成功的页面
    @SuppressLint("SetTextI18n")
    fun bindTitle(title: String?, status: Int, reward: Int): UserSignDialog {
        binding.titleText.text = title
        // The subtitle appears only when both checks pass. For example, status 5 with reward equal
        // to AppConfig.TWO shows "+5". Any other pair leaves subTitleText as the layout sets it.
        if (status > AppConfig.ZERO) {
            if (reward == AppConfig.TWO) {
                binding.subTitleText.text = "+$status"
                binding.subTitleText.visibility = View.VISIBLE
            }
        }
        return this
    }

    // 签到成功的页面
    fun bindSubtitle(message: String?): UserSignDialog {
        binding.tipText.text = message
        return this
    }

    // 尾部状态:签到成功
    fun bindSignState(state: Int, title: String, reward: Int): UserSignDialog {
        // Each branch formats title into a sign-in string and then reveals its own set of views.
        when (state) {
            TODAY -> {
                // 领到spanned
                binding.signDayText.text = SpannedFormatter.formatSpanned(
                    arrayOf(title), 1,
                    getContext().resources.getString(R.string.sign_in_today), title, TextFormatter
                )
                // When reward is not AppConfig.TWO, fresh LayoutParams replace the layout's
                // constraints. signDayText moves 40dp below the top of spaceView, and avatarImg
                // moves 28dp below signDayText, both centered in signTopContent.
                if (reward != AppConfig.TWO) {
                    val layoutName = ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutName.startToStart = binding.signTopContent.id
                    layoutName.endToEnd = binding.signTopContent.id
                    layoutName.topToTop = binding.spaceView.id
                    layoutName.topMargin = DensityUtils.dipToPx(getContext(), 40f)
                    binding.signDayText.layoutParams = layoutName

                    val layoutTitle = ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutTitle.startToStart = binding.signTopContent.id
                    layoutTitle.endToEnd = binding.signTopContent.id
                    layoutTitle.topToBottom = binding.signDayText.id
                    layoutTitle.topMargin = DensityUtils.dipToPx(getContext(), 28f)
                    binding.avatarImg.layoutParams = layoutTitle
                }
                binding.avatarImg.visibility = View.VISIBLE
                binding.content.visibility = View.VISIBLE
                binding.btnConfirm.visibility = View.VISIBLE
            }

            TOMORROW -> {
                // 明天签到领spanned
                binding.signDayText.text = SpannedFormatter.formatSpanned(
                    arrayOf(title), 1,
                    getContext().resources.getString(R.string.sign_in_tomorrow), title, TextFormatter
                )
                // TOMORROW reveals middleLayout, whose click calls the listener.
                // DAY_AFTER_TOMORROW shows the same text but reveals btnShare instead.
                binding.bottomLayout.visibility = View.VISIBLE
                binding.footerText.visibility = View.VISIBLE
                binding.middleLayout.visibility = View.VISIBLE
            }

            DAY_AFTER_TOMORROW -> {
                // 明天签到领spanned
                binding.signDayText.text = SpannedFormatter.formatSpanned(
                    arrayOf(title), 1,
                    getContext().resources.getString(R.string.sign_in_tomorrow), title, TextFormatter
                )
                binding.bottomLayout.visibility = View.VISIBLE
                binding.footerText.visibility = View.VISIBLE
                binding.btnShare.visibility = View.VISIBLE
            }
        }
        return this
    }

    // 激励视频奖励
    @SuppressLint("SetTextI18n")
    fun bindVideoReward(rewardInfo: TaskRefIncentiveVideo?): UserSignDialog {
        // A null rewardInfo, or a rule other than "add" or "multiply", leaves percentTv and
        // numberText unchanged.
        if (rewardInfo != null) {
            when {
                TextUtils.equals("add", rewardInfo.videoRewardRule) -> {
                    // "add" shows the cardinal number passed through toInt with a plus sign.
                    // "multiply" shows the value as is after ×.
                    binding.percentTv.text = "+${rewardInfo.ruleCardinalNumber.toInt()}"
                    binding.numberText.text = context.getString(R.string.bamen_bean)
                }
                TextUtils.equals("multiply", rewardInfo.videoRewardRule) -> {
                    binding.percentTv.text = "×${rewardInfo.ruleCardinalNumber}"
                    binding.numberText.text = context.getString(R.string.receive_bamen_beans)
                }
            }
        }
        return this
    }

    // 可领取的平台币卡
    @SuppressLint("SetTextI18n")
    fun bindUserCard(item: UserCardInfo?): UserSignDialog {
        // A null card hides rewardContent.
        item?.let { card ->
            if (card.receiveStatus == AppConfig.TWO) {
                when (card.fundCardType) {
                    1 -> binding.headImg.setBackgroundResource(R.drawable.ic_weekly_card)

                    2 -> binding.headImg.setBackgroundResource(R.drawable.ic_ordinary_monthly_card)

                    3 -> binding.headImg.setBackgroundResource(R.drawable.ic_supreme_monthly_card)

                    4 -> binding.headImg.setBackgroundResource(R.drawable.ic_privilege_monthly_card)
                }
                binding.msgText.text = "${card.amountStr}平台币卡"
                binding.dateTv.text = "截止${card.expireTime}"
                binding.rewardContent.visibility = View.VISIBLE
            }
        } ?: run { binding.rewardContent.visibility = View.GONE }
        return this
    }

    /**
     * BaseDialog's setup hooks are left empty because all setup runs in init.
     */
    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}
}
