/*
 * Shows a full-screen, non-cancellable new-user welfare popup whose two horizontal reward lists
 * share one adapter. Construction wires the views and records a new-user flag and a tracking
 * event. onCreate then asks the MainVM presenter for reward info, and bindWelfare fills the coupon
 * text, reward items and gift-bag block from a BmNewUserWelfare. Every close path passes through
 * the dialog's dismiss listener, which runs the dismiss callback given to the constructor.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.ui.NewerWelfareAdapter
import app.binding.NewerWelfareBinding
import app.util.SystemState
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.goodsdetail.SpannedFormatter
import app.mainvm.MainVM
import app.ui.BaseBindingDialog
import app.util.ActivityStarter
import app.util.ImageLoader
import app.util.PublicParams
import app.util.TrackingEvent
import com.torvenix.pellanix.bean.BmNewUserWelfare
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.zhekougame.R
import org.greenrobot.eventbus.EventBus
import login.SystemIniStore
import welfare.WelfareReceiveEvent

class NewerWelfareDialog(private val mContext: Context, var presenter: MainVM?,private val dismiss: () -> Unit) : BaseBindingDialog<NewerWelfareBinding>(mContext) {
    private var rewardAdapter: NewerWelfareAdapter? = null
    init {
        binding?.root?.let { setContentView(it) }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // With both cancel routes off, the dialog closes only through its own click handlers or a
        // programmatic dismiss.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initViews()
    }
    override val layoutId: Int
        get() = R.layout.dialog_newer_welfare

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportPageView()
    }
    @SuppressLint("CheckResult")
    private fun initViews() {
        // Starts with no items; bindWelfare supplies the list.
        rewardAdapter = NewerWelfareAdapter(null)
        val llm = LinearLayoutManager(mContext)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        binding?.rvLeft?.layoutManager = llm
        binding?.rvLeft?.adapter = rewardAdapter

        // Both reward lists are backed by the same adapter
        val llm1 = LinearLayoutManager(mContext)
        llm1.orientation = LinearLayoutManager.HORIZONTAL
        binding?.rvRight?.layoutManager = llm1
        binding?.rvRight?.adapter = rewardAdapter
        // Login status is read once, at construction, and the label is not refreshed later; a null
        // cache or status counts as not logged in.
        if (SystemUserCache.getInstance()?.loginStatus==true){
            binding?.btnPositive?.text = "已领取"
        }else{
            binding?.btnPositive?.text = "立即领取"
        }
        binding?.btnNegative?.setOnClickListener(View.OnClickListener { v: View? -> openGameFree(v) })
        // The positive button only closes the dialog, whatever its label says.
        binding?.btnPositive?.setOnClickListener(View.OnClickListener { v: View -> onCloseClick(v) })
        // Posts a WelfareReceiveEvent on the default EventBus before closing, so subscribers there
        // handle the claim.
        binding?.ivImageLeft?.setOnClickListener(View.OnClickListener { v: View -> onReceiveClick(v) })
        setOnDismissListener { dialogInterface: DialogInterface -> onDismissed(dialogInterface) }
        // These three steps run on every construction, before any button is tapped; claimReward
        // repeats the same three.
        SystemIniStore.createIniFile()
        SystemState.put(mContext, "exclusiv_for_new_users",true)
        TrackingEvent.trackEventWithValue(mContext, "新人专享弹窗", "领取成功")

    }


    private fun openGameFree(v: View?) {
        ActivityStarter.startActivity("com.torvenix.pellanix.ui.activity.GameFreeActivity", mContext)
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onReceiveClick(v: View) {
        EventBus.getDefault().post(WelfareReceiveEvent())
        dismiss()
    }

    /**
     * The bare dismiss() calls in the click handlers resolve to the dialog's own dismiss method,
     * because Kotlin prefers a member function over invoking a property. They close the dialog and
     * land here, and only this explicit invoke reaches the constructor callback.
     */
    private fun onDismissed(di: DialogInterface) {
        this.dismiss.invoke()
    }

    fun claimReward() {
        SystemIniStore.createIniFile()
        SystemState.put(mContext, "exclusiv_for_new_users",true)
        TrackingEvent.trackEventWithValue(mContext, "新人专享弹窗", "领取成功")
    }

    /**
     * Runs from onCreate, so the request goes out when the dialog is first created for showing.
     * The shared public params get activityCode added, and nothing is sent when presenter is null.
     */
    fun reportPageView() {
        val params: MutableMap<String, String> = PublicParams.getStringPublicParams(mContext)
        params["activityCode"] = "newUser-Welfare"
        presenter?.rewardInfo(params)
    }

    fun bindWelfare(userWelfare: BmNewUserWelfare) {
        if (!ObjectUtils.isEmpty(userWelfare)) {
            binding?.tvLeft?.let {
                // The coupon_title string is the format pattern, with commonContent as its single
                // argument.
                val coupon = mContext.getString(R.string.coupon_title)
                it.text = SpannedFormatter.formatSpanned(arrayOf<Any?>(userWelfare.commonContent), 1, coupon, "format(...)", TextFormatter)
            }
            val rewardEntities = userWelfare.reward
            // A null or empty reward list leaves the adapter's current items in place rather than
            // clearing them.
            if (rewardEntities != null && rewardEntities.size > 0) {
                rewardAdapter?.setNewInstance(rewardEntities)
            }
            // Exactly one of rlLeft and rlRight ends up visible, chosen by whether giftBagGoods is
            // non-empty.
            if (ObjectUtils.isNotEmpty(userWelfare.giftBagGoods)) {
                binding?.rlLeft?.visibility = View.VISIBLE
                binding?.rlRight?.visibility = View.GONE
                binding?.tvRight?.let {
                    // The single-argument pattern wraps the content in dots; content "VIP" gives
                    // "· VIP ·".
                    TextFormatter.setFormattedText(arrayOf<Any?>(userWelfare.giftBagContent), 1, "· %1\$s ·", it)
                }
                val iconUrl = userWelfare.giftBagGoods?.icon
                ImageLoader.displayImageCenterCrop(mContext, iconUrl, binding?.ivImageRight)
                binding?.tvCenter?.text = userWelfare.giftBagGoods?.name
            } else {
                binding?.rlLeft?.visibility = View.GONE
                binding?.rlRight?.visibility = View.VISIBLE
            }
        }
    }
}
