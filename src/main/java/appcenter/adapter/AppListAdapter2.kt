/*
 * Binds ApkListBean rows of a load-more app list, showing icon, name, size in megabytes with one
 * decimal, and version text.
 */
package appcenter.adapter

import android.view.View
import android.widget.ImageView
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.R.id
import com.torvenix.pellanix.appcenter.data.bean.sydador.ApkListBean
import java.math.BigDecimal

class AppListAdapter2(list: MutableList<ApkListBean>?) :BaseQuickAdapter<ApkListBean, BaseViewHolder>(R.layout.item_app_list,list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ApkListBean) {
        ImageLoader.displayDrawable(
            context, item.getIcon(), holder.getView<View>(id.app_icon) as ImageView
        )
        holder.setText(id.app_name,item.getName())
        // The size is converted to Long before dividing by 1024 twice.
        holder.setText(id.app_size,bytesToMegabytes(item.getAppSize().toLong()).toString()+"M")
        holder.setText(id.app_version,"\u7248\u672c"+item.getAppVersion())
    }

    private fun bytesToMegabytes(bytes: Long): BigDecimal {
        // Rounding mode 1 is ROUND_DOWN, so the value is truncated: 1,600,000 bytes is 1.5258… MB
        // and shows as 1.5, and anything under 104,858 bytes shows as 0.0.
        return BigDecimal(bytes.toDouble() / 1024 / 1024).setScale(1, 1)
    }

}
