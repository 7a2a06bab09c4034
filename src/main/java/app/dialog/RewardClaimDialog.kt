/*
 * Builds a reward prompt whose views are inflated and wired in the constructor. Claiming runs the
 * claimRewards callback and then closes, while the close icon only closes. Either path, or any
 * other dismissal, reaches the dismiss callback once through the dismiss listener.
 */
package app.dialog

import android.content.Context
import android.view.ViewGroup
import app.dialog4.BaseDialog
import app.binding.HighQualityCommentRewardBinding
import accounttransaction.treasure.TextFormatter
import app.util.setThrottledClick

class RewardClaimDialog(
    context: Context?,
    content: String?,
    claimRewards: () -> Unit,
    val dismiss: () -> Unit,
) : BaseDialog(context!!) {

    /**
     * Inflated at construction so init can use it; the context is asserted non-null in the
     * superclass call.
     */
    val binding = HighQualityCommentRewardBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvRewardContent.text = TextFormatter.format(content)
        binding.ivClaimRewards.setThrottledClick {
            claimRewards()
            this.dismiss()
        }
        binding.ivClose.setThrottledClick {
            this.dismiss()
        }
        setOnDismissListener { dismiss.invoke() }
    }

    // The binding is set up in init; BaseDialog's hooks have nothing left to do.
    override fun initView() {}
    override fun initListener() {}
    override fun initData() {}

}
