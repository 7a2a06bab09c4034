/*
 * Lists the gift codes, one row each, with a copy button. Copying puts that row's code on the
 * clipboard as plain text and then opens a dialog with the copy-success title, the remarks given
 * to the adapter as its body, and a single confirm button.
 */
package adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.dialog4.DialogHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R

/**
 * The gift codes one child account received; copying a code shows the bag's remarks (how to use
 * it).
 */
class GiftDetailsCdkAdapter(list: MutableList<String>?, private val remarks: String) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gift_details_cdk, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The code is the format argument of the gift_cdk string resource.
        holder.setText(R.id.tv_gift_cdk, context.getString(R.string.gift_cdk, item))
        // A new listener is set on every bind and captures this row's code, so a recycled row
        // copies the code it now shows.
        holder.getView<View>(R.id.tv_copy_cdk).setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "text" is only the clip's label; the code is the clip's content.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", item))
            DialogHelper.createTitleContentDialog(
                context, context.getString(R.string.gift_code_copy_success), remarks,
                context.getString(R.string.confirm), null
            ).show()
        }
    }
}
