/*
 * Builds a fixed-width VIP privilege dialog from an OpenDetails bean and routes its confirm button
 * by the bean's code. The init block drops the title, makes the window background transparent and
 * inflates the layout. It then sets a 280dp width with wrap-content height and binds views and
 * clicks, so everything is filled before show. initViews picks the button text, icon and level
 * badge for each code; for accountRecycling it replaces the confirm row with a list of table rows.
 * A confirm tap compares the user's current VIP level with the privilege's level before jumping to
 * the privilege page.
 */
package app.usercenter.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.AppConfig
import accounttransaction.treasure.TextFormatter
import app.insale.ui.WindowBackground
import app.util.ActivityStarter
import app.util.DensityUtils
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.setThrottledClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import com.torvenix.pellanix.usercenter.bean.TableView
import usercenter.adapter.SmallRecyclingAdapter

/**
 * 个人中心Vip中心权益弹窗
 */
class VipPrivilegeDialog(
    context: Context,
    bean: OpenDetails,
    private val canceledOnTouchOutside:Boolean
) : Dialog(context, R.style.ProvinceDialog) {
    /**
     * Held as nullable, so every read below goes through safe calls, and a missing field yields
     * null or a default.
     */
    private var bean: OpenDetails? = bean
    private var mContext: Context? = context
    private var titleTv: TextView? = null
    private var privilegeContentTv: TextView? = null
    private var confirmTv: TextView? = null
    private var closeIv: ImageView? = null
    private var iconIv: ImageView? = null
    private var vipLevelIv: ImageView? = null
    private var upgradeAwardLayout: RelativeLayout? = null
    private var openTitleTv: TextView? = null
    private var vipIntroView: TextView? = null
    private var rebateRecycler: MaxHeightRecyclerView? = null
    private var confirmLayout: LinearLayout? = null
    var clickListener: ((dialog: VipPrivilegeDialog?, position: Int) -> Unit)? = null
    var actionListener: DismissListener? = null
    /**
     * Inflated once in init and kept so show() can request a fresh layout pass on it.
     */
    private val contentView: View

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let {
            WindowBackground.setBackgroundColor(Color.TRANSPARENT, it)
        }
        // Inflated and set before the window is sized, so the attributes below apply to this
        // content.
        contentView = View.inflate(context, R.layout.dialog_extra_props, null)
        setContentView(contentView)
        val layoutParams = window?.attributes
        // Width comes from 280dp through DensityUtils; height follows the content.
        layoutParams?.width = DensityUtils.dp2px(context,280f)

        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The edited attributes are written back to the window so the new size takes effect.
        window?.attributes = layoutParams
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        //初始化view
        initViews()
        //绑定点击事件
        bindClickListeners()
    }

    /**
     * Returns this dialog so the setter can be chained after the constructor.
     */
    fun withActionListener(listener: DismissListener?): VipPrivilegeDialog {
        actionListener = listener
        return this
    }

    /**
     * Returns this dialog for chaining, like withActionListener.
     */
    fun withClickListener(listener: (dialog: VipPrivilegeDialog?, position: Int) -> Unit): VipPrivilegeDialog {
        clickListener = listener
        return this
    }

    private fun initViews() {
        titleTv = findViewById(R.id.title_tv)
        privilegeContentTv = findViewById(R.id.privilege_description_content_tv)
        confirmTv = findViewById(R.id.confirm_tv)
        closeIv = findViewById(R.id.close_iv)
        confirmLayout = findViewById(R.id.ll_confirm)
        iconIv = findViewById(R.id.iv_icon)
        vipLevelIv = findViewById(R.id.iv_vip_level)
        openTitleTv = findViewById(R.id.tv_open_title)
        rebateRecycler = findViewById(R.id.rv_rebate)


        // Whether a tap outside cancels is fixed by the constructor flag for this instance.
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        titleTv?.text = bean?.privilegeName
        openTitleTv?.text=bean?.openTitle
        privilegeContentTv?.text = TextFormatter.format(bean?.openIntroduce)
        // Defaults before the per-code branch: button, icon and badge shown, rebate list hidden.
        // Each branch overrides only what differs, and unknown codes keep these defaults along
        // with the layout's own button text.
        confirmTv?.visibility=View.VISIBLE
        iconIv?.visibility=View.VISIBLE
        vipLevelIv?.visibility=View.VISIBLE
        rebateRecycler?.visibility=View.GONE
        // A null bean or null code falls through to the empty else branch.
        when (bean?.code) {
            "additionalservice" -> {//附加服务
                confirmTv?.text = getContext().getString(R.string.contact_customer_service)
                iconIv?.setBackgroundResource(R.drawable.icon_customer_service)
                vipLevelIv?.setBackgroundResource(R.drawable.vip_vip_3)
                rebateRecycler?.visibility=View.GONE
            }
            "serviceManager" -> {//专属客服经理
                confirmTv?.text = getContext().getString(R.string.my_service)
                iconIv?.setBackgroundResource(R.drawable.exclusive_manager_icon)
                vipLevelIv?.setBackgroundResource(R.drawable.vip_vip_7)
            }
            "holidayGift" -> {//节日专属礼包
                confirmTv?.text = getContext().getString(R.string.my_service)
                iconIv?.setBackgroundResource(R.drawable.exclusive_manager_icon)
                vipLevelIv?.setBackgroundResource(R.drawable.vip_vip_8)
            }
            "accountRecycling" -> {//账号回收
                // GONE removes the confirm row and badge from the layout entirely, so the table
                // list takes their place.
                confirmLayout?.visibility=View.GONE
                vipLevelIv?.visibility=View.GONE
                val list = bean?.tableViews
                rebateRecycler?.visibility = View.VISIBLE

                val adapter: BaseQuickAdapter<TableView, BaseViewHolder> = SmallRecyclingAdapter()
                rebateRecycler?.setLayoutManager(
                    LinearLayoutManager(
                        getContext()
                    )
                )
                rebateRecycler?.setAdapter(adapter)
                // The layout manager and adapter are set before the data, so the rows appear once
                // setNewInstance supplies tableViews.
                adapter.setNewInstance(list)

            }

            "weeklysurprise" -> {//每周惊喜
                confirmTv?.text = getContext().getString(R.string.contact_customer_service)
                iconIv?.setBackgroundResource(R.drawable.icon_customer_service)
                vipLevelIv?.setBackgroundResource(R.drawable.vip_vip_5)
            }

            "service" -> {//专属客服
                confirmTv?.text = getContext().getString(R.string.my_service)
                iconIv?.setBackgroundResource(R.drawable.icon_customer_service)
                vipLevelIv?.setBackgroundResource(R.drawable.vip_vip_1)
                rebateRecycler?.visibility=View.GONE
            }
            "newGameRebate" -> {//新游返利
                // Here the confirm row is INVISIBLE rather than GONE, so it still keeps its space
                // in the dialog.
                confirmTv?.visibility=View.GONE
                iconIv?.visibility=View.GONE
                confirmLayout?.visibility=View.INVISIBLE
                vipLevelIv?.setBackgroundResource(R.drawable.vip_vip_2)
            }
            else -> {}
        }
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        confirmTv?.setThrottledClick {
            // Missing levels count as 0. For example, current 3 with required 5 shows the
            // not-enough-level toast, while current 5 with required 5 goes on to the code check.
            val currentViplevel = bean?.currentVipLevel ?: 0
            val itemViplevel = bean?.level ?: 0
            if (currentViplevel < itemViplevel) {
                ToastUtils.showContextToast(getContext(), "vip等级不足")
            } else {
                // Only these five codes jump and dismiss. After a passed level check,
                // accountRecycling, newGameRebate and unknown codes leave the dialog open and do
                // nothing.
                when (bean?.code) {
                    "additionalservice",//附加服务
                    "serviceManager",//专属客服经理
                    "holidayGift",//节日专属礼包
                    "weeklysurprise",//每周惊喜
                    "service" -> {//专属客服
                        // Jumps with the constructor context and the bean's newJumpUrl, then
                        // closes the dialog.
                        PageJumpUtil.jump(mContext, bean?.newJumpUrl, null)
                        dismiss()
                    }
                }
            }
        }
        // The close icon only dismisses the dialog; neither stored listener is called here.
        closeIv?.setThrottledClick {
            dismiss()
        }

        vipIntroView?.setThrottledClick {
            TrackingEvent.trackEventWithValue(
                it.context,
                "我的_vip中心_弹框_升级宝典",
                "VIP全新升级")
            val bundle = Bundle()
            bundle.putString("url", AppConfig.vipIntroUrl)
            bundle.putString("title", "VIP介绍")
            ActivityStarter.startActivityWithExtras(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                getContext()
            )
            dismiss()
        }
        upgradeAwardLayout?.setThrottledClick {
            TrackingEvent.trackEventWithValue(
                it.context,
                "我的_vip中心_弹框_升级奖励",
                "升级奖励")
            val bundle = Bundle()
            bundle.putString("url", "https://h5.vendor.example/app-h5/sdk-node/upgrade-award/home")
            bundle.putString("title", "升级奖励")
            ActivityStarter.startActivityWithExtras(
                bundle,
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                getContext()
            )
            dismiss()
        }
    }

    override fun show() {
        // Requests a new layout of the content just before showing, so the wrap-content height is
        // measured from the current content.
        contentView.requestLayout()
        super.show()
    }

    /**
     * Callback type stored in actionListener; it carries the dialog and a position.
     */
    interface DismissListener {
        fun onDismiss(dialog: VipPrivilegeDialog?, position: Int)
    }
}
