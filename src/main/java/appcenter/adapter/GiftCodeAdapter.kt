/*
 * Lists gift codes as rows labelled 礼包码：<code>, each with a copy button that puts the code on the
 * system clipboard and shows a 复制成功 toast.
 */
package appcenter.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R

/**
 * 礼包码
 */
class GiftCodeAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gift_code_list, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_gift_code, "礼包码：%s".format(item))
        holder.getView<View>(R.id.tv_copy_code).setOnClickListener { v ->
            val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the bare code is copied, not the 礼包码 prefix shown in the label; "text" is just
            // the clip's description label.
            val clip = ClipData.newPlainText("text", item)
            clipboard.setPrimaryClip(clip)
            ToastUtils.showToast(v.context, "复制成功")
        }
    }

}
