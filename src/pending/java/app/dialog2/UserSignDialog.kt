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
import app.util.DisplayUtils
import app.util.setThrottledClick
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo
import com.torvenix.pellanix.welfarecenter.bean.DateNodeListInfo
import com.torvenix.pellanix.welfarecenter.bean.UserCardInfo

class UserSignDialog(context: Context?) : BaseDialog(context) {

    private var dismissListener: ((DialogInterface) -> Unit)? = null
    val binding = UserSignSuccessDialogBinding.inflate(LayoutInflater.from(context))

    init {
        rootView = binding.root
        setContentView(binding.root)
        binding.viewClose.setThrottledClick {
            dismiss()
        }
        // Both action buttons run the listener before dismissing, so it sees the dialog still
        // open. The close view at the top dismisses without calling the listener.
        binding.btnSignImmediately.setThrottledClick(1000) {
            dismissListener?.invoke(this@UserSignDialog)
            dismiss()
        }

        binding.linearRewardDoubleTake.setThrottledClick(1000) {
            dismissListener?.invoke(this@UserSignDialog)
            dismiss()
        }
    }

    companion object {
        fun create(context: Context?): UserSignDialog {
            return UserSignDialog(context)
        }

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
     * This and setOnCloseListener write the same field, so whichever is called last replaces the
     * other.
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
        // A null list leaves every text unchanged. Entries whose index matches none of the
        // AppConfig constants are skipped, so each point goes to a fixed view by position.
        list?.forEachIndexed { index, item ->
            when (index) {
                AppConfig.ZERO -> binding.streakText.text = "+${item.point}" //待签到点数
                AppConfig.ONE -> binding.hintText.text = "+${item.point}" //待签到点数
                AppConfig.TWO -> binding.descText.text = "+${item.point}" //待签到点数
                AppConfig.THREE -> binding.bonusText.text = "+${item.point}" //已经连签到的点数
                AppConfig.FOUR -> binding.rewardText.text = "+${item.point}" //大奖待签到的点数
            }
        }
        return this
    }

    // 签到成功的页面
    @SuppressLint("SetTextI18n")
    fun bindTitle(title: String?, status: Int, reward: Int): UserSignDialog {
        binding.messageText.text = title
        // The note appears only when status is positive and reward equals AppConfig.TWO, for
        // example status 5 gives "+5". Otherwise its visibility is left as the layout set it.
        if (status > AppConfig.ZERO) {
            if (reward == AppConfig.TWO) {
                binding.noteText.text = "+$status"
                binding.noteText.visibility = View.VISIBLE
            }
        }
        return this
    }

    // 签到成功的页面
    fun bindSubtitle(message: String?): UserSignDialog {
        binding.subtitleText.text = message
        return this
    }

    // 尾部状态:签到成功
    fun bindSignState(state: Int, title: String, reward: Int): UserSignDialog {
        // Each branch only turns views on and never hides them. A state outside these three
        // constants changes nothing.
        when (state) {
            TODAY -> {
                // 领到spanned
                binding.dateText.text = SpannedFormatter.formatSpanned(
                    arrayOf(title),
                    getContext().resources.getString(R.string.sign_in_today)
                )
                // The new LayoutParams replace every constraint from the layout. dateText is
                // centred on rewardLayout, 40dp below the top of bottomDivider, and avatarImage
                // sits 28dp below dateText.
                if (reward != AppConfig.TWO) {
                    val layoutName = ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutName.startToStart = binding.rewardLayout.id
                    layoutName.endToEnd = binding.rewardLayout.id
                    layoutName.topToTop = binding.bottomDivider.id
                    layoutName.topMargin = DisplayUtils.dipToPx(getContext(), 40f)
                    binding.dateText.layoutParams = layoutName

                    val layoutTitle = ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutTitle.startToStart = binding.rewardLayout.id
                    layoutTitle.endToEnd = binding.rewardLayout.id
                    layoutTitle.topToBottom = binding.dateText.id
                    layoutTitle.topMargin = DisplayUtils.dipToPx(getContext(), 28f)
                    binding.avatarImage.layoutParams = layoutTitle
                }
                binding.avatarImage.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.VISIBLE
                binding.btnSignImmediately.visibility = View.VISIBLE
            }

            TOMORROW -> {
                // 明天签到领spanned
                binding.dateText.text = SpannedFormatter.formatSpanned(
                    arrayOf(title),
                    getContext().resources.getString(R.string.sign_in_tomorrow)
                )
                binding.footerLayout.visibility = View.VISIBLE
                binding.bonusLayout.visibility = View.VISIBLE
                binding.linearRewardDoubleTake.visibility = View.VISIBLE
            }

            // This uses the same tomorrow string as TOMORROW. It differs only in showing
            // shareButton instead of linearRewardDoubleTake.
            DAY_AFTER_TOMORROW -> {
                // 明天签到领spanned
                binding.dateText.text = SpannedFormatter.formatSpanned(
                    arrayOf(title),
                    getContext().resources.getString(R.string.sign_in_tomorrow)
                )
                binding.footerLayout.visibility = View.VISIBLE
                binding.bonusLayout.visibility = View.VISIBLE
                binding.shareButton.visibility = View.VISIBLE
            }
        }
        return this
    }

    // 激励视频奖励
    @SuppressLint("SetTextI18n")
    fun bindVideoReward(rewardInfo: TaskRefIncentiveVideo?): UserSignDialog {
        if (rewardInfo != null) {
            when {
                TextUtils.equals("add", rewardInfo.videoRewardRule) -> {
                    // "add" shows the number through toInt, while "multiply" shows it as is. Any
                    // other rule leaves both texts unchanged.
                    binding.countText.text = "+${rewardInfo.ruleCardinalNumber.toInt()}"
                    binding.pointsText.text = context.getString(R.string.bamen_bean)
                }
                TextUtils.equals("multiply", rewardInfo.videoRewardRule) -> {
                    binding.countText.text = "×${rewardInfo.ruleCardinalNumber}"
                    binding.pointsText.text = context.getString(R.string.receive_bamen_beans)
                }
            }
        }
        return this
    }

    // 可领取的平台币卡
    @SuppressLint("SetTextI18n")
    fun bindUserCard(item: UserCardInfo?): UserSignDialog {
        // A null card hides the section. A card whose receiveStatus is not AppConfig.TWO leaves
        // the section's visibility untouched.
        item?.let { card ->
            if (card.receiveStatus == AppConfig.TWO) {
                // A fundCardType outside 1 to 4 keeps the previous badge background.
                when (card.fundCardType) {
                    1 -> binding.badgeImage.setBackgroundResource(R.drawable.ic_weekly_card)

                    2 -> binding.badgeImage.setBackgroundResource(R.drawable.ic_ordinary_monthly_card)

                    3 -> binding.badgeImage.setBackgroundResource(R.drawable.ic_supreme_monthly_card)

                    4 -> binding.badgeImage.setBackgroundResource(R.drawable.ic_privilege_monthly_card)
                }
                binding.dayText.text = "${card.amountStr}平台币卡"
                binding.titleText.text = "截止${card.expireTime}"
                binding.signLayout.visibility = View.VISIBLE
            }
        } ?: run { binding.signLayout.visibility = View.GONE }
        return this
    }
}
