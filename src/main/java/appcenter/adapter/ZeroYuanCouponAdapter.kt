/*
 * Binds each app in the 0.1-yuan zone as a row holding an app info view and a horizontal strip of
 * voucher views that already exist in the row layout. convert fills the app view, shows as many
 * voucher children as there are vouchers and hands each to bindVoucher, which styles it by claim
 * status and computes the remaining share. Taps on a voucher go through handleVoucherClick, which
 * opens either the user's coupon page or the voucher claim page, and only for a logged-in user.
 */
package appcenter.adapter

import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.download3.SystemUserCache
import app.listener.ButtonClickListener
import app.util.ActivityStarter
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppVoucherEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import java.math.BigDecimal

/**
 * 0.1元专区适配器
 */
class ZeroYuanCouponAdapter(data: MutableList<AppInfoEntity>?) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_zero_yuan_tag, data),
    LoadMoreModule {

    private var voucherClickListener: VoucherClickListener? = null

    fun setVoucherClickListener(listener: VoucherClickListener?) {
        voucherClickListener = listener
    }

    public override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        
        // 重置滚动位置到开始位置
        val horizonScrollView = holder.getViewOrNull<HorizontalScrollView>(R.id.horizon_scrollView)
        // Holders are recycled and would otherwise keep the previous row's scroll offset.
        horizonScrollView?.scrollTo(0, 0)

        val itemView = holder.getView<BmAppInfoItemView>(R.id.item_app_info)
        itemView.bindAppInfo(item) 
       
        itemView.setOnClickListener(object : ButtonClickListener() {
            override fun onClick(v: View?) {
                // Taps on a row without an app do nothing; otherwise the jump helper opens the
                // app's jumpUrl with its id, and the event is tracked with the name or an empty
                // string.
                if (item.app != null) {
                    val bundle = Bundle()
                    bundle.putString("appId", item.app?.id.toString())
                    PageJumpUtil.jump(context, item.app?.jumpUrl, bundle)

                    val gameName =  (item.app?.name ?: "")
                    TrackingEvent.trackEventWithValue(context, "0_1元专区_进入游戏详情",gameName)
                }
            }
        })

        // 动态设置代金券容器
        val couponContainer = holder.getView<LinearLayout>(R.id.ll_coupon_container)

        // 检查是否有代金券数据
        if (ObjectUtils.isNotEmpty(item.vouchers)) {
            couponContainer.visibility = View.VISIBLE

            val couponCount = item.vouchers?.size ?: 0
            // The voucher views are fixed children of the container, so their count caps how many
            // vouchers show. Example: with 3 children and 2 vouchers, children 0 and 1 are bound
            // and child 2 is gone; with 5 vouchers only the first 3 appear.
            val childCount = couponContainer.childCount
            
            // 动态显示/隐藏代金券
            for (i in 0 until childCount) {
                val childView = couponContainer.getChildAt(i)
                if (i < couponCount) {
                    // 显示对应数量的代金券
                    childView.visibility = View.VISIBLE
                    
                    // 绑定代金券数据
                    bindVoucher(holder.bindingAdapterPosition, i, childView, item.vouchers?.get(i), item.app)
                } else {
                    // 隐藏多余的代金券
                    childView.visibility = View.GONE
                }
            }
        } else {
            // 如果没有代金券，隐藏整个容器
            couponContainer.visibility = View.GONE
        }
    }

    fun bindVoucher(itemPosition: Int, voucherPosition: Int, voucherView: View, voucher: AppVoucherEntity?, app: AppEntity?) {
        val tvName = voucherView.findViewById<TextView>(R.id.item_coupon_name)
        tvName.text = voucher?.name
        
        val progressBar = voucherView.findViewById<ProgressBar>(R.id.progress_bar)
        val tvPercent = voucherView.findViewById<TextView>(R.id.tv_coupon_percent)
        val tvDesc = voucherView.findViewById<TextView>(R.id.item_coupon_desc)
        // Only receiveStatus 1 counts as claimed; a null voucher or any other status gets the blue
        // style and the receive label.
        val btnReceive = voucherView.findViewById<TextView>(R.id.btn_coupon_receive)
        
        // 设置领取状态和样式
        if (voucher?.receiveStatus == 1) {
            // 已领取状态 - 灰色样式
            voucherView.background = ContextCompat.getDrawable(context, R.drawable.bg_zero_yuan_coupon_gray)
            btnReceive.text = context.getString(R.string.see)
            btnReceive.setTextColor(ContextCompat.getColor(context, R.color.color_909090))

        } else {
            // 未领取状态 - 蓝色样式
            voucherView.background = ContextCompat.getDrawable(context, R.drawable.bg_zero_yuan_coupon_blue)
            btnReceive.text = context.getString(R.string.receive)
            btnReceive.setTextColor(ContextCompat.getColor(context, R.color.main_color))

        }
        
        // 剩余百分比，最低按 1% 显示
        val percentage = if (voucher?.remainNum == 0 || voucher?.totalNum == 0) {
            0
        } else {
            // Worked example: 37 remaining of 100 divides to 0.37 and shows 37%; 1 of 1000 divides
            // to 0.001, is cut to two decimals as 0.00, raised to the 0.01 floor and shows 1%; 2
            // of 3 gives 0.66, not 0.67, because extra digits are dropped rather than rounded.
            BigDecimal.valueOf(BigDecimal.valueOf((voucher?.remainNum ?: 0).toLong())
                .divide(BigDecimal.valueOf((voucher?.totalNum ?: 0).toLong()), 2, BigDecimal.ROUND_DOWN).toDouble().coerceAtLeast(0.01)).multiply(BigDecimal.valueOf(100)).toInt()
        }
        
        // The same whole number feeds both the label and the progress bar, so both show the same
        // share.
        tvPercent.text = "$percentage%"
        progressBar.progress = percentage
        
        // 设置描述
        tvDesc.text = voucher?.receiveTermStr
        
        // 设置点击事件
        voucherView.setOnClickListener { v: View ->
            handleVoucherClick(voucher, this, app, v)
        }
    }

    /**
     * 处理代金券点击事件
     */
    private fun handleVoucherClick(voucher: AppVoucherEntity?, adapter: ZeroYuanCouponAdapter, app: AppEntity?, view: View) {
        // Taps from a logged-out user are ignored without any message or prompt.
        if (!SystemUserCache.isLoggedIn()) {
            return
        }
        
        // 如果已领取，跳转到我的优惠券页面
        if (voucher?.receiveStatus == 1) {
            // Both target activities are started by class name string, so renaming or moving
            // either one is not caught when compiling.
            ActivityStarter.startActivity("com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity", adapter.context)
        } else {
            // 未领取状态，跳转到代金券领取页面
            val bundle = Bundle()
            // The claim page receives the game's taurusGameId and the app id as string extras.
            bundle.putString("taurusGameId", app?.taurusGameId.toString())
            bundle.putString("appId", app?.id?.toString())
            ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity", adapter.context)

        }
    }

    /**
     * 代金券点击监听器接口
     */
    interface VoucherClickListener {
        /**
         * 代金券被点击时的回调
         */
        fun onVoucherClicked(position: Int, voucherIndex: Int, voucher: AppVoucherEntity?)
    }
}
