/*
 * Shows a full-screen contact dialog for a VIP customer record that neither the back key nor an
 * outside touch can close, with the formatted text as its title. Clicks on the service container
 * and the actions row branch on qqType, and the image closes the dialog. Each click path ends in
 * dismiss(), which runs dismissAction.
 */
package app.dialog

import android.content.Context
import android.view.ViewGroup
import app.binding.ContactDialogBinding
import app.ui.BaseBindingDialog
import app.util.QqHelper
import app.util.setThrottledClick
import accounttransaction.treasure.TextFormatter
import com.torvenix.pellanix.bean.VipCustomerBean
import com.torvenix.zhekougame.R

class VIPCustomerServiceDialog(
    private val context: Context,
    private val customerInfo: VipCustomerBean,
    private val dismissAction: () -> Unit,
) : BaseBindingDialog<ContactDialogBinding>(context) {

    init {
        binding?.root?.let { setContentView(it) }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        bindContent()
    }

    override val layoutId: Int get() = R.layout.dialog_vip_customer_service

    private fun bindContent() {

        binding?.let {

            it.serviceTitle.text = TextFormatter.format(customerInfo.text)

        }


        binding?.serviceContainer?.setThrottledClick {
            // qqType 1 opens a QQ chat with the number as a string, and 2 opens qqUrl; any other
            // value opens nothing but still closes the dialog.
            if (customerInfo.qqType == 1) {
                QqHelper.openQqChat(context, customerInfo.qq.toString())
            } else if (customerInfo.qqType == 2) {
                QqHelper.openWebPage(context, customerInfo.qqUrl)
            }
            dismiss()
        }
        binding?.serviceActions?.setThrottledClick {
            // Only qqType 1 opens wechatUrl here; with any other type this row just closes the
            // dialog.
            if (customerInfo.qqType == 1) {
                QqHelper.openWebPage(context, customerInfo.wechatUrl)
            }
            dismiss()
        }

        // The image serves as the close control and opens nothing.
        binding?.serviceImage?.setThrottledClick {
            dismiss()
        }

        setOnDismissListener { dismissAction.invoke() }

    }
}
