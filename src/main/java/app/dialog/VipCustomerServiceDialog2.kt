/*
 * Shows a full-screen VIP customer-service dialog built from a CommonActivityInfo. Cancel on back
 * and outside touch is off, so only its own buttons close it. initView fills the content text and
 * picks the title and header by whether goods exist, showing a horizontal goods list when they do.
 * It shows the QQ/WeChat contact block only when vipCustomerService is present, and hides the
 * reward link in that case. Contact, close and reward taps end in the dialog's dismiss, whose
 * listener forwards to the dismiss callback; copy taps leave the dialog open.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.GoodsAdapter
import app.binding.NewVipCustomerServiceBinding
import accounttransaction.treasure.TextFormatter
import app.ui.BaseBindingDialog
import app.util.QqHelper
import app.util.setThrottledClick
import com.google.gson.Gson
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.zhekougame.R

class VipCustomerServiceDialog2(
    private val context: Context,
    private val info: CommonActivityInfo,
    private val onRewardClickListener: () -> Unit,
    private val dismiss: () -> Unit,
) : BaseBindingDialog<NewVipCustomerServiceBinding>(context) {

    init {
        binding?.root?.let { setContentView(it) }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    private fun initView() {
        binding?.tvContent?.text = TextFormatter.format(info.content)
        // With no goods the list is hidden and the VIP header background and VIP title are used.
        // Otherwise the plain title is set, the header keeps its layout default, and the goods
        // fill a horizontal list.
        if (ObjectUtils.isEmpty(info.goods)) {
            binding?.rvRecycleview?.visibility = View.GONE
            binding?.ivHeadBg?.setBackgroundResource(R.drawable.ic_vip_customer_service_head_bg)
            binding?.tvTitle?.text = context.getString(R.string.exclusive_vip_customer_service_channel)
        }else{
            binding?.tvTitle?.text = context.getString(R.string.exclusive_customer_service_channel)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding?.rvRecycleview?.layoutManager = layoutManager
            adapter = GoodsAdapter()
            adapter!!.setNewInstance(info.goods)
            binding?.rvRecycleview?.adapter = adapter}

        Log.w("initView", "info: "+Gson().toJson(info))
        // The reward link is hidden whenever service info exists, so it can only be tapped when
        // there is no VIP contact block.
        if (ObjectUtils.isEmpty(info.vipCustomerService)){
            binding?.llVipCustomerService?.visibility = View.GONE
        } else{
            binding?.tvSeeReward?.visibility = View.GONE
            binding?.llVipCustomerService?.visibility = View.VISIBLE}

        //qq联系
        binding?.tvQqContact?.setThrottledClick {
            // 跳转QQ在线客服
            if (info.vipCustomerService?.qqType == 1) {
                QqHelper.openQqChat(context, info.vipCustomerService?.qq.toString())
            }else if (info.vipCustomerService?.qqType == 2) {
                QqHelper.openWebPage(context, info.vipCustomerService?.qqUrl)
            }
            dismiss()
        }
        binding?.tvWechatContact?.setThrottledClick {
            // The WeChat link is opened only for qqType 1; with any other type this tap just
            // closes the dialog.
            if (info.vipCustomerService?.qqType == 1) {
                QqHelper.openWebPage(context,info.vipCustomerService?.wechatUrl)
            }
            dismiss()
        }

        binding?.ivCloseDialog?.setThrottledClick {
            dismiss()
        }
        binding?.tvCopyQq?.setThrottledClick {
            // Copies the raw qq value as plain text with no label and shows a success toast; the
            // dialog stays open.
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, info.vipCustomerService?.qq))
            Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_LONG).show()
        }
        binding?.tvCopyWeixin?.setThrottledClick {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, info.vipCustomerService?.wechat))
            Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_LONG).show()
        }
        // The reward callback runs before the dialog closes, so the caller receives it ahead of
        // the dismiss callback.
        binding?.tvSeeReward?.setThrottledClick {
            onRewardClickListener()
            dismiss()
        }

        // Bare dismiss() calls in the handlers reach the dialog's own dismiss method rather than
        // the constructor property. This listener is where the dismiss callback actually runs.
        setOnDismissListener{
            dismiss.invoke()
        }

    }

    private var adapter: GoodsAdapter? = null

    override val layoutId: Int
        get() = R.layout.dialog_new_vip_customer_service
}
