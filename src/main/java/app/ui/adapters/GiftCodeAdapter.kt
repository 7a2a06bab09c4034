/*
 * List adapter that shows each gift code string and copies it to the clipboard when its copy
 * button is tapped. Load-more support comes from LoadMoreModule.
 */
package app.ui.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.chad.library.adapter.base.module.LoadMoreModule

class GiftCodeAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gift_code_list, data),
    LoadMoreModule {

    /**
     * Puts the code on the system clipboard as plain text and then shows a confirmation toast,
     * using the tapped view's context.
     */
    private fun copyCode(code: String, v: View) {
        val cm = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", code))
        ToastUtils.showToast(v.context, "复制成功")
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_gift_code, "礼包码：%s".format(item))
        // The listener is replaced on every bind, so a recycled row copies the code it currently
        // shows.
        holder.getView<View>(R.id.tv_copy_code).setOnClickListener {
            copyCode(item, it)
        }
    }
}
