/*
 * Shows a dialog that lists reward details grouped by entity. The init block inflates the binding,
 * sets it as content, applies the animation and the outside-touch setting, and calls initViews.
 * initViews hands buildData's flattened sections to RewardDetailsAdapter and wires up the two
 * dismiss controls. rewardDetails is fixed at construction, so the list shown does not change
 * after the dialog is built.
 */
package app.dialog3

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection
import com.torvenix.pellanix.usercenter.R
import app.dialog4.BaseDialog
import app.util.ClickUtils.setThrottledClick
import app.adapter2.RewardDetailsAdapter
import app.databinding4.DialogRewardDetailsBinding

class RewardDetailsDialog private constructor(
    context: Context,
    cancelOnTouchOutside: Boolean,
    rewardDetailsList: List<RewardDetailsEntity>
) : BaseDialog(
    context
) {
    var binding:DialogRewardDetailsBinding? = null
    var adapter:RewardDetailsAdapter? = null
    private val rewardDetails: List<RewardDetailsEntity> = rewardDetailsList
    init {
        binding = DataBindingUtil.inflate<DialogRewardDetailsBinding>(LayoutInflater.from(context), R.layout.dialog_reward_details, null, true)
        binding?.root?.let { setContentView(it) }
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        initViews()

    }

    // The views are set up in init; BaseDialog's hooks have nothing left to do.
    override fun initView() {}
    override fun initListener() {}
    override fun initData() {}

    /**
     * This is called once from init; calling it again would build a new adapter from the same
     * rewardDetails.
     */
    fun initViews() {
        adapter = RewardDetailsAdapter(
            R.layout.item_reward_details_content,
            R.layout.item_reward_details_head,
            buildData()
        )
        binding?.rewardList?.layoutManager = LinearLayoutManager(context)
        binding?.rewardList?.adapter = adapter
        // Both the close image and the I-know text dismiss the dialog, with repeated taps throttled.
        binding?.closeImage?.let { setThrottledClick(it) { dismiss() } }
        binding?.contentText?.let { setThrottledClick(it) { dismiss() } }
    }

    /**
     * 构建RewardDetails信息列表
     */
    private fun buildData(): MutableList<RewardDetailsSection> {
        val list: MutableList<RewardDetailsSection> = ArrayList()
        // Each entity adds one section from its completeDate, followed by one section per
        // rewardList entry. Example: entities holding 3 rewards and a null list give 4 + 1 = 5
        // sections.
        for (item in rewardDetails) {
            list.add(RewardDetailsSection(true, item.completeDate, false))
            for (i in 0 until (item.rewardList?.size ?: 0)) {
                list.add(RewardDetailsSection(item.rewardList?.get(i)))
            }
        }
        return list
    }

    companion object {
        fun create(
            context: Context,
            cancelOnTouchOutside: Boolean,
            rewardDetailsList: List<RewardDetailsEntity>
        ): RewardDetailsDialog {
            // The dialog can only be built here, because the constructor is private.
            return RewardDetailsDialog(context, cancelOnTouchOutside, rewardDetailsList)
        }
    }
}
